package com.vellaza.baselib.task;

import android.content.Context;

/**
 * Another name for {@link DownloadFileTask}.
 */
public class FileDownloader extends DownloadFileTask {

    public FileDownloader(Context context) {
        super(context);
    }
}
