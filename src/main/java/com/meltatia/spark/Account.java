/*
 * Maps a user account row in the CORE.account table, keyed by a UUID, with a unique username,
 * creation and modification timestamps and an optimistic-lock version. Every public getter and
 * setter goes through an _ebean_get_ or _ebean_set_ method that reports the access to the shared
 * EntityBeanIntercept before touching the field. The _ebean_getni_ and _ebean_setni_ methods and
 * _ebean_setField bypass those reports, and the setni ones only mark the property as loaded.
 * Property indexes 0 to 4 tie _ebean_props, the intercept calls and the switch statements
 * together, so they must stay in the same order. The intercept must exist before any accessor
 * runs, and both constructors install one.
 */
package com.meltatia.spark;

import io.ebean.annotation.WhenCreated;
import io.ebean.annotation.WhenModified;
import io.ebean.bean.EntityBean;
import io.ebean.bean.EntityBeanIntercept;
import io.ebean.bean.InterceptReadOnly;
import io.ebean.bean.InterceptReadWrite;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import jakarta.persistence.Version;

import java.util.Date;
import java.util.UUID;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@Entity
@Table(name = "account", schema = "CORE")
public class Account implements EntityBean {

    @Id
    private UUID id;
    @Column(unique = true)
    private String username;
    /**
     * Ebean fills this timestamp on insert, and nullable = false makes the column reject nulls.
     */
    @WhenCreated
    @Column(nullable = false)
    private Date createdAt;
    @WhenModified
    @Column(nullable = false)
    private Date modifiedAt;
    /**
     * Optimistic-lock counter read and bumped by the persistence layer, not by application code.
     */
    @Version
    private int version;

    /**
     * Hashes the username alone, so a null username gives HashCodeBuilder's 17 * 37 = 629.
     * Changing the username of an account already used as a hash key leaves it in the wrong
     * bucket.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(getUsername()).build();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Account)) {
            return false;
        }
        Account other = (Account) obj;
        return new EqualsBuilder().append(getUsername(), other.getUsername()).isEquals();
    }

    @Override
    public String toString() {
        // NO_CLASS_NAME_STYLE drops the class name, giving text like
        // "[id=<null>,username=bob,version=0]"; the timestamps are left out.
        ToStringBuilder toString = new ToStringBuilder(this, ToStringStyle.NO_CLASS_NAME_STYLE);

        toString.append("id", getId());
        toString.append("username", getUsername());
        toString.append("version", getVersion());

        return toString.build();
    }

    public UUID getId() {
        return _ebean_get_id();
    }

    public String getUsername() {
        return _ebean_get_username();
    }

    public Date getCreatedAt() {
        return _ebean_get_createdAt();
    }

    public Date getModifiedAt() {
        return _ebean_get_modifiedAt();
    }

    public int getVersion() {
        return _ebean_get_version();
    }

    public void setId(UUID id) {
        _ebean_set_id(id);
    }

    public void setUsername(String username) {
        _ebean_set_username(username);
    }

    public void setCreatedAt(Date createdAt) {
        _ebean_set_createdAt(createdAt);
    }

    public void setModifiedAt(Date modifiedAt) {
        _ebean_set_modifiedAt(modifiedAt);
    }

    public void setVersion(int version) {
        _ebean_set_version(version);
    }

    /**
     * Every accessor dereferences _ebean_intercept, so it must be set here before any setter can
     * be called.
     */
    public Account() {
        _ebean_intercept = new InterceptReadWrite(this);
    }

    /**
     * Per-bean tracker that every intercepting accessor notifies; both constructors set it.
     */
    protected EntityBeanIntercept _ebean_intercept;
    protected transient Object _ebean_identity;

    /**
     * Position in this array is the property index used by preGetter, preSetter, setLoadedProperty
     * and the field switches; for example, index 1 is "username".
     */
    public static String[] _ebean_props = new String[] { "id", "username", "createdAt", "modifiedAt", "version" };

    public String[] _ebean_getPropertyNames() {
        return _ebean_props;
    }

    /**
     * An index outside 0 to 4 throws ArrayIndexOutOfBoundsException.
     */
    public String _ebean_getPropertyName(int pos) {
        return _ebean_props[pos];
    }

    public EntityBeanIntercept _ebean_getIntercept() {
        return _ebean_intercept;
    }

    /**
     * Unlike _ebean_getIntercept, which returns the field as it is, this creates a read-write
     * intercept when the field is null, so it never returns null.
     */
    public EntityBeanIntercept _ebean_intercept() {
        if (_ebean_intercept == null) {
            _ebean_intercept = new InterceptReadWrite(this);
        }
        return _ebean_intercept;
    }

    protected UUID _ebean_get_id() {
        // The id read calls preGetId rather than preGetter(0).
        _ebean_intercept.preGetId();
        return id;
    }

    protected void _ebean_set_id(UUID newValue) {
        // The id passes false as the first preSetter argument and hands over the raw field as the
        // old value. The other properties pass true and read the old value through their
        // intercepting getter, which calls preGetter first.
        _ebean_intercept.preSetter(false, 0, id, newValue);
        id = newValue;
    }

    protected UUID _ebean_getni_id() {
        return id;
    }

    /**
     * Writes without calling preSetter, so the change is not reported; the call only marks
     * property 0 as loaded.
     */
    protected void _ebean_setni_id(UUID _newValue) {
        id = _newValue;
        _ebean_intercept.setLoadedProperty(0);
    }

    protected String _ebean_get_username() {
        _ebean_intercept.preGetter(1);
        return username;
    }

    protected void _ebean_set_username(String newValue) {
        _ebean_intercept.preSetter(true, 1, _ebean_get_username(), newValue);
        username = newValue;
    }

    protected String _ebean_getni_username() {
        return username;
    }

    protected void _ebean_setni_username(String _newValue) {
        username = _newValue;
        _ebean_intercept.setLoadedProperty(1);
    }

    protected Date _ebean_get_createdAt() {
        _ebean_intercept.preGetter(2);
        return createdAt;
    }

    protected void _ebean_set_createdAt(Date newValue) {
        _ebean_intercept.preSetter(true, 2, _ebean_get_createdAt(), newValue);
        createdAt = newValue;
    }

    protected Date _ebean_getni_createdAt() {
        return createdAt;
    }

    protected void _ebean_setni_createdAt(Date _newValue) {
        createdAt = _newValue;
        _ebean_intercept.setLoadedProperty(2);
    }

    protected Date _ebean_get_modifiedAt() {
        _ebean_intercept.preGetter(3);
        return modifiedAt;
    }

    protected void _ebean_set_modifiedAt(Date newValue) {
        _ebean_intercept.preSetter(true, 3, _ebean_get_modifiedAt(), newValue);
        modifiedAt = newValue;
    }

    protected Date _ebean_getni_modifiedAt() {
        return modifiedAt;
    }

    protected void _ebean_setni_modifiedAt(Date _newValue) {
        modifiedAt = _newValue;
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

    /**
     * Returns raw field values without notifying the intercept, with version boxed as an Integer.
     * An index other than 0 to 4 throws RuntimeException.
     */
    public Object _ebean_getField(int index) {
        switch (index) {
        case 0:
            return id;
        case 1:
            return username;
        case 2:
            return createdAt;
        case 3:
            return modifiedAt;
        case 4:
            return version;
        default:
            throw new RuntimeException("Invalid index " + index);
        }
    }

    /**
     * Same dispatch as _ebean_getField, but through the intercepting getters, so each read is
     * reported.
     */
    public Object _ebean_getFieldIntercept(int index) {
        switch (index) {
        case 0:
            return _ebean_get_id();
        case 1:
            return _ebean_get_username();
        case 2:
            return _ebean_get_createdAt();
        case 3:
            return _ebean_get_modifiedAt();
        case 4:
            return _ebean_get_version();
        default:
            throw new RuntimeException("Invalid index " + index);
        }
    }

    /**
     * Stores the value through the setni methods, so it is marked loaded but no change is
     * reported. A value of the wrong type throws ClassCastException, and a null for index 4 throws
     * NullPointerException when the Integer is unboxed.
     */
    public void _ebean_setField(int index, Object o) {
        switch (index) {
        case 0:
            _ebean_setni_id((UUID) o);
            return;
        case 1:
            _ebean_setni_username((String) o);
            return;
        case 2:
            _ebean_setni_createdAt((Date) o);
            return;
        case 3:
            _ebean_setni_modifiedAt((Date) o);
            return;
        case 4:
            _ebean_setni_version((Integer) o);
            return;
        default:
            throw new RuntimeException("Invalid index " + index);
        }
    }

    /**
     * Writes through the intercepting setters, which pass the old and new values to preSetter; the
     * cast rules match _ebean_setField.
     */
    public void _ebean_setFieldIntercept(int index, Object o) {
        switch (index) {
        case 0:
            _ebean_set_id((UUID) o);
            return;
        case 1:
            _ebean_set_username((String) o);
            return;
        case 2:
            _ebean_set_createdAt((Date) o);
            return;
        case 3:
            _ebean_set_modifiedAt((Date) o);
            return;
        case 4:
            _ebean_set_version((Integer) o);
            return;
        default:
            throw new RuntimeException("Invalid index " + index);
        }
    }

    /**
     * Account has no embedded properties, so this has nothing to mark, and the next method always
     * reports false.
     */
    public void _ebean_setEmbeddedLoaded() {
    }

    public boolean _ebean_isEmbeddedNewOrDirty() {
        return false;
    }

    public Object _ebean_newInstance() {
        return new Account();
    }

    /**
     * The null argument only selects the protected constructor, which installs a read-only
     * intercept instead of a read-write one.
     */
    public Object _ebean_newInstanceReadOnly() {
        return new Account(null);
    }

    protected Account(EntityBean ignore) {
        _ebean_intercept = new InterceptReadOnly(this);
    }

    /**
     * Reads the fields directly, so building this text does not notify the intercept. Unlike
     * toString(), it includes both timestamps.
     */
    public void toString(io.ebean.bean.ToStringBuilder sb) {
        sb.start(this);
        sb.add("id", id);
        sb.add("username", username);
        sb.add("version", version);
        sb.add("createdAt", createdAt);
        sb.add("modifiedAt", modifiedAt);
        sb.end();
    }

}
