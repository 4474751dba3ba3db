package com.lanletor.media.fm;

import unnamed.JsonKey;

/**
 * Biography text fields; "yearformed" is kept as a string, not a number.
 */
public class FMArtistBio {

	@JsonKey(value = "summary")
	public String mSummary;

	@JsonKey(value = "content")
	public String mContent;

	@JsonKey(value = "published")
	public String mPublished;

	@JsonKey(value = "yearformed")
	public String mYearFormed;
}
