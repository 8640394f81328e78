/*
 * Menu screen where boy, girl and favourite images each open MainActivity with a different screen
 * number. A native ad is shown in the adLayout view. Back presses go to showExitDialog instead of
 * the default back handling.
 */
package com.elrovex.muslimbabynames;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class ChoiceScreen extends AdBasedActivity {

    ImageView boy;
    ImageView girl;
    ImageView favourite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choicescreen);

        boy = findViewById(R.id.boy);
        girl = findViewById(R.id.girl);
        favourite = findViewById(R.id.favrt);

        boy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNames(1); // Boy
            }
        });

        girl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNames(2); // Girl
            }
        });

        favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNames(3); // Favourite
            }
        });

        AdNativeManager.showNativeAd(this, findViewById(R.id.adLayout), getString(R.string.admob_native_ad_id), isNightMode());
    }

    private void showNames(int screenNumber) {
        final Intent intent = new Intent(ChoiceScreen.this, MainActivity.class);
        // MainActivity reads this key with a default of 1: 1 loads boy names, 2 girl names, and
        // any other value the stored favourites.
        intent.putExtra("SCREEN_INDEX", screenNumber);
        // Launches through startActivityAd rather than startActivity directly.
        startActivityAd(intent);
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }
}
