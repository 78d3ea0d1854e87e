/*
 * Composite key for a balance row, made of the owning account's id and a currency string, embedded
 * in the balance entity. Equality and hash code use both fields together, so two keys match only
 * when account id and currency are both equal.
 */
package com.meltatia.spark;

import jakarta.persistence.Column;
import jakarta.persistence.Embeddable;

import java.util.UUID;

import lombok.Getter;
import lombok.Setter;
import lombok.val;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@Embeddable
@Getter
@Setter
public class AccountBalanceId {
    @Column(nullable = false)
    private UUID accountId;
    @Column(nullable = false)
    private String currency;

    public AccountBalanceId() {

    }

    /**
     * Keeps only the account's id, not the Account itself; a null account makes getId throw.
     */
    public AccountBalanceId(Account account, String currency) {
        this.accountId = account.getId();
        this.currency = currency;
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(getAccountId()).append(getCurrency()).toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof AccountBalanceId)) {
            return false;
        }
        val other = (AccountBalanceId) obj;
        return new EqualsBuilder().append(getAccountId(), other.getAccountId()).append(getCurrency(), other.getCurrency()).isEquals();
    }

    @Override
    public String toString() {
        val toString = new ToStringBuilder(this, ToStringStyle.NO_CLASS_NAME_STYLE);
        return toString.append("account", getAccountId()).append("currency", getCurrency()).build();
    }

}
