package com.meltatia.spark.query.assoc;

import com.meltatia.spark.AccountBalanceId;

import io.ebean.typequery.AlreadyEnhancedMarker;
import io.ebean.typequery.Generated;
import io.ebean.typequery.PString;
import io.ebean.typequery.PUuid;
import io.ebean.typequery.TQAssoc;
import io.ebean.typequery.TypeQueryBean;

/**
 * Association Query Bean for AccountBalanceId.
 */
@Generated("io.ebean.querybean.generator")
@TypeQueryBean("v1")
@AlreadyEnhancedMarker
public final class QAssocAccountBalanceId<R> extends TQAssoc<AccountBalanceId,R> {

  public PUuid<R> accountId;
  public PString<R> currency;

  public QAssocAccountBalanceId(String name, R root) {
    super(name, root);
  }
  public QAssocAccountBalanceId(String name, R root, String prefix) {
    super(name, root, prefix);
  }
  public QAssocAccountBalanceId(String name, R root, int depth) {
    super(name, root, null);
  }
  public QAssocAccountBalanceId(String name, R root, String prefix, int depth) {
    super(name, root, prefix);
  }

  public PUuid<R> _accountId() {
    if (accountId == null) {
      accountId = new PUuid<>("accountId", _root, _name);
    }
    return accountId;
  }


  public PString<R> _currency() {
    if (currency == null) {
      currency = new PString<>("currency", _root, _name);
    }
    return currency;
  }

}
