package com.elrovex.muslimbabynames;

import android.view.View;

/**
 * Stand-in for the ad service's banner ads: it shows no ad.
 */
public class AdBannerManager {
    public void showBanner(View adLayout, String adUnitId) {
    }
}
