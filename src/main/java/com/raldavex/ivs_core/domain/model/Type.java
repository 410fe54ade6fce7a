/*
 * Serializable pair of an integer code and a name.
 */
package com.raldavex.ivs_core.domain.model;

public final class Type implements java.io.Serializable {
    public int code;
    public String name;

    public final int getCode() {
        return this.code;
    }

    public final String getName() {
        return this.name;
    }
}
