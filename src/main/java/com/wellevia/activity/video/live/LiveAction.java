package com.wellevia.activity.video.live;

/**
 * Handler of live-video requests from the page.
 */
public interface LiveAction {
}
