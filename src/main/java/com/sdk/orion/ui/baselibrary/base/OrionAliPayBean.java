/*
 * Holds four payment parameters (an access token, a trade number, a client id and a push flag) as
 * a Parcelable, so they can be passed between Android components. Instances come either from
 * newBuilder() followed by the setters and build(), or from a Parcel through CREATOR. After
 * construction the fields are only read through getters. writeToParcel and the Parcel constructor
 * must keep the same field order.
 */
package com.sdk.orion.ui.baselibrary.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 *
 * 阿里系支付类
 */

public class OrionAliPayBean implements Parcelable {
    private String pay_access_token;
    private String out_trade_no;
    private String pay_client_id;
    private boolean isPush;

    /**
     * Unset fields stay null, or false for isPush; build copies them as they are, without checks.
     */
    public static final class Builder {
        private String pay_access_token;
        private String out_trade_no;
        private String pay_client_id;
        private boolean isPush;

        public Builder() {
        }

        public Builder pay_access_token(String pay_access_token) {
            this.pay_access_token = pay_access_token;
            return this;
        }

        public Builder out_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
            return this;
        }

        public Builder pay_client_id(String pay_client_id) {
            this.pay_client_id = pay_client_id;
            return this;
        }

        public Builder isPush(boolean isPush) {
            this.isPush = isPush;
            return this;
        }

        public OrionAliPayBean build() {
            AppMethodBeat.i(42786);
            OrionAliPayBean bean = new OrionAliPayBean(this);
            AppMethodBeat.o(42786);
            return bean;
        }
    }

    public static Builder newBuilder() {
        AppMethodBeat.i(68994);
        Builder builder = new Builder();
        AppMethodBeat.o(68994);
        return builder;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getPay_access_token() {
        return pay_access_token;
    }

    public String getPay_client_id() {
        return pay_client_id;
    }

    /**
     * The getter name differs from the field it returns, isPush.
     */
    public boolean getPush_start() {
        return isPush;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        AppMethodBeat.i(68991);
        // Write order is token, trade number, client id, then the flag byte. The Parcel
        // constructor reads in the same order, so change both together.
        dest.writeString(this.pay_access_token);
        dest.writeString(this.out_trade_no);
        dest.writeString(this.pay_client_id);
        // The boolean is stored as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.isPush ? (byte) 1 : (byte) 0);
        AppMethodBeat.o(68991);
    }

    /**
     * Used by CREATOR to rebuild an instance, reading the fields in write order.
     */
    protected OrionAliPayBean(Parcel in) {
        AppMethodBeat.i(68984);
        this.pay_access_token = in.readString();
        this.out_trade_no = in.readString();
        this.pay_client_id = in.readString();
        this.isPush = in.readByte() != 0;
        AppMethodBeat.o(68984);
    }

    private OrionAliPayBean(Builder builder) {
        AppMethodBeat.i(68986);
        this.pay_access_token = builder.pay_access_token;
        this.out_trade_no = builder.out_trade_no;
        this.pay_client_id = builder.pay_client_id;
        this.isPush = builder.isPush;
        AppMethodBeat.o(68986);
    }

    /**
     * Parcel needs this public static CREATOR field to recreate instances; it is assigned in the
     * static block below.
     */
    public static final Parcelable.Creator<OrionAliPayBean> CREATOR;

    static {
        AppMethodBeat.i(68997);
        CREATOR = new Parcelable.Creator<OrionAliPayBean>() {
            @Override
            public OrionAliPayBean createFromParcel(Parcel source) {
                AppMethodBeat.i(50243);
                OrionAliPayBean bean = new OrionAliPayBean(source);
                AppMethodBeat.o(50243);
                return bean;
            }

            @Override
            public OrionAliPayBean[] newArray(int size) {
                return new OrionAliPayBean[size];
            }
        };
        AppMethodBeat.o(68997);
    }
}
