// Stand-in for Google Mobile Ads' MobileAds: no ad service is rebuilt; the configuration is only logged.
package com.google.android.gms.ads;

import android.util.Log;

public class MobileAds {
    public static void setRequestConfiguration(RequestConfiguration configuration) {
        Log.i("Ads", "Test devices: " + configuration.testDeviceIds);
    }
}
