/*
 * Gson model for an artist's biography block. All four fields are kept as raw strings with no
 * parsing.
 */
package com.lanletor.media.fm;

import com.google.gson.annotations.SerializedName;

public class FMArtistBio {

	@SerializedName(value = "summary")
	public String mSummary;

	@SerializedName(value = "content")
	public String mContent;

	@SerializedName(value = "published")
	public String mPublished;

	@SerializedName(value = "yearformed")
	public String mYearFormed;
}
