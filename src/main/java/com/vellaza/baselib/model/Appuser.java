package com.vellaza.baselib.model;

import java.io.Serializable;

/**
 * The JSON wrapper {"appuser": {...}} that the user endpoints send and answer.
 */
public class Appuser implements Serializable {

    private AppuserInfo appuser;

    public AppuserInfo getAppuser() {
        return appuser;
    }

    public void setAppuser(AppuserInfo appuser) {
        this.appuser = appuser;
    }
}
