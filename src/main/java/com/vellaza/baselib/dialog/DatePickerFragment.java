package com.vellaza.baselib.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Picks a date. It starts from the answer ("yyyy-M-d"), else today, and hands back the day, the
 * month counted from zero, the year and the field's position (argument "item_id").
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    public interface OnDateSelectedListener {
        void onDateSelected(int date, int month, int year, int pos);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String answer = getArguments().getString("answer");
        if (!TextUtils.isEmpty(answer)) {
            try {
                String[] parts = answer.trim().split("-");
                year = Integer.parseInt(parts[0]);
                month = Integer.parseInt(parts[1]) - 1;
                day = Integer.parseInt(parts[2]);
            } catch (RuntimeException e) {
                // a date in another format starts the picker at today
            }
        }
        return new DatePickerDialog(getActivity(), this, year, month, day);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        ((OnDateSelectedListener) getActivity()).onDateSelected(dayOfMonth, month, year,
                getArguments().getInt("item_id"));
    }
}
