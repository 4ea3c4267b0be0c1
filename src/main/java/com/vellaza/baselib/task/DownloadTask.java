package com.vellaza.baselib.task;

import android.content.Context;

/**
 * Another name for {@link DownloadFileTask}.
 */
public class DownloadTask extends DownloadFileTask {

    public DownloadTask(Context context) {
        super(context);
    }
}
