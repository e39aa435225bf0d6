package com.sdk.mxsdk.api;

import com.sdk.mxsdk.MXListener;
import com.sdk.mxsdk.MXValueCallBack;
import com.sdk.mxsdk.bean.MXGroupInfo;
import com.sdk.mxsdk.bean.MXGroupMember;
import com.sdk.mxsdk.bean.MXGroupMemberResult;

import java.util.List;

/**
 * Group queries. getGroupMemberList is overloaded: one form pages by offset and count, the other
 * looks up specific members by uid list, and the two return different result types.
 */
public interface MXSdkGroupAPI {

    /**
     * 获取该登录用户已加入的群组列表
     *
     * @param page     页数
     * @param pageSize 每页数量
     * @param callback 回调
     */
    void getJoinedGroupList(int page, int pageSize, MXValueCallBack<List<MXGroupInfo>> callback);

    /**
     * 获取群组信息
     *
     * @param gid      群组Id
     * @param callback 回调
     */
    void getGroupList(List<String> gid, MXValueCallBack<List<MXGroupInfo>> callback);

    /**
     * 获取群成员列表
     *
     * @param gid      群组Id
     * @param appId    成员类型
     * @param offset   偏移量
     * @param count    每页条数
     * @param callback 回调
     */
    void getGroupMemberList(String gid, int appId, long offset, int count, MXValueCallBack<MXGroupMemberResult> callback);

    /**
     * 获取在线群成员列表
     *
     * @param gid      群组Id
     * @param offset   偏移量
     * @param count    每页条数
     * @param callback 回调
     */
    void getGroupMemberOnlineList(String gid, long offset, int count, MXValueCallBack<MXGroupMemberResult> callback);


    /**
     * 获取群成员信息
     *
     * @param gid      群组Id
     * @param uidList  群成员Id列表
     * @param callback 回调
     */
    void getGroupMemberList(String gid, List<String> uidList, MXValueCallBack<List<MXGroupMember>> callback);

    /**
     * 搜索群成员
     *
     * @param gid      群组Id
     * @param keyword  关键字
     * @param value    查询值
     * @param offset   偏移量
     * @param count    每页条数
     * @param callback 回调
     */
    void searchGroupMembers(String gid, String keyword, String value, long offset, int count, MXValueCallBack<MXGroupMemberResult> callback);

    /**
     * 设置群相关事件监听
     */
    void setGroupEventListener(MXListener.MXGroupEventListener listener);

    /**
     * 设置群公告事件监听
     */
    void setGroupAnnouncementListener(MXListener.MXGroupAnnouncementListener listener);
}
