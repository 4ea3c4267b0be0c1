/*
 * Stand-in for the YouTube Android Player API's initialization result (not served by any
 * registry here). The stand-in player always initializes, so only SUCCESS is ever reported.
 */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS,
    SERVICE_MISSING
}
