// Stand-in for the ad SDK's MobileAds: no ad service is reached here; it only lets the app's code run.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
