/*
 * Application subclass that runs startup work and holds objects shared across the app. onCreate
 * builds the question list, creates the executors and analytics instance, and logs a start event.
 * getDatabase and getRepository fetch their singletons on demand, and both depend on mAppExecutors
 * having been set in onCreate.
 */
package com.talsarel.mpalliative;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talsarel.mpalliative.database.AppDatabase;
import com.talsarel.mpalliative.database.entity.Question;
import com.talsarel.mpalliative.helper.AnalyticsUtils;
import com.talsarel.mpalliative.helper.ApplicationConstants;
import com.talsarel.mpalliative.helper.QuestionHelper;

import java.util.ArrayList;
import java.util.List;

public class MPalliative extends Application {

    private AppExecutors mAppExecutors;
    private List<Question> questions = new ArrayList<>();
    private FirebaseAnalytics mFirebaseAnalytics;


    @Override
    public void onCreate() {
        super.onCreate();
        new QuestionHelper(this);
        questions = QuestionHelper.buildQuestions();
        // Must be assigned before any getDatabase or getRepository call, because both pass these
        // executors to AppDatabase.getInstance.
        mAppExecutors = new AppExecutors();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        AnalyticsUtils.logEvent(this, ApplicationConstants.Analytics.START_APPLICATION);
    }

    public AppDatabase getDatabase() {
        return AppDatabase.getInstance(this, mAppExecutors);
    }

    public DataRepository getRepository() {
        return DataRepository.getInstance(getDatabase());
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public FirebaseAnalytics getAnalytics() {
        return this.mFirebaseAnalytics;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so classes in secondary dex files can be loaded
        // by the time onCreate runs.
        MultiDex.install(this);
    }
}
