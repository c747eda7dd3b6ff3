/*
 * Handles the signed-in user. It loads the stored user from UserDao by the phone saved in
 * UserPrefs, requests a phone code, logs in, and checks a phone. Local-only reads go through
 * DbResource and remote-only calls through NetworkResource. Login uses NetworkBoundResource, which
 * pairs a DAO query with an API call and hands the server's User to saveCallResult for storage.
 * sessionManager is assigned after construction by UserRepositoryMembersInjector.
 */
package com.landaren.gcband.repository;

import android.arch.lifecycle.LiveData;

import com.landaren.gcband.AppExecutors;
import com.landaren.gcband.api.ApiResponse;
import com.landaren.gcband.api.ApiService;
import com.landaren.gcband.config.ConfigStore;
import com.landaren.gcband.db.UserDao;
import com.landaren.gcband.utils.AppConfig;
import com.landaren.gcband.utils.RequestParams;
import com.landaren.gcband.utils.SingleLiveData;
import com.landaren.gcband.utils.UserPrefs;
import com.landaren.gcband.vo.NullObj;
import com.landaren.gcband.vo.Resource;
import com.landaren.gcband.vo.User;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.RequestBody;

@Singleton
public final class UserRepository {
    private final AppExecutors appExecutors;
    private final UserDao userDao;
    private final ApiService apiService;
    /**
     * Public so UserRepositoryMembersInjector can set it; null until that runs.
     */
    @Inject public ConfigStore sessionManager;

    @Inject
    public UserRepository(AppExecutors appExecutors, UserDao userDao, ApiService apiService) {
        this.appExecutors = appExecutors;
        this.userDao = userDao;
        this.apiService = apiService;
    }

    public final LiveData<Resource<User>> loadUser() {
        return (new DbResource<User>() {
            protected LiveData<User> loadFromDb() {
                // A null phone means UserPrefs holds no saved phone, so the DAO is not queried
                // with null.
                String phone = UserPrefs.INSTANCE.getPhone();
                if (phone != null) {
                    return userDao.getUserByPhone(phone);
                } else {
                    // Gives DbResource a non-null LiveData source from SingleLiveData's factory in
                    // place of a DAO query.
                    return SingleLiveData.factory.create();
                }
            }
        }).getResult();
    }

    /**
     * phone is captured by the anonymous class, so it must stay effectively final.
     */
    public final LiveData<Resource<String>> getPhoneCode(String phone) {
        return (new NetworkResource<String>() {
            protected LiveData<ApiResponse<String>> loadFromNetwork() {
                return apiService.getPhoneCode(phone);
            }
        }).getResult();
    }

    public final LiveData<Resource<User>> login(String phone, String code, String verKey) {
        return (new NetworkBoundResource<User,User>(appExecutors) {
            // Stores the server's User, which loadFromDb then reads back because both use the same
            // phone.
            protected void saveCallResult( User item) {
                userDao.insert(item);
            }

            // Returning true means login always calls the server, whatever row the DAO already has
            // for this phone.
            protected boolean shouldFetch( User data) {
                return true;
            }

            protected LiveData<User> loadFromDb() {
                return userDao.getUserByPhone(phone);
            }

            protected LiveData<ApiResponse<User>> createCall() {
                // Sends phone, code and verKey as a JSON body under the keys phone, phoneCode and
                // verKey. Renaming a key changes what is sent.
                RequestBody body = RequestBody.create(AppConfig.INSTANCE.getJsonMediaType(),
                        RequestParams.ACCESSOR.getInstance()
                                .put("phone", phone)
                                .put("phoneCode", code)
                                .put("verKey", verKey)
                                .toJson());
                return apiService.loginWithPhone(body);
            }
        }).asLiveData();
    }

    // 重置密码
    public final LiveData<Resource<NullObj>> checkPhone(String phone) {
        // A NullObj result carries no data; only the Resource status tells the caller the outcome.
        return (new NetworkResource<NullObj>() {
            protected LiveData<ApiResponse<NullObj>> loadFromNetwork() {
                return apiService.validatePhone(phone);
            }
        }).getResult();
    }

}
