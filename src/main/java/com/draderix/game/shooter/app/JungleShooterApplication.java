package com.draderix.game.shooter.app;

import com.draderix.game.base.BaseGameApplication;
import com.draderix.game.shooter.screen.LoadingScreen;

public class JungleShooterApplication extends BaseGameApplication {
    @Override
    public void create() {
        super.create();
        setScreen(new LoadingScreen());
    }
}
