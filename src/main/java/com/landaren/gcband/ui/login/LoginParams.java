/*
 * Immutable value holding the three strings a login call needs. LoginViewModel.login pushes one
 * into a trigger, and that trigger's switchMap unpacks the fields into UserRepository.login. The
 * constructor rejects null fields, and equality, hashing and the text form all use all three
 * fields.
 */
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

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LoginParams) {
                LoginParams loginParams = (LoginParams) obj;
                // The fields are compared with null-safe equality, so two instances built from
                // equal strings are equal.
                if (Intrinsics.areEqual(this.phone, loginParams.phone) && Intrinsics.areEqual(this.phoneCode, loginParams.phoneCode) && Intrinsics.areEqual(this.phoneKey, loginParams.phoneKey)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String phone = this.phone;
        int i = 0;
        // The hash combines as (hash(phone) * 31 + hash(phoneCode)) * 31 + hash(phoneKey), with
        // null counting as 0; int overflow simply wraps.
        int hashCode = (phone != null ? phone.hashCode() : 0) * 31;
        String phoneCode = this.phoneCode;
        int hashCode2 = (hashCode + (phoneCode != null ? phoneCode.hashCode() : 0)) * 31;
        String phoneKey = this.phoneKey;
        if (phoneKey != null) {
            i = phoneKey.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        return "LoginParams(phone=" + this.phone + ", phoneCode=" + this.phoneCode + ", phoneKey=" + this.phoneKey + ")";
    }

    public LoginParams(String phone, String phoneCode, String phoneKey) {
        Intrinsics.checkParameterIsNotNull(phone, "phone");
        Intrinsics.checkParameterIsNotNull(phoneCode, "phoneCode");
        Intrinsics.checkParameterIsNotNull(phoneKey, "phoneKey");
        this.phone = phone;
        this.phoneCode = phoneCode;
        this.phoneKey = phoneKey;
    }
}
