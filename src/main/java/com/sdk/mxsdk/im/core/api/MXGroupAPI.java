package com.sdk.mxsdk.im.core.api;

import com.sdk.mxsdk.MXListener;
import com.sdk.mxsdk.MXValueCallBack;
import com.sdk.mxsdk.bean.MXGroupInfo;
import com.sdk.mxsdk.bean.MXGroupMember;
import com.sdk.mxsdk.bean.MXGroupMemberResult;

import java.util.List;

/**
 * Group queries per appid. Member lists page by identifyToken rather than by offset, unlike the
 * joined-group list.
 */
public interface MXGroupAPI {
    /**
     * 设置群组回调
     * @param appid int
     * @param groupEventListener MXListener.MXGroupEventListener
     */
    void setGroupEventListener(int appid, MXListener.MXGroupEventListener groupEventListener);

    /**
     * 设置群公告回调
     * @param appid int
     * @param announcementListener MXListener.MXGroupAnnouncementListener
     */
    void setGroupAnnouncementListener(int appid, MXListener.MXGroupAnnouncementListener announcementListener);

    /**
     *  查询群资料
     * @param appid int
     * @param groupIds List<String>
     * @param callback MXValueCallBack<List<MXGroupInfo>>
     */
    void getGroupList(int appid, List<String> groupIds, MXValueCallBack<List<MXGroupInfo>> callback);

    /**
     *  分页拉取群组列表
     * @param appid int
     * @param offset int
     * @param count int
     * @param callback MXValueCallBack<List<MXGroupInfo>>
     */
    void getJoinedGroupList(int appid, int offset, int count, MXValueCallBack<List<MXGroupInfo>> callback);

    /**
     *  拉取群成员列表
     * @param appid int
     * @param gid String
     * @param memberType int
     * @param identifyToken long
     * @param count int
     * @param callback MXValueCallBack<MXGroupMemberResult>
     */
    void getGroupMemberList(int appid, String gid, int memberType, long identifyToken, int count, MXValueCallBack<MXGroupMemberResult> callback);

    /**
     * 拉取一组群成员资料
     * @param appid int
     * @param gid String
     * @param groupMemberIds List<String>
     * @param callback MXValueCallBack<List<MXGroupMember>>
     */
    void getGroupMemberList(int appid, String gid, List<String> groupMemberIds, MXValueCallBack<List<MXGroupMember>> callback);

    /**
     * 分页获取在线群成员列表
     * @param appid int
     * @param gid String
     * @param identifyToken long
     * @param count int
     * @param callback MXValueCallBack<MXGroupMemberResult>
     */
    void getGroupMemberOnlineList(int appid, String gid, long identifyToken, int count, MXValueCallBack<MXGroupMemberResult> callback);
}
