/*
 * Maps one balance row in CORE.account_balances. Each row is keyed by an AccountBalanceId built
 * from an account and a currency code, and it holds a decimal amount, a crypto flag, a mandatory
 * link to the owning Account, an optimistic-lock version and creation and modification timestamps.
 * Public getters and setters go through _ebean_get_ and _ebean_set_ methods that report each read
 * and write to the shared EntityBeanIntercept. The _ebean_getni_ and _ebean_setni_ methods and
 * _ebean_setField skip those reports, and the setni ones only mark the property as loaded.
 * Property indexes 0 to 6 follow _ebean_props and must match the numbers in every intercept call
 * and switch.
 */
package com.meltatia.spark;

import io.ebean.annotation.WhenCreated;
import io.ebean.annotation.WhenModified;
import io.ebean.bean.EntityBean;
import io.ebean.bean.EntityBeanIntercept;
import io.ebean.bean.InterceptReadOnly;
import io.ebean.bean.InterceptReadWrite;

import jakarta.persistence.Column;
import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;
import jakarta.persistence.Version;

import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@Entity
@Table(name = "account_balances", schema = "CORE")
public class AccountBalance implements EntityBean {

    @EmbeddedId
    private AccountBalanceId pk;
    @Column
    private BigDecimal amount;
    @Column
    private boolean crypto;
    /**
     * optional = false declares that every balance must belong to an account.
     */
    @ManyToOne(optional = false)
    private Account account;
    @Version
    private int version;
    @WhenCreated
    @Column(nullable = false)
    private Date createdAt;
    @WhenModified
    @Column(nullable = false)
    private Date modifiedAt;

    /**
     * The intercept is installed before the setters because each setter calls preSetter on it. The
     * same account goes into both the composite key and the account field, and amount starts at
     * BigDecimal.ZERO. Crypto stays false, version stays 0 and the timestamps stay null.
     */
    public AccountBalance(Account player, String currency) {
        _ebean_intercept = new InterceptReadWrite(this);
        setPk(new AccountBalanceId(player, currency));
        setAccount(player);
        setAmount(BigDecimal.ZERO);
    }

    /**
     * Hash and equality rest only on the pk and delegate to AccountBalanceId. A null pk hashes to
     * 17 * 37 = 629.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(getPk()).build();
    }

    @Override
    public boolean equals(Object obj) {
        // Two balances for the same key are equal whatever their amount, crypto flag or version,
        // and two balances that both have a null pk are equal too.
        if (!(obj instanceof AccountBalance)) {
            return false;
        }
        AccountBalance other = (AccountBalance) obj;
        return new EqualsBuilder().append(getPk(), other.getPk()).isEquals();
    }

    @Override
    public String toString() {
        ToStringBuilder toString = new ToStringBuilder(this, ToStringStyle.NO_CLASS_NAME_STYLE);

        // Shows only the currency taken from the key. If pk is still null, as the no-arg
        // constructor leaves it, getCurrency throws NullPointerException.
        toString.append("currency", getPk().getCurrency());
        toString.append("amount", getAmount());
        toString.append("version", getVersion());

        return toString.build();
    }

    public AccountBalanceId getPk() {
        return _ebean_get_pk();
    }

    public BigDecimal getAmount() {
        return _ebean_get_amount();
    }

    public boolean isCrypto() {
        return _ebean_get_crypto();
    }

    public Account getAccount() {
        return _ebean_get_account();
    }

    public int getVersion() {
        return _ebean_get_version();
    }

    public Date getCreatedAt() {
        return _ebean_get_createdAt();
    }

    public Date getModifiedAt() {
        return _ebean_get_modifiedAt();
    }

    public void setPk(AccountBalanceId pk) {
        _ebean_set_pk(pk);
    }

    public void setAmount(BigDecimal amount) {
        _ebean_set_amount(amount);
    }

    public void setCrypto(boolean crypto) {
        _ebean_set_crypto(crypto);
    }

    public void setAccount(Account account) {
        _ebean_set_account(account);
    }

    public void setVersion(int version) {
        _ebean_set_version(version);
    }

    public void setCreatedAt(Date createdAt) {
        _ebean_set_createdAt(createdAt);
    }

    public void setModifiedAt(Date modifiedAt) {
        _ebean_set_modifiedAt(modifiedAt);
    }

    /**
     * Sets only the intercept, leaving pk, account and amount null, unlike the two-argument
     * constructor.
     */
    public AccountBalance() {
        _ebean_intercept = new InterceptReadWrite(this);
    }

    /**
     * Per-bean tracker that every intercepting accessor notifies; both constructors set it.
     */
    protected EntityBeanIntercept _ebean_intercept;
    protected transient Object _ebean_identity;

    /**
     * Array position is the property index, so "account" is 3 and "modifiedAt" is 6; this order
     * differs from the one used in toString(io.ebean.bean.ToStringBuilder).
     */
    public static String[] _ebean_props = new String[] { "pk", "amount", "crypto", "account", "version", "createdAt", "modifiedAt" };

    public String[] _ebean_getPropertyNames() {
        return _ebean_props;
    }

    /**
     * An index outside 0 to 6 throws ArrayIndexOutOfBoundsException.
     */
    public String _ebean_getPropertyName(int pos) {
        return _ebean_props[pos];
    }

    public EntityBeanIntercept _ebean_getIntercept() {
        return _ebean_intercept;
    }

    /**
     * Creates a read-write intercept when the field is null, so, unlike _ebean_getIntercept, it
     * never returns null.
     */
    public EntityBeanIntercept _ebean_intercept() {
        if (_ebean_intercept == null) {
            _ebean_intercept = new InterceptReadWrite(this);
        }
        return _ebean_intercept;
    }

    protected AccountBalanceId _ebean_get_pk() {
        // The key read calls preGetId rather than preGetter(0).
        _ebean_intercept.preGetId();
        return pk;
    }

    protected void _ebean_set_pk(AccountBalanceId newValue) {
        // The key passes false as the first argument and the raw field as the old value, unlike
        // the other properties.
        _ebean_intercept.preSetter(false, 0, pk, newValue);
        pk = newValue;
    }

    protected AccountBalanceId _ebean_getni_pk() {
        return pk;
    }

    protected void _ebean_setni_pk(AccountBalanceId _newValue) {
        pk = _newValue;
        _ebean_intercept.setLoadedProperty(0);
    }

    protected BigDecimal _ebean_get_amount() {
        _ebean_intercept.preGetter(1);
        return amount;
    }

    protected void _ebean_set_amount(BigDecimal newValue) {
        // The old value is fetched through _ebean_get_amount, so setting the amount first reports
        // a read of property 1 and then the change from the old to the new value.
        _ebean_intercept.preSetter(true, 1, _ebean_get_amount(), newValue);
        amount = newValue;
    }

    protected BigDecimal _ebean_getni_amount() {
        return amount;
    }

    /**
     * Stores the amount and marks property 1 as loaded, without reporting a change.
     */
    protected void _ebean_setni_amount(BigDecimal _newValue) {
        amount = _newValue;
        _ebean_intercept.setLoadedProperty(1);
    }

    protected boolean _ebean_get_crypto() {
        _ebean_intercept.preGetter(2);
        return crypto;
    }

    protected void _ebean_set_crypto(boolean newValue) {
        _ebean_intercept.preSetter(true, 2, _ebean_get_crypto(), newValue);
        crypto = newValue;
    }

    protected boolean _ebean_getni_crypto() {
        return crypto;
    }

    protected void _ebean_setni_crypto(boolean _newValue) {
        crypto = _newValue;
        _ebean_intercept.setLoadedProperty(2);
    }

    protected Account _ebean_get_account() {
        _ebean_intercept.preGetter(3);
        return account;
    }

    protected void _ebean_set_account(Account newValue) {
        // As with amount, the old account is read through the intercepting getter before the
        // change is reported under index 3.
        _ebean_intercept.preSetter(true, 3, _ebean_get_account(), newValue);
        account = newValue;
    }

    protected Account _ebean_getni_account() {
        return account;
    }

    /**
     * Links the account without reporting a change and marks property 3 as loaded.
     */
    protected void _ebean_setni_account(Account _newValue) {
        account = _newValue;
        _ebean_intercept.setLoadedProperty(3);
    }

    protected int _ebean_get_version() {
        _ebean_intercept.preGetter(4);
        return version;
    }

    protected void _ebean_set_version(int newValue) {
        _ebean_intercept.preSetter(true, 4, _ebean_get_version(), newValue);
        version = newValue;
    }

    protected int _ebean_getni_version() {
        return version;
    }

    protected void _ebean_setni_version(int _newValue) {
        version = _newValue;
        _ebean_intercept.setLoadedProperty(4);
    }

    protected Date _ebean_get_createdAt() {
        _ebean_intercept.preGetter(5);
        return createdAt;
    }

    protected void _ebean_set_createdAt(Date newValue) {
        _ebean_intercept.preSetter(true, 5, _ebean_get_createdAt(), newValue);
        createdAt = newValue;
    }

    protected Date _ebean_getni_createdAt() {
        return createdAt;
    }

    protected void _ebean_setni_createdAt(Date _newValue) {
        createdAt = _newValue;
        _ebean_intercept.setLoadedProperty(5);
    }

    protected Date _ebean_get_modifiedAt() {
        _ebean_intercept.preGetter(6);
        return modifiedAt;
    }

    protected void _ebean_set_modifiedAt(Date newValue) {
        _ebean_intercept.preSetter(true, 6, _ebean_get_modifiedAt(), newValue);
        modifiedAt = newValue;
    }

    protected Date _ebean_getni_modifiedAt() {
        return modifiedAt;
    }

    protected void _ebean_setni_modifiedAt(Date _newValue) {
        modifiedAt = _newValue;
        _ebean_intercept.setLoadedProperty(6);
    }

    /**
     * Returns raw fields without notifying the intercept, with crypto boxed as a Boolean and
     * version as an Integer. Any index outside 0 to 6 throws RuntimeException.
     */
    public Object _ebean_getField(int index) {
        switch (index) {
        case 0:
            return pk;
        case 1:
            return amount;
        case 2:
            return crypto;
        case 3:
            return account;
        case 4:
            return version;
        case 5:
            return createdAt;
        case 6:
            return modifiedAt;
        default:
            throw new RuntimeException("Invalid index " + index);
        }
    }

    /**
     * Same dispatch as _ebean_getField, but each read goes through the intercepting getter.
     */
    public Object _ebean_getFieldIntercept(int index) {
        switch (index) {
        case 0:
            return _ebean_get_pk();
        case 1:
            return _ebean_get_amount();
        case 2:
            return _ebean_get_crypto();
        case 3:
            return _ebean_get_account();
        case 4:
            return _ebean_get_version();
        case 5:
            return _ebean_get_createdAt();
        case 6:
            return _ebean_get_modifiedAt();
        default:
            throw new RuntimeException("Invalid index " + index);
        }
    }

    /**
     * Writes through the setni methods, so values are marked loaded but no change is reported. A
     * null for index 2 or 4 throws NullPointerException on unboxing, and a value of the wrong type
     * throws ClassCastException.
     */
    public void _ebean_setField(int index, Object o) {
        switch (index) {
        case 0:
            _ebean_setni_pk((AccountBalanceId) o);
            return;
        case 1:
            _ebean_setni_amount((BigDecimal) o);
            return;
        case 2:
            _ebean_setni_crypto((Boolean) o);
            return;
        case 3:
            _ebean_setni_account((Account) o);
            return;
        case 4:
            _ebean_setni_version((Integer) o);
            return;
        case 5:
            _ebean_setni_createdAt((Date) o);
            return;
        case 6:
            _ebean_setni_modifiedAt((Date) o);
            return;
        default:
            throw new RuntimeException("Invalid index " + index);
        }
    }

    /**
     * Writes through the intercepting setters, so each change reaches preSetter; the cast rules
     * match _ebean_setField.
     */
    public void _ebean_setFieldIntercept(int index, Object o) {
        switch (index) {
        case 0:
            _ebean_set_pk((AccountBalanceId) o);
            return;
        case 1:
            _ebean_set_amount((BigDecimal) o);
            return;
        case 2:
            _ebean_set_crypto((Boolean) o);
            return;
        case 3:
            _ebean_set_account((Account) o);
            return;
        case 4:
            _ebean_set_version((Integer) o);
            return;
        case 5:
            _ebean_set_createdAt((Date) o);
            return;
        case 6:
            _ebean_set_modifiedAt((Date) o);
            return;
        default:
            throw new RuntimeException("Invalid index " + index);
        }
    }

    /**
     * Does nothing, and the next method returns false whatever the embedded pk holds, so neither
     * hook flags embedded state.
     */
    public void _ebean_setEmbeddedLoaded() {
    }

    public boolean _ebean_isEmbeddedNewOrDirty() {
        return false;
    }

    public Object _ebean_newInstance() {
        return new AccountBalance();
    }

    /**
     * The null argument only selects the protected constructor, which installs a read-only
     * intercept.
     */
    public Object _ebean_newInstanceReadOnly() {
        return new AccountBalance(null);
    }

    protected AccountBalance(EntityBean ignore) {
        _ebean_intercept = new InterceptReadOnly(this);
    }

    /**
     * Reads the fields directly without notifying the intercept. It prints the whole pk rather
     * than just the currency, includes the timestamps, and adds the account last.
     */
    public void toString(io.ebean.bean.ToStringBuilder sb) {
        sb.start(this);
        sb.add("pk", pk);
        sb.add("amount", amount);
        sb.add("crypto", crypto);
        sb.add("version", version);
        sb.add("createdAt", createdAt);
        sb.add("modifiedAt", modifiedAt);
        sb.add("account", account);
        sb.end();
    }

}
