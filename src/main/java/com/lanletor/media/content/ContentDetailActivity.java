/*
 * Shows one album, taken from the "data" Parcelable extra, as a parallax detail screen. onCreate
 * reads the sizes it needs and sets up the list with an empty adapter, and Picasso loads the album
 * art into the header image. Each scroll position drives onScrollChanged, which moves the list,
 * image and background, fades the list, scales and moves the title, and places the floating
 * button. The button is shown or hidden with a scale animation. Static accessors hand the handler,
 * adapter and header height to other classes.
 */
package com.lanletor.media.content;

import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.melnykov.fab.FloatingActionButton;
import com.lanletor.media.R;
import com.lanletor.media.album.Album;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.ContentLoader;
import unnamed.CoverLoadCallback;
import unnamed.HeaderLayoutRunnable;
import unnamed.ItemsUpdateRunnable;
import unnamed.ScrollCallbacks;
import unnamed.AppUtils;

public class ContentDetailActivity extends BaseActivity implements ScrollCallbacks {

    @BindView(R.id.fab)
    FloatingActionButton mFab;
    /**
     * Read from the theme in onCreate; -1 if the attribute does not resolve.
     */
    private int actionBarSize;
    /**
     * Header height in pixels; the scroll range used for fading and title scaling is this minus
     * actionBarSize.
     */
    private int flexibleSpaceHeight;
    /**
     * Last requested button state, so a show or hide animation starts only when the state flips.
     */
    private boolean fabVisible;
    /**
     * Threshold compared with the button's computed translationY to decide visibility.
     */
    private int showFabOffset;
    /**
     * Used as the button's inset from the right edge of the list.
     */
    private int verticalMargin;
    @BindView(R.id.title)
    TextView mTitleView;
    @BindView(R.id.list)
    ObservableRecyclerView mRecyclerView;
    @BindView(R.id.image)
    public ImageView mImageView;
    @BindView(R.id.list_background)
    View mListBackgroundView;

    private ContentAdapter adapter;
    private Album album;

    {
        // Runs during construction, before onCreate, with this activity passed in.
        new ContentLoader(this);
    }

    private Handler handler = new Handler();

    public static int getFlexibleSpaceHeight(ContentDetailActivity activity) {
        return activity.flexibleSpaceHeight;
    }

    /**
     * The items reach ItemsUpdateRunnable 300 ms later on this activity's handler, not
     * immediately.
     */
    public static void postItems(ContentDetailActivity activity, ArrayList data) {
        activity.handler.postDelayed(new ItemsUpdateRunnable(activity, data), 300L);
    }

    public static ContentAdapter getAdapter(ContentDetailActivity activity) {
        return activity.adapter;
    }

    @Override
    protected final Object getViewId() {
        return R.layout.activity_content;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        flexibleSpaceHeight = getResources().getDimensionPixelSize(R.dimen.flexible_space_image_height);
        showFabOffset = getResources().getDimensionPixelSize(R.dimen.flexible_space_show_fab_offset);
        TypedValue typedValue = new TypedValue();
        int[] attribute = new int[]{R.attr.actionBarSize};
        TypedArray array = obtainStyledAttributes(typedValue.data, attribute);
        // recycle hands the TypedArray back, so the value must be read before that call.
        int res = array.getDimensionPixelSize(0, -1);
        array.recycle();
        actionBarSize = res;
        verticalMargin = getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin);
        // The button starts at scale 0 with fabVisible false, so the first scroll callback that
        // finds it below the threshold animates it in.
        ViewHelper.setScaleX(mFab, 0.0F);
        ViewHelper.setScaleY(mFab, 0.0F);

        ArrayList list = new ArrayList(0);;
        adapter = new ContentAdapter(this, list);
        mRecyclerView.setHasFixedSize(true);
        // Registers this activity to receive onScrollChanged for every scroll position.
        mRecyclerView.setScrollViewCallbacks(this);

        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayout);
        mRecyclerView.setAdapter(adapter);
        View headerView = LayoutInflater.from(this).inflate(R.layout.recycler_header, null);
        // The header's setup is posted rather than run now.
        headerView.post(new HeaderLayoutRunnable(this, headerView));

        Bundle incomingBundle = getIntent().getExtras();
        // Precondition: the intent must carry extras holding an Album under "data". getExtras
        // returns null without extras, which would throw here.
        album = incomingBundle.getParcelable("data");

        final CoverLoadCallback target = new CoverLoadCallback(this);
        Picasso.with(this)
                .load(album.albumArt)
                .config(Bitmap.Config.RGB_565)
                .into(mImageView, target);
    }

    @Override
    public final void onScrollChanged(int scrollY) {
        // Example: flexibleSpaceHeight 300 and actionBarSize 56 give scrollRange 244. At scrollY
        // 122 the list gets -122, the image -61 (int halving rounds toward zero), and the
        // background 178. Alpha gets the ratio 0.5, and the title gets the ratio (244-122)/244 =
        // 0.5 before being clamped to at most 0.3.
        int scrollRange = flexibleSpaceHeight - actionBarSize;
        int parallaxTranslationY = -scrollY;
        // Lower bound for list and image translation, used so the list never moves up past
        // actionBarSize from the top.
        int baseTranslationY = actionBarSize - mRecyclerView.getHeight();
        ViewHelper.setTranslationY(mRecyclerView, AppUtils.clamp(parallaxTranslationY, baseTranslationY, 0F));
        ViewHelper.setTranslationY(mImageView, AppUtils.clamp(parallaxTranslationY / 2, baseTranslationY, 0F));
        // Keeps the background's top aligned with where the list content starts; never negative.
        ViewHelper.setTranslationY(mListBackgroundView, Math.max(0, -scrollY + flexibleSpaceHeight));
        ViewHelper.setAlpha(mRecyclerView, AppUtils.clamp(scrollY / (float) scrollRange, 0, 1F));
        float titleScale = AppUtils.clamp((scrollRange - scrollY) / (float) scrollRange, 0.0F, 0.3F) + 1F;

        // Scale the title from its leading edge, which is the right side in RTL layouts
        Configuration configuration = getResources().getConfiguration();
        // getLayoutDirection exists only from API 17. In RTL the pivot sits at the content's right
        // edge, so the title grows leftward.
        if (17 <= Build.VERSION.SDK_INT && configuration.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            ViewHelper.setPivotX(mTitleView, findViewById(android.R.id.content).getWidth());
        } else {
            ViewHelper.setPivotX(mTitleView, 0.0F);
        }
        ViewHelper.setPivotY(mTitleView, 0.0F);
        ViewHelper.setScaleX(mTitleView, titleScale);
        ViewHelper.setScaleY(mTitleView, titleScale);

        // Places the scaled title's bottom at the header's bottom, then lifts it with the scroll.
        // Example: height 40, scale 1.3, header 300 gives 248 minus scrollY.
        int titleTranslationY = (int) (flexibleSpaceHeight - titleScale * mTitleView.getHeight()) - scrollY;
        ViewHelper.setTranslationY(mTitleView, titleTranslationY);

        // The button's centre rides the header's bottom edge between the action bar and the
        // header. Example: header 300, action bar 56, button 56 give maxY 272 and minY 28; at
        // scrollY 100 the raw value is 172.
        int maxY = flexibleSpaceHeight - mFab.getHeight() / 2;
        int minY = actionBarSize - mFab.getHeight() / 2;
        float translationY = AppUtils.clamp(-scrollY + flexibleSpaceHeight - mFab.getHeight() / 2, minY, maxY);
        // View translation properties exist only from API 11, so older levels move the button
        // through layout margins and a relayout.
        if (Build.VERSION.SDK_INT < 11) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mFab.getLayoutParams();
            lp.leftMargin = mRecyclerView.getWidth() - verticalMargin - mFab.getWidth();
            lp.topMargin = (int) translationY;
            mFab.requestLayout();
        } else {
            ViewHelper.setTranslationX(mFab, mRecyclerView.getWidth() - verticalMargin - mFab.getWidth());
            ViewHelper.setTranslationY(mFab, translationY);
        }

        // Cancelling first stops a running show or hide before the opposite animation starts.
        if (translationY < this.showFabOffset) {
            if (fabVisible) {
                ViewPropertyAnimator.animate(mFab).cancel();
                ViewPropertyAnimator.animate(mFab).scaleX(0.0F).scaleY(0.0F).setDuration(200L).start();
                fabVisible = false;
            }
        } else if (!fabVisible) {
            ViewPropertyAnimator.animate(mFab).cancel();
            ViewPropertyAnimator.animate(mFab).scaleX(1.0F).scaleY(1.0F).setDuration(200L).start();
            fabVisible = true;
        }
    }

    /**
     * Scroll state changes are ignored; only the position drives the layout.
     */
    @Override
    public final void onScrollStateChanged(int state) {

    }
}
