/*
 * Static hook that assigns the activity's public controller field, which onCreate and
 * getController read.
 */
package com.landaren.gcband.ui.login;

public final class LoginActivityMembersInjector {

    public static void injectController(LoginActivity loginActivity, LoginController loginController) {
        loginActivity.controller = loginController;
    }

}
