/*
 * Detailed indicator record built from text fields, two flags, records, ranges, children, a
 * document, a presentation and an info block, each returned by a plain getter. It nests through
 * the details list, which holds further IndicatorDetail objects, so one root can carry a tree of
 * details. Unlike several sibling models, it is not Serializable.
 */
package com.raldavex.ivs_core.domain.model;

import java.util.List;

public final class IndicatorDetail {
    public List<Record> records;
    public String code;
    /**
     * Each nested detail can carry its own details list, so the tree can be of any depth.
     */
    public List<IndicatorDetail> details;
    public Presentation presentation;
    public String description;
    public String subtitle;
    public List<IndicatorRange> ranges;
    public String hint;
    public List<ChildrenIndicator> children;
    public String name;
    public String title;
    public String unit;
    public Document document;
    public String summary;
    public String label;
    public String tag;
    /**
     * Carries its own title, subtitle, description and other texts beside the fields of this
     * object, and the getters here return the direct fields, not the info block's.
     */
    public IndicatorInfo info;
    public String footer;
    /**
     * Primitive booleans, so both read false when not set.
     */
    public boolean visible;
    public boolean enabled;

    public final List<ChildrenIndicator> getChildren() {
        return children;
    }

    public final String getCode() {
        return code;
    }

    public final String getTitle() {
        return title;
    }

    public final Document getDocument() {
        return document;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final String getUnit() {
        return unit;
    }

    public final IndicatorInfo getInfo() {
        return info;
    }

    public final boolean isVisible() {
        return visible;
    }

    public final String getLabel() {
        return label;
    }

    public final String getFooter() {
        return footer;
    }

    public final List<IndicatorRange> getRanges() {
        return ranges;
    }

    public final String getDescription() {
        return description;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final String getName() {
        return name;
    }

    public final Presentation getPresentation() {
        return presentation;
    }

    public final List<Record> getRecords() {
        return records;
    }

    public final List<IndicatorDetail> getDetails() {
        return details;
    }

    public final String getHint() {
        return hint;
    }

    public final String getSummary() {
        return summary;
    }

    public final String getTag() {
        return tag;
    }
}
