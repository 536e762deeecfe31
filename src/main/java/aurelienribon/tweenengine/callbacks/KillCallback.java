/*
 * Callback interface declaring onKill, which receives the tween it concerns.
 */
package aurelienribon.tweenengine.callbacks;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

public interface KillCallback extends TweenCallback {
    public void onKill(Tween tween);
}
