/*
 * Bridges the message API onto the Native bindings. Each public method checks its arguments, calls
 * a native function, and converts the reply into SDK beans for the caller's callback. Asynchronous
 * requests pass an MXResponseEvent whose JSON reply is parsed into a StandardBaseResult and handed
 * to CorePlatform.callBack. Send, insert and resend calls get an immediate native result, which
 * messageCallBack turns into an MXMessageResult; on success it registers the callback under the
 * client message id. Incoming messages and progress events are posted through
 * CorePlatform.runOnMainThread before user code sees them, and invoke lets the class sit behind a
 * dynamic proxy that logs each call.
 */
package com.sdk.mxsdk.im.core.impl;

import com.google.gson.reflect.TypeToken;
import com.sdk.mxsdk.MXCallBack;
import com.sdk.mxsdk.MXDownloadCallback;
import com.sdk.mxsdk.MXListener;
import com.sdk.mxsdk.MXProgressCallback;
import com.sdk.mxsdk.MXValueCallBack;
import com.sdk.mxsdk.bean.MXMessage;
import com.sdk.mxsdk.bean.MXMessageCallbackResult;
import com.sdk.mxsdk.bean.MXMessageResult;
import com.sdk.mxsdk.bean.MXOfflinePushInfo;
import com.sdk.mxsdk.bean.MXProgressInfo;
import com.sdk.mxsdk.bean.MXSynMessageCallBackResult;
import com.sdk.mxsdk.im.core.CorePlatform;
import com.sdk.mxsdk.im.core.MXGroupMessageEvent;
import com.sdk.mxsdk.im.core.MXHttpProgress;
import com.sdk.mxsdk.im.core.MXMessageEvent;
import com.sdk.mxsdk.im.core.MXResponseEvent;
import com.sdk.mxsdk.im.core.MXSyncHistoryMessageProgress;
import com.sdk.mxsdk.im.core.Native;
import com.sdk.mxsdk.im.core.api.MXMessageAPI;
import com.sdk.mxsdk.im.core.bean.IMUnreadResult;
import com.sdk.mxsdk.im.core.bean.StandardBaseResult;
import com.sdk.mxsdk.im.core.helpler.JsonHelper;
import com.sdk.mxsdk.im.core.util.Logger;
import com.sdk.mxsdk.im.core.util.MessageUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Holds no instance fields, so one object can serve every instanceId; the state these methods
 * touch is kept in CorePlatform and the native layer.
 */
public class MXMessageImpl implements MXMessageAPI, InvocationHandler {

    /**
     * Canonical class name, used as the tag for every Logger call in this class.
     */
    public static final String TAG = MXMessageImpl.class.getCanonicalName();

    @Override
    public void setGroupMessageListener(int instanceId, final MXListener.MXGroupMessageListener messageListener) {
        // A null listener is only logged, and the method returns before any native call is made.
        if (messageListener == null) {
            Logger.e(TAG, "messageListener is null");
            return;
        }
        // The anonymous event object is the native-side listener. Each group message arrives as
        // flat fields rather than a bean, and MXCoreImpl.sContext is passed as the context
        // argument.
        Native.pwim_set_group_message_listener(instanceId, new MXGroupMessageEvent() {
            @Override
            public void onMessageEvent(int instanceId, long id, String clientMsgId, String msgSeq, long msgTime,
                                       final boolean isFromMe, String from, String gid, boolean isAtAll,
                                       boolean isAtMe, int msgType, String msgBody, boolean isCancel,
                                       int pushType, String ext, int sendStatus, Object ctx) {
                // The debug line records every field of the event; the shorter info-level line
                // below repeats only the identifying fields and the body.
                Logger.d(TAG, "instanceId = " + instanceId
                        + "id = " + id
                        + " clientMsgId= " + clientMsgId
                        + " msgSeq= " + msgSeq
                        + " msgTime= " + msgTime
                        + " isFromMe= " + isFromMe
                        + " from= " + from
                        + " gid= " + gid
                        + " atall= " + isAtAll
                        + " atme= " + isAtMe
                        + " msgType= " + msgType
                        + " msgBody = " + msgBody
                        + " is_cancel = " + isCancel
                        + " pushtype = " + pushType
                        + " ext = " + ext
                        + " sendStatus = " + sendStatus);
                Logger.i(TAG, "id = " + id
                        + " from= " + from
                        + " gid= " + gid
                        + " msgType= " + msgType
                        + " msgBody = " + msgBody);
                // Scalar fields are copied onto the bean on the thread that delivered the event;
                // only the body, which still needs JSON parsing, is deferred. Type 2 marks a group
                // message, matching the chat type 2 that the group requests below pass to native.
                final MXMessage message = new MXMessage();
                message.setType(2);
                message.setFromMe(isFromMe);
                message.setMsgId(id);
                message.setMsgSeq(msgSeq);
                message.setClientMsgId(clientMsgId);
                message.setGid(gid);
                message.setAtMe(isAtMe);
                message.setAtAll(isAtAll);
                message.setFrom(from);
                message.setMsgTime(msgTime);
                message.setExt(ext);
                message.setMsgType(msgType);
                message.setCancel(isCancel);
                message.setPushType(pushType);
                message.setSendStatus(sendStatus);
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // msgBody is parsed according to msgType and merged into the prepared
                        // message; the cast relies on MessageUtils returning that MXMessage. The
                        // listener is called only after parsing, inside the runnable posted to
                        // CorePlatform.runOnMainThread.
                        MXMessage returnMessage = (MXMessage) MessageUtils.jsonToMessageBody(message, msgBody, msgType);
                        messageListener.onRecvNewGroupMessage(returnMessage);
                    }
                };
                CorePlatform.getInstance().runOnMainThread(runnable);
            }
        }, MXCoreImpl.sContext);
    }

    @Override
    public void setSingleMessageListener(int instanceId, final MXListener.MXSingleMessageListener messageListener) {
        if (messageListener == null) {
            Logger.e(TAG, "messageListener is null");
            return;
        }
        // Follows the same flow as the group listener, except that the native event carries a
        // recipient (to) instead of a gid and at-flags.
        Native.pwim_set_message_listener(instanceId, new MXMessageEvent() {
            @Override
            public void onMessageEvent(int instanceId, long id, String clientMsgId, String msgSeq, long msgTime,
                                       final boolean isFromMe, String from, String to, int msgType,
                                       final String msgBody, boolean isCancel, int pushType, String ext,int sendStatus, Object ctx) {
                Logger.d(TAG, "instanceId = " + instanceId
                        + "id = " + id
                        + " clientMsgId= " + clientMsgId
                        + " msgSeq= " + msgSeq
                        + " msgTime= " + msgTime
                        + " isFromMe= " + isFromMe
                        + " from= " + from
                        + " to= " + to
                        + " msgType= " + msgType
                        + " msgBody = " + msgBody
                        + " is_cancel = " + isCancel
                        + " pushtype = " + pushType
                        + " ext = " + ext
                        + " sendStatus = " + sendStatus
                        + " ctx = " + ctx);

                final MXMessage message = new MXMessage();
                // Type 1 marks a single chat, matching the chat type 1 passed to
                // pwim_request_local_message and pwim_request_history_message.
                message.setType(1);
                message.setFromMe(isFromMe);
                message.setMsgId(id);
                message.setClientMsgId(clientMsgId);
                message.setTo(to);
                message.setFrom(from);
                message.setMsgSeq(msgSeq);
                message.setMsgTime(msgTime);
                message.setExt(ext);
                message.setMsgType(msgType);
                message.setCancel(isCancel);
                message.setPushType(pushType);
                message.setSendStatus(sendStatus);
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Parsing and delivery run together in the posted runnable, so the
                        // listener receives the message only once its body is populated.
                        MXMessage returnMessage = (MXMessage) MessageUtils.jsonToMessageBody(message, msgBody, msgType);
                        messageListener.onRecvNewSingleMessage(returnMessage);
                    }
                };
                CorePlatform.getInstance().runOnMainThread(runnable);
            }
        }, MXCoreImpl.sContext);
    }

    @Override
    public void setMessageCancelListener(int instanceId, MXListener.MXMessageCancelListener listener) {
        if (listener == null) {
            Logger.e(TAG, "eventListener is null");
            return;
        }
        // Unlike the two listeners above, cancel notifications are not registered with Native
        // here; the listener is handed to CorePlatform, keyed by instanceId.
        CorePlatform.getInstance().addMessageCancelListener(instanceId, listener);
    }

    @Override
    public void getTotalUnReadMessageCount(int instanceId, final MXValueCallBack<Integer> callBack) {
        // The request is sent even when callBack is null, because the null check runs only when
        // the reply arrives; in that case the reply is just logged and dropped.
        Native.pwim_request_unread_count(instanceId, new MXResponseEvent() {
            @Override
            public void onResponse(int instanceId, int request, int code, String result, Object ctx) {
                if (callBack == null) {
                    Logger.e(TAG, "callback is null");
                    return;
                }
                Logger.d(TAG, "instanceId = " + instanceId
                        + "request = " + request
                        + " code = " + code
                        + " result = " + result);
                // The anonymous TypeToken subclass keeps the full generic type, so Gson reads the
                // result field as an IMUnreadResult.
                StandardBaseResult<IMUnreadResult> unReadResult = JsonHelper.fromJson(result,
                        new TypeToken<StandardBaseResult<IMUnreadResult>>() {
                        });
                // A failed parse is reported as code -1. A non-zero code is forwarded together
                // with its message. Code 0 delivers getUnreadCount to onSuccess.
                if (unReadResult != null) {
                    if (unReadResult.getCode() == 0) {
                        if (unReadResult.getResult() != null) {
                            CorePlatform.getInstance().onSuccess(callBack, unReadResult.getResult().getUnreadCount());
                        }
                    } else {
                        CorePlatform.getInstance().onError(callBack, unReadResult.getCode(), unReadResult.getMessage());
                    }
                } else {
                    CorePlatform.getInstance().onError(callBack, -1, "result is null");
                }
            }
        }, MXCoreImpl.sContext);
    }

    @Override
    public void getLocalSingleMessageList(int instanceId, final String msgSeqEnd, int msgCount, final String to,
                                          final MXValueCallBack<List<MXMessage>> callBack) {
        // Unlike getTotalUnReadMessageCount, a null callback here stops the method before the
        // native request is made.
        if (callBack == null) {
            Logger.e(TAG, "callback is null");
            return;
        }
        // Chat type 1 selects a single chat with the peer `to`; msgSeqEnd and msgCount are passed
        // through unchanged.
        Native.pwim_request_local_message(instanceId, to, 1, msgSeqEnd, msgCount, new MXResponseEvent() {
            @Override
            public void onResponse(int instanceId, int request, int code, String result, Object ctx) {
                Logger.d(TAG, "instanceId = " + instanceId
                        + "request = " + request
                        + " code = " + code
                        + " result = " + result);
                // The reply is parsed into StandardBaseResult<List<MXMessage>>, and
                // CorePlatform.callBack chooses between success and error from that wrapper.
                StandardBaseResult<List<MXMessage>> localResult = JsonHelper.fromJson(result,
                        new TypeToken<StandardBaseResult<List<MXMessage>>>() {
                        });
                CorePlatform.getInstance().callBack(callBack, localResult);
            }
        }, MXCoreImpl.sContext);
    }

    @Override
    public void getLocalGroupMessageList(int instanceId, String msgSeqEnd, int msgCount, String gid,
                                         final MXValueCallBack<List<MXMessage>> callBack) {
        if (callBack == null) {
            Logger.e(TAG, "callback is null");
            return;
        }
        // Same request as the single-chat variant, but with chat type 2 and the group id in the
        // position where the peer id goes.
        Native.pwim_request_local_message(instanceId, gid, 2, msgSeqEnd, msgCount, new MXResponseEvent() {
            @Override
            public void onResponse(int instanceId, int request, int code, String result, Object ctx) {
                Logger.d(TAG, "instanceId = " + instanceId
                        + "request = " + request
                        + " code = " + code
                        + " result = " + result);
                StandardBaseResult<List<MXMessage>> groupLocalResult = JsonHelper.fromJson(result,
                        new TypeToken<StandardBaseResult<List<MXMessage>>>() {
                        });
                CorePlatform.getInstance().callBack(callBack, groupLocalResult);
            }
        }, MXCoreImpl.sContext);
    }

    @Override
    public void getHistorySingleMessageList(int instanceId, int pageSize, String to,
                                            final MXValueCallBack<List<MXMessage>> callBack) {
        if (callBack == null) {
            Logger.e(TAG, "callback is null");
            return;
        }
        // History requests take only a page size and a chat type (1 here), with no end sequence,
        // unlike the local-message requests.
        Native.pwim_request_history_message(instanceId, to, 1, pageSize, new MXResponseEvent() {
            @Override
            public void onResponse(int instanceId, int request, int code, String result, Object ctx) {
                Logger.d(TAG, "instanceId = " + instanceId
                        + "request = " + request
                        + " code = " + code
                        + " result = " + result);
                StandardBaseResult<List<MXMessage>> localResult = JsonHelper.fromJson(result,
                        new TypeToken<StandardBaseResult<List<MXMessage>>>() {
                        });
                CorePlatform.getInstance().callBack(callBack, localResult);
            }
        }, MXCoreImpl.sContext);
    }

    @Override
    public void getHistoryGroupMessageList(int instanceId, int pageSize, String gid,
                                           final MXValueCallBack<List<MXMessage>> callBack) {
        if (callBack == null) {
            Logger.e(TAG, "callback is null");
            return;
        }
        // Group history uses chat type 2 with gid; its reply is parsed and dispatched exactly like
        // the single-chat history reply.
        Native.pwim_request_history_message(instanceId, gid, 2, pageSize, new MXResponseEvent() {
            @Override
            public void onResponse(int instanceId, int request, int code, String result, Object ctx) {
                Logger.d(TAG, "instanceId = " + instanceId
                        + "request = " + request
                        + " code = " + code
                        + " result = " + result);
                StandardBaseResult<List<MXMessage>> groupLocalResult = JsonHelper.fromJson(result,
                        new TypeToken<StandardBaseResult<List<MXMessage>>>() {
                        });
                CorePlatform.getInstance().callBack(callBack, groupLocalResult);
            }
        }, MXCoreImpl.sContext);
    }

    @Override
    public MXMessageResult insertLocalSingleMessage(int instanceId, String to, MXMessage mxMessage,
                                                    String ext, MXValueCallBack<MXMessageCallbackResult> callBack) {
        // A null message is reported with code -3 and returns an empty MXMessageResult rather than
        // null.
        if (mxMessage == null){
            CorePlatform.getInstance().onError(callBack, -3, "message is null！");
            return new MXMessageResult();
        }
        // The body is serialised according to msgType before the synchronous native insert. The
        // value 0 goes in the position where sendSingleMessage passes pushType, and no offline
        // push info is sent.
        String jsonMessage = MessageUtils.messageBodyToJson(mxMessage, mxMessage.getMsgType());
        com.sdk.mxsdk.im.core.MXMessageResult nativeResult = Native.pwim_send_local_message(instanceId, to, mxMessage.getMsgType(),
                jsonMessage, 0, ext);

        Logger.d(TAG, " nativeResult = "+JsonHelper.toJson(nativeResult));
        // The native call returns at once with ids, a time and a code; messageCallBack maps those
        // and registers callBack when the code is 0.
        return messageCallBack(callBack, nativeResult);
    }

    @Override
    public MXMessageResult sendSingleMessage(int instanceId, String to, MXMessage mxMessage, int pushType,
                                             MXOfflinePushInfo offlineInfo, String ext,
                                             MXValueCallBack<MXMessageCallbackResult> callBack) {
        if (mxMessage == null) {
            CorePlatform.getInstance().onError(callBack, -3, "message is null！");
            return new MXMessageResult();
        }
        String jsonMessage = MessageUtils.messageBodyToJson(mxMessage, mxMessage.getMsgType());
        // Offline push info travels to native as a separate JSON string next to the body JSON;
        // both are serialised before the send.
        String offlineInfoJson = JsonHelper.toJson(offlineInfo, MXOfflinePushInfo.class);
        Logger.d(TAG, " to = "+to + " msgType = "+ mxMessage.getMsgType() + " jsonMessage = "+jsonMessage + " pushType = "+pushType + " ext = "+ext);
        // This is a synchronous native send; the struct it returns is the one messageCallBack
        // reads for clientMsgId, msgSeq, time, code and message.
        com.sdk.mxsdk.im.core.MXMessageResult nativeResult = Native.pwim_send_message(instanceId, to, mxMessage.getMsgType(),
                jsonMessage, pushType, ext, offlineInfoJson);
        Logger.d(TAG, " nativeResult = "+JsonHelper.toJson(nativeResult));
        return messageCallBack(callBack, nativeResult);
    }

    @Override
    public MXMessageResult sendGroupMessage(int instanceId, final String gid, boolean isAtAll, List<String> atUserId,
                                            MXMessage mxMessage, int pushType, MXOfflinePushInfo offlineInfo, String ext,
                                            MXValueCallBack<MXMessageCallbackResult> callBack) {
        if (mxMessage == null){
            CorePlatform.getInstance().onError(callBack, -3, "message is null！");
            return new MXMessageResult();
        }
        String jsonMessage = MessageUtils.messageBodyToJson(mxMessage, mxMessage.getMsgType());
        String offlineInfoJson = JsonHelper.toJson(offlineInfo, MXOfflinePushInfo.class);
        // The mentioned user ids are serialised into one JSON string and sent separately from the
        // isAtAll flag.
        String atUserIdJson = JsonHelper.toJson(atUserId);
        Logger.d(TAG, "atUserList = "+atUserIdJson);
        com.sdk.mxsdk.im.core.MXMessageResult nativeResult = Native.pwim_send_group_message(instanceId, gid, isAtAll, atUserIdJson,
                mxMessage.getMsgType(), jsonMessage, pushType, ext, offlineInfoJson);
        Logger.d(TAG, " nativeResult = "+JsonHelper.toJson(nativeResult));
        return messageCallBack(callBack, nativeResult);
    }

    @Override
    public MXMessageResult insertLocalGroupMessage(int instanceId, String gid, MXMessage mxMessage,
                                                   String ext, MXValueCallBack<MXMessageCallbackResult> callBack) {
        if (mxMessage == null){
            CorePlatform.getInstance().onError(callBack, -3, "message is null！");
            return new MXMessageResult();
        }
        String jsonMessage = MessageUtils.messageBodyToJson(mxMessage, mxMessage.getMsgType());
        // Group counterpart of insertLocalSingleMessage: it calls pwim_send_group_local_message
        // with the group id and the same fixed 0 argument.
        com.sdk.mxsdk.im.core.MXMessageResult nativeResult = Native.pwim_send_group_local_message(instanceId, gid, mxMessage.getMsgType(),
                jsonMessage, 0, ext);

        Logger.d(TAG, " nativeResult = "+JsonHelper.toJson(nativeResult));
        return messageCallBack(callBack, nativeResult);
    }

    @Override
    public MXMessageResult resendMessage(int instanceId, String clientId, MXValueCallBack<MXMessageCallbackResult> callBack) {
        // Only a null clientId is rejected. The resend is addressed by client message id, so when
        // the native code is 0, callBack is registered under that id.
        if (clientId == null){
            CorePlatform.getInstance().onError(callBack, -3, "clientMsgId is null！");
            return new MXMessageResult();
        }
        MXMessageResult messageResult = messageCallBack(callBack, Native.pwim_resend_message(instanceId, clientId));
        return messageResult;
    }

    @Override
    public void downloadCOSResource(int instanceId, final String uuid, String path, int imaType, int type,
                                    String uuidMd5, final MXDownloadCallback downloadCallback) {
        // Both path and uuid must be non-null, and the error text prints both values so it shows
        // which one was missing; uuidMd5 is not checked.
        if (path == null || uuid == null) {
            CorePlatform.getInstance().onError(downloadCallback, -3,
                    "path is "+path + " uuid is "+uuid);
            return;
        }
        // Two events are registered: an MXResponseEvent for the final reply and an MXHttpProgress
        // for incremental progress. Each checks downloadCallback for null only when it fires.
        Native.pwim_request_cloudfile(instanceId, uuidMd5, imaType, type, uuid, path, new MXResponseEvent() {
            @Override
            public void onResponse(int instanceId, int request, int code, String result, Object ctx) {
                Logger.d(TAG, "instanceId = " + instanceId
                        + "request = " + request
                        + " code = " + code
                        + " result = " + result);
                if (downloadCallback == null) {
                    Logger.e(TAG, "callback is null");
                    return;
                }
                StandardBaseResult<String> downloadResult = JsonHelper.fromJson(result,
                        new TypeToken<StandardBaseResult>() {
                        });
                CorePlatform.getInstance().callBack(downloadCallback, downloadResult);
            }
        }, new MXHttpProgress() {
            @Override
            public void onProgress(int instanceId, String domain, int request, int code, final String result, final int download, final int total, Object ctx) {

                Logger.d(TAG, "instanceId = " + instanceId
                        + "download = " + download
                        + " code = " + total
                        + " total = " + total);
                if (downloadCallback == null) {
                    Logger.e(TAG, "callback is null");
                    return;
                }
                // download and total are final locals captured by the runnable, so each posted
                // update reports its own event's values; for example, 512 of 2048 reaches the
                // caller as MXProgressInfo(512, 2048).
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        downloadCallback.onProgress(new MXProgressInfo(download, total));
                    }
                };
                CorePlatform.getInstance().runOnMainThread(runnable);
            }
        }, MXCoreImpl.sContext);
    }

    @Override
    public void cancelDownloadCOSResource(int instanceId, final String uuid, String path, int imaType, int type,
                                          String uuidMd5, MXCallBack callBack) {
        if (path == null || uuid == null) {
            CorePlatform.getInstance().onError(callBack, -3,
                    "path is " + path + " uuid is "+uuid);
            return;
        }
        // Cancelling is synchronous. A native return of 0 means success; any other value is
        // forwarded as the error code with a fixed message.
        int result = Native.pwim_cancel_download(instanceId, uuidMd5, imaType, type, uuid, path);
        if (result == 0){
            CorePlatform.getInstance().onSuccess(callBack);
        } else {
            CorePlatform.getInstance().onError(callBack, result, "cancel download failed!");
        }
    }

    @Override
    public void cancelMessage(int instanceId, final long msgId, final MXCallBack callback) {
        // msgId is a primitive long, so it cannot be null; the value 0 is rejected with -3 before
        // any native request.
        if (msgId == 0) {
            CorePlatform.getInstance().onError(callback, -3, "msgId is null！");
            return;
        }
        Native.pwim_request_unsend_message(instanceId, msgId, new MXResponseEvent() {
            @Override
            public void onResponse(int instanceId, int request, int code, String result, Object ctx) {
                Logger.d(TAG, "instanceId = " + instanceId
                        + "request = " + request
                        + " code = " + code
                        + " result = " + result);
                if (callback == null) {
                    Logger.e(TAG, "callback is null");
                    return;
                }
                StandardBaseResult<String> cancelResult = JsonHelper.fromJson(result,
                        new TypeToken<StandardBaseResult>() {
                        });
                CorePlatform.getInstance().callBack(callback, cancelResult);
            }
        }, MXCoreImpl.sContext);
    }

    @Override
    public void deleteLocalMessage(int instanceId, List<String> clientMsgIdList, final MXCallBack callback) {
        // A null list is rejected with -2, not the -3 used by the other argument checks. After
        // that, the ids go to native as a single JSON string.
        if (clientMsgIdList == null) {
            CorePlatform.getInstance().onError(callback, -2, "clientMsgIdList is null！");
            return;
        }
        String clientMsgIds = JsonHelper.toJson(clientMsgIdList);
        Logger.d(TAG, "clientMsgIds = "+clientMsgIds);
        Native.pwim_delete_local_message(instanceId, clientMsgIds, new MXResponseEvent() {
            @Override
            public void onResponse(int instanceId, int request, int code, String result, Object ctx) {
                Logger.d(TAG, "instanceId = " + instanceId
                        + "request = " + request
                        + " code = " + code
                        + " result = " + result);
                if (callback == null) {
                    Logger.e(TAG, "callback is null");
                    return;
                }
                StandardBaseResult<String> deleteResult = JsonHelper.fromJson(result,
                        new TypeToken<StandardBaseResult>() {
                        });
                CorePlatform.getInstance().callBack(callback, deleteResult);
            }
        }, MXCoreImpl.sContext);
    }

    @Override
    public void setMessagesLocalExt(int instanceId, List<String> clientMsgIdList, String ext, final MXCallBack callBack) {
        // The client message ids are serialised into one JSON string and sent with ext in a single
        // native request, so one reply covers every listed message.
        String clientMsgIds = JsonHelper.toJson(clientMsgIdList);
        Logger.d(TAG, "clientMsgIdListJson = "+clientMsgIds);
        Native.pwim_request_set_message_info(instanceId, clientMsgIds, ext, new MXResponseEvent() {
            @Override
            public void onResponse(int instanceId, int request, int code, String result, Object ctx) {
                if (callBack == null) {
                    Logger.e(TAG, "callback is null");
                    return;
                }
                Logger.d(TAG, "request = " + request
                        + " code = " + code
                        + " result = " + result);
                StandardBaseResult<String> resultBaseResult = JsonHelper.fromJson(result,
                        new TypeToken<StandardBaseResult>() {
                        });
                CorePlatform.getInstance().callBack(callBack, resultBaseResult);
            }
        }, MXCoreImpl.sContext);
    }

    @Override
    public void markMessageAsRead(int instanceId, int chatType, String firstUnHasReadMsgSeq, final MXCallBack callBack) {
        // The native call takes the sequence before chatType, the reverse of this method's
        // parameter order.
        Native.pwim_set_hasread(instanceId, firstUnHasReadMsgSeq, chatType, new MXResponseEvent() {
            @Override
            public void onResponse(int instanceId, int request, int code, String result, Object ctx) {
                if (callBack == null) {
                    Logger.e(TAG, "callback is null");
                    return;
                }
                Logger.d(TAG, "instanceId = " + instanceId
                        + "request = " + request
                        + " code = " + code
                        + " result = " + result);
                StandardBaseResult<String> markResult = JsonHelper.fromJson(result,
                        new TypeToken<StandardBaseResult>() {
                        });
                CorePlatform.getInstance().callBack(callBack, markResult);
            }
        }, MXCoreImpl.sContext);
    }

    @Override
    public void markAllMessageAsRead(int instanceId, final MXCallBack callBack) {
        // Needs nothing beyond the instance id. The reply is parsed with a raw TypeToken and
        // dispatched through CorePlatform.callBack, like the other void requests.
        Native.pwim_set_all_hasread(instanceId, new MXResponseEvent() {
            @Override
            public void onResponse(int instanceId, int request, int code, String result, Object ctx) {
                if (callBack == null) {
                    Logger.e(TAG, "callback is null");
                    return;
                }
                Logger.d(TAG, "instanceId = " + instanceId
                        + "request = " + request
                        + " code = " + code
                        + " result = " + result);
                StandardBaseResult<String> resultCallBack = JsonHelper.fromJson(result,
                        new TypeToken<StandardBaseResult>() {
                        });
                CorePlatform.getInstance().callBack(callBack, resultCallBack);
            }
        }, MXCoreImpl.sContext);
    }

    @Override
    public void synchronizeAllHistoryMessage(int instanceId, boolean isSaveToDb,
                                             final MXProgressCallback callBack) {
        // isSaveToDb is passed straight to native. Progress arrives through
        // MXSyncHistoryMessageProgress and the final reply through MXResponseEvent, and each
        // null-checks callBack when it fires.
        Native.pwim_request_sync_all_messages(instanceId, isSaveToDb, new MXResponseEvent() {
            @Override
            public void onResponse(int instanceId, int request, int code, String result, Object ctx) {
                Logger.d(TAG, "instanceId = " + instanceId
                        + "request = " + request
                        + " code = " + code
                        + " result = " + result);
                if (callBack == null) {
                    Logger.e(TAG, "callback is null");
                    return;
                }
                StandardBaseResult syncResult = JsonHelper.fromJson(result,
                        new TypeToken<StandardBaseResult>() {
                        });
                CorePlatform.getInstance().callBack(callBack, syncResult);
            }
        }, new MXSyncHistoryMessageProgress() {
            @Override
            public void onProgress(int instanceId, final int now, final int total, Object ctx) {
                Logger.d(TAG, "instanceId = " + instanceId
                        + "download = " + now
                        + " code = " + total
                        + " result = " + total);
                if (callBack == null) {
                    Logger.e(TAG, "callback is null");
                    return;
                }
                // now and total are forwarded on the posted runnable; for example, now 30 and
                // total 120 reach the caller as MXProgressInfo(30, 120).
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        callBack.onProgress(new MXProgressInfo(now, total));
                    }
                };
                CorePlatform.getInstance().runOnMainThread(runnable);
            }
        }, MXCoreImpl.sContext);
    }

    @Override
    public void synchronizeHistorySingleMessage(int instanceId, String firstMsgSeq, int pageLimit, String to,
                                                final MXValueCallBack<MXSynMessageCallBackResult> callBack) {
        // Single-chat sync passes the peer id, firstMsgSeq and pageLimit to native. This method
        // makes no null check on callBack and hands it to CorePlatform.callBack as given.
        Native.pwim_request_sync_message(instanceId, to, firstMsgSeq, pageLimit, new MXResponseEvent() {
            @Override
            public void onResponse(int instanceId, int request, int code, String result, Object ctx) {
                Logger.d(TAG, "instanceId = " + instanceId
                        + "request = " + request
                        + " code = " + code
                        + " result = " + result);
                StandardBaseResult<MXSynMessageCallBackResult> messageResult = JsonHelper.fromJson(result,
                        new TypeToken<StandardBaseResult<MXSynMessageCallBackResult>>() {
                        });
                CorePlatform.getInstance().callBack(callBack, messageResult);
            }
        }, MXCoreImpl.sContext);
    }

    @Override
    public void synchronizeHistoryGroupMessage(int instanceId, String firstMsgSeq, int pageLimit, String gid,
                                               final MXValueCallBack<MXSynMessageCallBackResult> callBack) {
        // Group counterpart: takes the same parameters with gid, and the reply is parsed into
        // StandardBaseResult<MXSynMessageCallBackResult>.
        Native.pwim_request_sync_group_message(instanceId, gid, firstMsgSeq, pageLimit, new MXResponseEvent() {
            @Override
            public void onResponse(int instanceId, int request, int code, String result, Object ctx) {
                Logger.d(TAG, "instanceId = " + instanceId
                        + "request = " + request
                        + " code = " + code
                        + " result = " + result);
                StandardBaseResult<MXSynMessageCallBackResult> retMessageResult = JsonHelper.fromJson(result,
                        new TypeToken<StandardBaseResult<MXSynMessageCallBackResult>>() {
                        });
                CorePlatform.getInstance().callBack(callBack, retMessageResult);
            }
        }, MXCoreImpl.sContext);
    }

    @Override
    public boolean isCancelableMessage(int instanceId, String msgId) {
        // This is a synchronous native check. Only a return of 0 yields true; any other code, such
        // as 1 or -1, yields false.
        int result = Native.pwim_check_message_can_unsend(instanceId, msgId);
        Logger.d(TAG, "result == "+ result);
        if (result == 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
        // Reached when this object backs a dynamic proxy: the method and its arguments are logged,
        // then the same method runs on this instance. Exceptions thrown by the target come back
        // wrapped in InvocationTargetException.
        Logger.printMethodInfo(TAG, method, args);
        return method.invoke(this, args);
    }

    /**
     * Shared by every send, insert and resend method. It returns null when the native result is
     * null, and in that case no callback is registered or notified.
     */
    private MXMessageResult messageCallBack(MXValueCallBack callback, com.sdk.mxsdk.im.core.MXMessageResult nativeResult) {
        MXMessageResult messageResult = null;
        if (nativeResult != null) {
            // The ids and time are copied before the code is checked, so the returned result
            // carries whatever the native layer reported even when the send failed.
            messageResult = new MXMessageResult();
            messageResult.setClientMsgId(nativeResult.clientMsgId);
            messageResult.setMsgSeq(nativeResult.msgSeq);
            messageResult.setMsgTime(nativeResult.time);
            if (nativeResult.code == 0){
                //只有code 等于0 的时候才需要注册
                CorePlatform.getInstance().addMessageCallBack(nativeResult.clientMsgId, callback);
            } else {
                // A non-zero native code is reported at once; for example, code 5 calls
                // onError(callback, 5, nativeResult.message), and nothing is registered for that
                // clientMsgId.
                CorePlatform.getInstance().onError(callback, nativeResult.code, nativeResult.message);
            }
        }
        return messageResult;
    }
}
