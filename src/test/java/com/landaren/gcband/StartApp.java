/*
 * Runs a one-off launch for viewing the app by hand. It optionally signs in, starts the splash
 * screen, follows the activity the splash starts and waits briefly for its data. It then prints
 * the screen's class and its shown texts, and renders its view tree into a 1080×1920 PNG. The
 * NATIVE graphics mode is what makes drawing produce real pixels for the file.
 */
package com.landaren.gcband;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.landaren.gcband.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The README's start command (mvn -B test -Dtest=StartApp), not part of the test run: the stand-in server on a
 * free port, the app from its launcher, and the screen that the launch reaches printed and saved as
 * target/start.png. -Dlogin=PHONE first stores that user's session, signed in at the stand-in.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        String phone = System.getProperty("login");
        if (phone != null && !phone.isEmpty()) signIn(phone);
        SplashActivity splash = launch(SplashActivity.class, null);
        // Advancing the looper clock by two seconds lets the splash's delayed routing run, so
        // getNextStartedActivity then holds the screen it chose.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        // The target class is loaded by name from the started intent, so this code follows either
        // the login screen or the main screen.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        View root = screen.getWindow().getDecorView();
        // The condition idles 500 ms of looper time and returns true, so waitFor makes exactly one
        // pass.
        waitFor("the screen's data", () -> { ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS); return true; });
        System.out.println("Launch reached " + screen.getClass().getName());
        System.out.println("Shows: " + texts(root));
        // The decor view is measured and laid out at a fixed size before drawing, so the image is
        // 1080×1920 whatever display Robolectric simulates.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must already
        // exist or the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }
}
