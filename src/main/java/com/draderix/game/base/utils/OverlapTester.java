package com.draderix.game.base.utils;

import com.badlogic.gdx.math.Rectangle;

public class OverlapTester {
    /**
     * Edges count as inside.
     */
    public static boolean pointInRectangle(Rectangle r, float x, float y) {
        return r.x <= x && x <= r.x + r.width && r.y <= y && y <= r.y + r.height;
    }
}
