/*
 * Stand-in for the Tween Engine library (its served versions have another API): written from this
 * game's callers, with only the members they use.
 */
package aurelienribon.tweenengine;

/**
 * Something whose values a Tween reads and writes, chosen by a tween type id.
 */
public interface Tweenable {
    /**
     * Fills returnValues with the current values of that type and returns how many there are.
     */
    public int getTweenValues(int tweenType, float[] returnValues);

    public void onTweenUpdated(int tweenType, float[] newValues);
}
