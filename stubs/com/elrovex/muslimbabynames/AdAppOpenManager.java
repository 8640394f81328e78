package com.elrovex.muslimbabynames;

import android.app.Application;

/**
 * Stand-in for the ad service's app-open ads: it shows no ad.
 */
public class AdAppOpenManager {
    public static void init(Application application) {
    }
}
