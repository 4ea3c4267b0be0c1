package com.vellaza.baselib.model;

/**
 * The JSON wrapper {"appuser": {...}} that the user endpoints send and answer.
 */
public class Appuser {

    private AppuserInfo appuser;

    public AppuserInfo getAppuser() {
        return appuser;
    }

    public void setAppuser(AppuserInfo appuser) {
        this.appuser = appuser;
    }
}
