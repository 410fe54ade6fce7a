/*
 * One indicator in the favourites reply: code, name, current value, unit and graphic type as
 * strings, plus its record list and its ranges list.
 */
package com.raldavex.ivs_core.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ApiFavIndicator {
    @SerializedName("code")
    public String code;

    /**
     * value is a string even for numbers; Gson turns a JSON number such as 72.5 into the text
     * "72.5".
     */
    @SerializedName("value")
    public String value;

    @SerializedName("name")
    public String name;

    @SerializedName("unity")
    public String unity;

    @SerializedName("graphic_type")
    public String graphicType;

    /**
     * Both lists stay null when their keys are absent.
     */
    @SerializedName("record")
    public List<ApiRecordFavIndicator> record;

    @SerializedName("ranges")
    public List<ApiIndicatorRangeFavIndicator> ranges;


    public final String getCode() {
        return code;
    }

    public final String getGraphicType() {
        return graphicType;
    }

    public final String getName() {
        return name;
    }

    public final List<ApiIndicatorRangeFavIndicator> getRanges() {
        return ranges;
    }

    public final List<ApiRecordFavIndicator> getRecord() {
        return record;
    }

    public final String getUnity() {
        return unity;
    }

    public final String getValue() {
        return value;
    }


}
