/*
 * Block of eight display texts for an indicator: title, subtitle, description, summary, unit,
 * hint, footer and label.
 */
package com.raldavex.ivs_core.domain.model;

/**
 * Both Ivs and IndicatorDetail hold one of these as their info block, and it has no setters, so
 * values arrive only through the public fields.
 */
public final class IndicatorInfo {
    public String title;
    public String subtitle;
    public String description;
    public String summary;
    public String unit;
    public String hint;
    public String footer;
    public String label;


    public final String getTitle() {
        return title;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final String getDescription() {
        return description;
    }

    public final String getSummary() {
        return summary;
    }

    public final String getUnit() {
        return unit;
    }

    public final String getHint() {
        return hint;
    }

    public final String getFooter() {
        return footer;
    }

    public final String getLabel() {
        return label;
    }
}
