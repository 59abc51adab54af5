/*
 * Logs an analytics event via the MPalliative application, with a bundle holding the event name as
 * both key and value.
 */
package com.talsarel.mpalliative.helper;

import android.content.Context;
import android.os.Bundle;

import com.talsarel.mpalliative.MPalliative;

public class AnalyticsUtils {

    public static void logEvent(Context context, String event) {
        Bundle bundle = new Bundle();
        bundle.putString(event, event);
        MPalliative application = (MPalliative) context.getApplicationContext();
        application.getAnalytics().logEvent(event, bundle);
    }
}
