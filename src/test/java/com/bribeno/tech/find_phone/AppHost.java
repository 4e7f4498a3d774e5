/*
 * Runs the app on the host the way a device would, one activity at a time, following each activity
 * start the app makes until no more are queued. The launcher intent seeds the loop, and every pass
 * builds the started screen, moves the previous one through pause and stop, and idles so that
 * delayed starts can queue the next intent. The screen left at the front is then drawn into a
 * bitmap and written as a PNG.
 */
package com.bribeno.tech.find_phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command (mvn -B -q test -Dtest=AppHost): Robolectric as the app's host. It
 * creates the manifest's provider and starts the launcher activity as a tap on the icon does,
 * brings each activity of the app that is started to the front, runs the main looper until the
 * app settles, prints each activity that comes to the front, and saves the last screen as
 * target/<activity>.png. Not a test: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Android creates this provider before any activity, so ProcessLifecycleOwner is running
        // when the first screen starts.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, app.getPackageName() + ".lifecycle-process");
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> front = null;
        // Each pass handles one queued start; the loop ends when a pass's idle leaves no further
        // start in the queue.
        for (; intent != null; intent = shadowOf(app).getNextStartedActivity()) {
            // Intents without a component, or aimed at another package, such as dial or view
            // intents, are only logged.
            if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
                System.out.println("outside the app: " + intent);
                continue;
            }
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // The order matches Android's: the old front pauses, the new one is created through
            // resumed, and then the old one stops.
            if (front != null) front.pause();
            ActivityController<? extends Activity> next = Robolectric.buildActivity(screen, intent).setup();
            if (front != null) front.stop();
            front = next;
            System.out.println("front: " + screen.getSimpleName());
            // Five seconds of virtual time let timed transitions, such as a splash delay, queue
            // their next start.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
        View root = front.get().getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and native graphics mode makes drawing
        // produce real pixels.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        String file = "target/" + front.get().getClass().getSimpleName() + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect here.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("last screen: " + file);
    }
}
