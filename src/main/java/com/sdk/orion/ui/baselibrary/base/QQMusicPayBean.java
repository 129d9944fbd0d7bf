/*
 * Holds a single payment URL as a Parcelable so it can be passed between Android components. It is
 * built with newBuilder().payUrl(...).build() or restored from a Parcel by CREATOR, and getPayUrl
 * is the only way to read it.
 */
package com.sdk.orion.ui.baselibrary.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 *
 * QQ音乐支付类
 */

public class QQMusicPayBean implements Parcelable {
    private String payUrl;

    /**
     * An unset URL stays null; build does not check it.
     */
    public static final class Builder {
        private String payUrl;

        public Builder() {
        }

        public Builder payUrl(String payUrl) {
            this.payUrl = payUrl;
            return this;
        }

        public QQMusicPayBean build() {
            AppMethodBeat.i(54988);
            QQMusicPayBean bean = new QQMusicPayBean(this);
            AppMethodBeat.o(54988);
            return bean;
        }
    }

    public static Builder newBuilder() {
        AppMethodBeat.i(71946);
        Builder builder = new Builder();
        AppMethodBeat.o(71946);
        return builder;
    }

    public String getPayUrl() {
        return payUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        AppMethodBeat.i(71950);
        // The only field written; the Parcel constructor reads it back. Parcel's writeString and
        // readString carry a null string through as null.
        dest.writeString(this.payUrl);
        AppMethodBeat.o(71950);
    }

    private QQMusicPayBean(Builder builder) {
        AppMethodBeat.i(71944);
        this.payUrl = builder.payUrl;
        AppMethodBeat.o(71944);
    }

    protected QQMusicPayBean(Parcel in) {
        AppMethodBeat.i(71952);
        this.payUrl = in.readString();
        AppMethodBeat.o(71952);
    }

    /**
     * Parcel needs this public static CREATOR field to recreate instances; it is assigned in the
     * static block below.
     */
    public static final Parcelable.Creator<QQMusicPayBean> CREATOR;

    static {
        AppMethodBeat.i(71955);
        CREATOR = new Parcelable.Creator<QQMusicPayBean>() {
            @Override
            public QQMusicPayBean createFromParcel(Parcel source) {
                AppMethodBeat.i(60145);
                QQMusicPayBean bean = new QQMusicPayBean(source);
                AppMethodBeat.o(60145);
                return bean;
            }

            @Override
            public QQMusicPayBean[] newArray(int size) {
                return new QQMusicPayBean[size];
            }
        };
        AppMethodBeat.o(71955);
    }
}
