/*
 * Update information parsed from JSON by Gson and passed between Android components as a
 * Parcelable; isForceUpdate tells whether the update is mandatory.
 */
package com.landaren.gcband.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Version implements Parcelable {

    @SerializedName("applicationId")
    public String applicationId;
    @SerializedName("version")
    public Integer version;
    @SerializedName("url")
    public String downloadUrl;
    @SerializedName("updateInfo")
    public String updateInfo;
    // 0非强制更新，1强制更新
    @SerializedName("isForce")
    public Integer isForce = 0;

    /**
     * Reads fields in exactly the order writeToParcel writes them, and readValue restores a null
     * Integer as null, unlike readInt.
     */
    protected Version(Parcel in) {
        applicationId = in.readString();
        version = (Integer) in.readValue(Integer.class.getClassLoader());
        downloadUrl = in.readString();
        updateInfo = in.readString();
        isForce = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<Version> CREATOR = new Creator<Version>() {
        @Override
        public Version createFromParcel(Parcel in) {
            return new Version(in);
        }

        @Override
        public Version[] newArray(int size) {
            return new Version[size];
        }
    };

    /**
     * Gson can use this no-arg constructor, so isForce stays 0 when the JSON omits it.
     */
    public Version(){

    }

    public boolean isForceUpdate(){
        // True only for 1; null, 0 or any other value means an optional update.
        return isForce != null && isForce == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(applicationId);
        dest.writeValue(version);
        dest.writeString(downloadUrl);
        dest.writeString(updateInfo);
        dest.writeValue(isForce);
    }
}
