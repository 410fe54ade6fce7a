/*
 * Serializable identity document whose type, number, expiry and country are strings, each returned
 * by its getter with no conversion or check.
 */
package com.raldavex.ivs_core.domain.model;

import java.io.Serializable;

public final class Document implements Serializable {
    public String type;
    public String number;
    public String expiry;
    public String country;

    public final String getType() {
        return this.type;
    }

    public final String getExpiry() {
        return this.expiry;
    }

    public final String getNumber() {
        return this.number;
    }

    public final String getCountry() {
        return this.country;
    }
}
