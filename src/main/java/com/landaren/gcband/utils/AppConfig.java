/*
 * Holds the app's fixed settings in static fields and exposes them through getters on one shared
 * instance: list type codes and label, a default map position, database name, paging defaults, the
 * JSON media type and a set of date-time patterns. Two getters read JVM system properties first,
 * so the version and server base addresses can be changed at run time without editing this class.
 * When a property is absent they fall back to built-in defaults.
 */
package com.landaren.gcband.utils;

import com.amap.api.maps.model.LatLng;

import okhttp3.MediaType;

public final class AppConfig {
    /**
     * Private, so INSTANCE is the only instance. It touches no fields, which matters because
     * INSTANCE is created before the static fields below are initialised.
     */
    private AppConfig(){}

    public static final AppConfig INSTANCE = new AppConfig();

    public final String getAllLabel() {
        return allLabel;
    }

    public final int getTypeAll() {
        return typeAll;
    }

    public final int getTypeFirst() {
        return typeFirst;
    }

    public final int getTypeSecond() {
        return typeSecond;
    }

    public final float getAngleLimit() {
        return angleLimit;
    }

    public final LatLng getDefaultLocation() {
        return defaultLocation;
    }

    public final String getDatabaseName() {
        return databaseName;
    }

    public final int getRequestCode() {
        return requestCode;
    }

    public final int getPageSize() {
        return pageSize;
    }

    public final int getDefaultPage() {
        return defaultPage;
    }

    public final MediaType getJsonMediaType() {
        return jsonMediaType;
    }

    public final String getDefaultDateTime() {
        return defaultDateTime;
    }

    public final String getDateFormat() {
        return dateFormat;
    }

    public final String getDateTimeFormat() {
        return dateTimeFormat;
    }

    public final String getDateTimeMinuteFormat() {
        return dateTimeMinuteFormat;
    }

    public final String getShortDateTimeFormat() {
        return shortDateTimeFormat;
    }

    public final String getShortDateFormat() {
        return shortDateFormat;
    }

    public final String getSlashDateFormat() {
        return slashDateFormat;
    }

    public final String getSlashDateTimeFormat() {
        return slashDateTimeFormat;
    }

    public final String getTimeFormat() {
        return timeFormat;
    }

    public final String getVersionUrl() {
        // The system property gcband.versionUrl is returned when it is set; when it is absent, the
        // versionUrl field is returned.
        return System.getProperty("gcband.versionUrl", versionUrl);
    }

    public final String getServerUrl() {
        // Uses the same lookup as getVersionUrl under gcband.serverUrl, but the fallback is a
        // literal on this line rather than a field, so changing the default means editing here.
        return System.getProperty("gcband.serverUrl", "http://api.vendor.example/mobile/");
    }

    private static String allLabel = "全部";
    private static final int typeAll = 0;
    private static int typeFirst = 1;
    private static int typeSecond = 2;

    private static float angleLimit = 90f;
    public static final LatLng defaultLocation = new LatLng(31.260672, 121.210469);

    private static String databaseName = "gcb.db";

    /**
     * Public and non-final, so any caller can reassign it; getRequestCode returns whatever value
     * is current.
     */
    public static int requestCode = 10001;
    /**
     * Paging defaults are 20 items per page, counting from page 1, so the first request asks for
     * page 1 rather than 0.
     */
    private static int pageSize = 20;
    private static int defaultPage = 1;
    /**
     * OkHttp parses the type once when the class loads, and getJsonMediaType hands every caller
     * this same object.
     */
    private static final MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType multipartMediaType = MediaType.parse("multipart/form-data");
    private static final MediaType octetMediaType = MediaType.parse("application/octet-stream");
    private static final MediaType textMediaType = MediaType.parse("text/plain");

    private static String defaultDateTime = "2018-08-20 12:00:00";
    public static String dateFormat = "YYYY-MM-dd";
    private static final String yearFormat = "YYYY年";
    private static final String monthFormat = "MM月";
    private static final String yearMonthFormat = "YYYY年MM月";
    private static final String millisFormat = "yyyy-MM-dd HH:mm:ss.SSS";
    public static String dateTimeFormat = "yyyy-MM-dd HH:mm:ss";
    public static String dateTimeMinuteFormat = "yyyy-MM-dd HH:mm";
    public static String shortDateTimeFormat = "MM-dd HH:mm:ss";
    private static String shortDateFormat = "MM-dd";
    private static String slashDateFormat = "MM/dd";
    public static String slashDateTimeFormat = "MM/dd HH:mm";
    public static String timeFormat = "HH:mm";
    private static String versionUrl = "http://appversion.vendor.example";
    /**
     * Copied from Constants once, when AppConfig is initialised.
     */
    public static final String PATTERN_DATE_FULL = Constants.INSTANCE.getPATTERN_DATE_FULL();

}
