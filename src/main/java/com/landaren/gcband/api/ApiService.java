/*
 * Retrofit endpoint declarations for the app's server, covering login, vehicles, notifications,
 * live condition, efficiency, reports, playback, vehicle history lists and the app version check.
 * Nearly every method returns LiveData wrapping an ApiResponse, so the Retrofit instance needs a
 * call adapter that can produce LiveData. The caller observes the result instead of running the
 * call itself. Paths without a leading slash resolve against the base URL's path.
 */
package com.landaren.gcband.api;

import android.arch.lifecycle.LiveData;

import com.landaren.gcband.vo.Accident;
import com.landaren.gcband.vo.Efficiency;
import com.landaren.gcband.vo.Insurance;
import com.landaren.gcband.vo.Maintenance;
import com.landaren.gcband.vo.NoticeSet;
import com.landaren.gcband.vo.Notification;
import com.landaren.gcband.vo.NullObj;
import com.landaren.gcband.vo.Playback;
import com.landaren.gcband.vo.Report;
import com.landaren.gcband.vo.Tsp;
import com.landaren.gcband.vo.User;
import com.landaren.gcband.vo.Vehicle;
import com.landaren.gcband.vo.Version;
import com.landaren.gcband.vo.Violation;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * The caller builds the whole request body itself, so its encoding and fields are set outside
     * this interface.
     */
    @POST("loginWithPhone")
    LiveData<ApiResponse<User>> loginWithPhone(@Body RequestBody body);

    @GET("getVehicles")
    LiveData<ApiResponse<List<Vehicle>>> getVehicles(@Query("company") String company,
                                                     @Query("modelName") String modelName, @Query("searchKey") String searchKey);

    @GET("getVehicleDetail1")
    LiveData<ApiResponse<Vehicle>> getVehicleDetail(@Query("vin") String vin);

    @GET("getNotification")
    LiveData<ApiResponse<Notification[]>> getNotification(@Query("vin") String vin);

    @GET("getTeamNotification")
    LiveData<ApiResponse<Notification[]>> getTeamNotifications();

    /**
     * Retrofit leaves a query parameter out of the URL when its value is null, so a null timestamp
     * sends no timestamp at all.
     */
    @GET("getAllNotification")
    LiveData<ApiResponse<List<Notification>>> getAllNotifications(@Query("timestamp") Long timestamp);

    @GET("getRealCondition1")
    LiveData<ApiResponse<Tsp>> getRealCondition(@Query("vin") String vin);

    @GET("getRunningEfficiency1")
    LiveData<ApiResponse<List<Efficiency>>> getRunningEfficiency(@Query("vin") String vin);

    @GET("getPhoneCode")
    LiveData<ApiResponse<String>> getPhoneCode(@Query("phone") String phone);

    @GET("getNotificationTypes")
    LiveData<ApiResponse<List<NoticeSet>>> getNotificationTypes();

    @GET("validatePhone")
    LiveData<ApiResponse<NullObj>> validatePhone(@Query("phone") String phone);

    /**
     * This is the only method that returns a plain Call. The caller must run it with execute or
     * enqueue, and it takes explicit page and size values for paging.
     */
    @GET("getVehicleNotification")
    Call<ApiResponse<List<Notification>>> getVehicleNotifications(@Query("vin") String vin, @Query("page") int page,
                                                                  @Query("size") int size);

    @GET("getPlaybackData")
    LiveData<ApiResponse<Playback>> getPlaybackData(@Query("vin") String vin, @Query("fromTime") String fromTime,
                                                    @Query("toTime") String toTime);

    @GET("getReport")
    LiveData<ApiResponse<Report[]>> getReport(@Query("fromTime") String fromTime,
                                              @Query("toTime") String toTime, @Query("company") String company,
                                              @Query("modelName") String modelName);

    /**
     * The leading slash resolves this path against the host root, dropping any path in the base
     * URL. The url_name header is sent with the request for whatever reads it on the client side.
     */
    @GET("/getVersion")
    @Headers({"url_name:url_app_update"})
    LiveData<ApiResponse<Version>> getVersion(@Query("str") String str);

    @GET("getInsuranceHistory")
    LiveData<ApiResponse<List<Insurance>>> getInsuranceHistory(@Query("plateNumber") String plateNumber);

    @GET("getMaintenanceHistory")
    LiveData<ApiResponse<List<Maintenance>>> getMaintenanceHistory(@Query("plateNumber") String plateNumber);

    @GET("getViolationHistory")
    LiveData<ApiResponse<List<Violation>>> getViolationHistory(@Query("plateNumber") String plateNumber);

    @GET("getAccidentHistory")
    LiveData<ApiResponse<List<Accident>>> getAccidentHistory(@Query("plateNumber") String plateNumber);
}
