package com.wellevia.activity.video.live;

public class LiveActionImpl implements LiveAction {
}
