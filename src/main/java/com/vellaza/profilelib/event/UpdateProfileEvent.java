package com.vellaza.profilelib.event;

/**
 * Posted when the profile update ends: the HTTP status, 0 when no response came.
 */
public class UpdateProfileEvent {

    private int statusCode;

    public UpdateProfileEvent(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
