package com.elrovex.muslimbabynames;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Stand-in for the ad service's native ads: it shows no ad.
 */
public class AdNativeManager {
    public static void showNativeAd(Activity activity, LinearLayout adLayout, String adUnitId, boolean nightMode) {
    }
}
