/*
 * Keeps one live-show overlay on top of an activity and offers static controls for it.
 * openLiveShowView inflates the overlay layout, tears down any earlier overlay through close,
 * loads the configured URL into the LiveShowView and adds it over the activity content. The other
 * methods act on that view through the shared weak reference liveShowViewRef and do nothing once
 * it is null or cleared. Showing and hiding also notify the page through ActivitySDK and resume or
 * pause the shared VideoPlayerController, whose player view sits inside this overlay.
 */
package com.wellevia.activity.video.live;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.wellevia.activity.ActivitySDK;
import com.wellevia.activity.utils.ResourceUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class LiveShowManager {

    /**
     * Held weakly, so this field alone does not keep the overlay alive; close clears it and sets
     * it to null.
     */
    public static WeakReference<LiveShowView> liveShowViewRef;
    /**
     * Application context rather than the activity, used for resource id lookups here and for dp
     * conversion in VideoPlayerController.updateLayout.
     */
    public static WeakReference<Context> contextRef;
    public static int defaultPercent = 30;
    /**
     * Player share of the screen passed to OnUpdateInfo; starts at 80, is replaced by a non-zero
     * config.playerScreenPercent or by setScreenPercent, and carries over to later opens.
     */
    public static int screenPercent = 80;
    /**
     * Web view background color captured when it is made transparent; 0 means nothing was
     * captured.
     */
    public static int savedBackgroundColor;

    public static void openLiveShowView(Activity activity, LiveInnerConfig config) {
        if (activity == null || config == null) {
            Log.e("LiveShowView", "Activity or config cannot be null!");
            return;
        }
        if (TextUtils.isEmpty(config.liveUrl)  || config == null) {
            Log.e("LiveShowView", "method openLiveShowView " + " necessary param cannot be null");
            return;
        }
        // Must be set before the lookups below, which resolve layout and view ids through
        // getContext.
        contextRef = new WeakReference<>(activity.getApplicationContext());

        if (config.playerScreenPercent != 0) {
            screenPercent = config.playerScreenPercent;
        }

        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater != null) {
            View view = layoutInflater.inflate(ResourceUtils.getLayoutId(getContext(), "wp_act_layout_video_live_web"), null);
            if (view != null) {
                // Removes the overlay from any earlier call and destroys the shared player before
                // the new view is referenced.
                LiveShowManager.close();
                liveShowViewRef = new WeakReference<>((LiveShowView) view.findViewById(ResourceUtils.getIdId(getContext(), "gamediyview")));
                if (liveShowViewRef.get() != null) {
                    // The web helper is initialised with this config before the URL is loaded into
                    // the view.
                    ActivityWebUtil.getDefault().init(config.activityConfig);
                    LiveShowManager.liveShowViewRef.get().OnUpdateInfo(config.getLiveUrl(), screenPercent, false);
                    LiveShowManager.setVisible(true);
                    activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
        }
    }

    // index 0 puts the child below the existing children, any other value on top
    public static void addChildView(View child, int index) {
        if (liveShowViewRef == null) return;
        ViewGroup parent = liveShowViewRef.get();
        if (parent != null) {
            // For example with three children, index 2 gives position 3, the top; only exactly 0
            // goes to the bottom.
            int position = index == 0 ? 0 : parent.getChildCount();
            parent.addView(child, position);
        }
    }

    public static void setBackgroundTransparent(boolean transparent) {
        if (liveShowViewRef == null) return;
        LiveShowView liveShowView = liveShowViewRef.get();
        if (liveShowView == null) return;

        WebView webView = (WebView) liveShowView.findViewById(ResourceUtils.getIdId(getContext(), "gamewebviewdiy"));

        int backgroundColor;
        if (transparent) {
            // Only a ColorDrawable has a color to save; any other background leaves the previously
            // saved color in place.
            Drawable background = webView.getBackground();
            if (background instanceof ColorDrawable) {
                savedBackgroundColor = ((ColorDrawable) background).getColor();
            }
            backgroundColor = Color.TRANSPARENT;
        } else {
            // A saved value of 0, which is also Color.TRANSPARENT, counts as nothing saved, so the
            // background is left unchanged.
            if (savedBackgroundColor == 0) return;
            backgroundColor = savedBackgroundColor;
        }

        webView.setBackgroundColor(backgroundColor);
    }

    public static void showLiveShow(){
        LiveShowManager.setVisible(true);
        HashMap<String, Object> map = new HashMap<String, Object>();
        // The flag is sent as the string true, not a boolean; hideLiveShow sends the same backLive
        // message with false.
        map.put("flag", "true");
        ActivitySDK.getInstance().nativeToJsUseJSON("backLive", map);
        if (liveShowViewRef != null) {
            LiveShowView liveShowView = liveShowViewRef.get();
            if (liveShowView != null) {
                liveShowView.setVisibility(View.VISIBLE);
                VideoPlayerController.getInstance().resume();
            }
        }
    }
    public static void hideLiveShow(){
        LiveShowManager.setVisible(false);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("flag", "false");
        ActivitySDK.getInstance().nativeToJsUseJSON("backLive", map);
        if (liveShowViewRef != null) {
            LiveShowView liveShowView = liveShowViewRef.get();
            if (liveShowView != null) {
                liveShowView.setVisibility(View.GONE);
                VideoPlayerController.getInstance().pause();
            }
        }
    }

    /**
     * Closes the web content, detaches the view from its parent and drops the reference; the
     * player is destroyed and the web listener reset even if the view was already collected.
     */
    public static void close() {
        if (liveShowViewRef == null)
            return;
        LiveShowView view = liveShowViewRef.get();
        if (view != null) {
            view.closeWeb();
            ((ViewGroup) view.getParent()).removeView(view);
            liveShowViewRef.clear();
            liveShowViewRef = null;
        }
        VideoPlayerController.getInstance().destroy();
        ActivityWebUtil.getDefault().resetListener();
    }

    public static void setVisible(boolean visible){

        if (liveShowViewRef != null) {
            LiveShowView liveShowView = liveShowViewRef.get();
            if (liveShowView != null)
                liveShowViewRef.get().setVisibility(visible ? View.VISIBLE: View.GONE);
        }

    }
    public static void setCanDrag(boolean draggable){
        if (liveShowViewRef == null) return;
        LiveShowView liveShowView = liveShowViewRef.get();
        if (liveShowView == null) return;
        liveShowView.setCanDrag(draggable);
    }

    /**
     * The percent is stored even with no overlay open, so a later open whose config has no
     * non-zero percent uses it; an empty URL is passed with it.
     */
    public static void setScreenPercent(int percent){
        screenPercent = percent;
        if (liveShowViewRef != null && liveShowViewRef.get() != null) {
            liveShowViewRef.get().OnUpdateInfo("", screenPercent);
        }

    }
    public static Context getContext(){
        return contextRef == null ? null : contextRef.get();
    }
}
