/*
 * Callers build the launch intent with from, which stores the page name under the extra that
 * onCreate reads back and passes, with the WebView, to HtmlUtils to load.
 */
package com.talsarel.mpalliative.activities.questions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.webkit.WebView;

import com.talsarel.mpalliative.R;
import com.talsarel.mpalliative.helper.ApplicationConstants;
import com.talsarel.mpalliative.helper.HtmlUtils;

/**
 * Shows one bundled HTML page, named by the "extraHtml" extra, with an up arrow that closes it.
 */
public class WebviewActivity extends AppCompatActivity {

    public static Intent from(Context context, String html) {
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra(ApplicationConstants.BundleKeys.EXTRA_HTML, html);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // The up arrow sits in the support action bar, and pressing it arrives as
        // android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        HtmlUtils.setHtml(getApplicationContext(), getIntent().getStringExtra(ApplicationConstants.BundleKeys.EXTRA_HTML),
                (WebView) findViewById(R.id.webview));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up only finishes the activity, returning to whichever screen opened the page rather than
        // to a declared parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
