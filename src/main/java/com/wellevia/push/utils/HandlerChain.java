/*
 * Keeps a single ordered chain of BaseHandler objects, with each new handler linked from the
 * previous last one through setNextHandler. The constructor and reset both leave the chain holding
 * exactly the three default handlers, and addHandler appends after them. share calls handle only
 * on the first handler and then reports through Callback. A PushException gives onError; otherwise
 * the callback gets onSuccess.
 */
package com.wellevia.push.utils;

import android.content.Context;

import com.wellevia.push.exception.PushException;
import com.wellevia.push.client.PushClient2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 处理器链，处理器按添加顺序依次链接，从第一个处理器开始执行。
 */
public class HandlerChain {

    public static HandlerChain getInstance() {

        return SingletonHolder.getInstance();
    }

    public List<com.wellevia.push.handler.BaseHandler> handlers;
    public List<com.wellevia.push.handler.BaseHandler> defaultHandlers;

    public HandlerChain() {

        handlers = new ArrayList<com.wellevia.push.handler.BaseHandler>(10);
        defaultHandlers = new ArrayList<com.wellevia.push.handler.BaseHandler>(3);
        defaultHandlers.addAll(Arrays.asList(
                new com.wellevia.push.handler.FirstDefaultHandler(),
                new com.wellevia.push.handler.SecondDefaultHandler(),
                new com.wellevia.push.handler.ThirdDefaultHandler()));
        // reset ends by re-adding defaultHandlers, so a new chain starts linked first, second,
        // third.
        reset();
    }

    /**
     * 添加处理器
     */
    public void addHandler(com.wellevia.push.handler.BaseHandler handler) {

        if (handler == null) {
            return;
        }
        // The last handler must be read before the add, because afterwards getLastHandler would
        // return the new handler itself.
        com.wellevia.push.handler.BaseHandler lastHandler = getLastHandler();
        // A handler already in the list (by equals) is skipped, so it cannot appear twice or be
        // linked to itself.
        if (!handlers.contains(handler)) {
            handlers.add(handler);
            if (lastHandler != null) {
                lastHandler.setNextHandler(handler);
            }
        }
    }

    /**
     * 添加处理器
     */
    public void addHandlers(List<com.wellevia.push.handler.BaseHandler> handlers) {

        if (handlers == null || handlers.size() == 0) {
            return;
        }
        int size = handlers.size();
        for (int i = 0; i < size; i++) {
            // Each entry goes through addHandler, so nulls and duplicates are skipped and links
            // follow the list order.
            addHandler(handlers.get(i));
        }
    }

    public void share(final Context applicationContext, final PushClient2 client, final Callback callback) {

        // 执行handler链
        com.wellevia.push.handler.BaseHandler firstHandler = getFirstHandler();
        // On an empty chain nothing runs and the callback gets onSuccess straight away.
        if (firstHandler != null) {
            try {
                // Only the first handler is called here; the others are reached, if at all,
                // through the next links set by addHandler.
                firstHandler.handle(applicationContext, client);
            }
            catch (PushException ex) {
                ex.printStackTrace();
                if (callback != null) {
                    // 用户自定义处理
                    callback.onError(ex.getErrorCode(), ex.getMessage());
                }
                // Returning here keeps onSuccess from firing after onError.
                return;
            }
        }
        if (callback != null) {
            callback.onSuccess(client);
        }
    }

    public void reset() {

        clearHandlers();
    }

    private void clearHandlers() {

        if (handlers != null) {
            // Unlinks every handler before clearing, so a handler still referenced elsewhere no
            // longer points at its old successor.
            for (com.wellevia.push.handler.BaseHandler handler : handlers) {
                handler.setNextHandler(null);
            }
            handlers.clear();
        }
        // Re-adds the same three default instances rather than new ones, so their state carries
        // across resets.
        addHandlers(defaultHandlers);
    }

    private com.wellevia.push.handler.BaseHandler getFirstHandler() {

        if (handlers.size() > 0)
            return handlers.get(0);
        else
            return null;
    }

    private com.wellevia.push.handler.BaseHandler getLastHandler() {

        if (handlers.size() > 0)
            return handlers.get(handlers.size() - 1);
        else
            return null;
    }

    public interface Callback {

        public void onError(int errorCode, String errorMsg);

        public void onSuccess(PushClient2 client);
    }

    public static class SingletonHolder {

        /**
         * Built when SingletonHolder is first initialised, on the first getInstance call. JVM
         * class initialisation makes that happen once.
         */
        public static final HandlerChain instance = new HandlerChain();

        public static HandlerChain getInstance() {

            return instance;
        };
    }
}
