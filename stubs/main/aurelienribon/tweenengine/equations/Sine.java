/*
 * Stand-in for the Tween Engine library (its served versions have another API): written from this
 * game's callers, with only the members they use.
 */
package aurelienribon.tweenengine.equations;

import aurelienribon.tweenengine.TweenEquation;

public class Sine {
    /**
     * Slow at both ends, fastest half way.
     */
    public static final TweenEquation INOUT = new TweenEquation() {
        @Override
        public float compute(float t) {
            return (float) ((1 - Math.cos(Math.PI * t)) / 2);
        }
    };
}
