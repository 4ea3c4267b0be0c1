/*
 * Hosts a player view inside a support fragment and forwards the fragment's lifecycle callbacks to
 * it. Initialization needs both the view, created in onCreateView, and a listener, passed to
 * initialize, and these can arrive in either order. initializeIfReady fires when the second one
 * arrives, then clears the pending listener and saved state so that one request initializes one
 * view. Saved player state goes through the instance-state bundle under a single key: it is read
 * in onCreate, handed to the view on initialization, and written back in onSaveInstanceState.
 */
package com.google.android.youtube.player;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.youtube.player.internal.ArgumentCheck;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

    /**
     * Set only through initialize, which rejects a null or empty key before storing it.
     */
    private String developerKey;

    private YouTubePlayerView playerView;
    /**
     * Player state restored in onCreate and waiting to be passed to the view; it becomes null once
     * initialization consumes it.
     */
    private Bundle playerViewState;
    /**
     * Non-null means an initialize request is still pending.
     */
    private YouTubePlayer.OnInitializedListener onInitializedListener;
    private boolean useTextureView;

    /**
     * Given to every view this fragment creates; its only callback does nothing.
     */
    private final ViewListener viewListener = new ViewListener((byte) 0);

    public static YouTubePlayerSupportFragment newInstance() {
        return new YouTubePlayerSupportFragment();
    }

    // Hands the player view to the initializer once both are available.
    private void initializeIfReady() {
        // Whichever of onCreateView or initialize runs second finds both fields set and triggers
        // initialization.
        if (playerView != null && onInitializedListener != null) {
            playerView.setUseTextureView(useTextureView);
            playerView.initialize(getActivity(), this, developerKey, onInitializedListener, playerViewState);
            // Clearing both means a view recreated later, after onDestroyView, is not initialized
            // again unless initialize is called again.
            playerViewState = null;
            onInitializedListener = null;
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        playerView = new YouTubePlayerView(getActivity(), null, 0, viewListener);
        initializeIfReady();
        return playerView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playerViewState = savedInstanceState != null
                ? savedInstanceState.getBundle("YouTubePlayerSupportFragment.KEY_PLAYER_VIEW_STATE")
                : null;
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener initializer) {
        this.developerKey = ArgumentCheck.checkNotEmpty(developerKey, "Developer key cannot be null or empty");
        this.onInitializedListener = initializer;
        initializeIfReady();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the live view's state when there is one; otherwise re-saves the still-unconsumed
        // bundle so that it survives another save cycle.
        outState.putBundle("YouTubePlayerSupportFragment.KEY_PLAYER_VIEW_STATE", playerView != null
                ? playerView.saveState() : playerViewState);
    }

    @Override
    public void onStart() {
        super.onStart();
        playerView.start();
    }

    @Override
    public void onStop() {
        playerView.stop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // After the view is released here, onDestroy sees null and skips its own destroy call.
        playerView.destroyView(getActivity().isFinishing());
        playerView = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        playerView.resume();
    }

    @Override
    public void onPause() {
        playerView.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (playerView != null) {
            Activity activity = getActivity();
            // A detached fragment, with no activity, is treated the same as a finishing one.
            playerView.destroy(activity == null || activity.isFinishing());
        }
        super.onDestroy();
    }

    private final class ViewListener implements YouTubePlayerView.HostListener {

        private ViewListener() {
        }

        ViewListener(byte ignored) {
            this();
        }

        @Override
        public final void onPlayerViewInitializing(YouTubePlayerView playerView) {
        }
    }
}
