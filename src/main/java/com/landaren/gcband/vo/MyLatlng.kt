/*
 * Parcelable latitude and longitude pair. writeToParcel writes lat and then lng, and the Parcel
 * constructor reads them back in that same order, so the two must change together.
 */
package com.landaren.gcband.vo

import android.os.Parcel
import android.os.Parcelable

data class MyLatlng(val lat: Double, val lng: Double) : Parcelable {
    constructor(source: Parcel) : this(
            source.readDouble(),
            source.readDouble()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeDouble(lat)
        writeDouble(lng)
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which the Parcelable framework requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MyLatlng> = object : Parcelable.Creator<MyLatlng> {
            override fun createFromParcel(source: Parcel): MyLatlng = MyLatlng(source)
            override fun newArray(size: Int): Array<MyLatlng?> = arrayOfNulls(size)
        }
    }
}
