package com.draderix.game.shooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.draderix.game.shooter.app.JungleShooterApplication;
import com.draderix.game.shooter.screen.LoadingScreen;
import com.google.ads.AdView;
import com.scoreninja.adapter.ScoreNinjaAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends GameTestCase {

    @Test
    public void launchShowsTheGameFullScreenUnderTheBanner() {
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        ViewGroup layout = (ViewGroup) adView().getParent();
        assertSame(((AndroidGraphics) activity.getGraphics()).getView(), layout.getChildAt(0));
        assertTrue(((RelativeLayout.LayoutParams) adView().getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_TOP] != 0);
        assertNotNull(activity.scoreNinjaAdapter);
        assertSame(activity, MainActivity.instance);
        assertTrue(app instanceof JungleShooterApplication);
        assertTrue(app.screen instanceof LoadingScreen);
    }

    @Test
    public void adsShowAndHideOnTheUiThread() throws Exception {
        AdView ad = adView();
        Thread gameThread = new Thread(activity::hideAd);
        gameThread.start();
        gameThread.join();
        assertEquals(View.VISIBLE, ad.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, ad.getVisibility());

        ad.setText("");
        activity.showAd();
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertEquals("Ad placeholder", ad.getText().toString());
    }

    @Test
    public void activityResultsGoToTheScoreAdapter() {
        final int[] seen = new int[2];
        activity.scoreNinjaAdapter = new ScoreNinjaAdapter(activity, "id", "secret") {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                seen[0] = requestCode;
                seen[1] = resultCode;
            }
        };
        activity.onActivityResult(7, Activity.RESULT_OK, new Intent());
        assertEquals(7, seen[0]);
        assertEquals(Activity.RESULT_OK, seen[1]);
    }

    @Test
    public void moreGamesWindowOpensEmpty() {
        MoreGamesActivity moreGames = Robolectric.buildActivity(MoreGamesActivity.class).setup().get();
        assertEquals(0, ((ViewGroup) moreGames.findViewById(android.R.id.content)).getChildCount());
    }
}
