/*
 * Carries what an image upload needs from the server: a bucket, host and region, a temporary
 * secret id, key and session token, a token expiry, the server time and an upload path for each
 * destination. It only stores these values and holds no logic.
 */
package com.brimemex.focuscafe.network.resultbeans;

import java.util.Map;

/**
 * 上传图片时请求
 */
public class UploadSts {
    public static final int TO_WHERE_HEAD = 1;//上传到头像路径
    public static final int TO_WHERE_FEEDBACK = 2;//上传到反馈路径

    //map预存储的key为  TO_WHERE_HEAD或TO_WHERE_FEEDBACK
    //如果上传至其他路径  请更改key
    public Map<Integer, String> authUrl;
    public String bucketName;
    public String host;
    public String region;
    /**
     * Both times are boxed Longs and are null when unset; this class does not fix their unit.
     */
    public Long serverTime;
    public String sessionToken;
    public String tmpSecretId;
    /**
     * These strings hold credentials and their getters return them as stored, so any copy of this
     * object carries them too.
     */
    public String tmpSecretKey;
    public Long tokenExpire;

    /**
     * Returns the stored map itself; looking up a key the map does not contain, such as anything
     * besides the TO_WHERE_ constants it was filled with, gives null.
     */
    public Map<Integer, String> getAuthUrl() {
        return authUrl;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getHost() {
        return host;
    }

    public String getRegion() {
        return region;
    }

    public Long getServerTime() {
        return serverTime;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getTmpSecretId() {
        return tmpSecretId;
    }

    public String getTmpSecretKey() {
        return tmpSecretKey;
    }

    public Long getTokenExpire() {
        return tokenExpire;
    }

    public void setAuthUrl(Map<Integer, String> authUrl) {
        this.authUrl = authUrl;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setServerTime(Long serverTime) {
        this.serverTime = serverTime;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setTmpSecretId(String tmpSecretId) {
        this.tmpSecretId = tmpSecretId;
    }

    public void setTmpSecretKey(String tmpSecretKey) {
        this.tmpSecretKey = tmpSecretKey;
    }

    public void setTokenExpire(Long tokenExpire) {
        this.tokenExpire = tokenExpire;
    }
}
