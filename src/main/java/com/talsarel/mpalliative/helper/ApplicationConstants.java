/*
 * Groups the app's fixed strings and numbers into nested abstract holder classes: server base
 * address, user status values, fragment indexes, bundle keys, asset HTML file names and analytics
 * event names.
 */
package com.talsarel.mpalliative.helper;

public abstract class ApplicationConstants {

    public abstract static class Server {
        public static final String API_BASE_URL = "https://app-server.example/api/";
    }

    public abstract static class UserStatus {
        public static final String LOGGED = "logged";
        public static final String LOGOUT = "logout";
    }

    /**
     * Each index from 0 to 6 is used once, so the values tell the screens apart.
     */
    public abstract static class AppFragments {
        public static final int FRAGMENT_GET_STARTED = 0;
        public static final int FRAGMENT_WELCOME = 1;
        public static final int FRAGMENT_DATE = 2;
        public static final int FRAGMENT_WEBVIEW = 3;
        public static final int FRAGMENT_REPORTS = 4;
        public static final int FRAGMENT_ADVICE = 5;
        public static final int FRAGMENT_PROFILE = 6;
    }

    public abstract static class BundleKeys {
        public static final String EXTRA_REPORT = "extraReport";
        public static final String EXTRA_QUESTION = "extraQuestion";
        public static final String EXTRA_EDIT_REPORT = "extraEditReport";
        public static final String EXTRA_HTML = "extraHtml";
        public static final String EXTRA_HIDE_BUTTON = "extraHideButton";
        public static final String EXTRA_GO_TO_REPORTS = "extraGoToReports";
        public static final String EXTRA_GO_TO_SENT_REPORTS = "extraGoToSentReports";
    }

    /**
     * These are asset file names opened by name, spaces included, so they must match the asset
     * files exactly; HtmlUtils.setHtml reads such a name from the assets folder.
     */
    public abstract static class HtmlFiles {
        public static final String ADVICE = "Info.html";
        public static final String GENERAL_RECOMMENDATIONS = "General Recommendations.html";
        public static final String GENERAL_RECOMMENDATIONS_FCG = "General Recommendations for FCG.html";
        public static final String PRIVACY = "privacy_policy.html";
    }

    /**
     * These are event names of the kind AnalyticsUtils.logEvent sends; the string, not the
     * constant's name, is what gets logged.
     */
    public abstract static class Analytics {
        public static final String START_APPLICATION = "START_APPLICAITON";
        public static final String START_REPORT = "START_REPORT";
        public static final String FILL_REPORT = "FILL_REPORT";
    }
}
