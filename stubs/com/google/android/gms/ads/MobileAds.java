/*
 * Stand-in for Google Mobile Ads' MobileAds (not served by a registry here): initialising does
 * nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }
}
