/*
 * Wraps an arbitrary value behind the Parcelable interface. The value lives only in this instance:
 * writeToParcel writes nothing, and an instance rebuilt from a Parcel holds a new plain Any
 * instead.
 */
package com.raldavex.ivs.utils

import android.os.Parcel
import android.os.Parcelable

class BaseParcelable : Parcelable {
    constructor(parcel: Parcel) {
        _value = Any()
    }

    private lateinit var _value:Any

    constructor(value:Any){
        _value = value
    }

    fun getValue():Any{
        return _value
    }

    companion object CREATOR : Parcelable.Creator<BaseParcelable> {
        override fun createFromParcel(parcel: Parcel): BaseParcelable {
            return BaseParcelable(parcel)
        }

        override fun newArray(size: Int): Array<BaseParcelable?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

    }
}
