package com.vellaza.baselib.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The device that registerDevice sends: the push token and the device's details.
 */
public class Device implements Serializable {
    @SerializedName("registration_id")
    private String registrationId;
    @SerializedName("info")
    private HashMap<String, String> info;

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void setInfo(HashMap<String, String> info) {
        this.info = info;
    }
}
