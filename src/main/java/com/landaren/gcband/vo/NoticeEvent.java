/*
 * Lists the warning events the app knows, each pairing a display description with a numeric code,
 * and groups them into driving, assisted-driving and driver-behaviour sets. Gson maps JSON strings
 * to constants through the SerializedName values, while EventConverter maps by the numeric code,
 * so the two keys are kept separately. UNKNOWN, with code -1, is the fallback for anything
 * unmatched and belongs to no group.
 */
package com.landaren.gcband.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * @reason 定义预警类事件
 */
public enum NoticeEvent {
    /**
     * Gson writes value and also accepts alternate when reading, so both "101" and "EVENT001"
     * become IGNITION, which is written back as "101".
     */
    @SerializedName(alternate = "EVENT001", value = "101")
    IGNITION("引擎点火", 101),
    @SerializedName(alternate = "EVENT002", value = "102")
    STALL("停车熄火", 102),
    /**
     * Its JSON name differs from its numeric code 103, so the JSON text and getEvent() do not
     * agree for this constant.
     */
    @SerializedName("ALARM001")
    OUT_SPEED("超速行驶", 103),
    @SerializedName("1004")
    LANE_DEPARTURE_LEFT("左向车道偏离预警", 1004),
    @SerializedName("1005")
    LANE_DEPARTURE_RIGHT("右向车道偏离预警", 1005),
    @SerializedName("1002")
    DISTANCE_DETECTION("车距监测预警", 1002),
    @SerializedName("1001")
    FRONT_CAR_START("前车碰撞预警", 1001),
    @SerializedName("10")
    DMS_ABNORMAL("车内摄像头异常", 10),
    @SerializedName("5")
    CALL_PHONE("打电话", 5),
    @SerializedName("8")
    SMOKING("抽烟", 8),
    @SerializedName("1")
    YAWN("打哈欠", 1),
    @SerializedName("0")
    CLOSED_EYES("闭眼", 0),
    @SerializedName("3")
    DRINK("喝水", 3),
    @SerializedName("2")
    UNFASTENED_SEAT_BELT("未系安全带", 2),
    @SerializedName(alternate = "201", value = "12")
    DRIVER_AUTHENTICATION_FAILED("司机身份验证失败", 12),
    @SerializedName("11")
    DRIVER_AUTHENTICATION_SUCCESS("司机身份验证成功", 11),
    @SerializedName("13")
    DISTRACTION("司机头部异常", 13),
    @SerializedName("202")
    DRIVING_LONG_TIME("长时间驾驶", 202),
    @Expose
    UNKNOWN("未知", -1),;

    NoticeEvent(String des, int event) {
        this.des = des;
        this.event = event;
    }

    private final int event;
    private final String des;

    public final String getDes() {
        return des;
    }

    public final int getEvent() {
        return event;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns the shared array itself, not a copy, so callers must not write into it.
         */
        public final NoticeEvent[] getDRIVING_EVENT() {
            return DRIVING_EVENT;
        }

        public final NoticeEvent[] getASSISTED_DRIVING() {
            return ASSISTED_DRIVING;
        }

        public final NoticeEvent[] getDRIVER_BEHAVIOR() {
            return DRIVER_BEHAVIOR;
        }
    }

    public static final Companion Companion = new Companion();

    private static final NoticeEvent[] DRIVING_EVENT;
    private static final NoticeEvent[] ASSISTED_DRIVING;
    private static final NoticeEvent[] DRIVER_BEHAVIOR;

    static {
        DRIVING_EVENT = new NoticeEvent[]{IGNITION, STALL, OUT_SPEED};
        ASSISTED_DRIVING = new NoticeEvent[]{LANE_DEPARTURE_LEFT, LANE_DEPARTURE_RIGHT, DISTANCE_DETECTION, FRONT_CAR_START,};
        DRIVER_BEHAVIOR = new NoticeEvent[]{CALL_PHONE, DRINK, SMOKING, YAWN, CLOSED_EYES, UNFASTENED_SEAT_BELT, DRIVER_AUTHENTICATION_FAILED, DRIVER_AUTHENTICATION_SUCCESS, DISTRACTION, DRIVING_LONG_TIME, DMS_ABNORMAL};

    }

}
