/*
 * Callback interface declaring onPool, which receives the tween it concerns.
 */
package aurelienribon.tweenengine.callbacks;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

public interface PoolCallback extends TweenCallback {
    public void onPool(Tween tween);
}
