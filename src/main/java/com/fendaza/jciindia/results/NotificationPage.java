/*
 * Holds one page of notification items with its page number, total page count and the
 * LastEvaluatedKey given to the constructor. Items and page number are exposed through getters.
 * The key is the only field that is not final.
 */
package com.fendaza.jciindia.results;

import com.vellaza.baselib.model.notification_logger_model.LastEvaluatedKey;
import com.vellaza.baselib.model.notification_logger_model.NotificationItems;

import java.util.List;

public class NotificationPage  {

    private  LastEvaluatedKey lastEvaluatedKey;
    private final List<NotificationItems> items;
    private final int pageNumber;
    private final int totalPages;

    public NotificationPage(List<NotificationItems> items, int pageNumber, int totalPages, LastEvaluatedKey lastEvaluatedKey) {
        this.items = items;
        this.pageNumber = pageNumber;
        this.totalPages = totalPages;
        this.lastEvaluatedKey = lastEvaluatedKey;
    }

    public List<NotificationItems> getItems() {
        return items;
    }

    public int getPageNumber() {
        return pageNumber;
    }

}
