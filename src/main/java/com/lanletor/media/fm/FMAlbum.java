package com.lanletor.media.fm;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Plain data holder filled from JSON. Each SerializedName value must match the response key exactly; the
 * field names do not matter.
 */
public class FMAlbum {

	@SerializedName(value = "name")
	public String albumTitle;

	@SerializedName(value = "artist")
	public String artistName;

	@SerializedName(value = "playcount")
	public int playCount;

	@SerializedName(value = "image")
	public List<FMArtwork> mArtwork;

	@SerializedName(value = "tag")
	public Tag tag;

	@SerializedName(value = "wiki")
	public Wiki wiki;

	public static class Tag {
		@SerializedName(value = "tag")
		public List<Tag> mTags;
	}

	public static class Wiki {
		@SerializedName(value = "summary")
		public String summary;

		@SerializedName(value = "content")
		public String content;

		@SerializedName(value = "publisher")
		public String publisher;
	}
}
