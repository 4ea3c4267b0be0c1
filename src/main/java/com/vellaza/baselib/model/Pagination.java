package com.vellaza.baselib.model;

/**
 * Paging figures of a paged list response.
 */
public class Pagination {
    int total_count;
    int current_page;

    public int getTotal_count() {
        return total_count;
    }

    public int getCurrent_page() {
        return current_page;
    }
}
