/*
 * Carries one push result or command to app receivers, and is Serializable so BroadcastHelper can
 * put it in an Intent extra. Callers fill a PushCommandBuilder, whose build runs validate and then
 * has the constructor copy token, content, subType, resultCode, extraMap and tag.
 * PushResultDispatcher later sets type and picks the broadcast action from subType.
 */
package com.wellevia.push.broadcast;

import com.wellevia.push.exception.PushParamException;

import java.io.Serializable;
import java.util.Map;

/**
 * Serializable so it can ride in an Intent extra under "tortatix_push_data".
 */
public class PushCommand implements Serializable {
    /**
     * Not copied from the builder; PushResultDispatcher sets it to 3001 for command results and to
     * 3000 for notifications just before sending.
     */
    public int type;
    public String token;             //token
    public int resultCode;
    public int subType;
    public String content;           //消息本体原文
    public String tag;               //消息本体对应的tag
    public Map<String, String> extraMap;  //额外字段

    public PushCommand() {
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getToken() {
        return token;
    }

    public String getTag() {
        return tag;
    }

    public String getContent() {
        return content;
    }

    public int getResultCode() {
        return resultCode;
    }

    public int getSubType() {
        return subType;
    }

    @Override
    public String toString() {
        return "PushCommand{" +
                "type=" + type +
                ", resultCode=" + resultCode +
                ", content='" + content + '\'' +
                ", extraMap=" + mapToString(extraMap) +
                '}';
    }

    /**
     * extraMap is copied by reference, so the command and the builder share one map and later
     * changes to it show in both.
     */
    public PushCommand(PushCommand.PushCommandBuilder builder) {
        this.resultCode = builder.resultCode;
        this.token = builder.token;
        String title = builder.title;   //title没用???
        String appId = builder.appId;
        this.subType = builder.subType;
        String appKey = builder.appKey;
        this.content = builder.content;
        String alias = builder.alias;
        String topic = builder.topic;
        this.extraMap = builder.extraMap;
        this.tag = PushCommandBuilder.getTag(builder);
    }

    /**
     * Renders each entry as key, " : ", value and a carriage return, so a map {a=1} becomes "a :
     * 1\r". A null map gives an empty string, and entries follow the map's own iteration order.
     */
    private String mapToString(Map<String, String> extraMap) {
        if (extraMap == null) return "";

        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : extraMap.entrySet()) {
            sb.append(entry.getKey()).append(" : ").append(entry.getValue()).append("\r");
        }
        return sb.toString();
    }

    public static final class PushCommandBuilder {
        /**
         * resultCode starts at 200 and subType at -1. validate rejects -1, so a builder must call
         * setSubType before build.
         */
        public int resultCode = 200;
        public String token;               //token
        public String title;               //透传消息标题
        public String content;             //消息本体原文
        public String appId;               //token上报的appid
        public int subType = -1;           //命令类型
        public String appKey;              //token上报的appkey
        public String alias;               //alias
        public String topic;               //topic
        public Map<String, String> extraMap;  //额外字段
        public String tag;               //消息本体对应的tag

        public PushCommandBuilder() {

        }

        /**
         * The PushCommand constructor reads the tag through this static accessor. No setter
         * exists, so tag stays null unless the public field is assigned directly.
         */
        public static String getTag(PushCommandBuilder builder) {
            return builder.tag;
        }

        public PushCommandBuilder setSubType(int subType) {
            this.subType = subType;
            return this;
        }

        public PushCommandBuilder setResultCode(int resultCode) {
            this.resultCode = resultCode;
            return this;
        }

        public PushCommandBuilder setToken(String token) {
            this.token = token;
            return this;
        }

        /**
         * Gathers messages into errorMsg and throws PushParamException only if a check failed. The
         * only check is that subType is no longer -1.
         */
        private void validate() throws PushParamException {
            boolean validate = true;
            StringBuilder errorMsg = new StringBuilder();
            if (-1 == this.subType) {
                validate = false;
                errorMsg.append("please set PushCommand subType !!!");
            }

            if (!validate) {
                throw new PushParamException(errorMsg.toString());
            }
        }

        public PushCommandBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        public PushCommand build() {
            try {
                validate();
            } catch (PushParamException e) {
                e.printStackTrace();
            }

            return new PushCommand(this);
        }
    }
}
