package com.raldavex.ivs_core.domain.model;

import java.io.Serializable;
import java.util.List;

/**
 * A personal-data choice of "how am I": the indicator's key (the code its update is sent under), its name, the options
 * offered and the label of the one selected.
 */
public final class BloodGroup implements Serializable {
    public String key;
    public String name;
    public String code;
    public String selected;
    public List<Option> options;

    public final String getName() {
        return name;
    }

    public final String getCode() {
        return code;
    }

    public final String getKey() {
        return key;
    }

    public final String getSelected() {
        return selected;
    }

    public final List<Option> getOptions() {
        return options;
    }
}
