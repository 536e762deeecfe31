/*
 * Global mutable game state: the current level, starting at 1, and the sound toggle.
 */
package com.draderix.game.shooter.data;

public class Settings {
    public static int level = 1;
    public static boolean soundOn = true;
}
