/*
 * Holds the one pending ImageTask and routes it by scene: 0 or 1 to WeChatShare, 2 to WeiboShare,
 * 3 or 4 to QqShareHandler, and any other value to failure. Each ending method reports to
 * content.getExtra(), clears content and finishes the given activity. Because content is cleared,
 * only the first outcome is reported and later calls do nothing. The Weibo and QQ handlers are
 * kept so dispatchResult can pass activity results back to them.
 */
package com.wellevia.share.core;

import android.app.Activity;
import android.content.Intent;

import app.share.params.ShareHelper;
import app.share.qq.QqShareHandler;
import app.share.wechat.WeChatShare;
import app.share.weibo.WeiboShare;
import image.loader.ImageTask;

/**
 * 分享流程管理：按平台分发分享请求和结果
 */
public enum ShareManager {

   INSTANCE;
   public WeiboShare  handler       = null;
   public QqShareHandler actionHandler = null;
   public ImageTask  content       = null;


   public void setContent(ImageTask content) {
      this.content = content;
   }

   public void closeShare() {
      // Only the WeChat scenes are cancelled here. A null activity is passed because the activity
      // is already being destroyed.
      if (null != content && (content.getScene() == 0 || content.getScene() == 1)) {
         INSTANCE.cancelShareOnBack(null);
      }
   }

   public void cancelShare(Activity act) {
      if (null != content && (content.getScene() == 0 || content.getScene() == 1)) {
         INSTANCE.cancelShareOnBack(act);
      }
   }

   public void failShare(Activity act, String msg) {
      if (null != content) {
         content.getExtra().onStatus(content.getScene(), msg);
         // Clearing content makes every later fail, finish or cancel call a no-op for this share.
         content = null;
         if (null != act)
            act.finish();
      }
   }

   public void failShareWithException(Activity act, String msg, Exception e) {
      if (null != content) {
         content.getExtra().onStatus(content.getScene(), msg);
         content.getExtra().onError(e);
         content = null;
         if (null != act)
            act.finish();
      }
   }
   public void finishShare(Activity act) {
      if (null != content) {
         content.getExtra().onProgress(content.getScene());
         content = null;
         if (null != act)
            act.finish();
      }
   }
   public void cancelShareOnBack(Activity act) {
      if (null != content) {
         content.getExtra().onCode(content.getScene());
         content = null;
         if (null != act)
            act.finish();
      }
   }
   public void dispatchResult(Intent intent) {
      if (null != content) {
         // Results go to the handler stored by startShare. The WeChat scenes 0 and 1 get nothing
         // here, because no WeChat handler is stored.
         if (content.getScene() == 2) {
            if (null != handler) {
               handler.handleResult(intent);
            }
         } else if (content.getScene() == 3 || content.getScene() == 4) {
            if (null != actionHandler) {
               actionHandler.handleResult(intent);
            }
         }
      }
   }

   public void startShare(Activity act) {

      if (null != content) {
         try {
            if (content.getScene() == 0 || content.getScene() == 1) {
               // The WeChat share object is not kept, unlike the Weibo and QQ handlers below.
               ShareHelper.create(WeChatShare.class, act).share(content);
            } else if (content.getScene() == 2) {
               handler = ShareHelper.create(WeiboShare.class, act);
               handler.share(content);
            } else if (content.getScene() == 3 || content.getScene() == 4) {
               actionHandler = ShareHelper.create(QqShareHandler.class, act);
               actionHandler.share(content);
            } else {
               INSTANCE.failShare(act, "分享平台不存在！");
            }
         } catch (Exception e) {
            // Any exception thrown while creating or running a share handler is reported to the
            // task first as onStatus and then as onError.
            INSTANCE.failShareWithException(act, "分享异常！", e);
            e.printStackTrace();
         }
      } else {
         INSTANCE.failShare(act, "分享内容不存在！");
      }
   }
}
