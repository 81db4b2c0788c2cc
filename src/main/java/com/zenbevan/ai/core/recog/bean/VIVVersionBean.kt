/*
 * Holds a four-part version number plus comment, internal and app type fields, renders it as text,
 * and moves it through an Android Parcel in a fixed field order.
 */
package com.zenbevan.ai.core.recog.bean

import android.os.Parcel
import android.os.Parcelable

class VIVVersionBean() : Parcelable {
    var major: Int = 0
    var minor: Int = 0
    var patch: Int = 0
    var build: Int = 0
    var comment: String = ""
    var internal: String = ""
    var appType: Int = 0

    constructor(parcel: Parcel) : this() {
        major = parcel.readInt()
        minor = parcel.readInt()
        patch = parcel.readInt()
        build = parcel.readInt()
        // A null string from the Parcel becomes empty, so comment and internal stay non-null.
        comment = parcel.readString() ?: ""
        internal = parcel.readString() ?: ""
        appType = parcel.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return if(comment.isEmpty())
            "$major.$minor.$patch.$build"
        else
            "$major.$minor.$patch.$build-$comment"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(major)
        parcel.writeInt(minor)
        parcel.writeInt(patch)
        parcel.writeInt(build)
        parcel.writeString(comment)
        parcel.writeString(internal)
        parcel.writeInt(appType)
    }

    companion object CREATOR : Parcelable.Creator<VIVVersionBean> {
        override fun createFromParcel(parcel: Parcel): VIVVersionBean {
            return VIVVersionBean(parcel)
        }

        override fun newArray(size: Int): Array<VIVVersionBean?> {
            return arrayOfNulls(size)
        }
    }


}
