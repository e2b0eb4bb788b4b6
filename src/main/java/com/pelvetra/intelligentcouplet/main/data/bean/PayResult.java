/*
 * Payment result passed between Android components as a Parcelable with public fields. The only
 * constructor takes a Parcel and is protected, so outside code gets instances through CREATOR.
 * writeToParcel and that constructor must use the same order: three strings, two ints, then a
 * double.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PayResult implements Parcelable {

    public String payTime;
    public String payOrderNum;
    public String payee;//收款人
    public int payType;
    public int payOrderState;
    /**
     * A double here, while PayOrder and PayOrderReq carry the amount as a string.
     */
    public double reAmount;

    protected PayResult(Parcel in) {
        payTime = in.readString();
        payOrderNum = in.readString();
        payee = in.readString();
        payType = in.readInt();
        payOrderState = in.readInt();
        reAmount = in.readDouble();
    }

    /**
     * Rebuilds instances from a Parcel; newArray returns an array of nulls of the requested size.
     */
    public static final Creator<PayResult> CREATOR = new Creator<PayResult>() {
        @Override
        public PayResult createFromParcel(Parcel in) {
            return new PayResult(in);
        }

        @Override
        public PayResult[] newArray(int size) {
            return new PayResult[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(payTime);
        dest.writeString(payOrderNum);
        dest.writeString(payee);
        dest.writeInt(payType);
        dest.writeInt(payOrderState);
        dest.writeDouble(reAmount);
    }
}
