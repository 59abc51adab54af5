package com.talsarel.mpalliative;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import com.talsarel.mpalliative.database.AppDatabase;

/**
 * Helpers shared by the tests.
 */
public final class AppTestSupport {

    /**
     * The app keeps its database and repository in static fields, which outlive one test's
     * application; every test starts without them, as a fresh install does.
     */
    public static void forgetDatabase() throws Exception {
        for (Class<?> owner : new Class<?>[] {AppDatabase.class, DataRepository.class}) {
            Field instance = owner.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /**
     * Runs the main looper until the condition holds, while Room, AsyncTasks and HTTP calls work
     * on their own threads.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            Thread.sleep(10);
        }
    }
}
