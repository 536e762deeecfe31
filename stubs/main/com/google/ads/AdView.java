/*
 * Stand-in for the ad SDK (not served): a placeholder banner, no network. It is banner high and
 * shows that an ad would stand there once one is loaded.
 */
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Activity activity, AdSize adSize, String adUnitId) {
        super(activity);
        setHeight((int) (adSize.height * activity.getResources().getDisplayMetrics().density));
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.DKGRAY);
        setTextColor(Color.WHITE);
    }

    public void loadAd(AdRequest request) {
        setText("Ad placeholder");
    }
}
