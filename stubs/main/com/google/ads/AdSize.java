/*
 * Stand-in for the ad SDK (not served): a placeholder banner, no network.
 */
package com.google.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(50);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
