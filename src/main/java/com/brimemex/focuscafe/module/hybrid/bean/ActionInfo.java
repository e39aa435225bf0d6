/*
 * Parses an action request out of a JSON message into an action code, an optional parameter object
 * and a separately set id, on top of the parsing BaseInfo does. The action code stays -1 until
 * readJson finds a data.value object, and callers compare getAction() with the ACTION_ constants.
 */
package com.brimemex.focuscafe.module.hybrid.bean;

import com.wellevia.activity.models.BaseInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 与宿主app对应的基础Action
 */
public class ActionInfo extends BaseInfo {

    public static final int ACTION_GET_USER = 0;
    public static final int ACTION_OPEN_LOGIN = 1;
    public static final int ACTION_SHARE = 2;
    public static final int ACTION_OPEN_NEW_PAGE = 3;
    public static final int ACTION_PAY = 4;
    public static final int ACTION_REQUEST = 5;
    public static final int ACTION_USE_TEMPLATE = 6;
    public static final int ACTION_SHARE_IMAGE = 12;
    public static final int ACTION_OPEN_TASK_OF_PLAN = 13;
    public static final int ACTION_OPEN_BROWSER = 10;
    public static final int ACTION_OPEN_CHAT = 16;
    public static final int ACTION_CLOSE_PAGE = 9;
    public static final int ACTION_PRINT = 15;
    public String id;
    // Set by readJson; has no initializer so a value read during the super constructor is kept.
    private boolean mActionRead;
    /**
     * Field initializers run after the super constructor, so if readJson already ran from there
     * and set mActionRead, the parsed code is kept; otherwise -1 marks that no action was read.
     */
    public int mAction = mActionRead ? this.mAction : -1;
    public JSONObject mParam;

    public ActionInfo(String json) {
        super(json);
    }

    public ActionInfo(BaseInfo info) {
        super(info);
        readJson(info.getJsonObject());
    }


    public int getAction() {
        return mAction;
    }

    public String getId() {
        return id;
    }

    public JSONObject getParam() {
        return mParam;
    }

    @Override
    public void readJson(JSONObject jsonObject) {
        try { super.readJson(jsonObject); } catch (JSONException e) { e.printStackTrace(); }
        try {
            JSONObject infoObject = jsonObject.getJSONObject("data").getJSONObject("value");
            // optInt gives 0 when "action" is absent, which equals ACTION_GET_USER; a missing data
            // or value object throws instead and leaves mAction as it was.
            mAction = infoObject.optInt("action");
            mActionRead = true;
            mParam = infoObject.optJSONObject("businessParam");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void setId(String id) {
        this.id = id;
    }
}
