package com.landaren.gcband.ui.login;

import kotlin.jvm.internal.Intrinsics;

public final class LoginParams {

    private final String phone;

    private final String phoneCode;

    private final String phoneKey;

    public final String getPhone() {
        return this.phone;
    }

    public final String getPhoneCode() {
        return this.phoneCode;
    }

    public final String getPhoneKey() {
        return this.phoneKey;
    }

    /**
     * Two params are equal only when phone, code and key all match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LoginParams) {
                LoginParams loginParams = (LoginParams) obj;
                if (Intrinsics.areEqual((Object) this.phone, (Object) loginParams.phone) && Intrinsics.areEqual((Object) this.phoneCode, (Object) loginParams.phoneCode) && Intrinsics.areEqual((Object) this.phoneKey, (Object) loginParams.phoneKey)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Nulls count as 0. With field hashes 1, 2 and 3, the result is (1*31+2)*31+3 = 1026.
     */
    @Override
    public int hashCode() {
        String str = this.phone;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.phoneCode;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.phoneKey;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        return "LoginParams(phone=" + this.phone + ", phoneCode=" + this.phoneCode + ", phoneKey=" + this.phoneKey + ")";
    }

    /**
     * All three fields are checked at construction and set once.
     */
    public LoginParams(String str, String str2, String str3) {
        Intrinsics.checkParameterIsNotNull(str, "phone");
        Intrinsics.checkParameterIsNotNull(str2, "phoneCode");
        Intrinsics.checkParameterIsNotNull(str3, "phoneKey");
        this.phone = str;
        this.phoneCode = str2;
        this.phoneKey = str3;
    }
}
