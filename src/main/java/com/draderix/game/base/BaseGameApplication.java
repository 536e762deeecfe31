package com.draderix.game.base;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

/**
 * Runs the current Screen: each frame ticks it and then renders the screen that is current after
 * the tick. Screens draw, and receive touches, in a 320x480 space with the origin bottom-left.
 */
public class BaseGameApplication extends InputAdapter implements ApplicationListener {
    public SpriteBatch spriteBatch;
    public Screen screen;
    private OrthographicCamera camera;

    @Override
    public void create() {
        camera = new OrthographicCamera(320, 480);
        camera.position.set(160, 240, 0);
        camera.update();
        spriteBatch = new SpriteBatch();
        spriteBatch.setProjectionMatrix(camera.combined);
        Gdx.input.setInputProcessor(this);
    }

    public void setScreen(Screen screen) {
        if (this.screen != null) {
            this.screen.dispose();
        }
        screen.init(this);
        this.screen = screen;
    }

    @Override
    public void render() {
        screen.tick(Gdx.graphics.getDeltaTime());
        screen.render();
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        screen.dispose();
    }

    @Override
    public boolean keyDown(int keycode) {
        return screen.keyDown(keycode);
    }

    @Override
    public boolean keyUp(int keycode) {
        return screen.keyUp(keycode);
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return screen.touchDown(camera.unproject(new Vector3(screenX, screenY, 0)));
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return screen.touchUp(camera.unproject(new Vector3(screenX, screenY, 0)));
    }
}
