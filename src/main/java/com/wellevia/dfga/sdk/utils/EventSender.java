/*
 * Validates an event's project, key and properties before sending, and reports each rejection as
 * its own event through EventRouter. checkParams is the full path: value types are checked first
 * on the raw object map, then the map is converted to strings and checkEvent checks the project,
 * the key and each entry. Each check returns an APIErrorCode, API_OK on success, and stops at the
 * first failure.
 */
package com.wellevia.dfga.sdk.utils;

import android.text.TextUtils;

import com.wellevia.dfga.sdk.event2.EventRouter;

import java.util.List;
import java.util.Map;

public class EventSender {

    /**
     * A type failure returns before the string conversion, so checkEvent and its error events run
     * only when every value is valid.
     */
    public static int checkParams(String project,String eventKey, Map<String, Object> value) {
       int typeCheckResult = checkParamTypes(project,eventKey,value);
        if(typeCheckResult != APIErrorCode.API_OK){
            return typeCheckResult;
        }
        Map<String,String> stringMap = MapConverter.objectMapToStrings(value);
        return checkEvent(project,eventKey, stringMap);
    }

    /**
     * A null or empty key is reported as INVALID_KEY_PREFIX, the same code as a key starting with
     * '$'; length is checked after that, and exactly 50 characters still passes.
     */
    public static int checkEventKey(String eventKey, Map<String, String> value) {
        int checkEventCode = APIErrorCode.API_OK;
        if (TextUtils.isEmpty(eventKey) || eventKey.startsWith("$")) {
            return APIErrorCode.INVALID_KEY_PREFIX;
        }
        if (eventKey.length() > 50) {
            return APIErrorCode.KEY_IS_TOO_LONG;
        }
        checkEventCode = checkProperties(value);
        return checkEventCode;
    }


    /**
     * Stops at the first offending entry in the map's iteration order; within one entry the key
     * prefix is checked before the value prefix and the key length.
     */
    public static int checkProperties(Map<String, String> value) {
        int checkEventCode = APIErrorCode.API_OK;
        for (Map.Entry<String, String> entry : value.entrySet()) {
            if (entry.getKey().startsWith("$")) {
                checkEventCode = APIErrorCode.INVALID_KEY_PREFIX;
                break;
            }
            if (entry.getValue().startsWith("$")) {
                checkEventCode = APIErrorCode.INVALID_VALUE_PREFIX;
                break;
            }
            if (entry.getKey().length() > 50) {
                checkEventCode = APIErrorCode.KEY_IS_TOO_LONG;
                break;
            }
        }
        return checkEventCode;
    }

    /**
     * Adds project, key and error type to the given map in place, so the caller's map is changed,
     * then sends it with the error type as the event name.
     */
    public static void throwError(String projectName,String event_key, String event_name, Map<String, Object> errMap){
        errMap.put("project_name", projectName);
        errMap.put("event_key", event_key);
        errMap.put("error_type", event_name);
        EventRouter.getInstance().sendAppEvent(projectName, event_name, errMap, 2, 1);
    }

    public static boolean isPrimitive(Object someValue) {
        return (someValue instanceof String) || (someValue instanceof Boolean) || (someValue instanceof Number);
    }

    public static boolean isPrimitiveList(Object someValue) {
        if (!(someValue instanceof List<?>)) return false;
        for (Object item : (List<?>) someValue) {
            if (!isPrimitive(item)) return false;
        }
        return true;
    }

    /**
     * A missing project, or the NULL default from isNullOrEmpty, returns PARAMS_IS_NULL before the
     * key is checked.
     */
    public static int checkEvent(String project,String eventKey, Map<String, String> value) {
        int checkEventCode = APIErrorCode.API_OK;
        if (StringUtils2.isNullOrEmpty(project)) {
            checkEventCode = APIErrorCode.PARAMS_IS_NULL;
            Map<String,Object> objectMap = MapConverter.stringMapToObjects(value);
            throwError(project,eventKey,"$AppSDKInvalidProject",objectMap);
            return checkEventCode;
        }
        checkEventCode = checkEventKey(eventKey, value);
        if(APIErrorCode.API_OK != checkEventCode){
            Map<String,Object> objectMap = MapConverter.stringMapToObjects(value);
            throwError(project,eventKey,"$AppSDKInvalidEvent",objectMap);
        }
        return checkEventCode;
    }

    public static int checkParamTypes(String project, String eventKey, Map<String, Object> value) {
        for (Map.Entry<String, Object> entry : value.entrySet()) {
            if (!isValidValue(entry.getValue())) {
                throwError(project,eventKey,"$AppSDKInvalidParamType",value);
                return APIErrorCode.INVALID_VALUE_TYPE;
            }
        }
        return APIErrorCode.API_OK;
    }

    public static boolean isValidValue(Object obj) {
        if (isPrimitive(obj)) return true;
        if (isPrimitiveList(obj)) return true;
        return false;
    }

}
