package com.vellaza.infocenterlib.event;

import com.vellaza.baselib.model.PageList;

import java.util.List;

/**
 * The outcome of one page-list request: the pages (null unless successful), the HTTP code (0 for
 * a network failure), the bucket's header image and the page number.
 */
public class PageListEvent {
    private List<PageList> pageList;
    private int code;
    private String headerImage;
    private int currentPage;

    public PageListEvent(List<PageList> pageList, int code, String headerImage, int currentPage) {
        this.pageList = pageList;
        this.code = code;
        this.headerImage = headerImage;
        this.currentPage = currentPage;
    }

    public List<PageList> getPageList() {
        return pageList;
    }

    public int getCode() {
        return code;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public int getCurrentPage() {
        return currentPage;
    }
}
