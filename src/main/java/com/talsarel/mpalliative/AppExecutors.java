package com.talsarel.mpalliative;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Executors shared by the whole app. Database work runs on the single disk thread, one task after
 * the other.
 */
public class AppExecutors {

    private final Executor mDiskIO;

    public AppExecutors() {
        mDiskIO = Executors.newSingleThreadExecutor();
    }

    public Executor diskIO() {
        return mDiskIO;
    }
}
