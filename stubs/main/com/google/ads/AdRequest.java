/*
 * Stand-in for the ad SDK (not served): a placeholder banner, no network.
 */
package com.google.ads;

public class AdRequest {
}
