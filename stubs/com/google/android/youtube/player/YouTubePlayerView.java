/*
 * Stand-in for the YouTube Android Player API's player view (not served by any registry here; the
 * real one binds to the YouTube app). This plain view shows the id of the loaded video and
 * reports a successful initialization; it plays nothing.
 */
package com.google.android.youtube.player;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerView extends FrameLayout {

    /** The listener of the fragment that hosts the view; this stand-in never calls it. */
    public interface HostListener {
        void onPlayerViewInitializing(YouTubePlayerView playerView);
    }

    private static final String KEY_VIDEO_ID = "video_id";
    private final TextView videoView;
    private String videoId;
    private YouTubePlayer.OnFullscreenListener fullscreenListener;

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyle, HostListener listener) {
        super(context, attrs, defStyle);
        videoView = new TextView(context);
        videoView.setGravity(Gravity.CENTER);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** TextureView choice of the real view; nothing to choose here. */
    public void setUseTextureView(boolean useTextureView) {
    }

    /** Binds the player and reports success to the listener. */
    public void initialize(Activity activity, YouTubePlayer.Provider provider, String developerKey, YouTubePlayer.OnInitializedListener listener, Bundle state) {
        boolean restored = state != null && state.getString(KEY_VIDEO_ID) != null;
        if (restored) {
            show(state.getString(KEY_VIDEO_ID));
        }
        listener.onInitializationSuccess(provider, new YouTubePlayer() {
            @Override
            public void release() {
                show(null);
            }

            @Override
            public void loadVideo(String id) {
                show(id);
            }

            @Override
            public void setFullscreen(boolean fullscreen) {
                if (fullscreenListener != null) {
                    fullscreenListener.onFullscreen(fullscreen);
                }
            }

            @Override
            public void setOnFullscreenListener(YouTubePlayer.OnFullscreenListener listener) {
                fullscreenListener = listener;
            }
        }, restored);
    }

    private void show(String id) {
        videoId = id;
        videoView.setText(id == null ? "" : id);
    }

    public Bundle saveState() {
        Bundle state = new Bundle();
        state.putString(KEY_VIDEO_ID, videoId);
        return state;
    }

    public void start() {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void stop() {
    }

    public void destroyView(boolean finishing) {
    }

    public void destroy(boolean finishing) {
    }
}
