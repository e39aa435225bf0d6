/*
 * Holds one group's auto-reply list in a LiveData and keeps the server copy in step with it. init
 * must set the group id first; getGroupInfoExt then loads that group's extension data, or an empty
 * one, and makes sure its autoReply list exists. The text, image and delete methods each change
 * that list in place inside launchRequest, post the same object back so observers redraw, then
 * save the whole list as JSON. Edits made before the load has posted a value change nothing,
 * because they reach the list through a null LiveData value.
 */
package com.brimemex.focuscafe.module.main.message.groupinfo.autoreply

import app.common.net.toJson
import android.app.Application
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.brimemex.focuscafe.base.BaseViewModel
import com.brimemex.focuscafe.ext.getRealWidthHeight
import com.brimemex.focuscafe.ext.toGroupInfoExt
import com.brimemex.focuscafe.network.repositories.IMRepository
import com.brimemex.focuscafe.utils.init.IMUtil
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import java.io.File

class AutoReplyViewModel(app: Application) : BaseViewModel(app) {

    private val imRepository: IMRepository = IMRepository()

    /**
     * Empty until init runs; every load and save uses it as the group id.
     */
    private var mGid = ""

    val groupInfoExtLiveData = MutableLiveData<IMUtil.MXGroupInfoExt?>()

    fun init(gid: String) {
        mGid = gid
    }

    fun getGroupInfoExt() {
        launchRequest {
            groupInfoExtLiveData.postValue(
                (imRepository.getGroupList(listOf(mGid))
                    .firstOrNull()
                    ?.toGroupInfoExt()
                    ?: IMUtil.MXGroupInfoExt())
                    .apply {
                        // Ensures a non-null list, so later edits through autoReply?.apply have a
                        // list to change once the load has posted.
                        if (autoReply == null) {
                            autoReply = ArrayList()
                        }
                    }
            )
        }
    }

    fun dealTextMsg(position: Int, text: String) {
        if (position < 0) {
            return
        }
        launchRequest {
            val data = IMUtil.MXGroupInfoExt.AutoReplyMessage.TextMessage(text)
            groupInfoExtLiveData.value?.autoReply?.apply {
                // Type 1 marks a text entry.
                val msg = IMUtil.MXGroupInfoExt.AutoReplyMessage(
                    1,
                    data
                )
                // A position at or past the end appends: with size 2, position 5 adds at index 2
                // instead of failing.
                if (position < this.size) {
                    this[position] = msg
                } else {
                    this.add(msg)
                }
            }
            // Re-posts the same mutated instance so observers are notified of the in-place change.
            groupInfoExtLiveData.postValue(groupInfoExtLiveData.value)
            groupInfoExtLiveData.value?.autoReply?.apply {
                imRepository.saveAutoReply(mGid, this.toJson())
                ToastUtils.showShort("保存成功")
            }
        }
    }

    fun dealImageMsg(position: Int, media: LocalMedia) {
        launchRequest {
            // Content URIs are resolved to a file path so File(path) can be built for the upload
            // below.
            val path = if (PictureMimeType.isContent(media.availablePath)) {
                UriUtils.uri2File(Uri.parse(media.availablePath)).absolutePath
            } else {
                media.availablePath
            }
            val size = media.getRealWidthHeight()
            val data = IMUtil.MXGroupInfoExt.AutoReplyMessage.ImageMessage("", size[0], size[1])
            data.path = path
            groupInfoExtLiveData.value?.autoReply?.apply {
                // Type 2 marks an image entry, with the text part null.
                val msg = IMUtil.MXGroupInfoExt.AutoReplyMessage(
                    2,
                    null,
                    data
                )
                if (position < this.size) {
                    this[position] = msg
                } else {
                    this.add(msg)
                }
            }
            // This first post shows the entry with its local path while url is still empty; the
            // post after the upload carries the url.
            groupInfoExtLiveData.postValue(groupInfoExtLiveData.value)
            // Only one file is uploaded, so the first returned entry becomes the url.
            data.url = uploadImages(listOf(Uri.fromFile(File(path))), 3)[0]
            groupInfoExtLiveData.postValue(groupInfoExtLiveData.value)
            groupInfoExtLiveData.value?.autoReply?.apply {
                imRepository.saveAutoReply(mGid, this.toJson())
            }
        }
    }

    fun deleteMsg(position: Int) {
        if (position < 0) {
            return
        }
        launchRequest {
            groupInfoExtLiveData.value?.autoReply?.apply {
                // An out-of-range position is ignored, with no post and no save.
                if (position < this.size) {
                    this.removeAt(position)
                    groupInfoExtLiveData.postValue(groupInfoExtLiveData.value)
                    groupInfoExtLiveData.value?.autoReply?.apply {
                        imRepository.saveAutoReply(mGid, this.toJson())
                    }
                }
            }
        }
    }

}
