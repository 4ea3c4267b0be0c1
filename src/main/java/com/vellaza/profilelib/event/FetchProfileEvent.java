package com.vellaza.profilelib.event;

import com.vellaza.baselib.model.AppuserInfo;

/**
 * Posted when the profile request ends: the profile (null on failure) and the HTTP status, 0 when
 * no response came.
 */
public class FetchProfileEvent {

    private AppuserInfo appuserInfo;
    private int statusCode;

    public FetchProfileEvent(AppuserInfo appuserInfo, int statusCode) {
        this.appuserInfo = appuserInfo;
        this.statusCode = statusCode;
    }

    public AppuserInfo getAppuserInfo() {
        return appuserInfo;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
