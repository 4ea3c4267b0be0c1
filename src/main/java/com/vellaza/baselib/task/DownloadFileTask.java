/*
 * Runs as an AsyncTask: doInBackground saves the body of an HTTP 200 response to folder/fileName,
 * and onPostExecute turns the returned File, or null, into a toast. Every failure in the try
 * returns null, so the user sees only the generic failure message.
 */
package com.vellaza.baselib.task;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.vellaza.baselib.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file in the background: execute(url, folder, fileName) saves the url's content as
 * folder/fileName, creating the folder, and then tells the user where it went or that it failed.
 */
public class DownloadFileTask extends AsyncTask<String, Void, File> {

    /**
     * Holds the application context rather than the caller's, so a running task does not keep an
     * activity alive and the toast can show after it closes.
     */
    private Context context;

    public DownloadFileTask(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    protected File doInBackground(String... params) {
        // Needs three params in this order: url, folder and file name. They are read before the
        // try, so a missing one is not caught here.
        File folder = new File(params[1]);
        File file = new File(folder, params[2]);
        HttpURLConnection connection = null;
        try {
            // The result of mkdirs is ignored; if the folder cannot be made, opening the output
            // stream fails and the catch returns null.
            folder.mkdirs();
            connection = (HttpURLConnection) new URL(params[0]).openConnection();
            // Any status but 200, for example 404 or an unfollowed 302, returns null.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            // Copies in 8 KB chunks. A read may fill less than the buffer, hence write(buffer, 0,
            // count), and -1 marks the end of the stream.
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            out.close();
            in.close();
            return file;
        } catch (Exception e) {
            return null;
        } finally {
            // Runs on every path, including the early return; connection is still null only if the
            // URL could not be opened.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(File file) {
        // Runs on the main thread with doInBackground's result. A non-null result means the file
        // was fully written, and its path goes into the success message.
        if (file != null) {
            Toast.makeText(context, context.getResources().getString(R.string.download_complete, file.getPath()), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
        }
    }
}
