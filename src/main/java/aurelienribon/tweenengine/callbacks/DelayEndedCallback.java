/*
 * Callback interface declaring onDelayEnded, which receives the tween it concerns.
 */
package aurelienribon.tweenengine.callbacks;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

public interface DelayEndedCallback extends TweenCallback {
    public void onDelayEnded(Tween tween);
}
