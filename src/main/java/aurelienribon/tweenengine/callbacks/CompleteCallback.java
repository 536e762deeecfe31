/*
 * Callback interface declaring onComplete, which receives the tween it concerns.
 */
package aurelienribon.tweenengine.callbacks;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

public interface CompleteCallback extends TweenCallback {
    public void onComplete(Tween tween);
}
