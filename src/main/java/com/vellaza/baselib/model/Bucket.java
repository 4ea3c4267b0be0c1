package com.vellaza.baselib.model;

/**
 * An info-center bucket: a named folder of pages.
 */
public class Bucket {
    int id;
    String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
