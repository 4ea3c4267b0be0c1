/*
 * Pairs a JsonModel with an int code. Both are final, set in the constructor and returned as they
 * are by the getters.
 */
package com.fendaza.jciindia.results;

import com.vellaza.baselib.model.JsonModel;

public class JsonResult {
    private final JsonModel data;
    private final int code;

    public JsonResult(JsonModel data, int code) {
        this.data = data;
        this.code = code;
    }

    public JsonModel getData() {
        return data;
    }

    public int getCode() {
        return code;
    }
}
