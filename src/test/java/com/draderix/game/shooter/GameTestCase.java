package com.draderix.game.shooter;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.view.ViewGroup;

import com.badlogic.gdx.Gdx;
import com.draderix.game.base.BaseGameApplication;
import com.draderix.game.base.Screen;
import com.draderix.game.device.GameDevice;
import com.draderix.game.shooter.data.Settings;
import com.google.ads.AdView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Launches MainActivity as Android does, with the device stand-in playing its GL thread, and runs
 * the first frame.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestCase {
    protected MainActivity activity;
    protected GameDevice device;
    protected BaseGameApplication app;

    @Before
    public void launch() {
        Settings.level = 1;
        Settings.soundOn = true;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        device = new GameDevice(activity);
        app = (BaseGameApplication) activity.getApplicationListener();
        device.frame();
    }

    /**
     * Makes the screen current, as the game's own screens do, and runs a frame of it.
     */
    protected <T extends Screen> T show(T screen) {
        app.setScreen(screen);
        device.frame();
        return screen;
    }

    /**
     * The banner, which MainActivity lays above the game view.
     */
    protected AdView adView() {
        return (AdView) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
    }

    protected SharedPreferences preferences() {
        return activity.getSharedPreferences("JUNGLE_SHOOTER_GAME", Context.MODE_PRIVATE);
    }

    /**
     * How many sounds the game's audio has played: libGDX plays them through a SoundPool, whose
     * Robolectric shadow keeps the list.
     */
    protected int soundsPlayed() throws Exception {
        Field pool = Gdx.audio.getClass().getDeclaredField("soundPool");
        pool.setAccessible(true);
        ShadowSoundPool shadow = Shadow.extract((SoundPool) pool.get(Gdx.audio));
        Field played = ShadowSoundPool.class.getDeclaredField("playedSounds");
        played.setAccessible(true);
        return ((List<?>) played.get(shadow)).size();
    }
}
