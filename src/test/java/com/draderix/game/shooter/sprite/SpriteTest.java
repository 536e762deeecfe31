package com.draderix.game.shooter.sprite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.callbacks.CompleteCallback;
import aurelienribon.tweenengine.callbacks.DelayEndedCallback;
import aurelienribon.tweenengine.callbacks.IterationCompleteCallback;
import aurelienribon.tweenengine.callbacks.KillCallback;
import aurelienribon.tweenengine.callbacks.PoolCallback;
import aurelienribon.tweenengine.callbacks.StartCallback;
import aurelienribon.tweenengine.equations.Sine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.draderix.game.shooter.GameTestCase;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SpriteTest extends GameTestCase {
    private TextureAtlas atlas;
    private final List<String> heard = new ArrayList<String>();

    @Before
    public void loadAtlas() {
        atlas = new TextureAtlas(Gdx.files.internal("data/images/game/pack"));
    }

    private class Recorder implements StartCallback, DelayEndedCallback, IterationCompleteCallback, CompleteCallback,
            KillCallback, PoolCallback {
        public void onStart(Tween tween) { heard.add("start"); }
        public void onDelayEnded(Tween tween) { heard.add("delay ended"); }
        public void onIterationComplete(Tween tween) { heard.add("iteration complete"); }
        public void onComplete(Tween tween) { heard.add("complete"); }
        public void onKill(Tween tween) { heard.add("kill"); }
        public void onPool(Tween tween) { heard.add("pool"); }
    }

    private static float sineInOut(float part) {
        return (float) ((1 - Math.cos(Math.PI * part)) / 2);
    }

    @Test
    public void tweensEaseToTheirTargetsThenCallBack() throws Exception {
        BaseTweenSprite sprite = new BaseTweenSprite(atlas.findRegion("apple"));
        sprite.setPosition(0, 0);
        Tween.setPoolEnabled(true);
        TweenManager manager = new TweenManager();
        long before = System.nanoTime();
        Tween tween = Tween.to(sprite, BaseTweenSprite.POSITION_XY, 1000, Sine.INOUT).target(100, 50)
                .addCallback(new Recorder()).start();
        long started = System.nanoTime();
        manager.add(tween);
        assertEquals(Arrays.asList("start", "delay ended"), heard);

        Thread.sleep(100);
        long updating = System.nanoTime();
        manager.update();
        long updated = System.nanoTime();
        assertTrue(sprite.getX() >= 100 * sineInOut((updating - started) / 1e9f));
        assertTrue(sprite.getX() <= 100 * sineInOut((updated - before) / 1e9f));
        assertEquals(sprite.getX() / 2, sprite.getY(), 0.001);

        Thread.sleep(1000);
        manager.update();
        assertEquals(100, sprite.getX(), 0);
        assertEquals(50, sprite.getY(), 0);
        assertEquals(Arrays.asList("start", "delay ended", "iteration complete", "complete", "pool"), heard);

        heard.clear();
        Tween again = Tween.to(sprite, BaseTweenSprite.ROTATION, 1000, Sine.INOUT).target(90).addCallback(new Recorder());
        assertSame(tween, again);
        manager.add(again.start());
        manager.kill(sprite, BaseTweenSprite.ROTATION);
        Thread.sleep(20);
        manager.update();
        assertEquals(0, sprite.getRotation(), 0);
        assertEquals(Arrays.asList("start", "delay ended", "kill", "pool"), heard);
    }

    @Test
    public void spriteTweenValuesAreReadAndWrittenByTypeId() {
        BaseTweenSprite sprite = new BaseTweenSprite(atlas.findRegion("apple"));
        sprite.setColor(0.2f, 0.4f, 0.6f, 1);
        int[] types = {BaseTweenSprite.ORIGIN_XY, BaseTweenSprite.POSITION_XY, BaseTweenSprite.SCALE_XY,
                BaseTweenSprite.ROTATION, BaseTweenSprite.OPACITY};
        float[][] written = {{3, 4}, {12, 34}, {2, 0.5f}, {45}, {0.5f}};
        for (int i = 0; i < types.length; i++) {
            sprite.onTweenUpdated(types[i], written[i]);
            float[] read = new float[2];
            assertEquals(written[i].length, sprite.getTweenValues(types[i], read));
            assertArrayEquals(written[i], Arrays.copyOf(read, written[i].length), 0);
        }
        assertEquals(3, sprite.getOriginX(), 0);
        assertEquals(34, sprite.getY(), 0);
        assertEquals(0.5f, sprite.getScaleY(), 0);
        assertEquals(45, sprite.getRotation(), 0);
        assertEquals(new Color(0.2f, 0.4f, 0.6f, 0.5f), sprite.getColor());
    }

    @Test
    public void framesAdvanceByTheirDurations() {
        List<AtlasRegion> regions = Arrays.asList(atlas.findRegion("apple"), atlas.findRegion("banana"),
                atlas.findRegion("orange"));
        AnimatedSprite.AnimatedListener listener = new AnimatedSprite.AnimatedListener() {
            public void onCompleted() { heard.add("completed"); }
            public void onFrameChanged(int frameIndex) { heard.add("frame " + frameIndex); }
        };
        AnimatedSprite once = new AnimatedSprite(regions, new int[] {100, 200, 100}, false);
        once.animate(listener);
        once.tick(0.09f);
        assertEquals(0, heard.size());
        once.tick(0.02f);
        assertEquals(regions.get(1).getU(), once.getU(), 0);
        once.tick(0.15f);
        assertEquals(1, heard.size());
        once.tick(0.06f);
        once.tick(0.11f);
        once.tick(1);
        assertEquals(Arrays.asList("frame 1", "frame 2", "completed"), heard);
        assertEquals(regions.get(0).getU(), once.getU(), 0);

        heard.clear();
        AnimatedSprite looping = new AnimatedSprite(regions, new int[] {100, 100, 100}, true);
        looping.animate(listener);
        for (int i = 0; i < 4; i++) {
            looping.tick(0.11f);
        }
        assertEquals(Arrays.asList("frame 1", "frame 2", "frame 0", "frame 1"), heard);
    }
}
