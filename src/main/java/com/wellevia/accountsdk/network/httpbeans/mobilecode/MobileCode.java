package com.wellevia.accountsdk.network.httpbeans.mobilecode;

import android.os.Parcel;
import android.os.Parcelable;

import com.wellevia.accountsdk.noui.apibeans.mobilecode.ASMobileCode;

/**
 * 手机区号。mobileCode 如 "(86)" 随手机号提交，mobileCodeShow 如 "+86" 用于显示。
 */
public class MobileCode implements Parcelable {
    public String country;
    public String firstLetter;
    public String mobileCode;
    public String mobileCodeShow;
    public boolean hotUse;

    public MobileCode() {
    }

    protected MobileCode(Parcel in) {
        country = in.readString();
        firstLetter = in.readString();
        mobileCode = in.readString();
        mobileCodeShow = in.readString();
        hotUse = in.readByte() != 0;
    }

    public static final Creator<MobileCode> CREATOR = new Creator<MobileCode>() {
        @Override
        public MobileCode createFromParcel(Parcel in) {
            return new MobileCode(in);
        }

        @Override
        public MobileCode[] newArray(int size) {
            return new MobileCode[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(country);
        dest.writeString(firstLetter);
        dest.writeString(mobileCode);
        dest.writeString(mobileCodeShow);
        dest.writeByte((byte) (hotUse ? 1 : 0));
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public String getMobileCode() {
        return mobileCode;
    }

    public void setMobileCode(String mobileCode) {
        this.mobileCode = mobileCode;
    }

    public String getMobileCodeShow() {
        return mobileCodeShow;
    }

    public void setMobileCodeShow(String mobileCodeShow) {
        this.mobileCodeShow = mobileCodeShow;
    }

    public boolean isHotUse() {
        return hotUse;
    }

    public ASMobileCode toApiMobileCode() {
        ASMobileCode code = new ASMobileCode();
        code.setCountry(country);
        code.setFirstLetter(firstLetter);
        code.setMobileCode(mobileCode);
        code.setMobileCodeShow(mobileCodeShow);
        code.setHotUse(hotUse);
        return code;
    }
}
