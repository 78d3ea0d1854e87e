package com.meltatia.spark.query;

import com.meltatia.spark.Account;

import io.ebean.Database;
import io.ebean.Expr;
import io.ebean.ExpressionList;
import io.ebean.FetchGroup;
import io.ebean.Query;
import io.ebean.Transaction;
import io.ebean.typequery.AlreadyEnhancedMarker;
import io.ebean.typequery.Generated;
import io.ebean.typequery.PInteger;
import io.ebean.typequery.PString;
import io.ebean.typequery.PUtilDate;
import io.ebean.typequery.PUuid;
import io.ebean.typequery.TQAssocBean;
import io.ebean.typequery.TQRootBean;
import io.ebean.typequery.TypeQueryBean;

import java.util.function.Consumer;

@AlreadyEnhancedMarker
@Generated("io.ebean.querybean.generator")
@TypeQueryBean("v1")
public final class QAccount extends TQRootBean<Account, QAccount> {

  private static final QAccount    _alias;
  public PUuid<QAccount>           id;
  public PString<QAccount>         username;
  public PUtilDate<QAccount>       createdAt, modifiedAt;
  public PInteger<QAccount>        version;

  public static QAccount alias() {
    return _alias;
  }

  public static QAccount forFetchGroup() {
    return new QAccount(FetchGroup.queryFor(Account.class));
  }

  public QAccount() {
    super(Account.class);
  }

  public QAccount(Transaction t) {
    super(Account.class, t);
  }

  public QAccount(Database database) {
    super(Account.class, database);
  }

  // Private: Alias based constructor
  private QAccount(boolean dummy) {
    super(dummy);
    setRoot(this);
    id = new PUuid<QAccount>("id", this);
    username = new PString<QAccount>("username", this);
    createdAt = new PUtilDate<QAccount>("createdAt", this);
    modifiedAt = new PUtilDate<QAccount>("modifiedAt", this);
    version = new PInteger<QAccount>("version", this);
  }

  // Private: Used by [forFetchGroup] and [copy]
  private QAccount(Query<Account> fetchGroupQuery) {
    super(fetchGroupQuery);
  }

  // Private: Used by [filterMany]
  private QAccount(ExpressionList<Account> filter) {
    super(filter);
  }

  @Override
  public QAccount copy() {
    return new QAccount(query().copy());
  }

  static {
    _alias = new QAccount(true);
  }

  public PUuid<QAccount> _id() {
    if (id == null) {
      id = new PUuid<QAccount>("id", this);
    }
    return id;
  }

  public PString<QAccount> _username() {
    if (username == null) {
      username = new PString<QAccount>("username", this);
    }
    return username;
  }

  public PUtilDate<QAccount> _createdAt() {
    if (createdAt == null) {
      createdAt = new PUtilDate<QAccount>("createdAt", this);
    }
    return createdAt;
  }

  public PUtilDate<QAccount> _modifiedAt() {
    if (modifiedAt == null) {
      modifiedAt = new PUtilDate<QAccount>("modifiedAt", this);
    }
    return modifiedAt;
  }

  public PInteger<QAccount> _version() {
    if (version == null) {
      version = new PInteger<QAccount>("version", this);
    }
    return version;
  }

  /**
   * Assoc query bean for Account.
   */
  @AlreadyEnhancedMarker
  @Generated("io.ebean.querybean.generator")
  @TypeQueryBean("v1")
  public static final class Assoc<R> extends TQAssocBean<Account, R, QAccount> {

    public PUuid<R>                  id;
    public PString<R>                username;
    public PUtilDate<R>              createdAt, modifiedAt;
    public PInteger<R>               version;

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
    public final R filterMany(Consumer<QAccount> apply) {
      ExpressionList<Account> list = Expr.factory().expressionList();
      QAccount query = new QAccount(list);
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

    public PUuid<R> _id() {
      if (id == null) {
        id = new PUuid<R>("id", _root, _name);
      }
      return id;
    }

    public PString<R> _username() {
      if (username == null) {
        username = new PString<R>("username", _root, _name);
      }
      return username;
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

    public PInteger<R> _version() {
      if (version == null) {
        version = new PInteger<R>("version", _root, _name);
      }
      return version;
    }

  }

  /**
   * Static reference to use for methods such as "order().asc()"
   */
  @Generated("io.ebean.querybean.generator")
  public static final class Alias {

    public static PUuid<QAccount>    id      = _alias._id();
    public static PString<QAccount>  username;
    public static PUtilDate<QAccount>  createdAt, modifiedAt;
    public static PInteger<QAccount> version = _alias._version();

    static {
      username = _alias._username();
      createdAt = _alias._createdAt();
      modifiedAt = _alias._modifiedAt();
    }

  }
}
