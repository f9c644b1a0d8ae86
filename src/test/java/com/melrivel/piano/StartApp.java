/*
 * Order matters here: configFile() starts the backend and sets piano.baseUrl before any activity
 * exists, so the launcher's config request reaches it. Each screen is built from the intent the
 * previous one started, not from a fixed class. Drawing waits until the main looper has run its
 * posted work.
 */
package com.melrivel.piano;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * The README's start command (not part of the test suite): the host's part only. Starts the
 * backend stand-in with its shipped config, launches the manifest's launcher activity, runs the
 * looper through the splash to the screen it opens, and saves that screen as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Without REPLACE_EXISTING, Files.copy throws FileAlreadyExistsException if a config.json
        // was already written earlier in this JVM.
        Files.copy(Paths.get("stubs/backend/config.json"), TestSupport.configFile().toPath(), StandardCopyOption.REPLACE_EXISTING);
        Context app = RuntimeEnvironment.getApplication();
        // Resolves the manifest's MAIN/LAUNCHER activity; if there is none, this is null and the
        // next line throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity launcher = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Runs the looper until the splash starts its next activity, or fails after 10 s of real
        // time.
        Intent next = TestSupport.nextStarted(launcher);
        System.out.println("launcher finished: " + launcher.isFinishing() + ", opened " + next.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        // createBitmap throws IllegalArgumentException on a zero width or height, so the decor
        // view must already be laid out by setup() and the idle above.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream creates no folders, so target must already exist under the working
        // directory.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/screen.png");
    }
}
