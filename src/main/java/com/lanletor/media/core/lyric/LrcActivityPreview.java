/*
 * Lets the user turn floating lyrics on and off, with the setting held in LyricEverywherePrefs. On
 * Android 6.0 and later, enableLyric first checks the overlay permission; when it is missing, a
 * dialog is shown instead of enabling. Otherwise enableLyric saves the setting and asks
 * PlaybackService to apply it. toggleCheck changes the setting through the same paths, and
 * updateState redraws the checkbox and the button from the stored value, including on every
 * onResume.
 */
package com.lanletor.media.core.lyric;

import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanletor.media.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import unnamed.LyricEverywherePrefs;
import unnamed.OverlayPermissionListener;
import unnamed.PlaybackService;

/**
 * "Lyric everywhere": explains the floating lyrics and turns them on or off. Drawing over other
 * apps needs the overlay permission, which the user is sent to grant first.
 */
public class LrcActivityPreview extends AppCompatActivity {
    public Toolbar mToolbar;
    public TextView mTextView;
    public TextView mTextView2;
    public TextView mTextView3;
    public TextView mBtnEnable;
    public CheckBox mCheckBox;
    private Unbinder unbinder;
    private LyricEverywherePrefs prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lrc_preview);
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        prefs = LyricEverywherePrefs.getInstance(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateState();
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void enableLyric() {
        // Below API 23 no runtime overlay check is made. Without the permission, the preference is
        // left unchanged: OK hands off to OverlayPermissionListener, and cancel only dismisses.
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this)) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.lyric_overlay_permission)
                    .setPositiveButton(android.R.string.ok, new OverlayPermissionListener(this))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
            return;
        }
        prefs.setEnabled(true);
        // The player shows or hides the floating window according to the setting.
        PlaybackService.showLyrics(this);
        updateState();
    }

    public void toggleCheck() {
        if (prefs.isEnabled()) {
            prefs.setEnabled(false);
            PlaybackService.showLyrics(this);
            updateState();
        } else {
            // Enabling goes through enableLyric so the permission check applies. The CheckBox has
            // already toggled itself on the tap, so when the dialog is shown, the updateState that
            // follows sets it back to unchecked.
            enableLyric();
            updateState();
        }
    }

    private void updateState() {
        boolean enabled = prefs.isEnabled();
        mCheckBox.setChecked(enabled);
        // The enable button is offered only while lyrics are off.
        mBtnEnable.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }
}
