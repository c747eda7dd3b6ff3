/*
 * Builds the app's shared services: a Gson builder, the Room database and the DAOs taken from it,
 * an OkHttpClient and the Retrofit ApiService. Data flows in one chain. provideInterceptor feeds
 * provideOkHttpClient, whose client and the Gson builder feed provideApiService, while
 * provideAppDb feeds every DAO method. The two lazy strings are the only state, and the header
 * interceptor reads them on each request.
 */
package com.landaren.gcband.di;

import android.arch.persistence.room.Room;

import com.google.gson.GsonBuilder;
import com.landaren.gcband.App;
import com.landaren.gcband.api.ApiService;
import com.landaren.gcband.db.AppDb;
import com.landaren.gcband.db.NoticeSetDao;
import com.landaren.gcband.db.NotificationDao;
import com.landaren.gcband.db.SearchKeyDao;
import com.landaren.gcband.db.UserDao;
import com.landaren.gcband.utils.AppConfig;
import com.landaren.gcband.utils.LiveDataCallAdapterFactory;
import com.landaren.gcband.utils.UserPrefs;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import kotlin.Lazy;
import kotlin.LazyKt;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppModule {
    /**
     * Resolved on first read through AppVersionLookup and cached for the life of this module, so
     * the split runs once; Kotlin's default lazy synchronizes that first computation.
     */
    private final Lazy<String> appVersionLazy = LazyKt.lazy(AppVersionLookup.INSTANCE);

    private final Lazy<String> userAgentLazy = LazyKt.lazy(UserAgentLookup.INSTANCE);

    @Singleton
    public final GsonBuilder provideGsonBuilder() {
        // serializeNulls makes Gson write null fields as JSON null instead of leaving them out.
        return new GsonBuilder()
                .serializeNulls();
    }

    @Singleton
    public final SearchKeyDao provideSearchKeyDao(AppDb appDb) {
        return appDb.searchKeyDao();
    }

    @Singleton
    public final AppDb provideAppDb(App app) {
        // When the schema version changes without a matching migration, Room drops and recreates
        // the tables, so stored rows are lost.
        return Room.databaseBuilder(app, AppDb.class, AppConfig.INSTANCE.getDatabaseName())
                .fallbackToDestructiveMigration()
                .build();
    }

    @Singleton
    public final Interceptor provideInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Response res;
                if (chain != null) {
                    Request request = chain.request();
                    // header() replaces any value already set under the same name, so these four
                    // values override the caller's; method and body are copied unchanged.
                    Request.Builder builder = request.newBuilder()
                            .header("Content-type", "application/json")
                            .header("platform", "android")
                            .header("appVersion", AppModule.this.getAppVersion())
                            .header("User-Agent", AppModule.this.getUserAgent())
                            .method(request.method(), request.body());
                    // Login requests go out without the stored authorization
                    if (!request.url().encodedPath().contains("login")) {
                        String token = UserPrefs.INSTANCE.getAuthorization();
                        // A missing token still sends an Authorization header, just with an empty
                        // value.
                        builder.header("Authorization", token != null ? token : "");
                    }
                    res = chain.proceed(builder.build());
                } else {
                    res = new Response.Builder().build();
                }
                return res;
            }
        };
    }

    @Singleton
    public final UserDao provideUserDao(AppDb appDb) {
        return appDb.userDao();
    }

    @Singleton
    public final OkHttpClient provideOkHttpClient(Interceptor interceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Interceptors run in the order added, so the network check sees the stamped request and
        // URL routing comes last, after url_name has passed through untouched.
        builder.addInterceptor(interceptor);
        builder.addInterceptor(SessionCheckInterceptor.INSTANCE);
        builder.addInterceptor(provideUrlInterceptor());
        // Connecting fails after 10 s, reading or writing after 20 s, and OkHttp may retry a
        // failed connection.
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        builder.readTimeout(20L, TimeUnit.SECONDS);
        builder.writeTimeout(20L, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        return builder.build();
    }

    // 网址钩子
    public final Interceptor provideUrlInterceptor() {
        // Not scoped, so each call returns a new router; the router holds no fields.
        return new UrlRouteInterceptor();
    }

    @Singleton
    public final NotificationDao provideNotificationDao(AppDb appDb) {
        return appDb.notificationDao();
    }

    @Singleton
    public final ApiService provideApiService(OkHttpClient client, GsonBuilder gsonBuilder) {
        // Relative paths in ApiService resolve against this base URL unless UrlRouteInterceptor
        // swaps the scheme, host and port.
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(AppConfig.INSTANCE.getServerUrl())
                //增加返回值为Gson的支持（以实体类返回）
                .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .build();
        return retrofit.create(ApiService.class);
    }

    @Singleton
    public final NoticeSetDao provideNoticeSetDao(AppDb appDb) {
        return appDb.noticeSetDao();
    }

    private String getAppVersion() {
        return this.appVersionLazy.getValue();
    }

    public final String getUserAgent() {
        return this.userAgentLazy.getValue();
    }
}
