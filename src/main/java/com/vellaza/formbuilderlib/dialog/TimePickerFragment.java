package com.vellaza.formbuilderlib.dialog;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * Picks a time for a form field. It starts from the answer ("hh:mm AM"), else the default value,
 * else now, and hands back a 12-hour time with "AM" or "PM" and the field's position
 * (argument "time_item_id").
 */
public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    public interface OnTimeSelectedListener {
        void onTimeSelected(int hour, int minute, String amPm, int pos);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        String time = getArguments().getString("answer");
        if (TextUtils.isEmpty(time)) {
            time = getArguments().getString("default_value");
        }
        if (!TextUtils.isEmpty(time)) {
            try {
                String[] parts = time.trim().split("[: ]+");
                hour = Integer.parseInt(parts[0]) % 12;
                minute = Integer.parseInt(parts[1]);
                if (parts.length > 2 && parts[2].equalsIgnoreCase("PM")) {
                    hour += 12;
                }
            } catch (RuntimeException e) {
                // a time in another format starts the picker at now
            }
        }
        return new TimePickerDialog(getActivity(), this, hour, minute, false);
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        int hour = hourOfDay % 12 == 0 ? 12 : hourOfDay % 12;
        ((OnTimeSelectedListener) getActivity()).onTimeSelected(hour, minute, hourOfDay < 12 ? "AM" : "PM",
                getArguments().getInt("time_item_id"));
    }
}
