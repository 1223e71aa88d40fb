// Stand-in for the ad SDK, which no registry serves: it sends nothing and only logs the consent given.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {
    public static void setUserConsent(Context context, String type, long timestamp, boolean enabled) {
        Log.i(StartAppAd.TAG, "setUserConsent " + type + " " + enabled + " at " + timestamp);
    }
}
