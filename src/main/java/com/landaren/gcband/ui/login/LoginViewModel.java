package com.landaren.gcband.ui.login;

import a.e.b.i;
import a.l;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.o;
import android.arch.lifecycle.u;
import android.arch.lifecycle.v;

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

/**
 * Each trigger field drives one result stream. A new trigger value replaces the repository call
 * behind that stream.
 */
public final class LoginViewModel extends v {

    private final UserRepository userRepository;

    private final UserDao userDao;

    private final NotificationDao noticeDao;

    private final NoticeSetDao noticeSetDao;

    private final AppExecutors appExecutors;

    private final o<String> phoneInput = new o<>();
    private final o<LoginParams> loginParams = new o<>();
    private final o<l> loadUserTrigger = new o<>();
    private final o<String> phoneCodeTrigger = new o<>();

    private final LiveData<Resource<String>> phoneCodeResult;
    private final LiveData<Resource<User>> loginResult;
    private LiveData<Resource<User>> userResult;
    private LiveData<Resource<NullObj>> verifyResult;

    /**
     * A null argument is ignored and leaves the last login request in place.
     */
    public final void login(LoginParams loginParams) {
        if (loginParams != null) {
            this.loginParams.b(loginParams);
        }
    }

    /**
     * This feeds phoneCodeTrigger, which drives verifyResult through checkPhone. phoneCodeResult
     * (getPhoneCode) is driven only by setPhone.
     */
    public final void requestPhoneCode(String str) {
        if (str != null) {
            phoneCodeTrigger.b(str);
        }
    }

    public final LiveData<String> getPhoneCodeTrigger() {
        return phoneCodeTrigger;
    }

    /**
     * Unlike the other triggers, null is passed through. It maps to an empty result rather than a
     * repository call.
     */
    public final void setPhone(String str) {
        phoneInput.b(str);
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

    /**
     * The pushed value is never read, because the mapping ignores its argument. Each call only
     * causes another loadUser call.
     */
    public final void loadUser() {
        loadUserTrigger.b(l.a);
    }

    /**
     * Runs on the disk IO executor and returns before the three deletions finish. Callers can't
     * rely on the data being gone right away.
     */
    public final void clearData() {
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
    public LoginViewModel(final UserRepository mUserRepository, UserDao userDao2, NotificationDao noticeDao2, NoticeSetDao noticeSetDao2, AppExecutors appExecutors2) {
        super();
        i.b(mUserRepository, "mUserRepository");
        i.b(userDao2, "userDao");
        i.b(noticeDao2, "noticeDao");
        i.b(noticeSetDao2, "noticeSetDao");
        i.b(appExecutors2, "appExecutors");
        this.userRepository = mUserRepository;
        this.userDao = userDao2;
        this.noticeDao = noticeDao2;
        this.noticeSetDao = noticeSetDao2;
        this.appExecutors = appExecutors2;
        // A null phone maps to an empty SingleLiveData so no request is made.
        LiveData<Resource<String>> b2 = u.b((LiveData) this.phoneInput, (android.arch.a.c.a_2) new android.arch.a.c.a_2<String, LiveData<Resource<String>>>() {
            public final LiveData<Resource<String>> apply(String str) {
                return str == null ? SingleLiveData.Companion.create() : userRepository.getPhoneCode(str);
            }
        });
        i.a((Object) b2, "Transformations.switchMa…ry.getPhoneCode(it)\n    }");
        this.phoneCodeResult = b2;
        LiveData<Resource<User>> b3 = u.b((LiveData) this.loginParams, (android.arch.a.c.a_2) new android.arch.a.c.a_2<LoginParams, LiveData<Resource<User>>>() {
            public final LiveData<Resource<User>> apply(LoginParams it) {
                if (it == null) {
                    return SingleLiveData.Companion.create();
                }
                return userRepository.login(it.getPhone(), it.getPhoneCode(), it.getPhoneKey());
            }
        });
        i.a((Object) b3, "Transformations.switchMa…eCode, it.phoneKey)\n    }");
        this.loginResult = b3;
        // userRepository.loadUser takes no input, so only the trigger event matters.
        LiveData<Resource<User>> b4 = u.b((LiveData) this.loadUserTrigger, (android.arch.a.c.a_2) new android.arch.a.c.a_2<l, LiveData<Resource<User>>>() {
            public final LiveData<Resource<User>> apply(l it) {
                return userRepository.loadUser();
            }
        });
        i.a((Object) b4, "Transformations.switchMa…pository.loadUser()\n    }");
        this.userResult = b4;
        this.verifyResult = u.b((LiveData) this.phoneCodeTrigger, (android.arch.a.c.a_2) new android.arch.a.c.a_2<String, LiveData<Resource<NullObj>>>() {
            public final LiveData<Resource<NullObj>> apply(String str) {
                return str == null ? SingleLiveData.Companion.create() : userRepository.checkPhone(str);
            }
        });
    }
}
