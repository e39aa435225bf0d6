package com.wellevia.push.handler;

import android.content.Context;

import com.wellevia.push.client.PushClient2;
import com.wellevia.push.exception.PushException;

/**
 * One self-check of a push client before it registers; a passed check hands on to the next one.
 */
public abstract class BaseHandler {

    private BaseHandler nextHandler;

    public void setNextHandler(BaseHandler nextHandler) {
        this.nextHandler = nextHandler;
    }

    public void handle(Context context, PushClient2 client) throws PushException {
        check(context, client);
        if (nextHandler != null) {
            nextHandler.handle(context, client);
        }
    }

    protected abstract void check(Context context, PushClient2 client) throws PushException;
}
