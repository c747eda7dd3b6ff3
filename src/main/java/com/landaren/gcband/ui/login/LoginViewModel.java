/*
 * Turns login-screen actions into repository calls exposed as LiveData. Four MutableLiveData
 * triggers each feed a Transformations.switchMap: phone input leads to getPhoneCode, login params
 * to login, a Unit signal to loadUser, and the phone-code trigger to checkPhone. Callers set a
 * trigger through a public method and observe the matching result. The mapping function runs only
 * while its result has an active observer, and it runs again for each new trigger value. clearData
 * separately wipes the local user and notice tables on the disk executor.
 */
package com.landaren.gcband.ui.login;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.arch.core.util.Function;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;

import com.landaren.gcband.AppExecutors;
import com.landaren.gcband.db.NoticeSetDao;
import com.landaren.gcband.db.NotificationDao;
import com.landaren.gcband.db.UserDao;
import com.landaren.gcband.repository.UserRepository;
import com.landaren.gcband.utils.SingleLiveData;
import com.landaren.gcband.vo.NullObj;
import com.landaren.gcband.vo.Resource;
import com.landaren.gcband.vo.User;

import javax.inject.Inject;

public final class LoginViewModel extends ViewModel {

    private final UserRepository userRepository;

    private final UserDao userDao;

    private final NotificationDao noticeDao;

    private final NoticeSetDao noticeSetDao;

    private final AppExecutors appExecutors;

    /**
     * LiveData.setValue must be called on the main thread, so every public setter here has the
     * same rule.
     */
    private final MutableLiveData<String> phoneInput = new MutableLiveData<>();
    private final MutableLiveData<LoginParams> loginParams = new MutableLiveData<>();
    private final MutableLiveData<Unit> loadUserTrigger = new MutableLiveData<>();
    private final MutableLiveData<String> phoneCodeTrigger = new MutableLiveData<>();

    private final LiveData<Resource<String>> phoneCodeResult;
    private final LiveData<Resource<User>> loginResult;
    private LiveData<Resource<User>> userResult;
    private LiveData<Resource<NullObj>> verifyResult;

    /**
     * A null argument is ignored, so the previous params and their result stay in place.
     */
    public final void login(LoginParams loginParams) {
        if (loginParams != null) {
            this.loginParams.setValue(loginParams);
        }
    }

    /**
     * This feeds verifyResult through checkPhone, not phoneCodeResult, which setPhone drives
     * instead.
     */
    public final void requestPhoneCode(String phone) {
        if (phone != null) {
            phoneCodeTrigger.setValue(phone);
        }
    }

    public final LiveData<String> getPhoneCodeTrigger() {
        return phoneCodeTrigger;
    }

    /**
     * Unlike the other setters, this passes null on; the switchMap below maps null to a fresh
     * SingleLiveData instead of a repository call.
     */
    public final void setPhone(String phone) {
        phoneInput.setValue(phone);
    }

    public final LiveData<Resource<String>> getPhoneCodeResult() {
        return phoneCodeResult;
    }

    public final LiveData<Resource<User>> getLoginResult() {
        return loginResult;
    }

    public final LiveData<Resource<User>> getUserResult() {
        return userResult;
    }

    public final LiveData<Resource<NullObj>> getVerifyResult() {
        return verifyResult;
    }

    public final void loadUser() {
        // Unit carries no data; each call notifies the switchMap, so loadUser runs again.
        loadUserTrigger.setValue(Unit.INSTANCE);
    }

    public final void clearData() {
        // The three deletions run in order inside one task on the disk I/O executor, off the
        // caller's thread, and no result or completion is reported back.
        appExecutors.getDiskIO().execute(new Runnable() {
            @Override
            public final void run() {
                userDao.clearAll();
                noticeDao.deleteAll();
                noticeSetDao.deleteAll();
            }
        });
    }

    @Inject
    public LoginViewModel(final UserRepository mUserRepository, UserDao userDao, NotificationDao noticeDao, NoticeSetDao noticeSetDao, AppExecutors appExecutors) {
        super();
        Intrinsics.checkParameterIsNotNull(mUserRepository, "mUserRepository");
        Intrinsics.checkParameterIsNotNull(userDao, "userDao");
        Intrinsics.checkParameterIsNotNull(noticeDao, "noticeDao");
        Intrinsics.checkParameterIsNotNull(noticeSetDao, "noticeSetDao");
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        this.userRepository = mUserRepository;
        this.userDao = userDao;
        this.noticeDao = noticeDao;
        this.noticeSetDao = noticeSetDao;
        this.appExecutors = appExecutors;
        // When phoneInput changes, switchMap stops forwarding the previous getPhoneCode source and
        // forwards only the new one, so an older response cannot overwrite the newer request's
        // result.
        LiveData<Resource<String>> phoneCodeResult = Transformations.switchMap(this.phoneInput, new Function<String, LiveData<Resource<String>>>() {
            public final LiveData<Resource<String>> apply(String phone) {
                return phone == null ? SingleLiveData.factory.create() : userRepository.getPhoneCode(phone);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(phoneCodeResult, "Transformations.switchMa…ry.getPhoneCode(it)\n    }");
        this.phoneCodeResult = phoneCodeResult;
        LiveData<Resource<User>> loginResult = Transformations.switchMap(this.loginParams, new Function<LoginParams, LiveData<Resource<User>>>() {
            public final LiveData<Resource<User>> apply(LoginParams it) {
                // Null params yield a fresh SingleLiveData and never reach the repository.
                if (it == null) {
                    return SingleLiveData.factory.create();
                }
                return userRepository.login(it.getPhone(), it.getPhoneCode(), it.getPhoneKey());
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(loginResult, "Transformations.switchMa…eCode, it.phoneKey)\n    }");
        this.loginResult = loginResult;
        LiveData<Resource<User>> userResult = Transformations.switchMap(this.loadUserTrigger, new Function<Unit, LiveData<Resource<User>>>() {
            // The Unit argument is ignored; only the fact that a value was emitted matters.
            public final LiveData<Resource<User>> apply(Unit it) {
                return userRepository.loadUser();
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(userResult, "Transformations.switchMa…pository.loadUser()\n    }");
        this.userResult = userResult;
        // The result's meaning comes from UserRepository.checkPhone; LoginActivity treats SUCCESS
        // as the signal to move to the code step.
        this.verifyResult = Transformations.switchMap(this.phoneCodeTrigger, new Function<String, LiveData<Resource<NullObj>>>() {
            public final LiveData<Resource<NullObj>> apply(String phone) {
                return phone == null ? SingleLiveData.factory.create() : userRepository.checkPhone(phone);
            }
        });
    }
}
