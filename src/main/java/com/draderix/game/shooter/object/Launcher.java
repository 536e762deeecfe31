/*
 * Holds the launcher sprite at the fixed point (X, Y) and the angle it was last set to; GameBoard
 * rotates it on each shot and reads the angle back to aim the bubble.
 */
package com.draderix.game.shooter.object;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class Launcher {
    public static int X = 128;
    public static int Y = 0;
    private float angle;
    TextureAtlas.AtlasRegion launcherRegion;
    private Sprite launcherSprite;

    public Launcher(TextureAtlas.AtlasRegion aLauncherRegion) {
        launcherRegion = aLauncherRegion;
        launcherSprite = new Sprite(aLauncherRegion);
        launcherSprite.setPosition(X, Y);
        // This pivot only lasts until the first setAngle, which uses (40, 48); GameBoard calls
        // setAngle(0) right after construction.
        launcherSprite.setOrigin(37, 50);
    }

    /**
     * Sets an absolute angle in degrees: libGDX rotate adds to the current rotation, so the sprite
     * is rebuilt from the region at 0 first.
     */
    public void setAngle(float angle) {
        // 必须重新new一个新的对象出来，否则原来的图片会被一直旋转
        launcherSprite = new Sprite(launcherRegion);
        launcherSprite.setPosition(X, Y);
        launcherSprite.setOrigin(40, 48);
        launcherSprite.rotate(angle);
        this.angle = angle;
    }

    /**
     * Returns the last value given to setAngle, or 0 before any call.
     */
    public float getAngle() {
        return angle;
    }

    public void draw(SpriteBatch spriteBatch) {
        launcherSprite.draw(spriteBatch);
    }

}
