/*
 * Bridges the channel part of the messaging API to the native library, and turns the native
 * replies into the SDK's callback and bean types. Most request methods check their arguments, pass
 * a native request with an anonymous MXResponseEvent, and later parse the JSON result into a
 * StandardBaseResult with a TypeToken that fixes the payload type. The two listener setters and
 * the download progress hook wrap each native event in a Runnable and hand it to
 * CorePlatform.runOnMainThread, so user code runs there and not on the thread that raised the
 * event. Sending is the only synchronous native call whose outcome is kept for later: an accepted
 * send stores its callback under the clientMsgId. The class is also an InvocationHandler, so a
 * proxy of MXChannelAPI can route each call through invoke, which logs it and then runs the same
 * method on this instance.
 */
package com.sdk.mxsdk.im.core.impl;

import com.google.gson.reflect.TypeToken;
import com.sdk.mxsdk.MXCallBack;
import com.sdk.mxsdk.MXDownloadCallback;
import com.sdk.mxsdk.MXListener;
import com.sdk.mxsdk.MXValueCallBack;
import com.sdk.mxsdk.bean.MXMessageCallbackResult;
import com.sdk.mxsdk.bean.MXMessageResult;
import com.sdk.mxsdk.bean.MXProgressInfo;
import com.sdk.mxsdk.bean.channel.MXChannelInfo;
import com.sdk.mxsdk.bean.channel.MXChannelMemberResult;
import com.sdk.mxsdk.bean.channel.MXChannelMessage;
import com.sdk.mxsdk.bean.channel.MXJoinChannelCallbackResult;
import com.sdk.mxsdk.im.core.CorePlatform;
import com.sdk.mxsdk.im.core.MXChannelDownloadProgress;
import com.sdk.mxsdk.im.core.MXChannelMessageEvent;
import com.sdk.mxsdk.im.core.MXResponseEvent;
import com.sdk.mxsdk.im.core.MXSessionEvent;
import com.sdk.mxsdk.im.core.Native;
import com.sdk.mxsdk.im.core.api.MXChannelAPI;
import com.sdk.mxsdk.im.core.bean.StandardBaseResult;
import com.sdk.mxsdk.im.core.helpler.JsonHelper;
import com.sdk.mxsdk.im.core.util.Logger;
import com.sdk.mxsdk.im.core.util.MessageUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class MXChannelImpl implements MXChannelAPI, InvocationHandler {

    /**
     * Log tag shared by every Logger call here, taken from the simple class name.
     */
    public static final String TAG = MXChannelImpl.class.getSimpleName();

    /**
     * Converts the native send result into the public MXMessageResult and decides what happens to
     * the callback. Code 0 means the native side accepted the send, so the callback is parked in
     * CorePlatform under the clientMsgId for a later send outcome. Any other code is reported at
     * once through onError with the native code and message. If the native result is null, the
     * method returns null and the callback is neither stored nor called.
     */
    private MXMessageResult messageCallBack(MXValueCallBack messageCallBack, com.sdk.mxsdk.im.core.MXMessageResult mxNativeImMessageResult) {
        MXMessageResult mxMessageResult = null;
        if (null != mxNativeImMessageResult) {
            mxMessageResult = new MXMessageResult();
            // The ids and time are copied before the code is checked, so a caller gets
            // clientMsgId, msgSeq and time even when the send failed.
            mxMessageResult.setClientMsgId(mxNativeImMessageResult.clientMsgId);
            mxMessageResult.setMsgSeq(mxNativeImMessageResult.msgSeq);
            mxMessageResult.setMsgTime(mxNativeImMessageResult.time);

            if (0 == mxNativeImMessageResult.code) {
                CorePlatform.getInstance().addMessageCallBack(mxNativeImMessageResult.clientMsgId, messageCallBack);
            } else {
                CorePlatform.getInstance().onError(messageCallBack, mxNativeImMessageResult.code, mxNativeImMessageResult.message);
            }
        }
        return mxMessageResult;
    }

    @Override
    public void setChannelMessageListener(final int instanceId, final MXListener.MXChannelMessageListener messageListener) {
        // Without a listener no native hook is set, so any hook set earlier for this instance
        // stays as it was.
        if (null == messageListener) {
            Logger.e(TAG, "messageListener is null");
            return;
        }

        // The native layer keeps this MXChannelMessageEvent and calls it once for each channel
        // message, passing the fields one by one rather than as an object.
        Native.pwim_channel_set_message_listener(
                instanceId,
                new MXChannelMessageEvent() {
                    @Override
                    public void onMessageEvent(final int instanceId, long id, String clientMsgId, String msgSeq, long msgTime, boolean isFromMe, String from, String channelId, boolean atAll, boolean atMe, final int msgType, final String msgBody, String ext, int sendStatus, Object ctx) {

                        Logger.d(TAG, "instanceId = " + instanceId + "id = " + id + " clientMsgId= " + clientMsgId + " msgSeq= " + msgSeq + " msgTime= " + msgTime + " isFromMe= " + isFromMe + " from= " + from + " channelId= " + channelId +
                                " atAll= " + atAll + " atMe= " + atMe + " msgType= " + msgType + " msgBody = " + msgBody + " ext = " + ext + " sendStatus = " + sendStatus + " ctx = " + ctx);

                        // The header fields are copied into a fresh bean here, on the native
                        // callback thread. The body is decoded later, inside the posted task.
                        final MXChannelMessage mxChannelMessage = new MXChannelMessage();

                        mxChannelMessage.setCid(channelId);
                        mxChannelMessage.setFromMe(isFromMe);
                        mxChannelMessage.setMsgId(id);
                        mxChannelMessage.setMsgSeq(msgSeq);
                        mxChannelMessage.setClientMsgId(clientMsgId);
                        mxChannelMessage.setAtMe(atMe);
                        mxChannelMessage.setAtAll(atAll);
                        mxChannelMessage.setFrom(from);
                        mxChannelMessage.setMsgTime(msgTime);
                        mxChannelMessage.setExt(ext);
                        mxChannelMessage.setMsgType(msgType);
                        mxChannelMessage.setSendStatus(sendStatus);

                        // The JSON body is decoded by MessageUtils according to msgType, and the
                        // result is cast back to MXChannelMessage before it reaches the listener.
                        Runnable task = new Runnable() {
                            @Override
                            public void run() {
                                MXChannelMessage messageBody = (MXChannelMessage) MessageUtils.jsonToMessageBody(mxChannelMessage, msgBody, msgType);
                                messageListener.onRecvNewChannelMessage(messageBody);
                            }
                        };
                        CorePlatform.getInstance().runOnMainThread(task);
                    }
                },
                MXCoreImpl.sContext
        );
    }

    @Override
    public MXMessageResult sendChannelMessage(int instanceId, String cid, boolean isAtAll, List<String> userList, MXChannelMessage message, String ext, MXValueCallBack<MXMessageCallbackResult> messageCallBack) {
        com.sdk.mxsdk.im.core.MXMessageResult mxNativeImMessageResult = null;

        // A null message is reported with code -3. An empty MXMessageResult is returned rather
        // than null, so callers can still read it safely.
        if (null == message) {
            CorePlatform.getInstance().onError(messageCallBack, -3, "message is null\uff01");
            return new MXMessageResult();
        }

        //封装消息体
        String messageBody = MessageUtils.messageBodyToJson(message, message.getMsgType());

        // The @-mention user list goes to the native call as one JSON string, not as a Java list.
        String atList = JsonHelper.toJson(userList);
        Logger.d(TAG, "sendChannelMessage atUserList = " + atList);
        mxNativeImMessageResult = Native.pwim_channel_send_message(
                instanceId,
                cid,
                isAtAll,
                atList,
                message.getMsgType(),
                messageBody,
                ext);
        Logger.d(TAG, "sendChannelMessage nativeResult = " + JsonHelper.toJson(mxNativeImMessageResult));
        // The native result decides whether the callback is parked for a later send outcome or
        // given an error now.
        return messageCallBack(messageCallBack, mxNativeImMessageResult);
    }

    @Override
    public void getHistoryChannelMessageList(final int instanceId, int count, String cid, final MXValueCallBack<List<MXChannelMessage>> callBack) {

        // A null callback ends the call before any native request, because the result would have
        // nowhere to go.
        if (null == callBack) {
            Logger.e(TAG, "getHistoryChannelMessageList callback is null");
            return;
        }

        Native.pwim_channel_request_history(
                instanceId,
                cid,
                count,
                new MXResponseEvent() {
                    @Override
                    public void onResponse(int instanceId, int request, int code, String result, Object ctx) {
                        Logger.d(TAG, "instanceId = " + instanceId + "request = " + request + " code = " + code + " result = " + result);
                        response(callBack, result);
                    }
                },
                MXCoreImpl.sContext
        );
    }

    /**
     * Shared by both message-list queries. It parses the JSON through an anonymous TypeToken
     * subclass, so Gson keeps the generic type StandardBaseResult<List<MXChannelMessage>> at
     * runtime, then hands the result to CorePlatform.callBack.
     */
    private void response(final MXValueCallBack callBack, String result) {
        StandardBaseResult baseResult = JsonHelper.fromJson(result, new TypeToken<StandardBaseResult<List<MXChannelMessage>>>() {
        });
        CorePlatform.getInstance().callBack(callBack, baseResult);
    }

    @Override
    public void getLocalChannelMessageList(final int instanceId, String cid, int count, String mid, final MXValueCallBack<List<MXChannelMessage>> callBack) {
        if (null == callBack) {
            Logger.e(TAG, "getLocalChannelMessageList callback is null");
            return;

        }

        // The native function takes mid before cid, which is the reverse of this method's
        // parameter order. Keep the order of these arguments as it is.
        Native.pwim_channel_request_local_message(
                instanceId,
                mid,
                cid,
                count,
                new MXResponseEvent() {
                    @Override
                    public void onResponse(int instanceId, int request, int code, String result, Object ctx) {
                        Logger.d(TAG, "getLocalChannelMessageList instanceId = " + instanceId + "request = " + request + " code = " + code + " result = " + result);
                        response(callBack, result);
                    }
                },
                MXCoreImpl.sContext
        );
    }


    @Override
    public void markChannelMessageAsRead(final int instanceId, String cid, final MXCallBack callBack) {
        // The callback is checked only inside the response, so the read mark is sent to the native
        // side even when no callback was given.
        Native.pwim_channel_set_message_hasread(
                instanceId,
                cid,
                new MXResponseEvent() {
                    @Override
                    public void onResponse(int instanceId, int request, int code, String result, Object ctx) {

                        if (null == callBack) {
                            Logger.e(TAG, "markChannelMessageAsRead callback is null");
                            return;
                        }

                        Logger.d(TAG, "markChannelMessageAsRead instanceId = " + instanceId + "request = " + request + " code = " + code + " result = " + result);
                        // The raw TypeToken is used because this reply has no payload to map, only
                        // the standard result fields.
                        StandardBaseResult baseResult = JsonHelper.fromJson(result, new TypeToken<StandardBaseResult>() {
                        });
                        CorePlatform.getInstance().callBack(callBack, baseResult);
                    }
                },
                MXCoreImpl.sContext
        );
    }

    @Override
    public void setChannelEventListener(final int instanceId, final MXListener.MXChannelEventListener eventListener) {
        // A null listener is logged and no native hook is registered.
        if (null == eventListener) {
            Logger.e(TAG, "setChannelEventListener eventListener is null");
            return;
        }

        Native.pwim_channel_set_event_listener(
                instanceId,
                new MXSessionEvent() {
                    @Override
                    public void OnSessionEvent(int instanceId, String target, int Session, final int type, int cmd, final String object, Object ctx) {
                        Logger.d(TAG, "setChannelEventListener instanceId = " + instanceId + "target = " + target + " type = " + Session + " eventId = " + type + " cmd = " + cmd + " eventObject = " + object);
                        Runnable task = new Runnable() {
                            @Override
                            public void run() {
                                eventListener.onChannelEvent(type, object);
                            }
                        };
                        CorePlatform.getInstance().runOnMainThread(task);
                    }
                },
                MXCoreImpl.sContext
        );
    }

    @Override
    public void getChannelMemberList(int instanceId, String cid, long msgId, int count, final MXValueCallBack<MXChannelMemberResult> callBack) {
        if (null == callBack) {
            Logger.e(TAG, "getChannelMemberList callback is null");
            return;
        }

        // msgId and count are passed through unchanged as the paging position and page size of the
        // member query.
        Native.pwim_channel_request_channel_member(
                instanceId,
                cid,
                msgId,
                count,
                new MXResponseEvent() {
                    @Override
                    public void onResponse(int instanceId, int request, int code, String result, Object ctx) {
                        Logger.d(TAG, "getChannelMemberList instanceId = " + instanceId + "request = " + request + " code = " + code + " result = " + result);

                        // The payload is mapped straight onto MXChannelMemberResult and not onto a
                        // list.
                        StandardBaseResult baseResult = JsonHelper.fromJson(result, new TypeToken<StandardBaseResult<MXChannelMemberResult>>() {
                        });
                        CorePlatform.getInstance().callBack(callBack, baseResult);
                    }
                },
                MXCoreImpl.sContext
        );
    }

    @Override
    public void joinChannel(final int instanceId, String cid, final MXValueCallBack<MXChannelInfo> callBack) {
        // The callback is checked before cid, so a null cid with a null callback is only logged.
        // With a callback present, a null cid gets error code -3.
        if (null == callBack) {
            Logger.e(TAG, "joinChannel callback is null");
            return;
        }
        if (null == cid) {
            CorePlatform.getInstance().onError(callBack, -3, "joinChannel cid is null\uff01");
            return;
        }
        Native.pwim_channel_enter_channel(
                instanceId,
                cid,
                new MXResponseEvent() {
                    @Override
                    public void onResponse(int instanceId, int request, int code, String result, Object ctx) {
                        Logger.d(TAG, "joinChannel instanceId = " + instanceId + " request = " + request + " code = " + code + " result = " + result);
                        // A successful join carries the channel's details, which are parsed into
                        // MXChannelInfo.
                        StandardBaseResult baseResult = JsonHelper.fromJson(result, new TypeToken<StandardBaseResult<MXChannelInfo>>() {
                        });
                        CorePlatform.getInstance().callBack(callBack, baseResult);
                    }
                },
                MXCoreImpl.sContext
        );
    }

    @Override
    public void getJoinedChannelList(int instanceId, int page, int number, final MXValueCallBack<List<MXChannelInfo>> callBack) {

        if (null == callBack) {
            Logger.e(TAG, "getJoinedChannelList callback is null");
            return;
        }

        // page and number are forwarded as given. This method does no range checks, so any limits
        // come from the native side.
        Native.pwim_channel_request_channel_list(
                instanceId,
                page,
                number,
                new MXResponseEvent() {
                    @Override
                    public void onResponse(int instanceId, int request, int code, String result, Object ctx) {
                        Logger.d(TAG, "getJoinedChannelList instanceId = " + instanceId + "request = " + request + " code = " + code + " result = " + result);
                        StandardBaseResult baseResult = JsonHelper.fromJson(result, new TypeToken<StandardBaseResult<List<MXChannelInfo>>>() {
                        });
                        CorePlatform.getInstance().callBack(callBack, baseResult);

                    }
                },
                MXCoreImpl.sContext
        );
    }

    @Override
    public void setChannelMessagesLocalExt(int instanceId, List<String> mid, String ext, final MXCallBack callBack) {
        // The message id list is sent as one JSON array string, together with a single ext value
        // that is applied to every listed message.
        String midList = JsonHelper.toJson(mid);
        Logger.d(TAG, "setChannelMessagesLocalExt clientMsgIdListJson = " + midList);
        Native.pwim_channel_request_set_message_info(
                instanceId,
                midList,
                ext,
                new MXResponseEvent() {
                    @Override
                    public void onResponse(int instanceId, int request, int code, String result, Object ctx) {

                        // As with the read mark, the native update runs even without a callback.
                        // Only the reply is dropped.
                        if (null == callBack) {
                            Logger.e(TAG, "setChannelMessagesLocalExt callback is null");
                            return;
                        }

                        Logger.d(TAG, "setChannelMessagesLocalExt request = " + request + " code = " + code + " result = " + result);
                        StandardBaseResult baseResult = JsonHelper.fromJson(result, new TypeToken<StandardBaseResult>() {
                        });
                        CorePlatform.getInstance().callBack(callBack, baseResult);
                    }
                },
                MXCoreImpl.sContext
        );
    }

    @Override
    public void downloadChannelCOSResource(int instanceId, String uuid, String path, int resourceType, String cid, final MXDownloadCallback callBack) {
        // Both uuid and path are needed to identify the download. If either is null, the error is
        // reported with code -3 and nothing is sent to the native side.
        if (null == path || null == uuid) {
            CorePlatform.getInstance().onError(callBack, -3, "downloadChannelCOSResource path is " + path + " uuid is " + uuid);
            return;
        }

        // Two hooks are registered for one request. The response hook reports the final outcome,
        // and the progress hook may fire many times before that.
        Native.pwim_channel_request_cloudfile(
                instanceId,
                cid,
                resourceType,
                uuid,
                path,
                new MXResponseEvent() {
                    @Override
                    public void onResponse(int instanceId, int request, int code, String result, Object ctx) {
                        Logger.d(TAG, "downloadChannelCOSResource instanceId = " + instanceId + "request = " + request + " code = " + code + " result = " + result);

                        if (null == callBack) {
                            Logger.e(TAG, "downloadChannelCOSResource callback is null");
                            return;
                        }

                        StandardBaseResult standardBaseResult = JsonHelper.fromJson(result, new TypeToken<StandardBaseResult>() {
                        });
                        CorePlatform.getInstance().callBack(callBack, standardBaseResult);
                    }
                },
                new MXChannelDownloadProgress() {
                    @Override
                    public void onProgress(int instanceId, String cid, int request, String extend, final int download, final int total, Object ctx) {
                        Logger.d(TAG, "downloadChannelCOSResource instanceId = " + instanceId + "download = " + download + " code = " + total + " total = " + total);
                        if (null == callBack) {
                            Logger.e(TAG, "downloadChannelCOSResource callback is null");
                            return;
                        }

                        Runnable task = new Runnable() {
                            @Override
                            public void run() {
                                MXProgressInfo progressInfo = new MXProgressInfo(download, total);
                                callBack.onProgress(progressInfo);
                            }
                        };

                        CorePlatform.getInstance().runOnMainThread(task);
                    }
                },
                MXCoreImpl.sContext
        );
    }

    @Override
    public void cancelDownloadChannelCOSResource(int instanceId, String uuid, String path, int resourceType, String cid, final MXCallBack callBack) {
        // The cancel call must carry the same uuid, path, resourceType and cid as the download
        // request, and is refused with -3 when uuid or path is null.
        if (null == path || null == uuid) {
            CorePlatform.getInstance().onError(callBack, -3, "cancelDownloadChannelCOSResource path is " + path + " uuid is " + uuid);
            return;
        }

        // The native cancel returns a status code synchronously, so no response event is involved.
        int cancelDownloadFileResult = Native.pwim_channel_cancel_download(
                instanceId,
                cid,
                resourceType,
                uuid,
                path
        );
        // 0 means the cancel was accepted. For example, a return of 5 reaches onError with code 5
        // and a fixed message.
        if (0 == cancelDownloadFileResult) {
            CorePlatform.getInstance().onSuccess(callBack);
        } else {
            CorePlatform.getInstance().onError(callBack, cancelDownloadFileResult, "cancelDownloadChannelCOSResource cancel download failed!");
        }
    }

    @Override
    public void joinChannelList(final int instanceId, List<String> channelList, final MXValueCallBack<MXJoinChannelCallbackResult> callBack) {

        if (null == callBack) {
            Logger.e(TAG, "joinChannelList callback is null");
            return;
        }

        // An empty list is refused just like null, with code -3, so the native call always gets at
        // least one channel id.
        if (null == channelList || channelList.isEmpty()) {
            CorePlatform.getInstance().onError(callBack, -3, "joinChannelList cidList is null\uff01");
            return;
        }
        String channelListJson = JsonHelper.toJson(channelList);
        Logger.d(TAG, "joinChannelList cids = " + channelListJson);
        Native.pwim_channel_enter_multi_channels(
                instanceId,
                channelListJson,
                new MXResponseEvent() {
                    @Override
                    public void onResponse(int instanceId, int request, int code, String result, Object ctx) {
                        Logger.d(TAG, "joinChannelList instanceId = " + instanceId + "request = " + request + " code = " + code + " result = " + result);
                        // The combined outcome for all requested channels arrives as one
                        // MXJoinChannelCallbackResult and not as one result per channel.
                        StandardBaseResult baseResult = JsonHelper.fromJson(result, new TypeToken<StandardBaseResult<MXJoinChannelCallbackResult>>() {
                        });
                        CorePlatform.getInstance().callBack(callBack, baseResult);

                    }
                },
                MXCoreImpl.sContext
        );
    }

    @Override
    public void quitChannel(int instanceId, String cid, final MXCallBack callBack) {
        // Only a null cid is refused here. An empty string is passed on to the native side.
        if (null == cid) {
            CorePlatform.getInstance().onError(callBack, -3, "quitChannel cid is null\uff01");
            return;
        }

        Native.pwim_channel_exit_channel(
                instanceId,
                cid,
                new MXResponseEvent() {
                    @Override
                    public void onResponse(int instanceId, int request, int code, String result, Object ctx) {
                        Logger.d(TAG, "quitChannel instanceId = " + instanceId + "request = " + request + " code = " + code + " result = " + result);

                        if (null == callBack) {
                            Logger.e(TAG, "quitChannel callback is null");
                            return;
                        }

                        StandardBaseResult standardBaseResult = JsonHelper.fromJson(result, new TypeToken<StandardBaseResult>() {
                        });
                        CorePlatform.getInstance().callBack(callBack, standardBaseResult);

                    }
                },
                MXCoreImpl.sContext
        );
    }

    @Override
    public void quitAllChannels(int instanceId, final MXCallBack callBack) {
        // No arguments are checked. The native request is sent every time, and a null callback
        // only drops the reply.
        Native.pwim_channel_exit_all_channels(
                instanceId,
                new MXResponseEvent() {
                    @Override
                    public void onResponse(int instanceId, int request, int code, String result, Object ctx) {
                        Logger.d(TAG, "quitAllChannels instanceId = " + instanceId + "request = " + request + " code = " + code + " result = " + result);

                        if (null == callBack) {
                            Logger.e(TAG, "quitAllChannels callback is null");
                            return;
                        }
                        StandardBaseResult baseResult = JsonHelper.fromJson(result, new TypeToken<StandardBaseResult>() {
                        });
                        CorePlatform.getInstance().callBack(callBack, baseResult);

                    }
                },
                MXCoreImpl.sContext
        );
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {

        Logger.printMethodInfo(TAG, method, args);
        // Reflection wraps any exception thrown by the target method in InvocationTargetException,
        // so callers of the proxy get it in that form.
        return method.invoke(this, args);
    }
}
