/*
 * Stand-in for the Tween Engine library (its served versions have another API): written from this
 * game's callers, with only the members they use.
 */
package aurelienribon.tweenengine;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds started tweens and brings them up to the wall-clock time at each update.
 */
public class TweenManager {
    private final List<Tween> tweens = new ArrayList<Tween>();

    public TweenManager add(Tween tween) {
        tweens.add(tween);
        return this;
    }

    /**
     * Stops, without writing the targets, every tween of that target and type.
     */
    public void kill(Tweenable target, int tweenType) {
        for (Tween tween : new ArrayList<Tween>(tweens)) {
            if (tween.getTarget() == target && tween.getTweenType() == tweenType) {
                tweens.remove(tween);
                tween.kill();
                tween.free();
            }
        }
    }

    public void update() {
        long now = System.nanoTime();
        // A copy, since a callback may add or kill tweens of this manager.
        for (Tween tween : new ArrayList<Tween>(tweens)) {
            if (tweens.contains(tween) && tween.update(now)) {
                tweens.remove(tween);
                tween.free();
            }
        }
    }
}
