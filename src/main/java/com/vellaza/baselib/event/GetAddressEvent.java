package com.vellaza.baselib.event;

/**
 * Posted by LocationJob with the address found for the location answer at an adapter position;
 * the address is null when none was found.
 */
public class GetAddressEvent {
    private int position;
    private String address;

    public GetAddressEvent(int position, String address) {
        this.position = position;
        this.address = address;
    }

    public int getPosition() {
        return position;
    }

    public String getAddress() {
        return address;
    }
}
