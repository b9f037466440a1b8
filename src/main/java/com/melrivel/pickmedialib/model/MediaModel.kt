/*
 * Holds one media item's path, name, size, dimensions, duration and add time, and carries it
 * between Android components through a Parcel. The parcel constructor reads fields in exactly the
 * order writeToParcel writes them, so both must change together. Equality and hashing use only the
 * path, so two items with the same path count as one in sets and list lookups.
 */
package com.melrivel.pickmedialib.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar

class MediaModel() : Parcelable {

    var path: String = ""

    var name: String = ""

    var width: Int = 0

    var height: Int = 0

    var fileSize: Long = 0

    var sizeText: String = "0B"

    var duration: Long = 0

    var durationText: String = "00:00"

    /**
     * Defaults to the creation time in milliseconds; the parcel constructor replaces it with the
     * sent value.
     */
    var dateAdded: Long = Calendar.getInstance().timeInMillis


    var mediaType = 1

    constructor(parcel: Parcel) : this() {
        // A null string read from the parcel becomes "", keeping these fields non-null.
        path = parcel.readString().orEmpty()
        name = parcel.readString().orEmpty()
        width = parcel.readInt()
        height = parcel.readInt()
        fileSize = parcel.readLong()
        sizeText = parcel.readString().orEmpty()
        duration = parcel.readLong()
        durationText = parcel.readString().orEmpty()
        dateAdded = parcel.readLong()
        mediaType = parcel.readInt()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MediaModel

        if (path != other.path) return false

        return true
    }

    /**
     * Hashes only the path, matching equals.
     */
    override fun hashCode(): Int {
        return path.hashCode()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(name)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeLong(fileSize)
        parcel.writeString(sizeText)
        parcel.writeLong(duration)
        parcel.writeString(durationText)
        parcel.writeLong(dateAdded)
        parcel.writeInt(mediaType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaModel> {
        override fun createFromParcel(parcel: Parcel): MediaModel {
            return MediaModel(parcel)
        }

        override fun newArray(size: Int): Array<MediaModel?> {
            return arrayOfNulls(size)
        }
    }
}
