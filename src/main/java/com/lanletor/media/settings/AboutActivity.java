package com.lanletor.media.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;

import com.lanletor.media.R;

import unnamed.BaseActivity;

/**
 * About and community page: links to the app's pages, a mail to its support, and sharing the app.
 * The addresses are placeholders; none is named anywhere else in the code.
 */
public class AboutActivity extends BaseActivity {
    private static final String FACEBOOK_URL = "https://www.facebook.com/YOUR_FACEBOOK_PAGE";
    private static final String GOOGLE_PLUS_URL = "https://plus.google.com/YOUR_COMMUNITY";
    private static final String WEBSITE_URL = "https://www.example.com";
    private static final String TRANSLATE_URL = "https://translate.example";
    private static final String SUPPORT_MAIL = "support@example.com";

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @Override
    protected final Object getViewId() {
        return R.layout.activity_about;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.about));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void openUrl(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void gotoFacebook() {
        openUrl(FACEBOOK_URL);
    }

    public void gotoGooglePlus() {
        openUrl(GOOGLE_PLUS_URL);
    }

    public void getoWebsite() {
        openUrl(WEBSITE_URL);
    }

    public void gotoTranslate() {
        openUrl(TRANSLATE_URL);
    }

    public void sendMail() {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + SUPPORT_MAIL));
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares the app's store page through any app that takes text.
     */
    public void moreShareApp() {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(intent, getString(R.string.app_name)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
