package com.raldavex.ivs_core.data.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * Only the dimension_block_information object is read. Other keys in the response are ignored.
 */
public final class ApiPersonalDataAndBackground {


    @SerializedName("dimension_block_information")
    public ApiDimensionBlockInformation dimensionBlockInformation;

    public final ApiDimensionBlockInformation getDimensionBlockInformation() {
        return dimensionBlockInformation;
    }
}
