package com.talsarel.mpalliative.helper;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class HtmlHelper {

    private static final String TAG = "HtmlUtils";

    /**
     * Empty or null file name loads nothing and leaves the WebView unchanged. A missing asset or
     * read error is only logged.
     */
    public static void setHtml(Context context, String file, WebView webView) {

        try {
            if (!TextUtils.isEmpty(file)) {
                AssetManager assetManager = context.getResources().getAssets();
                InputStream inputStream = assetManager.open(file);

                // Load the HTML of the file chosen
                String str;
                StringBuilder buf = new StringBuilder();
                // readLine drops line breaks, so lines are joined with no newline between them.
                // Closing the reader closes the asset stream too, whether the read ends or fails.
                try (BufferedReader br = new BufferedReader(
                        new InputStreamReader(inputStream, "UTF8"))) {
                    while ((str = br.readLine()) != null) {
                        buf.append(str);
                    }
                }
                // The stylesheet link goes first. With the asset base URL it resolves to main.css
                // in the assets root.
                String data = "<link rel=\"stylesheet\" type=\"text/css\" href=\"main.css\" />";
                data += buf.toString();
                // The base URL lets relative links in the page load from assets.
                webView.loadDataWithBaseURL("file:///android_asset/", data, "text/html", "UTF-8", null);
            }
        } catch (IOException e) {
            Log.e(TAG, "setHtml: Error loading html ", e);
        }
    }
}
