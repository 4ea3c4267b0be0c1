package com.vellaza.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

/**
 * Gets one location fix from the device's GPS or network provider, on the main thread, and keeps
 * the last fix it saw.
 */
public class LocationHelper {
    private static Location lastLocation;
    private LocationManager locationManager;

    public interface LocationCallback {
        void onLocationResult(Location location);
    }

    public LocationHelper(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private static LocationManager getLocationManager() {
        return (LocationManager) AppUtils.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static boolean isLocationEnabled() {
        LocationManager manager = getLocationManager();
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Opens the location settings so that the user can turn location on for the field at
     * position.
     */
    public static void requestLocationEnable(Activity activity, int position) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * The last fix this helper received, else the newest last-known fix of the providers, else
     * null.
     */
    public static Location getLastLocation() {
        if (lastLocation == null) {
            try {
                LocationManager manager = getLocationManager();
                for (String provider : manager.getProviders(true)) {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null && (lastLocation == null || location.getTime() > lastLocation.getTime())) {
                        lastLocation = location;
                    }
                }
            } catch (SecurityException e) {
                return null;
            }
        }
        return lastLocation;
    }

    /**
     * Asks the first enabled provider (GPS, then network) for one fix; the callback gets null when
     * no provider is enabled or the permission is missing.
     */
    public void requestLocation(final LocationCallback callback, Activity activity) {
        String provider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER
                : locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : null;
        if (provider == null) {
            callback.onLocationResult(null);
            return;
        }
        try {
            locationManager.requestLocationUpdates(provider, 0, 0, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    locationManager.removeUpdates(this);
                    lastLocation = location;
                    callback.onLocationResult(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            }, Looper.getMainLooper());
        } catch (SecurityException e) {
            callback.onLocationResult(null);
        }
    }
}
