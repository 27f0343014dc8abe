/*
 * Restarts ServiceTryNotification on any broadcast it gets, without checking the action, so the
 * next notification alarm is armed again from the saved file.
 */
package com.lanrivex.david.etreetudiant.Travail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyRebootReceiver extends BroadcastReceiver {

    public MyRebootReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent serviceIntent = new Intent(context, ServiceTryNotification.class);
        context.startService(serviceIntent);
    }
}
