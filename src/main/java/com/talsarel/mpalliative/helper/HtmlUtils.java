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

public class HtmlUtils {

    private static final String TAG = "HtmlUtils";

    /**
     * Same behaviour as HtmlHelper.setHtml: empty name does nothing, IOException is only logged.
     */
    public static void setHtml(Context context, String file, WebView webView) {

        try {
            if (!TextUtils.isEmpty(file)) {
                AssetManager assetManager = context.getResources().getAssets();
                InputStream inputStream = assetManager.open(file);

                // Load the HTML of the file chosen
                String str;
                StringBuilder buf = new StringBuilder();
                // Line breaks are dropped. Lines are concatenated as they are.
                // Closing the reader closes the asset stream too, whether the read ends or fails.
                try (BufferedReader br = new BufferedReader(
                        new InputStreamReader(inputStream, "UTF8"))) {
                    while ((str = br.readLine()) != null) {
                        buf.append(str);
                    }
                }
                // main.css is resolved against the asset base URL passed below.
                String data = "<link rel=\"stylesheet\" type=\"text/css\" href=\"main.css\" />";
                data += buf.toString();
                webView.loadDataWithBaseURL("file:///android_asset/", data, "text/html", "UTF-8", null);
            }
        } catch (IOException e) {
            Log.e(TAG, "setHtml: Error loading html ", e);
        }
    }
}
