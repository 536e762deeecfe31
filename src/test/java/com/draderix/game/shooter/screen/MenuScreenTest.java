package com.draderix.game.shooter.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;

import com.draderix.game.shooter.GameTestCase;
import com.draderix.game.shooter.data.Settings;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/**
 * Touch points lie where each button stands both at its start and at its slide-in target, so they
 * hit it while it slides: NEW (100, 260), CONTINUE (140, 205), HIGH SCORE (110, 145), MORE (140, 85),
 * sound (30, 20); in the confirm box OK (100, 170), CANCEL (220, 170).
 */
public class MenuScreenTest extends GameTestCase {

    private MenuScreen menu() {
        return show(new MenuScreen());
    }

    @Test
    public void splashGivesWayToTheMenuAfterThreeSeconds() {
        System.out.println("Jungle Shooter started: " + app.screen.getClass().getSimpleName() + " shows");
        device.frames(1.5f);
        assertTrue(app.screen instanceof LoadingScreen);
        device.frames(1.6f);
        MenuScreen menu = (MenuScreen) app.screen;
        System.out.println("after 3 s of frames: " + app.screen.getClass().getSimpleName() + " shows");
        device.frames(0.6f);
        assertEquals(40, menu.btnNew.getX(), 0);
        assertEquals(230, menu.btnNew.getY(), 0);
        assertTrue(menu.btnMore.getX() > 0);
        System.out.println("the menu's buttons slid in");
    }

    @Test
    public void newGameWithNothingSavedSlidesOutToLevelOne() {
        Settings.level = 5;
        MenuScreen menu = menu();
        device.touch(100, 260);
        assertEquals(1, Settings.level);
        assertSame(menu, app.screen);
        device.frames(0.7f);
        assertEquals(320, menu.btnNew.getX(), 0);
        assertTrue(app.screen instanceof GameScreen);
    }

    @Test
    public void newGameOverSavedProgressAsksBeforeClearingIt() {
        preferences().edit().putInt("JUNGLE_SHOOTER_GAME_LEVEL", 4).putLong("JUNGLE_SHOOTER_SCORE", 900).commit();
        MenuScreen menu = menu();
        device.touch(100, 260);
        assertEquals(MenuScreen.SubScreen.NEWGAME, menu.subScreen);
        device.touch(220, 170);
        assertEquals(MenuScreen.SubScreen.MENU, menu.subScreen);
        assertEquals(4, preferences().getInt("JUNGLE_SHOOTER_GAME_LEVEL", 1));

        device.touch(100, 260);
        device.touch(100, 170);
        assertEquals(1, preferences().getInt("JUNGLE_SHOOTER_GAME_LEVEL", 0));
        assertEquals(0, preferences().getLong("JUNGLE_SHOOTER_SCORE", -1));
        assertEquals(1, Settings.level);
        assertTrue(app.screen instanceof GameScreen);
    }

    @Test
    public void continuePlaysTheSavedLevelUntilAllAreDone() {
        preferences().edit().putInt("JUNGLE_SHOOTER_GAME_LEVEL", 7).commit();
        menu();
        device.touch(140, 205);
        assertEquals(7, Settings.level);
        device.frames(0.7f);
        assertTrue(app.screen instanceof GameScreen);

        preferences().edit().putInt("JUNGLE_SHOOTER_GAME_LEVEL", 96).commit();
        MenuScreen menu = menu();
        device.touch(140, 205);
        assertEquals("You have finished all levels! Click New game to replay!", ShadowToast.getTextOfLatestToast());
        device.frames(0.7f);
        assertSame(menu, app.screen);
    }

    @Test
    public void moreGamesOpensTheMarketSearch() {
        menu();
        device.touch(140, 85);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://market.android.com/search?q=example+studio&so=1&c=apps", intent.getDataString());
    }

    @Test
    public void highScoreNeedsTheNetworkThenShowsTheSavedScore() {
        preferences().edit().putLong("JUNGLE_SHOOTER_SCORE", 1234).commit();
        ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        MenuScreen menu = menu();
        device.touch(110, 145);
        assertEquals("Cannot connect to the internet!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());

        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        device.touch(110, 145);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("High score", shadowOf(dialog).getTitle().toString());
        assertEquals("Your score: 1234", shadowOf(dialog).getMessage().toString());
        assertTrue(menu.showHighScore);
        assertEquals(MenuScreen.SubScreen.MENU, menu.subScreen);
    }

    @Test
    public void soundIconTurnsTheSoundsOffAndOn() throws Exception {
        menu();
        device.touch(30, 20);
        assertFalse(Settings.soundOn);
        int played = soundsPlayed();
        device.touch(140, 85);
        assertEquals(played, soundsPlayed());

        device.touch(30, 20);
        assertTrue(Settings.soundOn);
        device.touch(140, 85);
        assertEquals(played + 1, soundsPlayed());
    }

    @Test
    public void backOnTheMenuFinishesTheActivity() {
        menu();
        device.key(KeyEvent.KEYCODE_BACK);
        assertTrue(activity.isFinishing());
    }
}
