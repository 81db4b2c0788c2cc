/*
 * Records named tracking points inside a JSON payload string. setPoint parses the payload, reads
 * its "eventTrack" entry, itself held as a JSON string, applies any request id, generating code
 * and type, replaces an earlier point of the same name with a new EventTrackPoint, and writes
 * eventTrack back as a string before returning the whole payload as JSON text. The public
 * overloads each fill a different subset of the private eighteen-argument setPoint and pass null
 * for the rest. reportTimeLog reads the eventTrack back, keeps only the C3, C4 and C4+ points and
 * returns the eventTrack JSON alone, not the payload.
 */
package com.alipay.iot.sdk.xconnect;

import android.text.TextUtils;

import com.alipay.iot.sdk.xconnect.bean.EventTrack;
import com.alipay.iot.sdk.xconnect.bean.EventTrackPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class XpPoint {
    private static final String TAG = "XpPoint";
    private static final String EVENT_TRACK = "eventTrack";
    private static final String KEY_POINT = "point";
    /* common */
    public static final String T1 = "T1";
    public static final String T1_1 = "T1.1";
    public static final String T1_2 = "T1.2";
    public static final String T2 = "T2";
    public static final String T3 = "T3";
    public static final String T4 = "T4";
    public static final String C1 = "C1";
    public static final String C2 = "C2";
    public static final String C3 = "C3";
    public static final String C4 = "C4";
    public static final String C4_PLUS = "C4+";

    public static final String TYPE_T2T = "t2t";
    public static final String TYPE_T2S2T = "t2s2t";
    public static final String TYPE_2T = "2t";
    public static final String TYPE_2S = "2s";

    /**
     * Adds a point carrying only its name; every other field and the eventTrack's type stay as
     * they were.
     */
    public static String setPoint(String payload, String point) {
        return setPoint(payload, point, null, null, null, null,
                null, null, null,
                null, null, null,
                null, null, null, null, null, null);
    }

    public static String setPoint(String payload, String point, String type) {
        return setPoint(payload, point, null, null, null, null,
                null, null, null,
                null, null, null,
                null, null, null, null, null, type);
    }

    /**
     * cCode is written twice, once as the eventTrack's setReqIdGenDevice value and once as the
     * point's own cCode; the Long requestId goes to the eventTrack.
     */
    public static String setPoint(String payload, String point, String cCode, Long requestId, String type) {
        return setPoint(payload, point, null, cCode, null, null,
                null, null, null,
                null, null, null,
                null, null, null, null, requestId, type);
    }

    /**
     * This reqId is a String stored on the point, separate from the Long requestId that other
     * overloads set on the eventTrack.
     */
    public static String setPoint(String payload, String point, String reqId, String app,
                                  String ext, String errorCode) {
        return setPoint(payload, point, null, null, null, null,
                null, reqId,
                app, ext, errorCode, null,
                null, null, null, null, null, null);
    }

    public static String setPoint(String payload, String point, String cCode, String dCode,
                                  String eCode, String fCode, String type) {
        return setPoint(payload, point, null, cCode, dCode, eCode,
                fCode, null, null,
                null, null, null,
                null, null, null, null, null, type);
    }

    /**
     * A null argument means the eventTrack field is left as it was, or the point's field is passed
     * to EventTrackPoint as null.
     */
    private static String setPoint(String payload, String point, Integer bCode, String cCode, String dCode, String eCode, String fCode,
                                   String reqId, String app, String ext, String errorCode,
                                   String errorMsg, Long eventTime, Long cloudEventTime, Boolean success, String payloadLog, Long requestId, String type) {
        JSONObject payloadObject = null;
        // A null or empty payload skips parsing and falls through to a fresh JSONObject and
        // EventTrack.
        if (!TextUtils.isEmpty(payload)) {
            payloadObject = JSON.parseObject(payload);
        }
        EventTrack eventTrack;
        if (payloadObject != null) {
            String eventTrackStr = payloadObject.getString(EVENT_TRACK);
            if (eventTrackStr != null) {
                eventTrack = (EventTrack) JSON.parseObject(eventTrackStr, EventTrack.class);
            } else {
                eventTrack = new EventTrack();
            }

        } else {
            payloadObject = new JSONObject();
            eventTrack = new EventTrack();
        }

        if (requestId != null) {
            eventTrack.setReqId(requestId);
        }
        if (cCode != null) {
            eventTrack.setReqIdGenDevice(cCode);
        }
        if (type != null) {
            eventTrack.setType(type);
        }
        // A null point list is replaced by a new list attached to the eventTrack, so the add below
        // reaches the serialized result.
        List<EventTrackPoint> points = eventTrack.getPoint();
        if (points != null) {
            // Keeps each name at most once; since the new point is appended, re-setting a name
            // moves it last, e.g. [T1, T2] then setPoint T1 gives [T2, T1].
            removePointLogPayloadByName(point, points);
        } else {
            points = new ArrayList<>();
            eventTrack.setPoint(points);
        }
        EventTrackPoint eventTrackPoint = new EventTrackPoint(point, bCode, cCode, dCode, eCode, fCode,
                reqId, app, ext, errorCode,
                errorMsg, eventTime, cloudEventTime, success, payloadLog);
        points.add(eventTrackPoint);
        // eventTrack is stored as an escaped JSON string, not a nested object, which is why
        // readers parse it a second time.
        payloadObject.put(EVENT_TRACK, JSON.toJSONString(eventTrack));

        return payloadObject.toJSONString();
    }

    private static void removePointLogPayloadByName(String name, List<EventTrackPoint> points) {
        Iterator<EventTrackPoint> iterator = points.iterator();
        while (iterator.hasNext()) {
            EventTrackPoint logPayloadItem = iterator.next();
            if (logPayloadItem.getPoint().equals(name)) {
                iterator.remove();
            }
        }
    }

    /**
     * Expects a payload already holding an eventTrack string, as setPoint writes it.
     */
    public static String reportTimeLog(String payload) {
        JSONObject payloadObject = JSON.parseObject(payload);
        JSONObject eventTrack = JSON.parseObject(payloadObject.getString(EVENT_TRACK));
        Object pointObject = eventTrack.get(KEY_POINT);
        JSONArray points;
        String pointStr = null;
        // The point field may come back as a JSONArray, a plain List, a JSON string or another
        // object; each branch ends with a JSONArray to filter.
        if ((pointObject instanceof JSONArray)) {
            points = (JSONArray) pointObject;
        } else if ((pointObject instanceof List)) {
            points = new JSONArray((List) pointObject);
        } else {
            if ((pointObject instanceof String)) {
                pointStr = (String) pointObject;
                points = JSON.parseArray(pointStr);
            } else {
                points = (JSONArray) JSON.toJSON(pointObject);
            }
        }
        for (Iterator<Object> iterator = points.iterator(); iterator.hasNext(); ) {
            JSONObject point = (JSONObject) iterator.next();
            if (point == null) {
                continue;
            }
            String currentName = point.getString(KEY_POINT);
            // Null entries stay; named entries outside C3, C4 and C4+ are removed, e.g. [T1, C3,
            // C4+] becomes [C3, C4+].
            if (Arrays.asList(C3, C4, C4_PLUS).contains(currentName)) {
                continue;
            }
            iterator.remove();
        }
        // Put back because the List, string and other branches filter a new array rather than the
        // one inside eventTrack.
        eventTrack.put(KEY_POINT, points);
        String eventTrackStr = eventTrack.toJSONString();
        return eventTrackStr;
    }

    /**
     * Sets the point's bCode, cloud event time, success flag and payload log; the eventTrack's
     * request id, generating code and type are untouched.
     */
    public static String setPoint(String payload, String point, Integer bCode, Long cloudEventTime, Boolean success, String payloadLog) {
        return setPoint(payload, point, bCode, null, null, null, null,
                null, null, null, null,
                null, null, cloudEventTime, success, payloadLog, null, null);
    }

    /**
     * Sets the Long requestId and the cCode on the eventTrack as well as on the point, with reqId,
     * errorMsg and eventTime going only to the point.
     */
    public static String setPoint(String payload, String point, Integer bCode, String cCode, String reqId, String errorMsg, Long eventTime, Long requestId) {
        return setPoint(payload, point, bCode, cCode, null, null, null,
                reqId, null, null, null, errorMsg,
                eventTime, null, null, null, requestId, null);
    }
}
