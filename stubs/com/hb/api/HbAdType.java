/*
 * Stand-in for the ad SDK's kinds of ad slot, spelled as the app spells them.
 */
package com.hb.api;

public enum HbAdType {
    BANNER, INTERSTIAL, VIDEO, FEED, INFEED
}
