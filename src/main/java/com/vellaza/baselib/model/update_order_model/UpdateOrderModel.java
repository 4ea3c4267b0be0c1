/*
 * Carries the result of an order update, with Gson mapping is_successful, response_string and
 * gateway from JSON, and Serializable lets the object pass through Java serialization.
 */
package com.vellaza.baselib.model.update_order_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateOrderModel implements Serializable {

    /**
     * This is a Boolean rather than a boolean, so getIsSuccessful returns null when the JSON omits
     * the key; callers must check before unboxing.
     */
    @Expose
    @SerializedName("is_successful")
    private Boolean is_successful;
    @Expose
    @SerializedName("response_string")
    private String response_string;
    @Expose
    @SerializedName("gateway")
    private String gateway;

    public String getGateway() {
        return gateway;
    }

    public Boolean getIsSuccessful() {
        return is_successful;
    }

    public String getResponse() {
        return response_string;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public void setIsSuccessful(Boolean is_successful) {
        this.is_successful = is_successful;
    }

    public void setResponse(String response_string) {
        this.response_string = response_string;
    }
}
