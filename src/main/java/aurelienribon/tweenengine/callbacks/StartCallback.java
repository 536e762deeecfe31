/*
 * Callback interface declaring onStart, which receives the tween it concerns.
 */
package aurelienribon.tweenengine.callbacks;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

public interface StartCallback extends TweenCallback {
    public void onStart(Tween tween);
}
