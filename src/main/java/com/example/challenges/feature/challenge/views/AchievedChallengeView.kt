/*
 * Holds the display data of a completed challenge, with every field nullable, and writes it to an
 * Android Parcel so it can be passed between components. writeToParcel and the private Parcel
 * constructor must match field by field. Each nullable non-String field is written as a presence
 * int (1 or 0), followed by its value only when it is present. Strings go through writeString and
 * readString, which carry null themselves. The framework rebuilds instances through CREATOR, which
 * hands the parcel to the private constructor.
 */
package com.example.challenges.feature.challenge.views

import android.os.Parcel
import android.os.Parcelable
import com.example.challenges.feature.challenge.models.UnitValueData

class AchievedChallengeView(
    val duration: UnitValueData? = null,
    val durationLeft: UnitValueData? = null,
    val goalV2: UnitValueData? = null,
    val restartTitle: String? = null,
    val shareText2: String? = null,
    val graphText: String? = null,
    val hasIwopiConsent: Boolean? = null,
    val resettable: Boolean? = null,
    val points: Int? = null,
    val challengeClientId: String? = null,
    val description: String? = null,
    val percentage: Int? = null
): Parcelable{
    /**
     * Reads in exactly the order writeToParcel writes. For example, points of 42 is stored as 1
     * then 42, while a null points is a single 0, so the next read is already challengeClientId's
     * string.
     */
    private constructor(parcel: Parcel) : this(
        if(parcel.readInt() != 0) UnitValueData.CREATOR.createFromParcel(parcel) as UnitValueData else null,
        if(parcel.readInt() != 0) UnitValueData.CREATOR.createFromParcel(parcel) as UnitValueData else null,
        if(parcel.readInt() != 0) UnitValueData.CREATOR.createFromParcel(parcel) as UnitValueData else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0  else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    /**
     * The flags argument is not passed on, and nested values always get 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(duration != null){
            parcel.writeInt(1)
            duration?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if(durationLeft != null){
            parcel.writeInt(1)
            durationLeft?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if(goalV2 != null){
            parcel.writeInt(1)
            goalV2?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(restartTitle)
        parcel.writeString(shareText2)
        parcel.writeString(graphText)

        // Encoding example: true becomes 1,1, false becomes 1,0, and null becomes a lone 0.
        if(hasIwopiConsent != null){
            parcel.writeInt(1)
            parcel.writeInt(if (hasIwopiConsent!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

        if(resettable != null){
            parcel.writeInt(1)
            parcel.writeInt(if (resettable!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

        if(points != null){
            parcel.writeInt(1)
            parcel.writeInt(points!!)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(challengeClientId)
        parcel.writeString(description)

        if(percentage != null){
            parcel.writeInt(1)
            parcel.writeInt(percentage!!)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Returning 0 declares that the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks for a static field with that name on
     * Parcelable classes.
     */
    companion object CREATOR : Parcelable.Creator<AchievedChallengeView> {
        override fun createFromParcel(parcel: Parcel): AchievedChallengeView {
            return AchievedChallengeView(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, for the framework to fill.
         */
        override fun newArray(size: Int): Array<AchievedChallengeView?> {
            return arrayOfNulls(size)
        }
    }
}
