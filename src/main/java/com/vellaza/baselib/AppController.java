package com.vellaza.baselib;

import android.app.Application;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;
import com.vellaza.language.manager.LanguageManager;

/**
 * The application: holds the job queue that runs background requests and the app's settings
 * entry. AppComponent and JobManagerProvider are other names for it.
 */
public class AppController extends Application {

    private static AppController instance;
    JobManager jobManager;
    private final Settings settings = new Settings();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LanguageManager.init(this);
    }

    public static AppController getInstance() {
        return instance;
    }

    public synchronized JobManager getJobManager() {
        if (jobManager == null) {
            jobManager = new JobManager(new Configuration.Builder(this).build());
        }
        return jobManager;
    }

    public Settings getSettings() {
        return settings;
    }

    /** The settings entry, which a screen can switch off while it is shown. */
    public static class Settings {

        private boolean enabled = true;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
