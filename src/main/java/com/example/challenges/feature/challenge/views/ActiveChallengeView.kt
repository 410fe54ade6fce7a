/*
 * Holds the mutable display data of a challenge in progress and writes it to an Android Parcel so
 * it can move between components. The parcel layout mirrors the completed-challenge view but in a
 * different field order. Here goalV2 follows the upgreadable and resettable flags, so the two
 * classes' parcels cannot be read as each other. Non-String nullable fields are stored as a 1/0
 * presence int, followed by the value when present. Strings rely on writeString and readString for
 * null.
 */
package com.example.challenges.feature.challenge.views

import android.os.Parcel
import android.os.Parcelable
import com.example.challenges.feature.challenge.models.UnitValueData

class ActiveChallengeView(
    var duration: UnitValueData? = null,
    var durationLeft: UnitValueData? = null,
    var restartTitle: String? = null,
    var shareText2: String? = null,
    var upgreadable: Boolean? = null,
    var resettable: Boolean? = null,
    var goalV2: UnitValueData? = null,
    var hasIwopiConsent: Boolean? = null,
    var points: Int? = null,
    var description: String? = null,
    var image: String? = null,
    var path: String? = null,
    var percentage: Int? = null
) : Parcelable {
    /**
     * The argument order must match writeToParcel exactly. For example, with duration absent the
     * stream starts with 0, and the next int read is durationLeft's flag.
     */
    private constructor(parcel: Parcel) : this(
        if(parcel.readInt() != 0) UnitValueData.CREATOR.createFromParcel(parcel) as UnitValueData else null,
        if(parcel.readInt() != 0) UnitValueData.CREATOR.createFromParcel(parcel) as UnitValueData else null,
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if(parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if(parcel.readInt() != 0) UnitValueData.CREATOR.createFromParcel(parcel) as UnitValueData else null,
        if(parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if(parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() != 0) parcel.readInt() else null
    )

    /**
     * Each property is checked and then read again, and nested UnitValueData gets flags 0 rather
     * than the incoming flags.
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

        parcel.writeString(restartTitle)
        parcel.writeString(shareText2)

        if(upgreadable != null){
            parcel.writeInt(1)
            parcel.writeInt(if (upgreadable!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

        if(resettable != null){
            parcel.writeInt(1)
            parcel.writeInt(if (resettable!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

        // goalV2 sits after the two flags here, unlike in AchievedChallengeView, and moving it
        // would break decoding of existing parcels.
        if(goalV2 != null){
            parcel.writeInt(1)
            goalV2?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if(hasIwopiConsent != null){
            parcel.writeInt(1)
            parcel.writeInt(if (hasIwopiConsent!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

        if(points != null){
            parcel.writeInt(1)
            parcel.writeInt(points!!)
        } else {
            parcel.writeInt(0)
        }

        // The three Strings are written back to back, and a null one is still written and read as
        // null without a flag.
        parcel.writeString(description)
        parcel.writeString(image)
        parcel.writeString(path)

        if(percentage != null){
            parcel.writeInt(1)
            parcel.writeInt(percentage!!)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the framework can find it, and it delegates to the private
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<ActiveChallengeView> {
        override fun createFromParcel(parcel: Parcel): ActiveChallengeView {
            return ActiveChallengeView(parcel)
        }

        /**
         * Returns a null-filled array of the given size.
         */
        override fun newArray(size: Int): Array<ActiveChallengeView?> {
            return arrayOfNulls(size)
        }
    }
}
