/*
 * Drives LoginActivity through the two fragments it swaps in R.id.container_login: the phone step,
 * then the four-digit code step. The helpers fill the views and click the buttons as a user would.
 * The waits poll the current fragment, the activity's code key and the latest toast, because the
 * requests finish off the main thread. The tests cover the full sign-in from the splash screen to
 * the main screen with a stored user and token, the validation and server error messages, the
 * sixty-second resend lock, and the back and delete keys.
 */
package com.landaren.gcband.ui.login;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.landaren.gcband.AppTestBase;
import com.landaren.gcband.R;
import com.landaren.gcband.di.AppModule;
import com.landaren.gcband.ui.SplashActivity;
import com.landaren.gcband.ui.main.MainActivity;
import com.landaren.gcband.utils.UserPrefs;
import com.landaren.gcband.vo.Resource;
import com.landaren.gcband.vo.Status;
import com.landaren.gcband.vo.User;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The two-step login: phone, then the SMS code; its error paths, the resend countdown and the keys. */
public class LoginTest extends AppTestBase {
    private static final String PHONE = "13800138000";

    /**
     * This uses the same routing as StartTest but returns the started intent without checking that
     * the splash finished, so it can be called both before and after login.
     */
    private static Intent splashTarget() {
        SplashActivity splash = launch(SplashActivity.class, null);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return Shadows.shadowOf(splash).getNextStartedActivity();
    }

    private static Fragment step(LoginActivity login) {
        return login.getSupportFragmentManager().findFragmentById(R.id.container_login);
    }

    private static void next(LoginActivity login, String phone) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        login.findViewById(R.id.btn_next).performClick();
    }

    /** Step one with a known phone; returns once step two holds the key of the code the server sent. */
    public static LoginActivity toStepTwo(LoginActivity login, String phone) {
        next(login, phone);
        // It waits for both the second fragment and a non-null code key, so a caller can type the
        // code straight away.
        waitFor("code sent", () -> step(login) instanceof LoginSecondFragment && login.code() != null);
        return login;
    }

    public static void typeCode(LoginActivity login, String code) {
        int[] fields = {R.id.et_code1, R.id.et_code2, R.id.et_code3, R.id.et_code4};
        // Each field gets one digit, with character i going into field i; the code needs at least
        // four characters or substring throws.
        for (int i = 0; i < 4; i++) ((EditText) login.findViewById(fields[i])).setText(code.substring(i, i + 1));
        login.findViewById(R.id.btn_login).performClick();
    }

    private static void waitForToast(String text) {
        // Only the most recent toast is compared, so each expected message must differ from the
        // toast shown just before it.
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loginFromSplashLandsOnMapAndStaysSignedIn() throws Exception {
        Intent intent = splashTarget();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // The splash's own intent is passed on, so the login screen starts just as the launch
        // would start it.
        LoginActivity login = toStepTwo(launch(LoginActivity.class, intent), PHONE);
        // The server's generated code for this phone is typed, so the login request succeeds.
        typeCode(login, server.getSmsCode(PHONE));
        waitFor("map started", () -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());

        // The finished activity's view model still loads the stored user; observeForever delivers
        // each value, and the wait lasts until a value carries a user.
        login.getUserViewModel().loadUser();
        AtomicReference<Resource<User>> row = new AtomicReference<>();
        login.getUserViewModel().getUserResult().observeForever(row::set);
        waitFor("user row", () -> row.get() != null && row.get().getData() != null);
        User user = row.get().getData();
        assertEquals(PHONE, user.getPhone());
        // The user row's token equals the authorization in UserPrefs, which shows the app's own
        // login stored the same session.
        assertEquals(user.getToken(), UserPrefs.INSTANCE.getAuthorization());
        assertTrue(UserPrefs.INSTANCE.isLoggedIn());

        // a signed-in endpoint accepts the app's requests (its header interceptor)
        AppModule module = new AppModule();
        // This builds the app's HTTP client with its interceptor outside any activity, and a code
        // 0 reply from the signed-in endpoint shows the interceptor supplies the stored session.
        String reply = module.provideOkHttpClient(module.provideInterceptor())
                .newCall(new Request.Builder().url(server.getServerUrl() + "getVehicles").build()).execute().body().string();
        assertTrue(reply, reply.contains("\"code\":0"));

        // With the session now stored, a fresh splash routes to the main screen.
        assertEquals(MainActivity.class.getName(), splashTarget().getComponent().getClassName());
    }

    @Test
    public void badPhoneUnknownPhoneAndWrongCodeShowTheirMessages() {
        LoginActivity login = launch(LoginActivity.class, null);
        // "12345" fails the format check, while "13600136000" is well-formed but not registered,
        // and after both the screen stays on step one.
        next(login, "12345");
        waitForToast("手机号格式不正确");
        next(login, "13600136000");
        waitForToast("该手机号未注册");
        assertTrue(step(login) instanceof LoginFirstFragment);

        toStepTwo(login, PHONE);
        String code = server.getSmsCode(PHONE);
        // One is added to the real code and the result is wrapped to four digits, so it always
        // differs: 9999 becomes 0000 and 0420 becomes 0421.
        typeCode(login, String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        waitForToast("验证码错误");
        // A wrong code keeps the activity open and starts no other screen.
        assertFalse(login.isFinishing());
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void codeCanBeSentAgainOnlyAfterSixtySeconds() {
        LoginActivity login = toStepTwo(launch(LoginActivity.class, null), PHONE);
        LoginSecondFragment second = (LoginSecondFragment) step(login);
        TextView sendButton = login.findViewById(R.id.btn_send_code);
        String key = login.code();
        // While the resend is locked, the send button shows a seconds countdown such as "59s".
        waitFor("countdown shown", () -> sendButton.getText().toString().matches("\\d+s"));
        // A resend click during the countdown sends no request, so the code result still holds the
        // earlier SUCCESS.
        second.getBinding().resendView.performClick();
        assertEquals(Status.SUCCESS, login.getUserViewModel().getPhoneCodeResult().getValue().getStatus()); // no request

        // Advancing the looper by 61 seconds runs the whole countdown, which restores the button's
        // text, and a resend after that produces a new key.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals("获取验证码", sendButton.getText().toString());
        second.getBinding().resendView.performClick();
        waitFor("new code", () -> !key.equals(login.code()));
    }

    @Test
    public void backPopsToPhoneStepAndDelGoesBackAField() {
        LoginActivity login = toStepTwo(launch(LoginActivity.class, null), PHONE);
        EditText code2 = login.findViewById(R.id.et_code2), code3 = login.findViewById(R.id.et_code3);
        // Typing a digit moves focus to the next field, and DEL on the empty next field clears the
        // previous field and moves focus back to it; the activity reports the key as handled.
        code2.setText("5");
        assertTrue(code3.isFocused());
        assertTrue(login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)));
        assertTrue(code2.isFocused());
        assertEquals("", code2.getText().toString());

        // Back pops the code step rather than finishing the activity; only a back press on step
        // one finishes it.
        login.onBackPressed();
        waitFor("step one", () -> step(login) instanceof LoginFirstFragment);
        assertFalse(login.isFinishing());
        // another phone gets its own code at once, though the first one's countdown was running
        String key = login.code();
        toStepTwo(login, "13900139000");
        assertNotEquals(key, login.code());
        login.onBackPressed();
        waitFor("step one", () -> step(login) instanceof LoginFirstFragment);
        login.onBackPressed();
        assertTrue(login.isFinishing());
    }
}
