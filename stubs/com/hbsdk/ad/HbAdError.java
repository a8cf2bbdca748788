/*
 * Stand-in for the ad SDK's error: a message that toString shows.
 */
package com.hbsdk.ad;

public class HbAdError {
    private final String message;

    public HbAdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "HbAdError: " + message;
    }
}
