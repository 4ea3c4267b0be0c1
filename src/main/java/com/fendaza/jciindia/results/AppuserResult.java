/*
 * Pairs an Appuser with an int code so both can be passed on together. Both are set only in the
 * constructor, and the code is final.
 */
package com.fendaza.jciindia.results;

import com.vellaza.baselib.model.Appuser;

public class AppuserResult {
    private Appuser appuser;
    private final int code;

    public AppuserResult(Appuser appuser, int code) {
        this.appuser = appuser;
        this.code = code;
    }

    public Appuser getAppuser() {
        return appuser;
    }

    public int getCode() {
        return code;
    }
}
