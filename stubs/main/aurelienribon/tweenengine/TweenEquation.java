/*
 * Stand-in for the Tween Engine library (its served versions have another API): written from this
 * game's callers, with only the members they use.
 */
package aurelienribon.tweenengine;

/**
 * An easing: maps the elapsed part of a tween (0 to 1) to the part of the way covered.
 */
public interface TweenEquation {
    public float compute(float t);
}
