/*
 * Turns a latitude and longitude into a one-line address on a job queue thread and reports it over
 * the default EventBus. onRun asks Geocoder for at most one result and posts a GetAddressEvent
 * whether or not an address was found. A thrown error, such as a failed Geocoder call, cancels the
 * job instead of retrying it, so no event is posted in that case.
 */
package com.vellaza.baselib.job;

import android.location.Address;
import android.location.Geocoder;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.vellaza.baselib.event.GetAddressEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Locale;

/**
 * Looks up the address of a location answer and posts it as a GetAddressEvent for the answer's
 * adapter position (null when no address is found).
 */
public class LocationJob extends Job {
    private double latitude, longitude;
    private int fieldId, position;

    public LocationJob(double latitude, double longitude, int fieldId, int position) {
        // Priority 1, with no requireNetwork, so the queue does not wait for connectivity before
        // running it.
        super(new Params(1));
        this.latitude = latitude;
        this.longitude = longitude;
        this.fieldId = fieldId;
        this.position = position;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        String address = null;
        List<Address> addresses = new Geocoder(getApplicationContext(), Locale.getDefault())
                .getFromLocation(latitude, longitude, 1);
        // The index check guards getAddressLine(0): an Address with no lines reports -1 as its
        // maximum index.
        if (addresses != null && !addresses.isEmpty() && addresses.get(0).getMaxAddressLineIndex() >= 0) {
            address = addresses.get(0).getAddressLine(0);
        }
        EventBus.getDefault().post(new GetAddressEvent(position, address));
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return RetryConstraint.CANCEL;
    }
}
