package com.google.android.youtube.player;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.youtube.player.internal.ArgumentCheck;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

    private String d;

    private YouTubePlayerView c;
    private Bundle b;
    private YouTubePlayer.OnInitializedListener e;
    private boolean f;

    private final a_2 a = new a_2((byte) 0);

    public static YouTubePlayerSupportFragment newInstance() {
        return new YouTubePlayerSupportFragment();
    }

    // Hands the player view to the initializer once both are available.
    private void c() {
        if (c != null && e != null) {
            c.a(f);
            c.a(getActivity(), this, d, e, b);
            // The saved state is consumed once, so a later view recreation does not restore it
            // again.
            b = null;
            e = null;
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        c = new YouTubePlayerView(getActivity(), null, 0, a);
        c();
        return c;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the player state saved by onSaveInstanceState under the same key.
        b = savedInstanceState != null
                ? savedInstanceState.getBundle("YouTubePlayerSupportFragment.KEY_PLAYER_VIEW_STATE")
                : null;
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener initializer) {
        this.d = ArgumentCheck.a(developerKey, "Developer key cannot be null or empty");
        this.e = initializer;
        c();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // With no view yet, any still-unused restored state is saved again so it is not lost.
        outState.putBundle("YouTubePlayerSupportFragment.KEY_PLAYER_VIEW_STATE", c != null
                ? c.e() : b);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The start, stop, resume and pause forwards assume a live view; the view is null after
        // onDestroyView.
        c.a();
    }

    @Override
    public void onStop() {
        c.d();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The view is told whether the activity is finishing, then dropped, so onDestroy skips it.
        c.c(getActivity().isFinishing());
        c = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        c.b();
    }

    @Override
    public void onPause() {
        c.c();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (c != null) {
            Activity activity = getActivity();
            // A missing activity is treated like a finishing one.
            c.b(activity == null || activity.isFinishing());
        }
        super.onDestroy();
    }

    private final class a_2 implements YouTubePlayerView.b_2 {

        private a_2() {
        }

        a_2(byte ignored) {
            this();
        }

        @Override
        public final void a(YouTubePlayerView playerView) {
        }
    }
}
