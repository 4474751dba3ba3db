/*
 * Reads genre data from the device media store through the content resolver. getAllGenres and
 * searchGenres list genres, and for each one getGenreStats runs a further members query that fills
 * a MediaRequest with track count, total duration and an album art URI. getGenreTracks turns a
 * genre's member rows into TrackInfo objects through TrackLoader. Static task fields are shared so
 * cancelLoading can stop loading in flight. Separately, an instance built with an asset holder and
 * ad data acts as a cache callback that hands that data to the asset and notifies the asset's
 * listener.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.lanletor.media.genre.ComplexGenreItem;
import com.lanletor.media.genre.ComplexGenreItem$Genre;
import com.lanletor.media.song.TrackInfo;

import java.util.ArrayList;

public class GenreLoader implements CacheCallback {
	public static final int iconResA;
	public static final int iconResB;
	public static final int iconResC;
	public static final int iconResD;
	public static final int iconResE;
	public static final int iconResF;
	public static final int iconResG;
	public static final int iconResH;
	public static final int iconResI;
	public static final int iconResLowerA;
	public static final int iconResLowerB;
	public static final int iconResLowerC;
	public static final int iconResLowerD;
	public static final int iconResLowerE;
	public static final int iconResLowerF;
	public static final int iconResLowerG;
	public static final int iconResLowerH;
	public static final int iconResLowerI;
	public static final int iconResLowerJ;
	public static final int iconResLowerK;
	public static final int iconResLowerL;
	public static final int iconResLowerM;
	public static final int iconResLowerN;
	public static final int iconResLowerO;
	public static final int iconResLowerP;
	public static final int iconResLowerQ;
	public static final int iconResLowerR;
	public static final int iconResLowerS;
	public static final int iconResLowerT;
	public static final int iconResLowerU2;
	public static final int iconResLowerV;
	public static final int iconResLowerW;
	public static final int iconResLowerX;
	public static final int iconResLowerY;
	public static final int iconResLowerZ;
	/**
	 * Shared by all callers: cancelLoading only reaches a task that has been stored in one of
	 * these two fields.
	 */
	public static GenreTracksTask genreLoadTask;
    public static GenreListTask albumLoadTask;
	private AdAssetHolder host;
	private NativeAdData callback;

	public GenreLoader() {
	}
	
	static {
		iconResA = 2131165229;
		iconResB = 2131165230;
		iconResC = 2131165231;
		iconResD = 2131165232;
		iconResE = 2131165235;
		iconResF = 2131165236;
		iconResG = 2131165237;
		iconResH = 2131165239;
		iconResI = 2131165240;
		iconResLowerA = 2131165203;
		iconResLowerB = 2131165204;
		iconResLowerC = 2131165205;
		iconResLowerD = 2131165206;
		iconResLowerE = 2131165207;
		iconResLowerF = 2131165208;
		iconResLowerG = 2131165209;
		iconResLowerH = 2131165210;
		iconResLowerI = 2131165211;
		iconResLowerJ = 2131165212;
		iconResLowerK = 2131165213;
		iconResLowerL = 2131165214;
		iconResLowerM = 2131165215;
		iconResLowerN = 2131165216;
		iconResLowerO = 2131165217;
		iconResLowerP = 2131165218;
		iconResLowerQ = 2131165219;
		iconResLowerR = 2131165220;
		iconResLowerS = 2131165221;
		iconResLowerT = 2131165222;
		iconResLowerU2 = 2131165223;
		iconResLowerV = 2131165224;
		iconResLowerW = 2131165225;
		iconResLowerX = 2131165226;
		iconResLowerY = 2131165227;
		iconResLowerZ = 2131165228;
	}
	
	GenreLoader(final AdAssetHolder states, final NativeAdData nativeAdData) {
		host = states;
		callback = nativeAdData;
	}

	// Counts the genre's tracks, sums their durations and takes the first album art found.
	public static MediaRequest getGenreStats(final Context context, final long n) {
		// Returned even when the query fails or finds nothing; then retryCount and timestamp stay
		// 0 and imageUri stays null.
		final MediaRequest genreValues = new MediaRequest();
		Cursor query = null;
		int count = 0;
        long duration = 0;
		try {
			query = context.getContentResolver()
                    .query(MediaStore.Audio.Genres.Members.getContentUri("external", n),
                                            new String[]{
													"duration",
													"album_id"
											},
                                            "is_music=1"
                                            						+ " AND title!=''"
                                            										,
                                            null, null);
			// moveToFirst is false on an empty result, which also skips reading getCount, so count
			// stays 0.
			if (query != null && query.moveToFirst()) {
                do {
					// A failure on one row is printed and skipped: its duration is not added, yet
					// the row still counts in getCount below.
					try {
						// Column 0 is duration, by projection order. For example, rows of 180000,
						// 200000 and 220000 give timestamp 600000 and retryCount 3.
						duration += query.getLong(0);
						// Only the first row's album_id builds the image URI, appended to the
						// album art base URI; later rows leave it unchanged.
						if (genreValues.imageUri == null)
							genreValues.imageUri = ContentUris.withAppendedId(Uri
									.parse("content://media/external/audio/albumart"), query
									.getLong(1));
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				} while (query.moveToNext());
                count = query.getCount();
			}
		} catch (Exception ex2) {
			ex2.printStackTrace();
		} finally {
			if (query != null)
				query.close();
		}
        // Callers read the track count from retryCount and the summed duration from timestamp.
        genreValues.retryCount = count;
        genreValues.timestamp = duration;
		return genreValues;
	}


	public static ArrayList<ComplexGenreItem> getAllGenres(final Context context) {
		final ArrayList<ComplexGenreItem> genreList = new ArrayList<>(0);
		final StringBuilder where = new StringBuilder();
		where.append("name != ''");
		Cursor query = null;
		try {
			// Filtered to non-empty names and sorted by name. The projection order fixes _id at
			// column 0 and name at column 1.
			query = context.getContentResolver().query(
					MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI, 
					new String[] {
						"_id", 
						"name"
					},
					where.toString(), 
					null, 
					"name"
					);
            long n;
			String genreName;
            MediaRequest requestQueue;
			// A null or empty cursor returns the empty list; the finally block still closes a
			// non-null cursor.
			if (query == null || !query.moveToFirst()) {
				return genreList;
			}
			// A failure mid-loop keeps the genres added so far, and control falls through to the
			// final return.
			try {
				do {
                    n = query.getLong(0);
                    genreName = query.getString(1);

					final ComplexGenreItem currentGenre = new ComplexGenreItem();
					final ComplexGenreItem$Genre genre = new ComplexGenreItem$Genre(n, genreName);
					// One more members query runs for each genre, so the cost grows with the
					// number of genres.
					requestQueue = getGenreStats(context, n);
					currentGenre.genre = genre;
					currentGenre.stats = requestQueue;
					genreList.add(currentGenre);
				} while (query.moveToNext());
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} catch (Exception ex2) {
			ex2.printStackTrace();
			return genreList;
		} finally {
			if (query != null)
				query.close();
		}
		return genreList;
	}

	/**
	 * Passes a null projection, so every column is returned for TrackLoader.cursorToTrack to read.
	 * Rows use the same music filter as getGenreStats and are sorted by title_key. There is no try
	 * block here, so exceptions reach the caller.
	 */
	public static ArrayList<TrackInfo> getGenreTracks(final Context context, final ComplexGenreItem$Genre genre) {
		final StringBuilder where = new StringBuilder();
		where.append("is_music=1").append(" AND title!=''");
		final Cursor query = context.getContentResolver()
                                    .query(MediaStore.Audio.Genres.Members.getContentUri("external", genre.genreId),
                                    						null,
                                    						where.toString(),
                                    						null,
                                    						"title_key"
                                    						);
		final ArrayList<TrackInfo> list = new ArrayList<TrackInfo>(0);
        TrackInfo track;
		if (query != null && query.moveToFirst()) {
			do {
				track = TrackLoader.cursorToTrack(query);
				list.add(track);
			} while (query.moveToNext());
		}
		if (query != null) {

			query.close();
		}
		return list;
	}

	public static ArrayList<ComplexGenreItem> searchGenres(final Context context, final String string) {
		final ArrayList<ComplexGenreItem> genreList = new ArrayList<>(0);
		Cursor query = null;
		try {
			// The search text is wrapped in % for a substring match and bound as a selection
			// argument rather than spliced into the SQL; for example, "roc" becomes "%roc%". A
			// null argument becomes "%null%", and any % or _ inside the text act as wildcards.
			final String[] selectionArgs = {
				"%" + string + "%"
			};
			query = context.getContentResolver().query(
					MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI, 
					null,
					"name LIKE ? ",
					selectionArgs,
					"name"
					);

			long n = 0;
			MediaRequest requestQueue;
            String genreName;
			if (query == null || !query.moveToFirst()) {
				return genreList;
			}
			try {
				do {
					// Columns are looked up by name because the null projection gives no fixed
					// column order.
					n = query.getLong(query.getColumnIndex("_id"));
					
					genreName = query.getString(query.getColumnIndex("name"));

					final ComplexGenreItem currentGenre = new ComplexGenreItem();
					final ComplexGenreItem$Genre genre = new ComplexGenreItem$Genre(n, genreName);
					requestQueue = getGenreStats(context, n);
					currentGenre.genre = genre;
					currentGenre.stats = requestQueue;
					genreList.add(currentGenre);
				} while (query.moveToNext());
				// Returns the full list from inside the try; the finally block still closes the
				// cursor.
				return genreList;
			} catch (Exception ex) {
				// A failure mid-loop ends here, and the partial list reaches the return below.
				ex.printStackTrace();
			}
		} catch (Exception ex2) {
			ex2.printStackTrace();
			return genreList;
		} finally {
			if (query != null)
				query.close();
		}
		return genreList;
	}
	
	public static void cancelLoading()
    {
        try {
            // A null task is skipped and any exception is ignored. If the first cancel
            // throws, the second is never reached.
            if (GenreLoader.genreLoadTask != null)
                GenreLoader.genreLoadTask.cancel(true);
            if (GenreLoader.albumLoadTask != null)
                GenreLoader.albumLoadTask.cancel(true);
        }
        catch (Exception ex) {}
    }

	/**
	 * Only an instance built with the two-argument constructor can take this call; with the
	 * no-argument constructor host is null and the first line throws.
	 */
	@Override
	public final void onLoadComplete() {
		// The ad data is stored on the asset before the two AdAsset calls and the listener run, so
		// all of them see it.
		host.asset.nativeAdData = this.callback;
		AdAsset.access$6900(this.host.asset);
		AdAsset.access$7000(this.host.asset);
		// The listener is optional; without one the asset is updated but nothing is notified.
		if (this.host.asset.listener != null) {
			this.host.asset.listener.onAssetLoaded(this.host.asset);
		}
	}
}
