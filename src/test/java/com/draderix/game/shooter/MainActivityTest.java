package com.draderix.game.shooter;

import static org.junit.Assert.assertTrue;

import com.draderix.game.base.BaseGameApplication;
import com.draderix.game.device.GameDevice;
import com.draderix.game.shooter.screen.LoadingScreen;
import com.draderix.game.shooter.screen.MenuScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchShowsTheLoadingScreenThenTheMenu() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GameDevice device = new GameDevice(activity);
        BaseGameApplication app = (BaseGameApplication) activity.getApplicationListener();
        device.frame();
        assertTrue(app.screen instanceof LoadingScreen);
        device.frames(3.1f);
        assertTrue(app.screen instanceof MenuScreen);
    }
}
