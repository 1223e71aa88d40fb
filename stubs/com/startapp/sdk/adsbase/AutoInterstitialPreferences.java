// Stand-in for the ad SDK, which no registry serves: holds the spacing that the app sets.
package com.startapp.sdk.adsbase;

public class AutoInterstitialPreferences {
    int secondsBetweenAds;

    public AutoInterstitialPreferences setSecondsBetweenAds(int seconds) {
        secondsBetweenAds = seconds;
        return this;
    }
}
