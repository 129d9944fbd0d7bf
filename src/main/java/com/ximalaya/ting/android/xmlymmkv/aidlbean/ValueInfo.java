/*
 * A key and value pair that crosses process boundaries as a Parcelable. writeToParcel writes the
 * key, then the value, and the Parcel constructor reads them in the same order, so both must
 * change together.
 */
package com.ximalaya.ting.android.xmlymmkv.aidlbean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 跨进程写入的一个键值
 */
public class ValueInfo implements Parcelable {
    public String key;
    public String value;

    public ValueInfo(String key, String value) {
        this.key = key;
        this.value = value;
    }

    protected ValueInfo(Parcel in) {
        key = in.readString();
        value = in.readString();
    }

    /**
     * Android uses this to rebuild instances, and arrays of them, on the receiving side.
     */
    public static final Creator<ValueInfo> CREATOR = new Creator<ValueInfo>() {
        @Override
        public ValueInfo createFromParcel(Parcel in) {
            return new ValueInfo(in);
        }

        @Override
        public ValueInfo[] newArray(int size) {
            return new ValueInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
    }
}
