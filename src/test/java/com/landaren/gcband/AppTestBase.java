/*
 * Provides the shared Robolectric harness for the app's screen tests. It starts one StubServer per
 * test class, points the app at it, and stops it after the class. Before each test it resets the
 * UserPrefs and ToastUtil statics by reflection. Its helpers sign in over plain HTTP, launch
 * activities, pump the main looper until a condition holds, and search view trees by their text. A
 * test usually calls signIn first so UserPrefs holds a token, then launches a screen and waits
 * with waitFor, because network and database results only land once the main looper is idled.
 */
package com.landaren.gcband;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.landaren.gcband.utils.AppConfig;
import com.landaren.gcband.utils.ToastUtil;
import com.landaren.gcband.utils.UserPrefs;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Runs the app under Robolectric (App from the manifest) against the stand-in API server on a free port. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server bind any free port; getServerUrl later gives the address it
        // actually took.
        server = StubServer.start(0);
        // This runs once for the whole class, before any test starts the app's network code, so
        // every request the app makes goes to this server.
        server.useForApp();
    }

    /**
     * Each test gets a new App; the app's singletons keep what they took from the first one. UserPrefs is pointed
     * at this App's preferences, and ToastUtil's one Toast is made here with text, since Robolectric's toast shadow
     * can't take the null text ToastUtil makes it with.
     */
    @Before
    public void resetSingletons() throws Exception {
        set(UserPrefs.class, "prefs", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()));
        set(ToastUtil.class, "currentToast", Toast.makeText(RuntimeEnvironment.getApplication(), "", Toast.LENGTH_SHORT));
    }

    /**
     * Only static fields work here, because null is passed as the instance; a misspelt field name
     * throws NoSuchFieldException and fails the test's setup.
     */
    private static void set(Class<?> type, String field, Object value) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** A private field's value, e.g. a screen's player or the map stand-in's lines. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        // getDeclaredField looks only at the owner's own class, not its superclasses, so an
        // inherited field is not found and the test fails with an AssertionError.
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (network and disk work run on their own threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        waitFor(what, 15, condition);
    }

    /** waitFor with a limit of seconds (for work on the app's own timers, which run in real time). */
    public static void waitFor(String what, int seconds, BooleanSupplier condition) {
        // The deadline is in wall-clock time, so the limit counts real seconds even when a test
        // advances the looper's clock; for example, 15 seconds gives end = now + 15000 ms.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (true) {
            // Idling first runs the main-thread work that background threads have posted, such as
            // LiveData deliveries and view updates, so the condition sees the latest UI state.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // The condition is tested before the deadline, so it always gets at least one check,
            // and a condition met on the last pass still succeeds.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                // The short sleep gives the app's other threads time to progress without spinning,
                // and adds at most 20 ms of delay to each poll.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Lets a finished load's late database emissions land (Room reports changes from its own thread a moment later,
     * and a list rebound then resets a switch tapped meanwhile), as a user's tap comes after they have.
     */
    public static void settle() {
        // The condition ignores the app and simply turns true after 500 ms, while waitFor keeps
        // idling the looper; 500 ms is well inside the 15-second limit, so this never times out.
        long end = System.currentTimeMillis() + 500;
        waitFor("the list settled", () -> System.currentTimeMillis() > end);
    }

    /** Waits for the activity's dialog fragment with the tag, and returns its window's view. */
    public static View dialog(FragmentActivity activity, String tag) {
        // The wait only checks that the fragment was added; the second lookup then relies on its
        // dialog and window already existing after the idles.
        waitFor("the dialog " + tag, () -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    /** A finger's tap at x, y of the view. */
    public static void tap(View view, float x, float y) {
        // Down and up share the same point and down time, 50 ms apart, so the view sees a short
        // press without movement; the events go straight to the view, not through its window.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return launched(type, intent).get();
    }

    /** launch's controller, for a test that takes the activity on through the system's recreation or destruction. */
    public static <T extends Activity> ActivityController<T> launched(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume to visible, and the extra
        // idle then runs whatever the activity posted during those calls.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Signs in through the stand-in server as the app's login step does, storing the session in UserPrefs. */
    public static void signIn(String phone) throws Exception {
        // This follows the same two steps as the login screen: it gets a code key for the phone,
        // reads the code the server generated with getSmsCode, and posts phone, code and key to
        // loginWithPhone; data() fails the test unless each reply carries code 0.
        String verKey = data(call("getPhoneCode?phone=" + phone, null)).getAsString();
        JsonObject body = new JsonObject();
        body.addProperty("phone", phone);
        body.addProperty("phoneCode", server.getSmsCode(phone));
        body.addProperty("verKey", verKey);
        String token = data(call("loginWithPhone", body.toString())).getAsJsonObject().get("token").getAsString();
        // These three prefs are what make the splash route to the main screen and give the app's
        // requests their authorization.
        UserPrefs.INSTANCE.setPhone(phone);
        UserPrefs.INSTANCE.setAuthorization(token);
        UserPrefs.INSTANCE.setLoggedIn(true);
    }

    private static JsonElement data(String reply) {
        // Each reply is an envelope with code and data; a non-zero code fails the test with the
        // whole reply as the message.
        JsonObject envelope = new JsonParser().parse(reply).getAsJsonObject();
        assertEquals(reply, 0, envelope.get("code").getAsInt());
        return envelope.get("data");
    }

    private static String call(String path, String json) throws Exception {
        // A null json makes a GET, and any body makes a POST with a UTF-8 JSON content type; the
        // path is appended directly to the server URL.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getServerUrl() + path).openConnection();
        if (json != null) {
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an HTTP error status, so a failed call surfaces as the test's
        // exception rather than as an assertion.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Every shown text under the view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /** The first shown view under root whose text, hint or content description is label (null if none). */
    public static View find(View root, String label) {
        // Hidden or gone subtrees are skipped as a whole, so a label inside an invisible container
        // is never found.
        if (root.getVisibility() != View.VISIBLE) return null;
        // Matches are exact and are checked on a node before its children, so the search returns
        // the first match in depth-first order; the content description is checked on any view,
        // text and hint only on TextViews, which include buttons and edit fields.
        if (label.equals(String.valueOf(root.getContentDescription())) || root instanceof TextView
                && (label.equals(((TextView) root).getText().toString()) || label.equals(String.valueOf(((TextView) root).getHint()))))
            return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), label);
            if (found != null) return found;
        }
        return null;
    }

    /** Scrolls the list through its rows until a view with label shows, and returns that view (null if none). */
    public static View scrollTo(RecyclerView list, String label) {
        // It moves one adapter position at a time and idles so the RecyclerView binds the new rows
        // before each search. An empty adapter returns null at once.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            View found = find(list, label);
            if (found != null) return found;
        }
        return null;
    }

    /** The number a query such as "select count(*) from User" gives on the app's database (AppConfig's file). */
    public static long count(String sql) {
        // It opens the database file directly and read-only, alongside the app's own connection; a
        // fresh open on each call sees the rows committed so far.
        String path = RuntimeEnvironment.getApplication().getDatabasePath(AppConfig.INSTANCE.getDatabaseName()).getPath();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY)) {
            // The query must yield a single number in its first column, for example 1 from "select
            // count(*) from User" after one user is stored.
            return DatabaseUtils.longForQuery(db, sql, null);
        } catch (SQLiteException e) {
            return -1; // the database or its tables are not made yet
        }
    }

    private static void collect(View view, List<String> out) {
        // This uses the same visibility rule as find and leaves out empty texts, so the list holds
        // only non-empty strings in depth-first order.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }
}
