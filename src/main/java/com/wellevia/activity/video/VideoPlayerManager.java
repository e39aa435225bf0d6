/*
 * Creates native video players inside a given view group, keeps them under string ids, and
 * forwards their playback events as JSON strings through ActivitySDK.nativeToJs. createPlayer
 * issues the id and stores a weak reference to the player and its CreateVideoPlayerInfo in two
 * maps under that id. It then posts the view's attachment 100 ms later. Control commands arriving
 * as ControlVideoPlayerInfo look the id up in those maps and do nothing when the id is unknown or
 * the player has been garbage-collected. One shared instance holds the maps and the current
 * dialog.
 */
package com.wellevia.activity.video;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.wellevia.activity.ActivitySDK;
import com.wellevia.activity.manager.DisplayHelper;
import com.wellevia.activity.models.ControlVideoPlayerInfo;
import com.wellevia.activity.models.CreateVideoPlayerInfo;
import com.wellevia.activity.video.dialog.VideoPlayerDialog;
import com.wellevia.activity.video.live.LiveShowManager;
import com.wellevia.player.common.PlayerListener;
import com.wellevia.player.widget.WMVodPlayer;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoPlayerManager {

    /**
     * Set by showDialog and cleared by closeDialog; only the most recent dialog is tracked.
     */
    public VideoPlayerDialog dialog;

    private VideoPlayerManager() {
    }

    /**
     * Holder idiom: the instance is built when getInstance first touches this class, and class
     * initialization guarantees it is built once.
     */
    public static class InstanceHolder {
        public static VideoPlayerManager instance = new VideoPlayerManager();
    }

    public static VideoPlayerManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Keyed by the id createPlayer returns; entries are added there and never removed in this
     * class.
     */
    public Map<String, CreateVideoPlayerInfo> videoConfigs = new HashMap<>();

    /**
     * Weak references let a player be garbage-collected once nothing else holds it, so every
     * lookup must handle a cleared reference, as play, pause, stop and updateLayout do.
     */
    public Map<String, WeakReference<WMVodPlayer>> players = new HashMap<>();

    /**
     * The last id issued, kept so that ids stay strictly increasing even when the clock has not
     * advanced.
     */
    private long lastPlayerIdTime;

    /**
     * Returns an empty string when parentView is null, otherwise the new id; the id is returned
     * before the view is attached, and with autoPlay playback starts on the still-detached view.
     */
    public String createPlayer(final ViewGroup parentView, final CreateVideoPlayerInfo item) {
        if (parentView == null) {
            return "";
        }
        // The id is the current millisecond time, moved forward past the last issued id so that
        // players created in the same millisecond still get distinct ids.
        long idTime = Math.max(System.currentTimeMillis(), lastPlayerIdTime + 1);
        // e.g. with the last id 5000 and the clock at 5000 this yields 5001, and another call
        // while the clock still reads 5000 yields 5002.
        lastPlayerIdTime = idTime;
        final String playerId = String.valueOf(idTime);
        WMVodPlayer player = new WMVodPlayer(parentView.getContext());
        // The listener carries the id so that every event sent to JavaScript names its player.
        player.setPlayerListener(new PlayerEventListener(playerId));

        players.put(playerId, new WeakReference<>(player));
        videoConfigs.put(playerId, item);

        attachView(parentView, player, item);

        if (item.autoPlay) {
            player.startPlay(item.url);
        }
        return playerId;
    }

    /**
     * Attaching is deferred 100 ms through the parent's message queue; the parent check is
     * repeated inside the runnable so a view attached elsewhere in the meantime is not added
     * twice.
     */
    private void attachView(final ViewGroup parentView, final View view, final CreateVideoPlayerInfo item) {
        final Context context = parentView.getContext();
        if (view.getParent() == null) {
            parentView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (view.getParent() == null) {
                        // Config sizes and margins are in dp and are converted to pixels here.
                        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                                DisplayHelper.getInstance().dpToPx(context, item.width),
                                DisplayHelper.getInstance().dpToPx(context, item.height));
                        lp.leftMargin = DisplayHelper.getInstance().dpToPx(context, item.left);
                        lp.topMargin = DisplayHelper.getInstance().dpToPx(context, item.top);
                        view.setLayoutParams(lp);
                        // Adding at index getChildCount places the player above the existing
                        // children.
                        parentView.addView(view, parentView.getChildCount());
                    }
                }
            }, 100);
        }
    }

    /**
     * Turns each player callback into one event name sent through nativeToJs: start and resume
     * both report play, and pause and stop both report paused; only errors carry a description.
     */
    public class PlayerEventListener implements PlayerListener {

        public String playerId = "";

        public PlayerEventListener(String pId) {
            playerId = pId;
        }

        @Override
        public void onStart() {
            ActivitySDK.getInstance().nativeToJs(
                    buildEventJson(PlayerEvent.PLAY.value, playerId, ""));
        }

        @Override
        public void onLoading() {
            ActivitySDK.getInstance().nativeToJs(
                    buildEventJson(PlayerEvent.WAITING.value, playerId, ""));
        }

        @Override
        public void onResume() {
            ActivitySDK.getInstance().nativeToJs(
                    buildEventJson(PlayerEvent.PLAY.value, playerId, ""));
        }

        @Override
        public void onPause() {
            ActivitySDK.getInstance().nativeToJs(
                    buildEventJson(PlayerEvent.PAUSED.value, playerId, ""));
        }

        @Override
        public void onStop() {
            ActivitySDK.getInstance().nativeToJs(
                    buildEventJson(PlayerEvent.PAUSED.value, playerId, ""));
        }

        @Override
        public void onError(String error) {
            ActivitySDK.getInstance().nativeToJs(
                    buildEventJson(PlayerEvent.ERROR.value, playerId, error));
        }

        @Override
        public void onComplete() {
            ActivitySDK.getInstance().nativeToJs(
                    buildEventJson(PlayerEvent.ENDED.value, playerId, ""));
        }
    }

    public enum PlayerEvent {
        PLAY("play"),
        WAITING("waiting"),
        PAUSED("paused"),
        ENDED("ended"),
        ERROR("error");

        public String value;

        PlayerEvent(String v) {
            value = v;
        }
    }

    /**
     * e.g. PAUSED for id "5001" yields an object with type "onVideoPlayerEvent" and data holding
     * playerId "5001", event "paused" and description ""; on a JSONException an empty string is
     * returned instead.
     */
    private String buildEventJson(String event, String playerId, String description) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", "onVideoPlayerEvent");
            JSONObject data = new JSONObject();
            data.put("playerId", playerId);
            data.put("event", event);
            data.put("description", description);
            json.put("data", data);
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Shows a new dialog for the url under this class's simple name as fragment tag and keeps it
     * for closeDialog.
     */
    public void showDialog(Activity activity, String url) {
        dialog = VideoPlayerDialog.newInstance(url);
        dialog.show(activity.getFragmentManager(), VideoPlayerManager.class.getSimpleName());
    }

    /**
     * type is matched exactly and unknown types are ignored; "position" passes its float array to
     * updateLayout.
     */
    public void handleEvent(ControlVideoPlayerInfo info) {
        if (info == null) {
            return;
        }
        if (TextUtils.equals(info.type, "play")) {
            play(info.playerId);
        } else if (TextUtils.equals(info.type, "pause")) {
            pause(info.playerId);
        } else if (TextUtils.equals(info.type, "stop")) {
            stop(info.playerId);
        } else if (TextUtils.equals(info.type, "position")) {
            updateLayout(info.playerId, info.position);
        }
    }

    /**
     * Calls startPlay with the url stored at creation; nothing happens if the player has been
     * collected or the config is gone.
     */
    public void play(String playerId) {
        WeakReference<WMVodPlayer> playerReference = players.get(playerId);
        WMVodPlayer player = playerReference != null ? playerReference.get() : null;
        CreateVideoPlayerInfo config = videoConfigs.get(playerId);
        if (player != null) {
            if (config != null) {
                player.startPlay(config.url);
            }
        }
    }

    /**
     * Keys are removed through the iterator, the only way to delete from a HashMap while iterating
     * it without ConcurrentModificationException; entries whose reference was already cleared are
     * dropped as well.
     */
    public void releaseAll() {
        Iterator<String> iterator = players.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            WeakReference<WMVodPlayer> reference = players.get(key);
            WMVodPlayer player = reference != null ? reference.get() : null;
            if (player != null) {
                player.release();
            }
            iterator.remove();
        }
    }

    public void stop(String playerId) {
        WeakReference<WMVodPlayer> playerReference = players.get(playerId);
        WMVodPlayer player = playerReference != null ? playerReference.get() : null;
        if (player != null) {
            player.stopPlay();
        }
    }

    /**
     * dialog is cleared even when it was not showing, so a second call does nothing.
     */
    public void closeDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.closeDialog();
        }
        dialog = null;
    }

    /**
     * Uses LiveShowManager's context for the dp conversion, and returns early if that context, the
     * player or the config is missing.
     */
    private void updateLayout(String playerId, float[] position) {
        Context context = LiveShowManager.getContext();
        if (context == null) {
            return;
        }
        WeakReference<WMVodPlayer> playerReference = players.get(playerId);
        WMVodPlayer player = playerReference != null ? playerReference.get() : null;
        if (player == null) {
            return;
        }

        CreateVideoPlayerInfo config = videoConfigs.get(playerId);
        if (config == null) {
            return;
        }

        // The stored config is updated in place, so the width, height, left and top read below are
        // the values after setBounds.
        config.setBounds(position);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                DisplayHelper.getInstance().dpToPx(context, config.width),
                DisplayHelper.getInstance().dpToPx(context, config.height));
        lp.leftMargin = DisplayHelper.getInstance().dpToPx(context, config.left);
        lp.topMargin = DisplayHelper.getInstance().dpToPx(context, config.top);
        player.setLayoutParams(lp);
    }

    /**
     * Like stop, an unknown id or a collected player is silently ignored.
     */
    public void pause(String playerId) {
        WeakReference<WMVodPlayer> playerReference = players.get(playerId);
        WMVodPlayer player = playerReference != null ? playerReference.get() : null;
        if (player != null) {
            player.pause();
        }
    }
}
