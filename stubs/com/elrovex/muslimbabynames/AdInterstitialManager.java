package com.elrovex.muslimbabynames;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the ad service's interstitial ads: it shows no ad.
 */
public class AdInterstitialManager {
    private static final AdInterstitialManager instance = new AdInterstitialManager();

    public static AdInterstitialManager getInstance() {
        return instance;
    }

    public static void init(Context context, String testDeviceId) {
    }

    public void initAdUnitIds(String adUnitId) {
    }

    // Shows no ad and goes straight on to start the intent.
    public void showInterstitial(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }
}
