/*
 * Playback screen that shows one of several theme fragments, chosen by the integer preference
 * "playback_skin", inside a SwipeBackLayout that drags from the top. When launched with a data
 * URI, onCreate resolves it to a TrackInfo through MediaLibrary and asks PlaybackService to play
 * it, or shows a message and finishes. The fragment is built in onCreate and replaced in onResume
 * only when the stored skin index has changed. The first pre-draw pass runs a one-time reveal
 * animation. Back leaves through exitToMain.
 */
package com.lanletor.media.playback;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;

import butterknife.BindView;

import com.liuguangqiang.swipeback.SwipeBackLayout;
import com.lanletor.media.R;
import com.lanletor.media.activities.MainActivity;
import com.lanletor.media.playback.fragment.BasePlaybackFragment;
import com.lanletor.media.playback.fragment.PlaybackThemeDarkYellow;
import com.lanletor.media.playback.fragment.PlaybackThemeDefault;
import com.lanletor.media.playback.fragment.PlaybackThemeDefault2;
import com.lanletor.media.playback.fragment.PlaybackThemeGreenLight;
import com.lanletor.media.playback.fragment.PlaybackThemeWhiteRed;
import com.lanletor.media.song.TrackInfo;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.AppSettings3;
import unnamed.AppUtils;
import unnamed.ThemeConfirmClickListener;
import unnamed.LifeActivityPrefs;
import unnamed.MediaLibrary;
import unnamed.PlaybackActivity;
import unnamed.PlaybackService;
import unnamed.RevealAnimations;
import unnamed.RevealAnimator;
import unnamed.Logger2;

public class PlaybackThemeActivity extends PlaybackActivity implements ViewTreeObserver.OnPreDrawListener {
    private static PlaybackThemeActivity instance2;

    private LifeActivityPrefs settings;
    @BindView(R.id.swipeBackLayout)
    public SwipeBackLayout swipeBackLayout;

    private SharedPreferences preferences = null;
    /**
     * The skin index the current fragment was built from; onResume compares it with the stored
     * preference.
     */
    private int skinIndex = 0;

    /**
     * Returns the most recently created instance, or null before any onCreate. The field is
     * taken again on resume and cleared when that instance is destroyed.
     */
    public static PlaybackThemeActivity getInstance() {
        return instance2;
    }

    private void showMessageAndFinish() {
        showMessage(this.getString(2131165535));
        this.finish();
    }

    @Override
    public void onBackPressed() {
        this.exitToMain();
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);

        // Permissions are requested without waiting, so the intent handling below runs before the
        // user answers. The answer arrives in onRequestPermissionsResult.
        if (!AppUtils.hasPermissions(this)) {
            AppUtils.requestPermissions(this);
        }
        Intent intent = this.getIntent();
        if (intent != null && intent.getData() != null) {
            Logger2.logInfo("Play other application ... ");
            try {
                String dataString = intent.getDataString();
                if (TextUtils.isEmpty(dataString)) {
                    showMessageAndFinish();
                } else {
                    TrackInfo trackInfo = null;
                    if (dataString.startsWith("file://")) {
                        dataString = Uri.decode(dataString).replaceFirst("file://", "");
                        trackInfo = MediaLibrary.getInstance(this).getTrackByPath(dataString);
                    }
                    // After the file branch, dataString starts with a path, so this check matches
                    // only content URIs, which are looked up by the original Uri. Other schemes
                    // leave trackInfo null and end in the message.
                    if (dataString.startsWith("content://")) {
                        trackInfo = MediaLibrary.getInstance(this).getTrack(intent.getData());
                    }
                    Logger2.logInfo("Play: " + dataString);
                    if (trackInfo == null) {
                        Logger2.logInfo("Track is null");
                        showMessageAndFinish();
                    } else {
                        // Plays a one-item list; sent as an intent, so it plays on a cold start too.
                        PlaybackService.playTracks(this, new ArrayList<TrackInfo>(Arrays.asList(trackInfo)));
                    }
                }
            } catch (Exception e) {
                // Lookup failures are only printed, and the activity stays open.
                e.printStackTrace();
            }
        }

        // finish does not return from onCreate, so even after showMessageAndFinish the instance,
        // fragment and layout setup below still run.
        instance2 = this;
        this.settings = new LifeActivityPrefs(this);
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this);
        this.skinIndex = this.preferences.getInt("playback_skin", 0);

        this.getSupportFragmentManager().
                beginTransaction().
                replace(R.id.fragmentContainer, createFragment()).commit();
        this.swipeBackLayout.setDragEdge(SwipeBackLayout.DragEdge.TOP);
        // Pull-to-close follows the app setting. The pre-draw listener defers the reveal until the
        // layout has its sizes.
        this.swipeBackLayout.setEnablePullToBack(AppSettings3.getInstance(this).isSwipeToClose());
        this.swipeBackLayout.getViewTreeObserver().addOnPreDrawListener(this);
    }

    public final void exitToMain() {
        // When the "main_activity" flag is false, this activity finishes and starts MainActivity
        // in a new task; when it is true, it only finishes.
        if (!settings.prefs.getBoolean("main_activity", false)) {
            final Intent intent = new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.finish();
            this.startActivity(intent);
        } else {
            this.finish();
        }
    }

    @Override
    protected final Object getViewId() {
        return 2130903083;
    }

    @Override
    public boolean onPreDraw() {
        // The listener removes itself first, so the reveal runs only on the first pre-draw.
        this.swipeBackLayout.getViewTreeObserver().removeOnPreDrawListener(this);
        try {
            RevealAnimator revealAnimator;
            // The reveal circle is centred on the bottom-right corner and grows from radius 0 to
            // the radius AppUtils computes from height and width over 600 ms. Any failure to start
            // it is ignored.
            revealAnimator = RevealAnimations.createReveal(this.swipeBackLayout, this.swipeBackLayout.getRight(), this.swipeBackLayout.getBottom(),
                    0.0f, AppUtils.calculateRadius((float) this.swipeBackLayout.getHeight(), (float) this.swipeBackLayout.getWidth()), 1);
            revealAnimator.setDuration(600L);
            revealAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            revealAnimator.start();
        } catch (Exception ex) {
        }


        // Returning true lets the current frame draw.
        return true;
    }

    @Override
    public void onRequestPermissionsResult(final int n, final String[] array, final int[] array2) {
        try {
            switch (n) {
                case 0: {
                    // For request code 0, a first result other than PERMISSION_GRANTED (0) shows a
                    // dialog whose listener receives this activity. An empty result array throws,
                    // and the catch swallows it.
                    if (array2[0] != 0) {
                        AppUtils.showDialog(this, this.getString(2131165529), this.getString(2131165527), new ThemeConfirmClickListener(this));
                        return;
                    }
                    break;
                }
                default: {
                    super.onRequestPermissionsResult(n, array, array2);
                    break;
                }
            }
        } catch (Exception ex) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        instance2 = this;

        try {
            // The fragment is swapped only when the preference changed while this activity was in
            // the background.
            if (this.skinIndex != this.preferences.getInt("playback_skin", 0)) {

                this.skinIndex = this.preferences.getInt("playback_skin", 0);
                this.getSupportFragmentManager().
                        beginTransaction().
                        replace(R.id.fragmentContainer, createFragment()).commit();
            }
        } catch (Exception e) {
        }

    }

    @Override
    protected void onDestroy() {
        // The field is cleared only if it still points here, so a newer instance keeps its
        // reference when an older one is destroyed later.
        if (instance2 == this) {
            instance2 = null;
        }
        super.onDestroy();
    }

    private Fragment createFragment() {
        BasePlaybackFragment<Integer> fragment = null;

        Logger2.logInfo("MOMO CHANGE SKIN postion: " + this.skinIndex);
        // Indexes 0 to 4 select the five themes. Any other value, such as 7 or -1, falls back to
        // the default theme, as 0 does.
        switch (skinIndex) {
            case 0:
                fragment = new PlaybackThemeDefault();
                break;
            case 1:
                fragment = new PlaybackThemeDefault2();
                break;
            case 2:
                fragment = new PlaybackThemeWhiteRed();
                break;
            case 3:
                fragment = new PlaybackThemeDarkYellow();
                break;
            case 4:
                fragment = new PlaybackThemeGreenLight();
                break;
            default:
                fragment = new PlaybackThemeDefault();
                break;
        }

        return fragment;
    }
}
