/*
 * Owns the single live video player shown inside the live-show overlay and relays its playback
 * events to the web page. createPlayer destroys any earlier player, stamps a new playerId from the
 * current time, sizes the player view from the config and hands it to
 * LiveShowManager.addChildView. Page commands reach the player through dispatchCommand, which acts
 * only when the command's id matches the current one. Each player's PlayerEventForwarder turns
 * listener callbacks into onVideoPlayerEvent JSON sent through ActivitySDK, while LiveShowManager
 * calls pause, resume and destroy when the overlay is hidden, shown or closed.
 */
package com.wellevia.activity.video.live;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.wellevia.activity.ActivitySDK;
import com.wellevia.activity.manager.DisplayHelper;
import com.wellevia.activity.models.ControlVideoPlayerInfo;
import com.wellevia.activity.models.CreateVideoPlayerInfo;
import com.wellevia.player.common.PlayerListener;
import com.wellevia.player.widget.WMLivePlayer;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoPlayerController {

    /**
     * The player view is held by its parent in the overlay; this reference only finds it, and
     * destroy sets it to null.
     */
    public WeakReference<WMLivePlayer> playerRef;
    /**
     * Last create config; playIfCurrent reuses its url and position commands overwrite its bounds.
     */
    public CreateVideoPlayerInfo config;
    /**
     * Millisecond timestamp string of the current player; empty until the first createPlayer and
     * not reset by destroy, so commands carrying it still pass the id check afterwards but find no
     * player.
     */
    public String playerId = "";

    public static VideoPlayerController getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The instance is created when this holder class is first initialised, which getInstance
     * triggers.
     */
    public static class InstanceHolder {
        public static VideoPlayerController instance = new VideoPlayerController();
    }

    /**
     * Names sent in the event field of player events; onStart and onResume both map to play,
     * onPause and onStop both to paused.
     */
    public enum PlaybackEvent {
        PLAY("play"), WAITING("waiting"), PAUSED("paused"), ENDED("ended"), ERROR("error");

        public String eventName;

        PlaybackEvent(String eventName) {
            this.eventName = eventName;
        }
    }

    private VideoPlayerController() {

    }

    /**
     * Only playerType 0 creates a player; for any other type the old player is still destroyed and
     * a fresh id is returned with no player behind it.
     */
    public String createPlayer(Context context, CreateVideoPlayerInfo config) {
        this.config = config;
        destroy();
        // Set before the forwarder is built, so that player's events carry this id.
        this.playerId = String.valueOf(System.currentTimeMillis());
        if (config.playerType == 0) {
            WMLivePlayer player= new WMLivePlayer(context);
            this.playerRef = new  WeakReference<>(player);
            player.setPlayerListener(new PlayerEventForwarder(playerId));
            // The view joins the overlay before playback; without autoPlay the page has to send a
            // play command.
            attachPlayerView(context, player, config);
            if (config.autoPlay) {
                player.startPlay(config.url);
            }
        }
        return this.playerId;
    }

    public void dispatchCommand(ControlVideoPlayerInfo controlInfo) {
        // Commands for any other id, including one replaced by a later createPlayer, are dropped
        // here; each handler below repeats the guard for direct callers.
        if (!TextUtils.equals(playerId, controlInfo.playerId)) return;
        if (controlInfo != null) {
            if (TextUtils.equals(controlInfo.type,"play")) {
                playIfCurrent(controlInfo.playerId);
            } else if (TextUtils.equals(controlInfo.type, "pause")) {
                pauseIfCurrent(controlInfo.playerId);
            } else if (TextUtils.equals(controlInfo.type, "stop")) {
                stopIfCurrent(controlInfo.playerId);
            } else if (TextUtils.equals(controlInfo.type, "position")) {
                // position carries new bounds for the player view, applied through the config.
                updateLayout(controlInfo.playerId, controlInfo.position);

            }
        }
    }

    public void pause() {
        WMLivePlayer player = playerRef != null ? playerRef.get() : null;
        if (player != null) {
            player.pause();
        }
    }

    public void resume() {
        WMLivePlayer player = playerRef != null ? playerRef.get() : null;
        if (player != null) {
            player.resume();
        }
    }

    /**
     * Stops and detaches the view first, then releases the player, then drops the reference;
     * playerId and config stay as they are.
     */
    public void destroy() {
        stopAndRemovePlayer();

        WMLivePlayer player = playerRef != null ? playerRef.get() : null;
        if (player != null) {
            player.release();
        }

        if (playerRef != null) {
            playerRef.clear();
            playerRef = null;
        }
    }

    private void attachPlayerView(Context context, View view, CreateVideoPlayerInfo param){
        // A view that already has a parent is left where it is, with its layout untouched; width,
        // height, left and top are dp values converted to pixels.
        if(view.getParent() == null){
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    DisplayHelper.getInstance().dpToPx(context, param.width),
                    DisplayHelper.getInstance().dpToPx(context, param.height));
            layoutParams.leftMargin = DisplayHelper.getInstance().dpToPx(context, param.left);
            layoutParams.topMargin = DisplayHelper.getInstance().dpToPx(context, param.top);
            view.setLayoutParams(layoutParams);
            // index 0 places the player below the overlay's other children, any other value on
            // top.
            LiveShowManager.addChildView(view, param.index);
        }
    }

    public void playIfCurrent(String targetPlayerId) {
        if (!TextUtils.equals(playerId, targetPlayerId)) return;
        WMLivePlayer player = playerRef != null ? playerRef.get() : null;
        if (player != null) {
            if (config != null) {
                // Play starts the stored config url again through startPlay; resuming after a
                // pause is the separate resume method used by LiveShowManager.
                player.startPlay(config.url);
            }
        }
    }

    public void pauseIfCurrent(String targetPlayerId) {
        if (!TextUtils.equals(playerId, targetPlayerId)) return;
        WMLivePlayer player = playerRef != null ? playerRef.get() : null;
        if (player != null) {
            player.pause();
        }
    }

    public void stopIfCurrent(String targetPlayerId) {
        if (!TextUtils.equals(playerId, targetPlayerId)) return;
        WMLivePlayer player = playerRef != null ? playerRef.get() : null;
        if (player != null) {
            player.stopPlay();
        }
    }

    private void updateLayout(String targetPlayerId, float[] bounds) {
        if (!TextUtils.equals(playerId, targetPlayerId)) return;

        // The overlay's context is needed for dp conversion, so with no overlay open the layout is
        // not changed.
        Context context = LiveShowManager.getContext();
        if (context == null) return;

        WMLivePlayer player = playerRef != null ? playerRef.get() : null;
        if (player == null)
            return;

        if (config == null)
            return;

        // The layout below is rebuilt from the config after setBounds, so it reflects whatever
        // setBounds stored.
        config.setBounds(bounds);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                DisplayHelper.getInstance().dpToPx(context, config.width),
                DisplayHelper.getInstance().dpToPx(context, config.height));
        layoutParams.leftMargin = DisplayHelper.getInstance().dpToPx(context, config.left);
        layoutParams.topMargin = DisplayHelper.getInstance().dpToPx(context, config.top);
        player.setLayoutParams(layoutParams);
    }

    private void stopAndRemovePlayer() {
        WMLivePlayer player = playerRef != null ? playerRef.get() : null;
        if (player != null) {
            player.stopPlay();
            // Only stops and detaches; releasing the player and dropping the reference are left to
            // destroy.
            ViewGroup parent = (ViewGroup) player.getParent();
            if (parent != null) {
                parent.removeView(player);
            }
        }
    }

    public class PlayerEventForwarder implements PlayerListener {
        /**
         * Fixed at construction, so events from an older player report that player's id, not the
         * current one.
         */
        public String eventPlayerId = "";
        public PlayerEventForwarder(String playerId) {
            eventPlayerId = playerId;
        }

        @Override
        public void onStart() {
            ActivitySDK.getInstance().nativeToJs(buildEventMessage(VideoPlayerController.this, PlaybackEvent.PLAY.eventName, eventPlayerId, ""));

        }

        @Override
        public void onLoading() {
            ActivitySDK.getInstance().nativeToJs(buildEventMessage(VideoPlayerController.this, PlaybackEvent.WAITING.eventName, eventPlayerId, ""));

        }

        @Override
        public void onResume() {
            ActivitySDK.getInstance().nativeToJs(buildEventMessage(VideoPlayerController.this, PlaybackEvent.PLAY.eventName, eventPlayerId, ""));

        }

        @Override
        public void onPause() {
            ActivitySDK.getInstance().nativeToJs(buildEventMessage(VideoPlayerController.this, PlaybackEvent.PAUSED.eventName, eventPlayerId, ""));

        }

        @Override
        public void onStop() {
            // 仅设置paused状态
            ActivitySDK.getInstance().nativeToJs(buildEventMessage(VideoPlayerController.this, PlaybackEvent.PAUSED.eventName, eventPlayerId, ""));
        }

        @Override
        public void onError(String errorMsg) {
            // The player's error message fills the description field; every other event sends an
            // empty description.
            ActivitySDK.getInstance().nativeToJs(buildEventMessage(VideoPlayerController.this, PlaybackEvent.ERROR.eventName, eventPlayerId, errorMsg));
        }

        @Override
        public void onComplete() {
            ActivitySDK.getInstance().nativeToJs(buildEventMessage(VideoPlayerController.this, PlaybackEvent.ENDED.eventName, eventPlayerId, ""));
        }
    }

    /**
     * Static entry the inner listener uses; it delegates to the instance method of the given
     * controller.
     */
    public static String buildEventMessage(VideoPlayerController controller, String event, String playerId, String description) {
        return controller.buildEventJson(event, playerId, description);
    }

    /**
     * Wraps playerId, event and description in a data object under type onVideoPlayerEvent; for
     * example a pause on player 123 gives data with playerId 123, event paused and an empty
     * description. An empty string is returned if building fails.
     */
    private String buildEventJson(String event, String playerId, String description) {
        JSONObject eventData = new JSONObject();
        try {
            eventData.put("type", "onVideoPlayerEvent");
            JSONObject data = new JSONObject();
            data.put("playerId", playerId);
            data.put("event", event);
            data.put("description", description);
            eventData.put("data", data);
            return eventData.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }
}
