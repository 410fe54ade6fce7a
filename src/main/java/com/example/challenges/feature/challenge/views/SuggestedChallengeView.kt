/*
 * Carries a suggested challenge's display data and lets Android pass it between components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel constructor reads
 * them back in exactly that order, so the two must always change together. Nullable nested
 * objects, booleans and ints are framed by a presence int (1 present, 0 absent) written ahead of
 * the value. Strings go straight through writeString and readString, which carry null on their
 * own.
 */
package com.example.challenges.feature.challenge.views

import android.os.Parcel
import android.os.Parcelable

import com.example.challenges.feature.challenge.models.UnitValueData

class SuggestedChallengeView(
    val firstUnitValue: UnitValueData? = null,
    val secondUnitValue: UnitValueData? = null,
    val thirdUnitValue: UnitValueData? = null,
    var title: String? = null,
    var description: String? = null,
    var completed: Boolean? = null,
    var repeatable: Boolean? = null,
    var highlighted: Boolean? = null,
    var progressCount: Int? = null,
    var code: String? = null,
    var subtitle: String? = null,
    var iconUrl: String? = null,
    var points: Int? = null) : Parcelable {
    /**
     * Rebuilds the object from a parcel produced by writeToParcel. Each framed argument first
     * reads its presence flag, so a null completed consumes one int (0) while true consumes two
     * (1, then 1). Argument order must match the write order field for field.
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() != 0){ UnitValueData.CREATOR.createFromParcel(parcel) as UnitValueData}else{null},
        if(parcel.readInt() != 0){ UnitValueData.CREATOR.createFromParcel(parcel) as UnitValueData}else{null},
        if(parcel.readInt() != 0){ UnitValueData.CREATOR.createFromParcel(parcel) as UnitValueData}else{null},
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() != 0){ parcel.readInt() != 0}else{null},
        if(parcel.readInt() != 0){ parcel.readInt() != 0}else{null},
        if(parcel.readInt() != 0){ parcel.readInt() != 0}else{null},
        if(parcel.readInt() != 0){ parcel.readInt()}else{null},
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() != 0){ parcel.readInt()}else{null}) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nested unit value is written inline through its own writeToParcel after a 1 flag, and
        // reading relies on UnitValueData.CREATOR consuming exactly those bytes.
        if(firstUnitValue!= null) {
            parcel.writeInt(1)
            firstUnitValue.writeToParcel(parcel, 0)
        }else{
            parcel.writeInt(0)
        }
        if(secondUnitValue!= null) {
            parcel.writeInt(1)
            secondUnitValue.writeToParcel(parcel, 0)
        }else{
            parcel.writeInt(0)
        }
        if(thirdUnitValue!= null) {
            parcel.writeInt(1)
            thirdUnitValue.writeToParcel(parcel, 0)
        }else{
            parcel.writeInt(0)
        }
        parcel.writeString(title)
        parcel.writeString(description)
        // A present boolean takes two ints: flag 1, then 1 for true or 0 for false; null takes a
        // single 0.
        if(completed!= null) {
            parcel.writeInt(1)
            parcel.writeInt(if (completed!!) 1 else 0)
        }else{
            parcel.writeInt(0)
        }
        if(repeatable!= null) {
            parcel.writeInt(1)
            parcel.writeInt(if (repeatable!!) 1 else 0)
        }else{
            parcel.writeInt(0)
        }
        if(highlighted!= null) {
            parcel.writeInt(1)
            parcel.writeInt(if (highlighted!!) 1 else 0)
        }else{
            parcel.writeInt(0)
        }
        // A progressCount of 5 is written as 1, 5, and null is written as 0; points below follows
        // the same rule.
        if(progressCount!= null) {
            parcel.writeInt(1)
            parcel.writeInt(progressCount!!)
        }else{
            parcel.writeInt(0)
        }
        parcel.writeString(code)
        parcel.writeString(subtitle)
        parcel.writeString(iconUrl)
        if(points!= null) {
            parcel.writeInt(1)
            parcel.writeInt(points!!)
        }else{
            parcel.writeInt(0)
        }
    }

    /**
     * No file descriptors are written, so the contents flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR for the framework to find it when unparcelling; newArray
     * returns an all-null array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<SuggestedChallengeView> {
        override fun createFromParcel(parcel: Parcel): SuggestedChallengeView {
            return SuggestedChallengeView(parcel)
        }

        override fun newArray(size: Int): Array<SuggestedChallengeView?> {
            return arrayOfNulls(size)
        }
    }
}
