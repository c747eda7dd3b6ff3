/*
 * message is shared state that each validate overwrites, so read it right after the call on the
 * same instance.
 */
package com.landaren.gcband.utils.validator;

import java.util.regex.Pattern;

/**
 * Checks a mainland mobile number: 11 digits starting with 1. After a failed validate,
 * getMessage says what is wrong.
 */
public final class PhoneValidator {
    /**
     * Example: 13812345678 matches. 12812345678 fails because the second digit must be 3 to 9. A
     * leading or trailing space also fails.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    private String message = "";

    public boolean validate(String phone) {
        if (phone == null || phone.trim().length() == 0) {
            message = "请输入手机号";
            return false;
        }
        if (!PHONE.matcher(phone).matches()) {
            message = "手机号格式不正确";
            return false;
        }
        message = "";
        return true;
    }

    public String getMessage() {
        return message;
    }
}
