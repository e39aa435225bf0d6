/*
 * Reports an event to EventUploadManager.reportByType as one JSON object with a "device" map and
 * an "event" map. The constructor adds a device error code and a dump of task infos to the hints.
 * onComplete then joins the device fields from resolveTaskInfo with fields copied from the
 * finished event and the stored hints and message.
 */
package com.wellevia.dfga.sdk.event2;

import android.content.Context;

import com.wellevia.dfga.sdk.bean.Event;
import com.wellevia.dfga.sdk.bean.EventFields;
import com.wellevia.dfga.sdk.event.BaseEvent;
import com.wellevia.dfga.sdk.manager.PreferencesManager;
import com.wellevia.dfga.sdk.manager.TaskInfoManager;
import com.wellevia.dfga.sdk.network.JsonUtil;
import com.wellevia.dfga.sdk.upload.EventUploadManager;
import com.wellevia.dfga.sdk.utils.AppUtils;
import com.wellevia.dfga.sdk.utils.Constant;
import com.wellevia.dfga.sdk.utils.DeviceInfo;
import com.wellevia.dfga.sdk.utils.StringUtils2;
import com.wellevia.framework.base.device.DeviceUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class ReportEvent extends BaseEvent {
    public Map<String,String> hints;
    public String message;

    public ReportEvent(Context context, int eventType, String eventName, String message,
                       Map<String,String> hints) {
        super(context, eventType, eventName);
        this.message = message;
        // A null hints map is replaced; otherwise the caller's map itself receives the two entries
        // added below.
        if (hints == null) {
            hints = new HashMap<String,String>();
        }
        this.hints = hints;
        hints.put("miitErrorCode", DeviceUtils.getCoreMiitErrorCode(context));
        hints.put("taskInfo", TaskInfoManager.getInstance().dumpTaskInfos());

    }

    @Override
    public String buildRequestBody(int bodyType) {
        return null;
    }

    @Override
    public void onComplete(EventFields event) {
        Map<String, Object> args = new HashMap<>();
        args.put("device", resolveTaskInfo());
        args.put("event", buildEventParams(event));
        EventUploadManager.getInstance().reportByType(context,
                JsonUtil.toJson2(args));
    }

    private Map<String, Object> buildEventParams(EventFields event) {
        Map<String, Object> args = new HashMap<>();
        // Only an Event contributes fields; any other EventFields leaves the "event" map empty in
        // the report.
        if (event instanceof Event) {
            Event dataV3 = ((Event) event);
            args.put("aid", dataV3.getAppId());
            args.put("chn", dataV3.getChannel());
            args.put("code", dataV3.getEventKey());
            args.put("hint", hints);
            args.put("msg", this.message);
            args.put("snid", dataV3.getSessionId());
            args.put("tid", dataV3.getTaskId());
            args.put("ts", dataV3.getTimestamp());
            args.put("tvn", dataV3.getTaskVersion());
            args.put("vc", AppUtils.getVersionKey(context));
            // The "oaid" key appears only when the one-app id is non-empty.
            String oneAppId = dataV3.getOneAppId();
            if (!StringUtils2.isEmpty(oneAppId)) {
                args.put("oaid", String.valueOf(oneAppId));
            }
        }
        return args;
    }

    @Override
    public String getSourceName() {
        return null;
    }

    @Override
    public String getChannel() {
        return null;
    }

    /**
     * Device fields come from DeviceInfo, the package name and the default locale; "jb" is always
     * Constant.DefaultValue.NULL, "sdk" a fixed string, and the udid is derived from the stored ad
     * id and af id.
     */
    private Map<String, String> resolveTaskInfo() {
        Map<String, String> args = new HashMap<>();
        args.put("dmd", DeviceInfo.getModel());
        args.put("dss", DeviceInfo.getOsVersion());
        args.put("dtp", DeviceInfo.getManufacturer());
        args.put("jb", Constant.DefaultValue.NULL);
        args.put("os", DeviceInfo.getSdkTypeCode());
        args.put("pn", context.getPackageName());
        args.put("sdk", "1.7.0");
        args.put("udid", DeviceInfo.getUdid(context,
            PreferencesManager.getAdId(context),
            PreferencesManager.getAfId(context)));
        args.put("lag", Locale.getDefault().toString());
        return args;
    }

}
