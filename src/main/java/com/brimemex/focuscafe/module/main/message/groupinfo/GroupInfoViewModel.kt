/*
 * Backs a group-info screen and its member picker: it loads the group, the caller's own
 * membership, a member grid and the mute setting, runs group admin actions, and searches members
 * for selection. Each public method starts a coroutine through the BaseViewModel launch helpers,
 * calls IMRepository and posts results into LiveData fields that the screen observes. Roles 2 and
 * 1 are treated as managers, which unlocks the add and delete tiles and the mention-everyone
 * entry. The search state (curPage, totalCount, searchResultLiveData) and selectedLiveData are
 * shared between getSearchResult, postResult and dealUserSelect.
 */
package com.brimemex.focuscafe.module.main.message.groupinfo

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseViewModel
import com.brimemex.focuscafe.managers.UserManager
import com.brimemex.focuscafe.module.main.message.groupinfo.uibean.ChooseUserUiBean
import group.member.item.GroupMemberAddItem
import group.member.item.GroupMemberDeleteItem
import group.member.item.GroupMemberItem
import com.brimemex.focuscafe.module.main.message.groupinfo.uibean.SelectedUserUiBean
import com.brimemex.focuscafe.network.repositories.IMRepository
import com.brimemex.focuscafe.widget.refresh.FastRefreshLayout
import com.teldavel.androidbase.applibcore.adapter.simpleadapter2.BindingAdapterItem
import com.blankj.utilcode.util.ToastUtils
import com.sdk.mxsdk.bean.MXGroupInfo
import com.sdk.mxsdk.bean.MXGroupMember

class GroupInfoViewModel(app: Application) : BaseViewModel(app) {

    val groupInfoLiveData = MutableLiveData<MXGroupInfo>()
    val groupMemberLiveData = MutableLiveData<MXGroupMember>()
    /**
     * Grid items: fetched members, followed by add and delete tiles when the caller is a manager.
     */
    val groupMemberListLiveData = MutableLiveData<MutableList<BindingAdapterItem>>(mutableListOf())
    /**
     * Counts only fetched members and never the add or delete tiles.
     */
    val groupMemberCountLiveData = MutableLiveData<Int>(0)

    /**
     * Reset to 1 on refresh and advanced after every successful search of any type, but sent to
     * the server only by SEARCH_TYPE_NAME.
     */
    private var curPage = 1
    /**
     * Written only by SEARCH_TYPE_NAME searches; postResult compares the merged list size against
     * it to decide hasMore.
     */
    private var totalCount = 0
    var searchResultRefreshConfig = FastRefreshLayout.RefreshConfig()
    val searchResultLiveData = MutableLiveData<MutableList<ChooseUserUiBean>>(mutableListOf())
    val selectedLiveData = MutableLiveData<MutableList<SelectedUserUiBean>>(mutableListOf())

    /**
     * 选择类型
     */
    val selectType = MutableLiveData<Int>(0)

    /**
     * 消息免打扰
     */
    val notDisturbLiveData = MutableLiveData<Boolean>(false)

    /**
     * Makes two requests: one looks up the caller's own membership by user id, the other fetches
     * the first page of members with the given role.
     */
    fun getGroupMemberList(gid: String, role: Int, queryAll: Boolean = true) {
        doLaunchOnNet({
            //先判断自己是不是管理员
            val selfInfo = imRepository.getGroupMemberList(
                gid,
                listOf(UserManager.instance.userId.toString())
            ).firstOrNull()
            // With role 0, queryAll false and a caller of role 1, the size is 18, so the two tiles
            // bring the grid to 20 cells; managers (roles 2 and 1) get 10 and other roles 500.
            val pageSize =  when (role) {
                -1, 0 -> if (queryAll) 500 else {
                    if (selfInfo?.role in listOf(2, 1)) 18 else 20 //显示加减按钮 则-2
                }
                2, 1 -> 10
                else -> 500
            }
            // Always starts at offset 0; a null response yields an empty grid rather than an
            // error.
            val dataList = imRepository.getGroupMemberList(gid, role, 0, pageSize)?.userList?.map {
                GroupMemberItem(it)
            }
            groupMemberCountLiveData.postValue(dataList?.size ?: 0)
            val list = mutableListOf<BindingAdapterItem>().apply {
                addAll(dataList ?: emptyList())
                //如果是管理员 则可以添加删除
                if (selfInfo?.role in listOf(2, 1)) {
                    add(GroupMemberAddItem())
                    add(GroupMemberDeleteItem())
                }
            }
            // Posts null when the caller is not found in the group.
            groupMemberLiveData.postValue(selfInfo)
            groupMemberListLiveData.postValue(list)
        })
    }

    fun getGroupInfo(gid: String) {
        doLaunchOnNetSilent({
            // Asks for a one-id list and posts null if the server returns no group.
            groupInfoLiveData.postValue(
                imRepository.getGroupList(listOf(gid)).firstOrNull()
            )
        })
    }

    /** The outcome of the last publishAnnouncement: true once the server took it. */
    val publishResult = MutableLiveData<Boolean>()

    /**
     * Publishes the group announcement (an empty one clears it) through the server, which tells
     * the members; the group info is then read again, so it shows the new announcement.
     */
    fun publishAnnouncement(gid: String, announcement: String) {
        doLaunchOnNet({
            // Comparing with true makes a null reply count as a failure.
            val published = imRepository.updateAnnouncement(gid, announcement) == true
            if (published) {
                // The group is read again only after success, so a failed publish leaves the shown
                // announcement unchanged.
                groupInfoLiveData.postValue(imRepository.getGroupList(listOf(gid)).firstOrNull())
            }
            publishResult.postValue(published)
        }, {
            // Failure path, so observers always receive an outcome.
            publishResult.postValue(false)
        })
    }

    fun getMXSession(gid: String) {
        doLaunchOnNetSilent({
            // Session type 2 is the value this class uses for group sessions; a missing session
            // reads as not muted.
            notDisturbLiveData.postValue(
                imRepository.querySession(2, gid, false)?.isNotDisturb ?: false
            )
        })
    }

    fun setSessionNotDisturb(gid: String, notDisturb: Boolean) {
        doLaunchOnNet({
            imRepository.setSessionNotDisturb(gid, notDisturb, 2)
            // The new value is posted only after the call returns.
            notDisturbLiveData.postValue(notDisturb)
        }, {
            // On error the opposite value is posted, so a toggle the user already flipped springs
            // back.
            notDisturbLiveData.postValue(!notDisturb)
        })
    }

    fun updateGroupName(gid: String, groupName: String) {
        doLaunchOnNet({
            // The cached group object is edited in place and re-posted instead of being fetched
            // again; if nothing is cached yet, null is posted.
            if (imRepository.updateGroupName(gid, groupName) == true) {
                val info = groupInfoLiveData.value
                info?.name = groupName
                groupInfoLiveData.postValue(info)
            }
        })
    }

    fun updateGroupRole(gid: String, role: Int, tortatixIds: List<String>) {
        // An empty list returns at once without any request; the server result is not checked.
        if (tortatixIds.isEmpty()) return
        doLaunchOnNet({
            imRepository.updateGroupRole(gid, role, tortatixIds)
        })
    }

    fun exitAndDeleteGroup(gid: String) {
        doLaunchOnNet({
            if (imRepository.exitGroup(gid) == true) {
                // operationFlag 1 signals that the user left the group.
                operationFlag.postValue(1)
            } else {
                ToastUtils.showShort("退出小组失败")
            }
        })
    }

    fun joinGroup(gid: String, tortatixIds: List<String>) {
        // Skips the request when no users were chosen.
        if (tortatixIds.isEmpty()) return
        doLaunchOnNet({
            imRepository.joinGroup(gid, tortatixIds)
        })
    }

    fun kickOutGroup(gid: String, tortatixIds: List<String>) {
        // Skips the request when no users were chosen.
        if (tortatixIds.isEmpty()) return
        doLaunchOnNet({
            imRepository.kickOutGroup(gid, tortatixIds)
        })
    }

    fun destroyGroup(gid: String) {
        doLaunchOnNet(
            {
                if (imRepository.destroyGroup(gid) != true) {
                    ToastUtils.showShort("解散失败")
                } else {
                    // Messages of the group session are marked read before the destroyed flag is
                    // posted.
                    imRepository.markMessageAsRead(2, gid)
                    operationFlag.postValue(2)
                }
            }
        )
    }

    /**
     * 0 while idle, 1 after leaving the group, 2 after destroying it.
     */
    val operationFlag = MutableLiveData<Int>(0)
    private val imRepository = IMRepository()

    /**
     * 选择模式
     */
    fun getSearchResult(
        type: Int,
        gid: String,
        search: String,
        isRefresh: Boolean,
        pageSize: Int,
        isShowLoading: Boolean = false
    ) {
        // The result list is built according to type, merged into the existing results by
        // postResult, and marked against the current selection.
        doLaunchOnNet({
            var canAtAll = false
            showLoading()
            if (isRefresh) {
                // A refresh restarts paging before the request is made.
                curPage = 1
            }
            val resultList: List<ChooseUserUiBean> = when (type) {
                // Filtering is done on the client over one page from offset 0; it drops role 2 and
                // the caller, and the name match is case-sensitive.
                SEARCH_TYPE_ALL -> {
                    //搜索全部
                    imRepository.getGroupMemberList(gid, -1, 0, pageSize)?.userList?.filter {
                        (it.role != 2) && (it.uid != UserManager.instance.userId
                            .toString()) && it.userNickname.contains(search)
                    }?.map {
                        ChooseUserUiBean(isSelected(it.uid), it)
                    } ?: emptyList()
                }
                // The only type that searches on the server with paging and also updates
                // totalCount.
                SEARCH_TYPE_NAME -> {
                    //按姓名搜索
                    val res = imRepository.canJoinUser(gid, search, curPage, pageSize)
                    totalCount = res?.totalCount ?: 0
                    res?.data?.map {
                        ChooseUserUiBean(isSelected(it.userId.toString()), user = it)
                    } ?: emptyList()
                }
                // Type 3 lists candidates for removal, leaving out roles 2 and 1.
                3 -> {
                    //删除成员的搜索
                    imRepository.getGroupMemberList(gid, -1, 0, pageSize)?.userList?.filter {
                        (it.role != 2) && (it.role != 1) && it.userNickname.contains(search)
                    }?.map {
                        ChooseUserUiBean(isSelected(it.uid), it)
                    } ?: emptyList()
                }
                // Type 4 queries only members of role 1.
                4 -> {
                    //管理员单选
                    imRepository.getGroupMemberList(gid, 1, 0, pageSize)?.userList?.filter {
                        it.userNickname.contains(search)
                    }?.map {
                        ChooseUserUiBean(isSelected(it.uid), it)
                    }?: emptyList()
                }
                5 -> {
                    //@选择众人
                    //先判断自己是不是管理员
                    val selfInfo = imRepository.getGroupMemberList(
                        gid,
                        arrayListOf(UserManager.instance.userId.toString())
                    ).firstOrNull()
                    // Mention-everyone is offered only to a manager who has typed no search text.
                    if (selfInfo?.role in arrayOf(2, 1) && search.isEmpty()) {
                        canAtAll = true
                    }
                    imRepository.getGroupMemberList(gid, -1, 0, pageSize)?.userList?.filter {
                        (it.uid != UserManager.instance.userId
                            .toString()) && it.userNickname.contains(search)
                    }?.map {
                        // Mention items are built without selection state.
                        ChooseUserUiBean.GroupUserAtItem(it)
                    } ?: emptyList()
                }
                else -> emptyList()
            }
            // Advanced for every type, although only the name search uses the page.
            curPage++
            postResult(type, resultList, isRefresh, canAtAll)
        }, {
            // Shows an empty view whose retry action repeats the same call with the same
            // arguments.
            showEmptyView(
                R.color.transparent,
                R.drawable.ic_empty_task,
                R.string.empty_users,
                null
            ) {
                getSearchResult(type, gid, search, isRefresh, pageSize, isShowLoading)
            }
        }, {
            // Stops the pull-to-refresh indicator.
            searchResultRefreshConfig.refreshFinished.postValue(true)
        }, isShowLoading)
    }

    private fun isSelected(userId: String): Boolean {
        // Linear scan of the selection by uid.
        return selectedLiveData.value?.firstOrNull { it.getUid() == userId } != null
    }

    /**
     * For example, in append mode 20 existing plus 20 new results give 40; with totalCount 55,
     * hasMore is true.
     */
    private fun postResult(
        type: Int,
        resultList: List<ChooseUserUiBean>,
        isRefresh: Boolean = false,
        canAtAll: Boolean = false
    ) {
        val newList = mutableListOf<ChooseUserUiBean>()
        //如果不是刷新 先加上原有数据
        if (!isRefresh) {
            newList.addAll(searchResultLiveData.value ?: mutableListOf())
        }
        newList.addAll(resultList)
        // Name results keep the server's order; the other types are sorted by sortValue.
        if (type != SEARCH_TYPE_NAME) {
            newList.sortBy { it.sortValue() }
        }

        //如果是@选择众人 拼上@所有人
        if (type == 5 && canAtAll) {
            // Inserted after sorting so it always stays first.
            newList.add(0, ChooseUserUiBean.GroupUserAtAllItem())
        }
        searchResultLiveData.postValue(newList)
        searchResultRefreshConfig.hasMore.postValue(newList.size < totalCount)
        // An empty merged list also shows the empty view, with no retry action.
        if (newList.size == 0) {
            showEmptyView(
                R.color.transparent,
                R.drawable.ic_empty_task,
                R.string.empty_users
            )
        }
    }

    /**
     * Both lists are the ones held by the LiveData and are changed in place, then posted again.
     */
    fun dealUserSelect(userId: String, isSelect: Boolean) {
        val searchList = searchResultLiveData.value ?: mutableListOf()
        val selectList = selectedLiveData.value ?: mutableListOf()
        //找到自己的位置
        val index = searchList.indexOfFirst { it.getUid() == userId }
        // A select is ignored when the uid is not in the current results, while a deselect removes
        // the uid from the selection regardless.
        if (isSelect && index >= 0) {
            selectList.add(
                SelectedUserUiBean(
                    searchList[index].groupMember,
                    searchList[index].user
                )
            )
        } else if (!isSelect) {
            selectList.removeAll { it.getUid() == userId }
        }
        // The entry is replaced with a new bean only when its checked state actually differs.
        if (index >= 0 && searchList[index].isChecked != isSelect) {
            searchList[index] =
                ChooseUserUiBean(
                    isSelect,
                    searchList[index].groupMember,
                    searchList[index].user
                )
        }
        searchResultLiveData.postValue(searchList)
        selectedLiveData.postValue(selectList)
        // selectType follows the last action: SELECT_MODE_SINGLE after a select and
        // SELECT_MODE_MULTI after a deselect.
        selectType.postValue(if (isSelect) SELECT_MODE_SINGLE else SELECT_MODE_MULTI)
    }

    /**
     * Search types 3, 4 and 5 appear as literals in getSearchResult and postResult, not as
     * constants here.
     */
    companion object {
        const val SEARCH_TYPE_NAME = 1
        const val SEARCH_TYPE_ALL = 2

        const val SELECT_MODE_SINGLE = 1
        const val SELECT_MODE_MULTI = 2
    }
}
