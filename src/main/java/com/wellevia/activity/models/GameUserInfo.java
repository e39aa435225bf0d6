/*
 * Plain data holder for a game player's account, server and role details, all kept as strings,
 * plus a string map of extra fields. Instances come either from the public no-argument constructor
 * with setters, or from Builder, whose build copies each of its fields into a new object. No field
 * is validated or converted and none is required, so any field may be null.
 */
package com.wellevia.activity.models;

import java.util.HashMap;

/**
 * 游戏用户信息
 */
public class GameUserInfo
{
    /**
     * GameUserInfoHolder stores this as the JSON key "appId", and stores every other field here
     * under its own name in the same way.
     */
    public String appId;
    /** 游戏用户ID */
    public String uid;
    /** 用户Token */
    public String token;
    /** 游戏服ID */
    public String serviceId;
    /** 游戏服名称 */
    public String serviceName;
    /** 角色ID */
    public String roleId;
    /** 角色名称 */
    public String roleName;
    /** 角色等级 */
    public String roleLevel;
    /** 角色VIP等级 */
    public String roleVip;
    /** 拓展字段 */
    public HashMap<String, String> extendMap;
    /**  角色性别  */
    public String gender;
    /**  角色职业  */
    public String occupation;
    /**  用户充值情况  */
    public String userCharge;
    /**  离线时长  */
    public String offlineDuration;
    /** 门派 */
    public String sect;

    /**
     * Leaves every field null; callers fill it through setters, as
     * GameUserInfoHolder.buildGameUserInfo does.
     */
    public GameUserInfo()
    {

    }

    /**
     * Private, so the only route from a Builder is build(). Each field is copied as a reference,
     * so reassigning a Builder field later does not affect this object. extendMap, however, is the
     * same map object the Builder holds, so entries added to it later appear in both.
     */
    private GameUserInfo(Builder builder)
    {
        appId = builder.appId;
        uid = builder.uid;
        token = builder.token;
        serviceId = builder.serviceId;
        serviceName = builder.serviceName;
        roleId = builder.roleId;
        roleName = builder.roleName;
        roleLevel = builder.roleLevel;
        roleVip = builder.roleVip;
        extendMap = builder.extendMap;
        gender = builder.gender;
        occupation = builder.occupation;
        userCharge = builder.userCharge;
        offlineDuration = builder.offlineDuration;
        sect = builder.sect;
    }

    public String getAppId() {
        return appId;
    }

    public String getGender() {
        return gender;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getOfflineDuration() {
        return offlineDuration;
    }

    public String getRoleId()
    {
        return roleId;
    }

    public String getRoleLevel()
    {
        return roleLevel;
    }

    public String getRoleName()
    {
        return roleName;
    }

    public String getRoleVip()
    {
        return roleVip;
    }

    public String getSect()
    {
        return sect;
    }

    public String getServiceId()
    {
        return serviceId;
    }

    public String getServiceName()
    {
        return serviceName;
    }

    /**
     * Returns the stored map itself, not a copy, so callers can change this object's extra fields
     * through it. It is null when no map was set.
     */
    public HashMap<String, String> getExtendMap() {
        return extendMap;
    }

    public String getToken()
    {
        return token;
    }

    public String getUid()
    {
        return uid;
    }

    public String getUserCharge() {
        return userCharge;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setOfflineDuration(String offlineDuration) {
        this.offlineDuration = offlineDuration;
    }

    public void setRoleId(String roleId)
    {
        this.roleId = roleId;
    }

    public void setRoleLevel(String roleLevel)
    {
        this.roleLevel = roleLevel;
    }

    public void setRoleName(String roleName)
    {
        this.roleName = roleName;
    }

    public void setRoleVip(String roleVip)
    {
        this.roleVip = roleVip;
    }

    /**
     * Keeps the given map reference, so later edits by the caller show through here.
     */
    public void setExtendMap(HashMap<String, String> extendMap) {
        this.extendMap = extendMap;
    }

    public void setSect(String sect)
    {
        this.sect = sect;
    }

    public void setServiceId(String serviceId)
    {
        this.serviceId = serviceId;
    }

    public void setServiceName(String serviceName)
    {
        this.serviceName = serviceName;
    }

    public void setToken(String token)
    {
        this.token = token;
    }

    public void setUid(String uid)
    {
        this.uid = uid;
    }

    public void setUserCharge(String userCharge) {
        this.userCharge = userCharge;
    }

    /**
     * Lists all fifteen fields one per line; extendMap is rendered by HashMap's own toString.
     */
    @Override
    public String toString() {
        return "GameUserInfo{" +
                "\n\tappId='" + appId + '\'' +
                "\n\tuid='" + uid + '\'' +
                ", \n\ttoken='" + token + '\'' +
                ", \n\tserviceId='" + serviceId + '\'' +
                ", \n\tserviceName='" + serviceName + '\'' +
                ", \n\troleId='" + roleId + '\'' +
                ", \n\troleName='" + roleName + '\'' +
                ", \n\troleLevel='" + roleLevel + '\'' +
                ", \n\troleVip='" + roleVip + '\'' +
                ", \n\tgender='" + gender + '\'' +
                ", \n\toccupation='" + occupation + '\'' +
                ", \n\tuserCharge='" + userCharge + '\'' +
                ", \n\tofflineDuration='" + offlineDuration + '\'' +
                ", \n\tsect='" + sect + '\'' +
                ", \n\textendMap='" + extendMap + '\'' +
                "\n}";
    }

    /**
     * 游戏用户信息构造类 Builder
     */
    public static class Builder
    {
        /**
         * The Builder's fields mirror GameUserInfo's fields one for one and start null; any left
         * unset are null in the built object.
         */
        public String appId;
        public String uid;
        public String token;
        public String serviceId;
        public String serviceName;
        public String roleId;
        public String roleName;
        public String roleLevel;
        public String roleVip;
        public HashMap<String, String> extendMap;
        public String gender;
        public String occupation;
        public String userCharge;
        public String offlineDuration;
        public String sect;

        /**
         * Each call creates a new GameUserInfo from the Builder's current values. One Builder can
         * therefore produce several objects, all sharing the same extendMap reference.
         */
        public GameUserInfo build()
        {
            return new GameUserInfo(this);
        }

        /**
         * Every setter returns this so calls can be chained, e.g. new
         * Builder().setUid(u).setRoleId(r).build().
         */
        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setGender(String gender) {
            this.gender = gender;
            return this;
        }

        public Builder setOccupation(String occupation) {
            this.occupation = occupation;
            return this;
        }

        public Builder setOfflineDuration(String offlineDuration) {
            this.offlineDuration = offlineDuration;
            return this;
        }

        public Builder setRoleVip(String roleVip)
        {
            this.roleVip = roleVip;
            return this;
        }

        /**
         * Stores the caller's map without copying; the built object will share it.
         */
        public Builder setExtendMap(HashMap<String, String> extendMap) {
            this.extendMap = extendMap;
            return this;
        }

        public Builder setSect(String sect)
        {
            this.sect = sect;
            return this;
        }

        /**
         * The parameter name differs from the field, but it sets serviceId and chains like the
         * other setters.
         */
        public Builder setServiceId(String id)
        {
            serviceId = id;
            return this;
        }

        public Builder setServiceName(String name)
        {
            serviceName = name;
            return this;
        }

        public Builder setToken(String token)
        {
            this.token = token;
            return this;
        }

        public Builder setUid(String uid)
        {
            this.uid = uid;
            return this;
        }

        public Builder setUserCharge(String userCharge) {
            this.userCharge = userCharge;
            return this;
        }

        public Builder setRoleId(String roleId)
        {
            this.roleId = roleId;
            return this;
        }

        public Builder setRoleLevel(String roleLevel)
        {
            this.roleLevel = roleLevel;
            return this;
        }

        public Builder setRoleName(String roleName)
        {
            this.roleName = roleName;
            return this;
        }
    }
}
