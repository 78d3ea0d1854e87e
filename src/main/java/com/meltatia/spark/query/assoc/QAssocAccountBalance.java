package com.meltatia.spark.query.assoc;

import com.meltatia.spark.AccountBalance;
import com.meltatia.spark.query.QAccountBalance;

import io.ebean.typequery.AlreadyEnhancedMarker;
import io.ebean.typequery.Generated;
import io.ebean.typequery.PBigDecimal;
import io.ebean.typequery.PBoolean;
import io.ebean.typequery.PInteger;
import io.ebean.typequery.PUtilDate;
import io.ebean.typequery.TQAssocBean;
import io.ebean.typequery.TypeQueryBean;

/**
 * Association Query Bean for AccountBalance.
 */
@Generated("io.ebean.querybean.generator")
@TypeQueryBean("v1")
@AlreadyEnhancedMarker
public final class QAssocAccountBalance<R> extends TQAssocBean<AccountBalance,R,QAccountBalance> {

  public QAssocAccountBalanceId<R> pk;
  public PBigDecimal<R> amount;
  public PBoolean<R> crypto;
  public QAssocAccount<R> account;
  public PInteger<R> version;
  public PUtilDate<R> createdAt;
  public PUtilDate<R> modifiedAt;

  public QAssocAccountBalance(String name, R root) {
    super(name, root);
  }
  public QAssocAccountBalance(String name, R root, String prefix) {
    super(name, root, prefix);
  }
  public QAssocAccountBalance(String name, R root, int depth) {
    super(name, root, null);
  }
  public QAssocAccountBalance(String name, R root, String prefix, int depth) {
    super(name, root, prefix);
  }

  public QAssocAccountBalanceId<R> _pk() {
    if (pk == null) {
      pk = new QAssocAccountBalanceId<>("pk", _root, _name, 1);
    }
    return pk;
  }


  public PBigDecimal<R> _amount() {
    if (amount == null) {
      amount = new PBigDecimal<>("amount", _root, _name);
    }
    return amount;
  }


  public PBoolean<R> _crypto() {
    if (crypto == null) {
      crypto = new PBoolean<>("crypto", _root, _name);
    }
    return crypto;
  }


  public QAssocAccount<R> _account() {
    if (account == null) {
      account = new QAssocAccount<>("account", _root, _name, 1);
    }
    return account;
  }


  public PInteger<R> _version() {
    if (version == null) {
      version = new PInteger<>("version", _root, _name);
    }
    return version;
  }


  public PUtilDate<R> _createdAt() {
    if (createdAt == null) {
      createdAt = new PUtilDate<>("createdAt", _root, _name);
    }
    return createdAt;
  }


  public PUtilDate<R> _modifiedAt() {
    if (modifiedAt == null) {
      modifiedAt = new PUtilDate<>("modifiedAt", _root, _name);
    }
    return modifiedAt;
  }

}
