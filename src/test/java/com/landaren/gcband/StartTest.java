/*
 * Checks the launcher's routing. With no stored session the splash hands over to LoginActivity,
 * and once signIn has stored a token it goes to MainActivity. Both tests go through launchSplash,
 * which also requires the splash to finish itself.
 */
package com.landaren.gcband;

import android.content.Intent;

import com.landaren.gcband.ui.SplashActivity;
import com.landaren.gcband.ui.login.LoginActivity;
import com.landaren.gcband.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The launch: App from the manifest, then the launcher routes by the stored login. */
public class StartTest extends AppTestBase {

    private Intent launchSplash() {
        SplashActivity splash = launch(SplashActivity.class, null);
        // The splash routes after a delay; two seconds of looper time runs it, and the isFinishing
        // check confirms that the routing happened.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        return Shadows.shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashOpensLoginWithoutStoredLogin() {
        // This shows the manifest's App was created and holds its instance before any screen is
        // launched.
        assertTrue(App.getInstance() != null);
        assertEquals(LoginActivity.class.getName(), launchSplash().getComponent().getClassName());
    }

    @Test
    public void splashOpensMapWhenLoggedIn() throws Exception {
        signIn("13800138000");
        assertEquals(MainActivity.class.getName(), launchSplash().getComponent().getClassName());
    }
}
