package com.meltatia.spark.query.assoc;

import com.meltatia.spark.Account;
import com.meltatia.spark.query.QAccount;

import io.ebean.typequery.AlreadyEnhancedMarker;
import io.ebean.typequery.Generated;
import io.ebean.typequery.PInteger;
import io.ebean.typequery.PString;
import io.ebean.typequery.PUtilDate;
import io.ebean.typequery.PUuid;
import io.ebean.typequery.TQAssocBean;
import io.ebean.typequery.TypeQueryBean;

/**
 * Association Query Bean for Account.
 */
@Generated("io.ebean.querybean.generator")
@TypeQueryBean("v1")
@AlreadyEnhancedMarker
public final class QAssocAccount<R> extends TQAssocBean<Account,R,QAccount> {

  public PUuid<R> id;
  public PString<R> username;
  public PUtilDate<R> createdAt;
  public PUtilDate<R> modifiedAt;
  public PInteger<R> version;

  public QAssocAccount(String name, R root) {
    super(name, root);
  }
  public QAssocAccount(String name, R root, String prefix) {
    super(name, root, prefix);
  }
  public QAssocAccount(String name, R root, int depth) {
    super(name, root, null);
  }
  public QAssocAccount(String name, R root, String prefix, int depth) {
    super(name, root, prefix);
  }

  public PUuid<R> _id() {
    if (id == null) {
      id = new PUuid<>("id", _root, _name);
    }
    return id;
  }


  public PString<R> _username() {
    if (username == null) {
      username = new PString<>("username", _root, _name);
    }
    return username;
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


  public PInteger<R> _version() {
    if (version == null) {
      version = new PInteger<>("version", _root, _name);
    }
    return version;
  }

}
