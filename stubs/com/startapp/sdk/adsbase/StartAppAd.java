// Stand-in for the ad SDK, which no registry serves: it shows no ads and only logs the calls that the
// app makes, so that the app's own code runs.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    static final String TAG = "StartAppAd";

    public static void onBackPressed(Context context) {
        Log.i(TAG, "onBackPressed " + context.getClass().getSimpleName());
    }

    public static void enableAutoInterstitial() {
        Log.i(TAG, "enableAutoInterstitial");
    }

    public static void setAutoInterstitialPreferences(AutoInterstitialPreferences preferences) {
        Log.i(TAG, "setAutoInterstitialPreferences " + preferences.secondsBetweenAds + " s");
    }
}
