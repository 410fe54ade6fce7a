package com.raldavex.ivs_core.data.network.model;

import com.google.gson.annotations.SerializedName;
import com.raldavex.ivs_core.domain.model.Allergies;
import com.raldavex.ivs_core.domain.model.FamilyHistory;
import com.raldavex.ivs_core.domain.model.PersonalData;
import com.raldavex.ivs_core.domain.model.PersonalHistory;

/**
 * The "how am I" answer: gender and blood group with their options, and the allergies, personal and family history
 * with their types and the entries declared (the domain classes' own fields, as the service names them).
 */
public final class ApiPersonalDataAndBackground {


    @SerializedName("dimension_block_information")
    public ApiDimensionBlockInformation dimensionBlockInformation;

    @SerializedName("personal_data")
    public PersonalData personalData;

    @SerializedName("allergies")
    public Allergies allergies;

    @SerializedName("personal_history")
    public PersonalHistory personalHistory;

    @SerializedName("family_history")
    public FamilyHistory familyHistory;

    public final ApiDimensionBlockInformation getDimensionBlockInformation() {
        return dimensionBlockInformation;
    }
}
