/*
 * Keeps the current player's details as a JSONObject in memory and persists them as a JSON string
 * in SpCache under GAME_USER_INFO. saveGameUserInfo merges fields into the in-memory object and
 * then writes it to the cache. getGameUserInfo and getGameUserInfoBean read the in-memory object
 * first and fall back to the cached string. buildGameUserInfo turns a JSON string back into a
 * GameUserInfo, and getInstance hands out one shared holder.
 */
package com.wellevia.activity.models;

import android.content.Context;
import android.text.TextUtils;

import com.wellevia.activity.utils.LogUtils;
import com.wellevia.activity.utils.SpCache;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class GameUserInfoHolder
{
    /**
     * Cache key under which the serialised player JSON is stored and read.
     */
    public static final String GAME_USER_INFO = "game_user_info";

    public static GameUserInfoHolder getInstance()
    {
        // Returns the single InstanceHolder instance. The class still has a public default
        // constructor, so an object made with new keeps its own separate mGameUserInfo.
        return InstanceHolder.getInstance4();
    }

    /**
     * Null until it is loaded from the cache or first saved; once set, later reads use it and no
     * longer consult SpCache.
     */
    public JSONObject mGameUserInfo;

    /**
     * A listed key that is missing reads back as null; the other fields are still filled.
     */
    public GameUserInfo buildGameUserInfo(String userInfo)
    {
        GameUserInfo info = new GameUserInfo();

        // Empty or null input returns a bean with every field null.
        if (TextUtils.isEmpty(userInfo)) {
            return info;
        }

        try
        {
            JSONObject infoObj = new JSONObject(userInfo);
            // optString with a null fallback returns null for an absent key, matching how
            // saveGameUserInfo leaves null fields out.
            info.setAppId(infoObj.optString("appId", null));
            info.setUid(infoObj.optString("uid", null));
            info.setToken(infoObj.optString("token", null));
            info.setServiceId(infoObj.optString("serviceId", null));
            info.setServiceName(infoObj.optString("serviceName", null));
            info.setRoleId(infoObj.optString("roleId", null));
            info.setRoleName(infoObj.optString("roleName", null));
            info.setRoleLevel(infoObj.optString("roleLevel", null));
            info.setRoleVip(infoObj.optString("roleVip", null));
            info.setGender(infoObj.optString("gender", null));
            info.setOccupation(infoObj.optString("occupation", null));
            info.setUserCharge(infoObj.optString("userCharge", null));
            info.setOfflineDuration(infoObj.optString("offlineDuration", null));
            info.setSect(infoObj.optString("sect", null));
            JSONObject extendJson = infoObj.optJSONObject("extendMap");
            // An absent or empty extendMap leaves the bean's map null rather than empty.
            if (extendJson != null && extendJson.length()>0){
                HashMap<String, String> extendMap = new HashMap<String, String>();
                for (Iterator<String> it = extendJson.keys(); it.hasNext();){
                    String key = it.next();
                    extendMap.put(key, extendJson.getString(key));
                }
                info.setExtendMap(extendMap);
            }
        }
        catch (JSONException e)
        {
            // A parse failure is logged, and the bean is still returned with whatever fields were
            // set before the failure. If the text is not JSON at all, every field stays null.
            LogUtils.logDebugWithTag("wp_log_console_wellevia", "GameUserInfo: " + e.getMessage());
        }

        return info;
    }

    public JSONObject getGameUserInfo(Context context)
    {
        // Loads from SpCache only while nothing is in memory; in that state a null context or an
        // empty cache returns null.
        if (mGameUserInfo == null)
        {
            if (context != null)
            {
                SpCache spCache = SpCache.init(context.getApplicationContext());
                String userInfo = spCache.getString(GAME_USER_INFO);
                if (TextUtils.isEmpty(userInfo))
                {
                    return null;
                }

                try
                {
                    // If the stored text is not valid JSON, the exception is printed and
                    // mGameUserInfo stays null, so the next call reads the cache again.
                    mGameUserInfo = new JSONObject(userInfo);
                }
                catch(JSONException e)
                {
                    e.printStackTrace();
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
        }

        // Returns the cached object itself, so changes made by the caller alter what later reads
        // and saves see.
        return mGameUserInfo;
    }

    public GameUserInfo getGameUserInfoBean(Context context)
    {
        GameUserInfo bean = new GameUserInfo();

        String userInfo = "";
        // Prefers the in-memory object and serialises it to a string, so buildGameUserInfo makes
        // an independent bean. The cache path here does not set mGameUserInfo.
        if (mGameUserInfo == null)
        {
            if (context == null)
            {
                return bean;
            }

            SpCache spCache = SpCache.init(context.getApplicationContext());
            userInfo = spCache.getString(GAME_USER_INFO);
            if (TextUtils.isEmpty(userInfo))
            {
                return bean;
            }
        }
        else
        {
            userInfo = mGameUserInfo.toString();
        }

        bean = buildGameUserInfo(userInfo);

        return bean;
    }

    public void saveGameUserInfo(Context context, GameUserInfo gameUserInfo)
    {
        if (gameUserInfo == null)
        {
            LogUtils.logError("gameUserInfo is null!");
            return;
        }

        // Log without the user token
        LogUtils.logDebug("saveGameUserInfo: uid=" + gameUserInfo.getUid() + ", roleId=" + gameUserInfo.getRoleId());
        // Existing keys are updated in place rather than rebuilt from scratch, so a key from an
        // earlier save stays unless it is overwritten.
        if (mGameUserInfo == null)
        {
            mGameUserInfo = new JSONObject();
        }

        try
        {
            // Android's JSONObject.put removes the key when the value is null, so a field now set
            // to null drops any earlier value for that key.
            mGameUserInfo.put("appId", gameUserInfo.getAppId());
            mGameUserInfo.put("uid", gameUserInfo.getUid());
            mGameUserInfo.put("token", gameUserInfo.getToken());
            mGameUserInfo.put("serviceId", gameUserInfo.getServiceId());
            mGameUserInfo.put("serviceName", gameUserInfo.getServiceName());
            mGameUserInfo.put("roleId", gameUserInfo.getRoleId());
            mGameUserInfo.put("roleName", gameUserInfo.getRoleName());
            mGameUserInfo.put("roleLevel", gameUserInfo.getRoleLevel());
            mGameUserInfo.put("roleVip", gameUserInfo.getRoleVip());
            // extendMap is written only when it is non-empty, so a null or empty map keeps
            // whatever extendMap an earlier save stored.
            if (gameUserInfo.getExtendMap() != null && gameUserInfo.getExtendMap().size() > 0){
                JSONObject extendJson = new JSONObject(gameUserInfo.getExtendMap());
                mGameUserInfo.put("extendMap", extendJson);
            }
            mGameUserInfo.put("gender", gameUserInfo.getGender());
            mGameUserInfo.put("occupation", gameUserInfo.getOccupation());
            mGameUserInfo.put("userCharge", gameUserInfo.getUserCharge());
            mGameUserInfo.put("offlineDuration", gameUserInfo.getOfflineDuration());
            mGameUserInfo.put("sect", gameUserInfo.getSect());
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        // The merged object is written whole to SpCache. With a null context the change lives only
        // in memory until a later save that has a context.
        if (context != null && mGameUserInfo != null && !TextUtils.isEmpty(mGameUserInfo.toString()))
        {
            SpCache spCache = SpCache.init(context.getApplicationContext());
            spCache.putString(GAME_USER_INFO, mGameUserInfo.toString());
        }
    }

    public static class InstanceHolder
    {
        /**
         * Built on the first initialisation of InstanceHolder, which the JVM performs once.
         */
        public static final GameUserInfoHolder INSTANCE = new GameUserInfoHolder();

        public static GameUserInfoHolder getInstance4()
        {
            return INSTANCE;
        }
    }
}
