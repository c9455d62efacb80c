/*
 * Two offer kinds that can travel in a Bundle. Each value is written as its constant name and read
 * back with valueOf, so reading throws if the name is null or is not START or INNER.
 */
package com.brimetor.ecosystem.domain.entity

import android.os.Parcel
import android.os.Parcelable

enum class OfferType : Parcelable {
    START, INNER;

    class Creator : Parcelable.Creator<OfferType> {
        override fun createFromParcel(parcel: Parcel): OfferType {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OfferType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferType> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }
}
