package com.talsarel.mpalliative;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.net.ConnectivityManager;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import com.talsarel.mpalliative.database.AppDatabase;
import com.talsarel.mpalliative.database.entity.Report;

import okhttp3.mockwebserver.MockWebServer;

import org.robolectric.RuntimeEnvironment;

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
     * Runs the main looper, its clock moving on so that views get laid out, until the condition holds, while Room, AsyncTasks and HTTP calls work
     * on their own threads.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            Thread.sleep(10);
        }
    }

    /**
     * The reports the database holds, sent or saved, as its query delivers them.
     */
    public static List<Report> storedReports(boolean sent) throws InterruptedException {
        AppDatabase database = ((MPalliative) RuntimeEnvironment.getApplication()).getDatabase();
        LiveData<List<Report>> query = sent ? database.reportDao().loadSentReports()
                : database.reportDao().loadSavedReports();
        AtomicReference<List<Report>> reports = new AtomicReference<>();
        query.observeForever(reports::set);
        waitFor(() -> reports.get() != null);
        return reports.get();
    }

    /**
     * Stores the reports through the app's repository, off the main thread as Room asks.
     */
    public static void storeReports(Report... reports) throws InterruptedException {
        DataRepository repository = ((MPalliative) RuntimeEnvironment.getApplication()).getRepository();
        Thread insert = new Thread(() -> {
            for (Report report : reports) {
                repository.insertReport(report);
            }
        });
        insert.start();
        insert.join();
    }

    /**
     * A real HTTP server on loopback, which the app's REST calls reach through the setting.
     */
    public static MockWebServer startServer() throws IOException {
        MockWebServer server = new MockWebServer();
        server.start();
        System.setProperty("mpalliative.api.url", server.url("/api/").toString());
        return server;
    }

    public static void stopServer(MockWebServer server) throws IOException {
        System.clearProperty("mpalliative.api.url");
        server.shutdown();
    }

    public static void disconnectNetwork() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }
}
