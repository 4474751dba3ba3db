/*
 * Shows online tracks in a vertical list. It fills the list from a process-wide cache when that
 * cache holds entries, and otherwise requests tracks from the SoundCloud tracks API. The
 * constructor attaches the shared CacheManager. onCreate builds the adapter and list, then chooses
 * between the cached copy and a network request whose response goes to OnlineResponseHandler.
 */
package com.lanletor.media.online;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.loopj.android.http.RequestParams;
import com.lanletor.media.R;
import com.lanletor.media.song.TrackInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.CacheManager;
import unnamed.HttpClientHelper;
import unnamed.OnlineResponseHandler;
import unnamed.OnlineTrackActionListener;

public class MusicOnlineActivity extends BaseActivity {

    private CacheManager cache;
    private ArrayList<TrackInfo> tracks = new ArrayList<>(0);
    private TrackOnlineAdater adapter;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Creates the shared CacheManager on first use, so every instance of this screen reads the
     * same cache.
     */
    public MusicOnlineActivity() {
        if (CacheManager.instance == null) {
            CacheManager.instance = new CacheManager();
        }
        cache = CacheManager.instance;
    }

    @Override
    protected final Object getViewId() {
        return R.layout.activity_online_music;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts with an empty list so the view has an adapter before any data arrives.
        adapter = new TrackOnlineAdater(this, new ArrayList<TrackInfo>(0));
        adapter.itemListener = new OnlineTrackActionListener(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

        Object object = cache.get("data");

        // Only a non-empty cached list counts as a hit; null or zero entries fall through to a
        // fresh request.
        if (object != null && ((List<TrackInfo>) object).size() > 0) {
            tracks.clear();
            tracks.addAll((List<TrackInfo>) object);
            adapter.bindItems(tracks);
        } else {
            final RequestParams params = new RequestParams();
            // Asks for up to 40 tracks of the hot genre.
            params.add("genres", "hot");
            params.add("client_id", "YOUR_SOUNDCLOUD_CLIENT_ID");
            params.add("limit", "40");
            HttpClientHelper.getRequest("http://api.soundcloud.com/tracks", params, new OnlineResponseHandler(this));
        }
    }
}
