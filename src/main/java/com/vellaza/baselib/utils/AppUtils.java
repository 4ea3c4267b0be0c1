package com.vellaza.baselib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.MimeTypeMap;

import com.vellaza.baselib.AppController;

/**
 * App-wide helpers: the application context, connectivity, mime types and screen tracking.
 * CommonUtils, AnalyticsUtils, util.AppUtils, util.CommonUtils and util.Utils are other names for
 * it.
 */
public class AppUtils {

    public static Context getContext() {
        return AppController.getInstance();
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /** The mime type for a file name's extension, or null when it is unknown. */
    public static String getMimeType(String fileName) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(fileName);
        if (extension == null || extension.isEmpty()) {
            return null;
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
    }

    public static void trackScreen(Context context, String screenName, String firstId, String secondId) {
        AnalyticsHelper.logScreen(context, screenName, firstId, secondId);
    }
}
