/*
 * Receives SMS Retriever broadcasts from Google Play services, takes a four-character OTP out of
 * the message text and passes it to HttpService by starting it with an intent. onReceive checks
 * the action and reads the Status from the extras. Only when the status is SUCCESS does it read
 * the message text and call extractOtp. Every other status code leaves the switch without any
 * action.
 */
package com.fendaza.jciindia.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fendaza.jciindia.service.HttpService;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public class SmsReceiver extends BroadcastReceiver {
    private static final String TAG = "SmsReceiver";

    // Returns the four characters that follow "OTP is ", or null when the phrase is missing
    private String extractOtp(String message) {

        String otp = null;
        int otpIndex = message.indexOf("OTP is");


        if (otpIndex != -1) {
            // Adding 7 skips the six characters of "OTP is" plus the space after them. In "Your
            // OTP is 4821." the phrase starts at 5, so the OTP spans 12 to 16, giving "4821".
            // substring throws StringIndexOutOfBoundsException when fewer than four characters
            // follow the phrase.
            otpIndex = otpIndex + 7;
            otp = message.substring(otpIndex, otpIndex + 4);
        }

        return otp;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            Status status = (Status) extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");

            // Only SUCCESS has a case. Other codes, such as a timeout, match nothing and are
            // ignored.
            switch (status.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    // Get SMS message contents
                    String message = (String) extras.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                    if (message != null) {
                        // An empty message returns before extractOtp, so no service is started for
                        // it.
                        if (message != null && message.length() < 1)
                            return;
                        String otp = extractOtp(message);
                        // HttpService pairs this OTP with the mobile number from the session
                        // before posting it.
                        Intent service = new Intent(context, HttpService.class);
                        // The otp may be null here; HttpService then sends nothing.
                        service.putExtra("otp", otp);
                        context.startService(service);
                    }
                    break;
            }
        }
    }
}
