package com.pribenex.thermometer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pribenex.thermometer.standin.StandInServer;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.util.function.BooleanSupplier;

/**
 * Test rule: starts the stand-in server on a fresh store and points the app at it.
 */
public class StandIn extends ExternalResource {
    public final TemporaryFolder folder = new TemporaryFolder();
    public StandInServer server;
    public File store;

    @Override
    protected void before() throws Throwable {
        folder.create();
        store = new File(folder.getRoot(), "store.json");
        server = new StandInServer(store);
        server.start(0);
        System.setProperty("thermometer.server", server.getUrl());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("thermometer.server");
        folder.delete();
    }

    /**
     * Runs the main looper until done holds, for at most ten seconds.
     */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
