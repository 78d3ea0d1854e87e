package com.meltatia.spark.query;

import com.meltatia.spark.AccountBalance;

import io.ebean.Database;
import io.ebean.Expr;
import io.ebean.ExpressionList;
import io.ebean.FetchGroup;
import io.ebean.Query;
import io.ebean.Transaction;
import io.ebean.typequery.AlreadyEnhancedMarker;
import io.ebean.typequery.Generated;
import io.ebean.typequery.PBigDecimal;
import io.ebean.typequery.PBoolean;
import io.ebean.typequery.PInteger;
import io.ebean.typequery.PUtilDate;
import io.ebean.typequery.TQAssocBean;
import io.ebean.typequery.TQRootBean;
import io.ebean.typequery.TypeQueryBean;

import java.util.function.Consumer;

@AlreadyEnhancedMarker
@Generated("io.ebean.querybean.generator")
@TypeQueryBean("v1")
public final class QAccountBalance extends TQRootBean<AccountBalance, QAccountBalance> {

  private static final QAccountBalance         _alias;

  public QAccountBalanceId.Assoc<QAccountBalance> pk;
  public PBigDecimal<QAccountBalance>          amount;
  public PBoolean<QAccountBalance>             crypto;
  public QAccount.Assoc<QAccountBalance>       account;
  public PInteger<QAccountBalance>             version;
  public PUtilDate<QAccountBalance>            createdAt;
  public PUtilDate<QAccountBalance>            modifiedAt;

  public static QAccountBalance alias() {
    return _alias;
  }

  public static QAccountBalance forFetchGroup() {
    return new QAccountBalance(FetchGroup.queryFor(AccountBalance.class));
  }

  public QAccountBalance() {
    super(AccountBalance.class);
  }

  public QAccountBalance(Transaction t) {
    super(AccountBalance.class, t);
  }

  public QAccountBalance(Database database) {
    super(AccountBalance.class, database);
  }

  // Private: Alias based constructor
  private QAccountBalance(boolean dummy) {
    super(dummy);
    setRoot(this);
    pk = new QAccountBalanceId.Assoc<QAccountBalance>("pk", this);
    amount = new PBigDecimal<QAccountBalance>("amount", this);
    crypto = new PBoolean<QAccountBalance>("crypto", this);
    account = new QAccount.Assoc<QAccountBalance>("account", this);
    version = new PInteger<QAccountBalance>("version", this);
    createdAt = new PUtilDate<QAccountBalance>("createdAt", this);
    modifiedAt = new PUtilDate<QAccountBalance>("modifiedAt", this);
  }

  // Private: Used by [forFetchGroup] and [copy]
  private QAccountBalance(Query<AccountBalance> fetchGroupQuery) {
    super(fetchGroupQuery);
  }

  // Private: Used by [filterMany]
  private QAccountBalance(ExpressionList<AccountBalance> filter) {
    super(filter);
  }

  @Override
  public QAccountBalance copy() {
    return new QAccountBalance(query().copy());
  }

  static {
    _alias = new QAccountBalance(true);
  }

  public QAccountBalanceId.Assoc<QAccountBalance> _pk() {
    if (pk == null) {
      pk = new QAccountBalanceId.Assoc<QAccountBalance>("pk", this);
    }
    return pk;
  }

  public PBigDecimal<QAccountBalance> _amount() {
    if (amount == null) {
      amount = new PBigDecimal<QAccountBalance>("amount", this);
    }
    return amount;
  }

  public PBoolean<QAccountBalance> _crypto() {
    if (crypto == null) {
      crypto = new PBoolean<QAccountBalance>("crypto", this);
    }
    return crypto;
  }

  public QAccount.Assoc<QAccountBalance> _account() {
    if (account == null) {
      account = new QAccount.Assoc<QAccountBalance>("account", this);
    }
    return account;
  }

  public PInteger<QAccountBalance> _version() {
    if (version == null) {
      version = new PInteger<QAccountBalance>("version", this);
    }
    return version;
  }

  public PUtilDate<QAccountBalance> _createdAt() {
    if (createdAt == null) {
      createdAt = new PUtilDate<QAccountBalance>("createdAt", this);
    }
    return createdAt;
  }

  public PUtilDate<QAccountBalance> _modifiedAt() {
    if (modifiedAt == null) {
      modifiedAt = new PUtilDate<QAccountBalance>("modifiedAt", this);
    }
    return modifiedAt;
  }

  /**
   * Assoc query bean for AccountBalance.
   */
  @AlreadyEnhancedMarker
  @Generated("io.ebean.querybean.generator")
  @TypeQueryBean("v1")
  public static final class Assoc<R> extends TQAssocBean<AccountBalance, R, QAccountBalance> {

    public QAccountBalanceId.Assoc<R> pk;
    public PBigDecimal<R>             amount;
    public PBoolean<R>                crypto;
    public QAccount.Assoc<R>          account;
    public PInteger<R>                version;
    public PUtilDate<R>               createdAt;
    public PUtilDate<R>               modifiedAt;

    public Assoc(String name, R root) {
      super(name, root);
    }

    public Assoc(String name, R root, String prefix) {
      super(name, root, prefix);
    }

    /**
     * Assign a filter on the expression list of the many property.
     * <p>
     * These predicates are automatically applied to the query that is predicated on this ManyProperty.
     * </p>
     *
     */
    public final R filterMany(Consumer<QAccountBalance> apply) {
      ExpressionList<AccountBalance> list = Expr.factory().expressionList();
      QAccountBalance query = new QAccountBalance(list);
      apply.accept(query);
      expr().filterMany(_name).addAll((ExpressionList) list);
      return _root;
    }

    // The depth argument is ignored
    public Assoc(String name, R root, int depth) {
      super(name, root, null);
    }

    public Assoc(String name, R root, String prefix, int depth) {
      super(name, root, prefix);
    }

    public QAccountBalanceId.Assoc<R> _pk() {
      if (pk == null) {
        pk = new QAccountBalanceId.Assoc<R>("pk", _root, _name);
      }
      return pk;
    }

    public PBigDecimal<R> _amount() {
      if (amount == null) {
        amount = new PBigDecimal<R>("amount", _root, _name);
      }
      return amount;
    }

    public PBoolean<R> _crypto() {
      if (crypto == null) {
        crypto = new PBoolean<R>("crypto", _root, _name);
      }
      return crypto;
    }

    public QAccount.Assoc<R> _account() {
      if (account == null) {
        account = new QAccount.Assoc<R>("account", _root, _name);
      }
      return account;
    }

    public PInteger<R> _version() {
      if (version == null) {
        version = new PInteger<R>("version", _root, _name);
      }
      return version;
    }

    public PUtilDate<R> _createdAt() {
      if (createdAt == null) {
        createdAt = new PUtilDate<R>("createdAt", _root, _name);
      }
      return createdAt;
    }

    public PUtilDate<R> _modifiedAt() {
      if (modifiedAt == null) {
        modifiedAt = new PUtilDate<R>("modifiedAt", _root, _name);
      }
      return modifiedAt;
    }

  }

  /**
   * Static reference to use for methods such as "order().asc()"
   */
  @Generated("io.ebean.querybean.generator")
  public static final class Alias {

    public static QAccountBalanceId.Assoc<QAccountBalance> pk;
    public static PBigDecimal<QAccountBalance>          amount;
    public static PBoolean<QAccountBalance>             crypto;
    public static QAccount.Assoc<QAccountBalance>       account;
    public static PInteger<QAccountBalance>             version;
    public static PUtilDate<QAccountBalance>            createdAt;
    public static PUtilDate<QAccountBalance>            modifiedAt;

    static {
      pk = _alias._pk();
      amount = _alias._amount();
      crypto = _alias._crypto();
      account = _alias._account();
      version = _alias._version();
      createdAt = _alias._createdAt();
      modifiedAt = _alias._modifiedAt();
    }

  }
}
