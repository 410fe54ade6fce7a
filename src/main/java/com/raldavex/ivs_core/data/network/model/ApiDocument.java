package com.raldavex.ivs_core.data.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * The document attached to an indicator's detail: its type, the health folder (msad id) and id it is downloaded by, and
 * its insertion date ("yyyy-MM-dd HH:mm:ss'Z'").
 */
public final class ApiDocument {
    @SerializedName("type")
    public String type;

    @SerializedName("id")
    public String id;

    @SerializedName("msad_id")
    public String msadId;

    @SerializedName("insert_date")
    public String insertDate;
}
