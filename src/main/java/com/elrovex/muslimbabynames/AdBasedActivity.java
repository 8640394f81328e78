package com.elrovex.muslimbabynames;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: night mode, the exit dialog, and starting screens through the
 * interstitial ad manager.
 */
public class AdBasedActivity extends AppCompatActivity {

    protected AdBannerManager adBannerManager = new AdBannerManager();

    protected boolean isNightMode() {
        int nightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES;
    }

    // Yes finishes this screen, no keeps it.
    protected void showExitDialog() {
        new AlertDialog.Builder(this)
                .setMessage("Do you want to exit?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }

    protected void startActivityAd(Intent intent) {
        AdInterstitialManager.getInstance().showInterstitial(this, intent);
    }
}
