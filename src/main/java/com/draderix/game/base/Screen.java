/*
 * Base class for game screens. init stores the owning application and borrows its shared
 * SpriteBatch, so it must run before render, setScreen or any use of spriteBatch. Subclasses must
 * implement render. tick and dispose do nothing by default, and the key and touch hooks return
 * false to report the event unhandled unless a subclass overrides them.
 */
package com.draderix.game.base;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

public abstract class Screen {

    protected BaseGameApplication jungleShooter;

    public SpriteBatch spriteBatch;

    public void init(BaseGameApplication jungleShooter) {
        this.jungleShooter = jungleShooter;
        spriteBatch = jungleShooter.spriteBatch;
    }

    protected void setScreen(Screen screen) {
        jungleShooter.setScreen(screen);
    }

    public abstract void render();

    public void dispose() {

    }

    public void tick(float elapsedTime) {
    }

    public boolean keyDown(int keycode) {
        return false;
    }

    public boolean keyUp(int keycode) {
        return false;
    }

    public boolean touchDown(Vector3 point) {
        return false;
    }

    public boolean touchUp(Vector3 point) {
        return false;
    }
}
