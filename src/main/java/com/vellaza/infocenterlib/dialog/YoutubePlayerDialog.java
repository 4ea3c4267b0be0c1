package com.vellaza.infocenterlib.dialog;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.vellaza.infocenterlib.activity.PageGActivity;

/**
 * Plays the YouTube video given by the argument "youtube_id". The gallery opens it through the
 * framework fragment manager, so it hosts the player view itself instead of the player's support
 * fragment. While the player is in full screen the gallery's back key is blocked.
 */
public class YoutubePlayerDialog extends DialogFragment implements YouTubePlayer.Provider, YouTubePlayer.OnInitializedListener {

    private YouTubePlayer player;

    public static YoutubePlayerDialog newInstance(Context context) {
        return new YoutubePlayerDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        YouTubePlayerView playerView = new YouTubePlayerView(getActivity(), null, 0, null);
        playerView.initialize(getActivity(), this, null, this, null);
        return playerView;
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer controls, boolean wasRestored) {
        player = controls;
        player.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
            @Override
            public void onFullscreen(boolean fullscreen) {
                ((PageGActivity) getActivity()).setBackBlocked(fullscreen);
            }
        });
        if (!wasRestored) {
            player.loadVideo(getArguments().getString("youtube_id"));
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult error) {
        Toast.makeText(getActivity(), error.toString(), Toast.LENGTH_SHORT).show();
        dismiss();
    }

    @Override
    public void onDestroyView() {
        if (player != null) {
            player.setFullscreen(false);
            player.release();
        }
        super.onDestroyView();
    }
}
