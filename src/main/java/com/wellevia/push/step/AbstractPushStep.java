/*
 * Base for the chained setup steps. A step sets nextStep and calls runNext to pass the same
 * Context on. Outcomes are reported through PushAgent's callback, and only when one is registered.
 */
package com.wellevia.push.step;

import android.content.Context;

import com.wellevia.push.PushAgent;

/**
 * 执行模板：
 * 1、适用于具有先后执行顺序的场景
 * 2、每个步骤都能设定下一步骤
 */
public abstract class AbstractPushStep implements PushStep {
    /**
     * Every subclass here assigns this just before calling runNext; a null value ends the chain.
     */
    public PushStep nextStep;

    public void notifyFail(int errorCode) {
        if (PushAgent.getPushCallback() != null) {
            PushAgent.getPushCallback().onFail(errorCode);
        }
    }

    public final void runNext(Context context) {
        if (nextStep != null) nextStep.execute(context);
    }

    public void notifySuccess() {
        if (PushAgent.getPushCallback() != null) {
            PushAgent.getPushCallback().onSuccess();
        }
    }
}
