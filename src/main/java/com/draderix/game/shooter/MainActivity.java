/*
 * Android entry activity that hosts the libGDX game view with an ad banner laid over its top edge.
 * onCreate builds the score adapter, publishes the activity through the static instance field,
 * configures and creates the game view, then stacks the game view and the banner in a full-window
 * RelativeLayout. Activity results are passed on to the score adapter. showAd and hideAd let code
 * running off the UI thread toggle the banner by posting work to the UI thread.
 */
package com.draderix.game.shooter;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.surfaceview.FillResolutionStrategy;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.scoreninja.adapter.ScoreNinjaAdapter;
import com.draderix.game.shooter.app.JungleShooterApplication;

public class MainActivity extends AndroidApplication {

    private AdView adView;
    public ScoreNinjaAdapter scoreNinjaAdapter;
    public static MainActivity instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        scoreNinjaAdapter = new ScoreNinjaAdapter(this, "YOUR_SCORENINJA_APP_ID", "YOUR_SCORENINJA_SECRET");
        // Set before the game application is created, so game code can reach the activity and its
        // adapter through this static field.
        instance = this;

        AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
        cfg.resolutionStrategy = new FillResolutionStrategy();
        cfg.touchSleepTime = 0;
        cfg.useGL30 = false;

        // Runs before the layout is built because adView is added to that layout below and would
        // otherwise still be null.
        setupAds();
        View gameView = initializeForView(new JungleShooterApplication(), cfg);
        gameView.setKeepScreenOn(true);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Pins the banner to the top of the layout, where it overlaps the game view.
        adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        RelativeLayout layout = new RelativeLayout(this);
        addContentView(layout, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));
        layout.addView(gameView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(adView, adViewLayoutParams);
        // Keeps the banner drawn above the game view, which shares the same RelativeLayout.
        adView.bringToFront();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports every key as unhandled and skips super, so the inherited key handling never runs
        // here.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the score adapter after the default handling.
        scoreNinjaAdapter.onActivityResult(requestCode, resultCode, data);
    }

    private void setupAds() {
        adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
        AdRequest request = new AdRequest();

        adView.loadAd(request);
        adView.setVisibility(View.VISIBLE);
    }

    public void showAd() {
        // Posted to the UI thread because Android views may only be changed there. Each call also
        // loads a fresh ad request.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                AdRequest request = new AdRequest();
                adView.loadAd(request);
                adView.setVisibility(View.VISIBLE);
            }
        });
    }

    public void hideAd() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // GONE rather than INVISIBLE, so the hidden banner takes no layout space.
                adView.setVisibility(View.GONE);
            }
        });
    }
}
