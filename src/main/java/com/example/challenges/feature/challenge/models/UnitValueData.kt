/*
 * Value-and-unit pair that Gson reads from JSON and that can be written to an Android Parcel.
 * writeToParcel and the private constructor must handle the fields in the same order.
 */
package com.example.challenges.feature.challenge.models

import android.os.Parcel
import android.os.Parcelable
import com.example.challenges_core.core.extensions.emptyInt
import com.example.challenges_core.core.extensions.emptyString
import com.google.gson.annotations.SerializedName

data class UnitValueData(@SerializedName("value") val value: Int? = null,
                         @SerializedName("unit") val unit: String? = null): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the value; a null value writes only the flag
        parcel.writeInt(if (value != null) 1 else 0)
        value?.let { parcel.writeInt(it) }
        parcel.writeString(unit)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, where Android's Parcelable lookup
         * expects to find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UnitValueData> = object : Parcelable.Creator<UnitValueData> {
            override fun createFromParcel(parcel: Parcel): UnitValueData = UnitValueData(parcel)
            override fun newArray(size: Int): Array<UnitValueData?> = arrayOfNulls(size)
        }

        /**
         * Builds an instance whose fields both hold the extension constants rather than null.
         */
        fun empty() = UnitValueData(Int.emptyInt, String.emptyString)
    }

    /**
     * For value 5 and unit km the parcel holds 1, 5 and then the string. For a null value it holds
     * 0 and then the string, and the flag check skips reading the int.
     */
    private constructor(parcel: Parcel) : this(
            value = if (parcel.readInt() != 0) parcel.readInt() else null,
            unit = parcel.readString())
}
