package com.raldavex.ivs_core.domain.model;

import java.io.Serializable;

/**
 * One declared allergy or personal history entry: its code, a label such as "Peanut.Rash" (name and
 * reaction) and the date it was recorded ("yyyy-MM-dd ...").
 */
public final class HistoricValue implements Serializable {
    public int code;
    public String label;
    public String date;

    public final int getCode() {
        return this.code;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getKey() {
        return this.label;
    }

    public final String getDate() {
        return this.date;
    }
}
