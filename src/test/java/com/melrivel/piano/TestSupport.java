/*
 * One backend serves the whole JVM through static fields. backend() starts it lazily on a free
 * port and publishes its URL in piano.baseUrl, and configFile and writeConfig call it first so
 * dataDir exists. waitFor and nextStarted advance the main looper's clock in small steps, which
 * runs the work posted by the app and by the stubs while the backend answers on its own threads.
 */
package com.melrivel.piano;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import backend.BackendServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Test host helpers: the backend stand-in on 127.0.0.1 (started once, the app pointed at it
 * through piano.baseUrl) and running the main looper while work goes on elsewhere.
 */
public final class TestSupport {
    /**
     * Null until the first backend() call and never reset, so all test classes in a JVM share one
     * server and its request count.
     */
    public static BackendServer backend;
    public static File dataDir;

    public static BackendServer backend() throws IOException {
        if (backend == null) {
            dataDir = Files.createTempDirectory("backend").toFile();
            // Port 0 lets the OS pick a free port; getPort() then reads the port actually bound.
            backend = BackendServer.start("127.0.0.1", 0, dataDir);
            System.setProperty("piano.baseUrl", "http://127.0.0.1:" + backend.getPort() + "/m/");
        }
        return backend;
    }

    public static File configFile() throws IOException {
        backend();
        return new File(dataDir, "config.json");
    }

    public static void writeConfig(String json) throws IOException {
        Files.write(configFile().toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Runs the main looper, its clock 50 ms a step, until the condition holds (10 s of real time
     * at most).
     */
    public static void waitFor(BooleanSupplier condition) {
        // Each pass advances the looper 50 ms and sleeps 5 ms, so the 10 s real-time limit allows
        // at most about 2000 passes, about 100 s of looper time.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The next activity that the given one started, after running the looper until there is one.
     */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the intent is kept in the
        // array; a second call would give the following intent or null.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
