/*
 * Stand-in for the Tween Engine library (its served versions have another API): written from this
 * game's callers, with only the members they use.
 */
package aurelienribon.tweenengine;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import aurelienribon.tweenengine.callbacks.CompleteCallback;
import aurelienribon.tweenengine.callbacks.DelayEndedCallback;
import aurelienribon.tweenengine.callbacks.IterationCompleteCallback;
import aurelienribon.tweenengine.callbacks.KillCallback;
import aurelienribon.tweenengine.callbacks.PoolCallback;
import aurelienribon.tweenengine.callbacks.StartCallback;

/**
 * Moves a Tweenable's values of one type from where they are at start() to the targets, over a
 * duration in milliseconds, eased by an equation. A TweenManager updates it.
 */
public class Tween {
    private static final List<Tween> pool = new ArrayList<Tween>();
    private static boolean poolEnabled = false;

    private Tweenable target;
    private int tweenType;
    private int durationMillis;
    private TweenEquation equation;
    private final float[] startValues = new float[2];
    private final float[] targetValues = new float[2];
    private final float[] values = new float[2];
    private int valueCount;
    private long startNanos;
    private final List<TweenCallback> callbacks = new ArrayList<TweenCallback>();

    public static void setPoolEnabled(boolean enabled) {
        poolEnabled = enabled;
        if (!enabled) {
            pool.clear();
        }
    }

    public static Tween to(Tweenable target, int tweenType, int durationMillis, TweenEquation equation) {
        Tween tween = pool.isEmpty() ? new Tween() : pool.remove(pool.size() - 1);
        tween.target = target;
        tween.tweenType = tweenType;
        tween.durationMillis = durationMillis;
        tween.equation = equation;
        tween.callbacks.clear();
        return tween;
    }

    public Tween target(float... targetValues) {
        System.arraycopy(targetValues, 0, this.targetValues, 0, targetValues.length);
        return this;
    }

    public Tween addCallback(TweenCallback callback) {
        callbacks.add(callback);
        return this;
    }

    public Tween start() {
        valueCount = target.getTweenValues(tweenType, startValues);
        startNanos = System.nanoTime();
        fire(StartCallback.class, callback -> callback.onStart(this));
        // There is no delay, so it ends as the tween starts.
        fire(DelayEndedCallback.class, callback -> callback.onDelayEnded(this));
        return this;
    }

    Tweenable getTarget() {
        return target;
    }

    int getTweenType() {
        return tweenType;
    }

    /**
     * Writes the values for this moment; returns true once the tween has ended, the targets
     * written exactly.
     */
    boolean update(long nowNanos) {
        float part = (nowNanos - startNanos) / 1000000f / durationMillis;
        if (part >= 1) {
            target.onTweenUpdated(tweenType, targetValues);
            fire(IterationCompleteCallback.class, callback -> callback.onIterationComplete(this));
            fire(CompleteCallback.class, callback -> callback.onComplete(this));
            return true;
        }
        float eased = equation.compute(part);
        for (int i = 0; i < valueCount; i++) {
            values[i] = startValues[i] + (targetValues[i] - startValues[i]) * eased;
        }
        target.onTweenUpdated(tweenType, values);
        return false;
    }

    void kill() {
        fire(KillCallback.class, callback -> callback.onKill(this));
    }

    private <T> void fire(Class<T> type, Consumer<T> call) {
        for (TweenCallback callback : callbacks) {
            if (type.isInstance(callback)) {
                call.accept(type.cast(callback));
            }
        }
    }

    /**
     * Called once the tween has left its manager; with pooling on, Tween.to may hand it out again.
     */
    void free() {
        if (!poolEnabled) {
            return;
        }
        fire(PoolCallback.class, callback -> callback.onPool(this));
        pool.add(this);
    }
}
