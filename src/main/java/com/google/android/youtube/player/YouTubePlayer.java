package com.google.android.youtube.player;

/**
 * Player interface: load a video by id, toggle fullscreen and listen for fullscreen changes.
 */
public interface YouTubePlayer {

    interface OnInitializedListener {
        /**
         * The error callback gets the provider whose player failed.
         */
        void onInitializationFailure(Provider provider, YouTubeInitializationResult error);

        /**
         * The success callback gets the provider, its player, and whether a saved state was
         * restored.
         */
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);
    }

    interface OnFullscreenListener {
        void onFullscreen(boolean fullscreen);
    }

    interface Provider {
    }

    void release();

    void loadVideo(String videoId);

    void setFullscreen(boolean fullscreen);

    void setOnFullscreenListener(OnFullscreenListener listener);

}
