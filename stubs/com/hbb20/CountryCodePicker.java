/*
 * Stand-in for the CountryCodePicker view of com.hbb20:ccp (served only for AndroidX). It shows the
 * calling code of its country (India) and validates the number typed in the registered field for
 * that country through libphonenumber. Only the members that the app calls.
 */
package com.hbb20;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

/**
 * Shows only the calling code of a country fixed to India, with no flag or country list. The
 * library's picker lets the user choose the country. Validity is checked for that one region each
 * time the registered field changes.
 */
public class CountryCodePicker extends TextView {

    public interface PhoneNumberValidityChangeListener {
        void onValidityChanged(boolean isValidNumber);
    }

    private final PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
    private final String nameCode = "IN";
    private EditText carrierNumberEditText;
    private PhoneNumberValidityChangeListener validityChangeListener;

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("+" + phoneNumberUtil.getCountryCodeForRegion(nameCode));
    }

    private Phonenumber.PhoneNumber parseNumber() {
        try {
            return phoneNumberUtil.parse(carrierNumberEditText.getText().toString(), nameCode);
        } catch (NumberParseException e) {
            return null;
        }
    }

    public void registerCarrierNumberEditText(EditText editText) {
        carrierNumberEditText = editText;
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (validityChangeListener != null) {
                    Phonenumber.PhoneNumber number = parseNumber();
                    validityChangeListener.onValidityChanged(number != null && phoneNumberUtil.isValidNumberForRegion(number, nameCode));
                }
            }
        });
    }

    public void setPhoneNumberValidityChangeListener(PhoneNumberValidityChangeListener listener) {
        validityChangeListener = listener;
    }

    public String getFullNumberWithPlus() {
        Phonenumber.PhoneNumber number = parseNumber();
        if (number == null) {
            return getText().toString();
        }
        return phoneNumberUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.E164);
    }
}
