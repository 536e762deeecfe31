/*
 * Callback interface declaring onIterationComplete, which receives the tween it concerns.
 */
package aurelienribon.tweenengine.callbacks;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

public interface IterationCompleteCallback extends TweenCallback {
    public void onIterationComplete(Tween tween);
}
