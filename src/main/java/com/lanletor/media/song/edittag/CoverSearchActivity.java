/*
 * Shows a three-column grid of cover images found for a text query and saves a chosen and cropped
 * image as an artist or album cover. onCreate builds the grid and an empty adapter from the
 * launching intent, and onCreateOptionsMenu sets up the search view with the intent's query. Each
 * submitted query runs a SearchCoverTask on the shared CoverSource, and its results go to a
 * SearchResultListener. A picked image returns through onActivityResult, which starts the cropper.
 * When the crop returns, it writes a JPEG into the cache folder keyed by the intent's id,
 * refreshes the artist or album lists and finishes.
 */
package com.lanletor.media.song.edittag;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;

import com.lanletor.media.R;
import com.lanletor.media.album.AlbumFragment;
import com.lanletor.media.artist.ArtistFragment;
import com.lanletor.media.widgets.LayoutEmpty;
import com.lanletor.media.widgets.LoadingContentView;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import unnamed.AnalyticsTracker;
import unnamed.BaseActivity;
import unnamed.CoverSearchExpandListener;
import unnamed.CoverSource;
import unnamed.CoverSelectListener;
import unnamed.EditTagMenuListener;
import unnamed.ImageCropper;
import unnamed.PrefsCache;
import unnamed.SearchCoverTask;
import unnamed.SearchResultListener;
import unnamed.SpacingItemDecoration;
import unnamed.StorageConfig;

public class CoverSearchActivity extends BaseActivity implements SearchView.OnQueryTextListener {
    /**
     * Request code for the image picker, matched in onActivityResult; other classes read it
     * through getRequestPickImage.
     */
    private static int requestPickImage = 1;

    @BindView(R.id.recyclerview)
    public RecyclerView mRecyclerView;
    @BindView(R.id.layout_empty)
    public LayoutEmpty mEmptyLayout;

    @BindView(R.id.loading_view)
    public LoadingContentView mLoadingView;

    /**
     * Launching intent, kept so later callbacks can read its extras: id, is_artist, key_search and
     * from_edit_tag.
     */
    private Intent intent;
    private CoverSearchAdapter adapter;
    private InputMethodManager inputMethodManager;
    private SearchView searchView;
    private CoverSource coverSource;
    public static int requestEditCover = 197;
    public static int requestSearchCover = 198;

    @Override
    protected final Object getViewId() {
        return R.layout.activity_cover_search;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked image is handed to the cropper, which writes into a file named cropped under
        // the cache dir; its result comes back through the second branch of this method.
        if (requestCode == requestPickImage && resultCode == RESULT_OK && data != null) {
            try {
                Uri sourceUri = data.getData();
                File file = new File(getCacheDir(), "cropped");
                Uri destinationUri = Uri.fromFile(file);
                ImageCropper.of(sourceUri, destinationUri).start(this);
            } catch (Exception ignored) {
            }
        }

        // 69 is the request code of the crop screen started above
        if (resultCode == RESULT_OK && requestCode == 69 && data != null) {
            final Uri resultUri = ImageCropper.getOutput(data);
            // These defaults stay in place if reading the crop fails, so the refresh below then
            // targets albums.
            String id = "";
            boolean isArtist = false;
            if (resultUri != null) {
                File file = null;
                FileOutputStream out = null;
                InputStream in = null;
                try {
                    in = getContentResolver().openInputStream(resultUri);
                    Bitmap image = BitmapFactory.decodeStream(in);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // The crop is re-encoded as JPEG at quality 100 whatever format it came in.
                    image.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                    id = intent.getStringExtra("id");
                    // A missing is_artist extra counts as true, so the file then goes to the
                    // artist cache.
                    isArtist = intent.getBooleanExtra("is_artist", true);
                    file = isArtist ? new File(StorageConfig.instance.cacheArtist, id + ".zzzzzz") :
                            new File(StorageConfig.instance.cacheAlbum, id + ".zzzzzz");

                    out = new FileOutputStream(file);
                    out.write(byteArrayOutputStream.toByteArray());
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Each stream is closed in its own try, so a failure closing the input still
                    // lets the output be flushed and closed.
                    try {
                        if (in != null) in.close();
                    } catch (Exception ignored) {
                    }
                    try {
                        if (out != null) {
                            out.flush();
                            out.close();
                        }
                    } catch (Exception ignored) {
                    }
                }

                try {
                    // Drops Picasso's cached copy of this file, so views reload the newly written
                    // image.
                    if (file != null) Picasso.with(this).invalidate(file);
                    if (isArtist) {
                        if (!TextUtils.isEmpty(id)) PrefsCache.initialize(this).removeNoImage(id);
                        ArtistFragment.onChange();
                    } else {
                        AlbumFragment.onChange();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs even if the refresh throws, but only when resultUri was non-null;
                    // otherwise the activity stays open.
                    finish();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.intent = this.getIntent();
        // Without an intent the screen closes at once, and none of the views or listeners are set
        // up.
        if (intent == null) {
            finish();
        } else {
            AnalyticsTracker.getInstance(this).sendScreen("SEARCH_COVER_PAGE");
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // The CoverSource is created lazily and kept static, so later instances of this screen
            // reuse the same one.
            if (CoverSource.instance == null) {
                CoverSource.instance = new CoverSource();
            }
            coverSource = CoverSource.instance;
            Toolbar toolbar = (Toolbar) findViewById(R.id.activity_toolbar);
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
            final GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.music_cover_margin)));
            mRecyclerView.setHasFixedSize(true);
            // Starts with an empty list that a finished search fills in.
            adapter = new CoverSearchAdapter(this, new ArrayList<>(0));
            mRecyclerView.setAdapter(adapter);

            // Cover clicks in the grid are passed to this listener, which holds this activity.
            adapter.itemListener = new CoverSelectListener(this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint(getString(R.string.hint_search_title));
        searchView.setIconifiedByDefault(false);
        // setIconified(false) shows the text field expanded instead of only the search icon.
        searchView.setIconified(false);
        try {
            // Submitting here fires onQueryTextSubmit, so the key_search extra starts a search as
            // soon as the menu is built; a failure such as a missing extra is ignored.
            searchView.setQuery(intent.getStringExtra("key_search"), true);
        } catch (Exception ignored) {
        }
        MenuItemCompat.setOnActionExpandListener(menu.findItem(R.id.menu_search), new CoverSearchExpandListener(this));
        try {
            // A missing from_edit_tag extra counts as true, which removes the save item.
            if (intent.getBooleanExtra("from_edit_tag", true)) {
                menu.removeItem(R.id.menu_save);
            } else {
                menu.findItem(R.id.menu_save).setOnMenuItemClickListener(new EditTagMenuListener(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        menu.findItem(R.id.menu_search).expandActionView();
        // The query is set again after expanding, with submit false, so the field keeps the text
        // without a second search.
        searchView.setQuery(intent.getStringExtra("key_search"), false);
        dismissSearchInput();
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning false leaves typing to the SearchView; searches run only on submit.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Each submit starts a new task, with the query passed as a one-element array.
        new SearchCoverTask(coverSource, new SearchResultListener(this)).execute(new String[]{query});
        dismissSearchInput();
        return false;
    }

    public static void hideKeyboard(CoverSearchActivity activity) {
        activity.dismissSearchInput();
    }

    /**
     * If this runs before onCreateOptionsMenu, searchView is still null; the resulting exception
     * is caught and logged.
     */
    private void dismissSearchInput() {
        try {
            inputMethodManager.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
            searchView.clearFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getRequestPickImage() {
        return requestPickImage;
    }

    public static CoverSearchAdapter getAdapter(CoverSearchActivity activity) {
        return activity.adapter;
    }

}
