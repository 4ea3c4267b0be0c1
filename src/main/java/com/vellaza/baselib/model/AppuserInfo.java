/*
 * Holds the app user's fields as Gson maps them to and from JSON, with @SerializedName tying the
 * snake_case keys to camelCase fields. Because the Parcel carries one JSON string, no
 * field-by-field write order has to be kept in step with the read side.
 */
package com.vellaza.baselib.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The app user: mobile number, OTP code, name, profile flags, custom fields and category
 * preferences. Parcelled as its JSON form.
 */
public class AppuserInfo implements Parcelable {

    /**
     * Boxed, so it stays null until setCode is called; a default Gson omits null fields, so the
     * OTP code appears in the JSON only once set.
     */
    private Integer code;
    @SerializedName("mobile_number")
    private String mobileNumber;
    private String name;
    private String email;
    private String token;
    @SerializedName("is_private")
    private boolean isPrivate;
    @SerializedName("is_name_editable")
    private boolean isNameEditable;
    @SerializedName("is_mobile_number_editable")
    private boolean isMobileNumberEditable;
    @SerializedName("is_name_mandatory")
    private boolean isNameMandatory;
    private List<SimpleObject> preferences;
    @SerializedName("custom_fields")
    private List<SimpleObject> customFields;

    public AppuserInfo() {
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getToken() {
        return token;
    }

    public boolean getIsPrivate() {
        return isPrivate;
    }

    public boolean getIs_name_editable() {
        return isNameEditable;
    }

    public boolean getIs_mobile_number_editable() {
        return isMobileNumberEditable;
    }

    public boolean getIs_name_mandatory() {
        return isNameMandatory;
    }

    public List<SimpleObject> getPreferences() {
        return preferences;
    }

    public void setPreferences(List<SimpleObject> preferences) {
        this.preferences = preferences;
    }

    public List<SimpleObject> getCustomFields() {
        return customFields;
    }

    public void setCustomFields(List<SimpleObject> customFields) {
        this.customFields = customFields;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A fresh Gson for each call. The JSON string is the only thing written, so
        // createFromParcel must read exactly one string back.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<AppuserInfo> CREATOR = new Creator<AppuserInfo>() {
        @Override
        public AppuserInfo createFromParcel(Parcel in) {
            // Fields absent from the JSON keep their Java defaults: false for the flags and null
            // for the strings, lists and code.
            return new Gson().fromJson(in.readString(), AppuserInfo.class);
        }

        @Override
        public AppuserInfo[] newArray(int size) {
            return new AppuserInfo[size];
        }
    };
}
