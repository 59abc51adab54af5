/*
 * Stores and reads the user's name, status and token as strings in one private SharedPreferences
 * file, with each save writing a single key.
 */
package com.talsarel.mpalliative.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesManager {

    public static final String USER_STATUS = "userStatus";
    public static final String USER_NAME = "userName";
    public static final String USER_TOKEN = "userToken";
    public static final String USER_PREFS = "UserPrefs";

    public void saveUserName(Context context, String userName) {
        saveUserPreference(context, USER_NAME, userName);
    }

    public void saveUserStatus(Context context, String userStatus) {
        saveUserPreference(context, USER_STATUS, userStatus);
    }

    public void saveUserToken(Context context, String userToken) {
        saveUserPreference(context, USER_TOKEN, userToken);
    }

    /**
     * A key never saved returns an empty string, so callers cannot tell it apart from a saved
     * empty value.
     */
    public String getUserPreference(Context context, String property) {
        SharedPreferences prefs = context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        return prefs.getString(property, "");
    }

    private void saveUserPreference(Context context, String property, String value) {
        SharedPreferences.Editor editor;
        SharedPreferences prefs = context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putString(property, value);
        // commit writes synchronously, so the value is stored before the method returns.
        editor.commit();
    }
}
