package com.meltatia.spark.query;

import com.meltatia.spark.AccountBalanceId;

import io.ebean.typequery.AlreadyEnhancedMarker;
import io.ebean.typequery.Generated;
import io.ebean.typequery.PString;
import io.ebean.typequery.PUuid;
import io.ebean.typequery.TQAssoc;
import io.ebean.typequery.TypeQueryBean;

@Generated("io.ebean.querybean.generator")
public final class QAccountBalanceId {

  /**
   * Assoc query bean for AccountBalanceId.
   */
  @AlreadyEnhancedMarker
  @Generated("io.ebean.querybean.generator")
  @TypeQueryBean("v1")
  public static final class Assoc<R> extends TQAssoc<AccountBalanceId, R> {

    public PUuid<R>   accountId;
    public PString<R> currency;

    public Assoc(String name, R root) {
      super(name, root);
    }

    public Assoc(String name, R root, String prefix) {
      super(name, root, prefix);
    }

    // The depth argument is ignored
    public Assoc(String name, R root, int depth) {
      super(name, root, null);
    }

    public Assoc(String name, R root, String prefix, int depth) {
      super(name, root, prefix);
    }

    public PUuid<R> _accountId() {
      if (accountId == null) {
        accountId = new PUuid<R>("accountId", _root, _name);
      }
      return accountId;
    }

    public PString<R> _currency() {
      if (currency == null) {
        currency = new PString<R>("currency", _root, _name);
      }
      return currency;
    }
  }
}
