package com.wellevia.activity.video.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wellevia.player.widget.WMVodPlayer;

/**
 * Full-screen dialog that plays one video URL.
 */
public class VideoPlayerDialog extends DialogFragment {
    private WMVodPlayer player;

    public static VideoPlayerDialog newInstance(String url) {
        VideoPlayerDialog dialog = new VideoPlayerDialog();
        Bundle args = new Bundle();
        args.putString("url", url);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        player = new WMVodPlayer(inflater.getContext());
        player.startPlay(getArguments().getString("url"));
        return player;
    }

    @Override
    public void onDestroyView() {
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroyView();
    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    public void closeDialog() {
        if (player != null) {
            player.release();
            player = null;
        }
        dismissAllowingStateLoss();
    }
}
