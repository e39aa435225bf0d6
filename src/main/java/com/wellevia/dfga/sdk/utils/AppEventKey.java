/*
 * String keys for event names, event properties and SDK error events, grouped by use. All fields
 * except the SDKERROR constants are public static and non-final, so any caller can reassign them.
 * reservedKeySet is built from reservedKeys when the class loads, so later writes to the array do
 * not reach the set.
 */
package com.wellevia.dfga.sdk.utils;

import java.util.Arrays;
import java.util.HashSet;

public class AppEventKey {

    /**
     * Property keys describing error reports and event origin.
     */
    public static String
            errorTime = "$error_time",
            errorData = "$error_data",
            errorException = "$error_exception",
            eventsGenerated = "$events_generated",
            abtestExposure = "$abtest_exposure",
            isFromH5Event = "is_from_h5_event";

    /**
     * Built-in event names. appDeepLinkOpen is the event SchemeUtils sends for a "params" deep
     * link.
     */
    public static String
            appStart = "$AppStart",
            appEnd = "$AppEnd",
            appViewScreen = "$AppViewScreen",
            appInstall = "$AppInstall",
            appLogin = "$AppLogin",
            appViewEnd = "$AppViewEnd",
            appDeepLinkOpen = "$AppDeepLinkOpen";

    /**
     * Keys used by the debug mode flow.
     */
    public static String
            startDebug = "startdebug",
            debugId = "$debugId";

    public static String
            eventDuration = "$event_duration",
            isFirstLogin = "$is_first_login",
            title = "$title",
            screenName = "$screen_name",
            properties = "$properties";

    /**
     * Common envelope fields carried by each event record.
     */
    public static String
            deviceId = "$device_id",
            udid = "$udid",
            time = "$time",
            clientTime = "$client_time",
            md5 = "$md5",
            type = "$type",
            event = "$event",
            project = "$project",
            errorCode = "$error_code",
            errorMsg = "$error_msg";

    public static String
            noDataUploaded = "$no_data_uploaded",
            errorUrl = "$error_url";


    /**
     * Keys listed as reserved. Lookups should go through reservedKeySet rather than scanning this
     * array.
     */
    public static String[] reservedKeys = new String[]{"$session", "$is_first_time", "$login_id",
            "$network_type", "$lib", "$lib_version"};

    /**
     * The HashSet copies the elements, giving constant-time membership tests against the values
     * present at class initialisation.
     */
    public static HashSet<String> reservedKeySet = new HashSet<>(Arrays.asList(reservedKeys));

    /**
     * SDKERROR is an inner class, but its fields are compile-time constants, so they are read as
     * AppEventKey.SDKERROR.NAME without any instance.
     */
    public class SDKERROR implements IProguard {

        public static final String

                APP_SDK_DB_IO_ERROR = "$AppSDKDBIOError",

                APP_SDK_INVALID_PROJECT = "$AppSDKInvalidProject",
                APP_SDK_INVALID_EVENT = "$AppSDKInvalidEvent",
                APP_SDK_INVALID_PARAM_TYPE = "$AppSDKInvalidParamType",

                APP_SDK_NO_DB_FILE = "$AppSDKNoDBFile",

                APP_SDK_NET_ERROR = "$AppSDKNetworkError",

                APP_SDK_TRACE_EVENT = "$AppSDKTraceEvent";

    }

}
