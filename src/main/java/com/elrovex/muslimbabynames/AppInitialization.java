/*
 * Application subclass that sets the interstitial ad unit ID and starts the interstitial and
 * app-open ad managers once, at process start.
 */
package com.elrovex.muslimbabynames;

import android.app.Application;

public class AppInitialization extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        AdInterstitialManager.getInstance().initAdUnitIds(getString(R.string.admob_interstitial_id));
        AdInterstitialManager.init(this, "YOUR_TEST_DEVICE_ID");
        AdAppOpenManager.init(this);
    }
}
