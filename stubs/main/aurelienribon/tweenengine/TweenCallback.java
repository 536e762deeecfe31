/*
 * Stand-in for the Tween Engine library (its served versions have another API): written from this
 * game's callers, with only the members they use.
 */
package aurelienribon.tweenengine;

/**
 * The type of every callback in aurelienribon.tweenengine.callbacks; each sub-interface names the
 * moment it is called at.
 */
public interface TweenCallback {
}
