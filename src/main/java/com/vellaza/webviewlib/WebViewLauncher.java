package com.vellaza.webviewlib;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.customtabs.CustomTabsClient;
import android.support.customtabs.CustomTabsIntent;
import android.support.customtabs.CustomTabsService;
import android.support.customtabs.CustomTabsServiceConnection;

import java.util.List;

/**
 * Opens web addresses in a custom tab of a browser that supports them. A screen binds to that
 * browser's custom tabs service while it is started, so the browser warms up before a link is
 * tapped.
 */
public class WebViewLauncher {

    private CustomTabsServiceConnection connection;

    /**
     * Opens the uri in a custom tab, or hands it to the fallback when no browser supports custom
     * tabs.
     */
    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri,
                                     String title, CustomTabCallback fallback) {
        String packageName = getCustomTabsPackage(activity);
        if (packageName == null) {
            fallback.openUri(activity, uri, title);
        } else {
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(activity, uri);
        }
    }

    /** The first app that offers a custom tabs service, or null. */
    private static String getCustomTabsPackage(Context context) {
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(
                new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION), 0);
        if (services == null || services.isEmpty()) {
            return null;
        }
        return services.get(0).serviceInfo.packageName;
    }

    public void bindCustomTabsService(Activity activity) {
        if (connection != null) {
            return;
        }
        String packageName = getCustomTabsPackage(activity);
        if (packageName == null) {
            return;
        }
        connection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
                client.warmup(0L);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                connection = null;
            }
        };
        CustomTabsClient.bindCustomTabsService(activity, packageName, connection);
    }

    public void unbindCustomTabsService(Activity activity) {
        if (connection == null) {
            return;
        }
        activity.unbindService(connection);
        connection = null;
    }

    public void bind(Activity activity) {
        bindCustomTabsService(activity);
    }

    public void unbind(Activity activity) {
        unbindCustomTabsService(activity);
    }
}
