package com.google.android.youtube.player;

/**
 * Player interface: load a video by id, toggle fullscreen and listen for fullscreen changes.
 */
public interface YouTubePlayer {

    interface b_2 {
        /**
         * The error callback gets the player that failed.
         */
        void a(c_3 sourcePlayer, YouTubeInitializationResult error);

        /**
         * The success callback gets the player, its controls, and whether an earlier instance was
         * reused.
         */
        void a(c_3 sourcePlayer, YouTubePlayer controls, boolean reused);
    }

    interface a_2 {
        void b(boolean fullscreen);
    }

    interface c_3 {
    }

    void a();

    void a(String videoId);

    void a(boolean fullscreen);

    void a(a_2 listener);

}
