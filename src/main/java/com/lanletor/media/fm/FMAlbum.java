package com.lanletor.media.fm;

import java.util.List;

import unnamed.JsonKey;

/**
 * Plain data holder filled from JSON. Each JsonKey value must match the response key exactly; the
 * field names do not matter.
 */
public class FMAlbum {

	@JsonKey(value = "name")
	public String albumTitle;

	@JsonKey(value = "artist")
	public String artistName;

	@JsonKey(value = "playcount")
	public int playCount;

	@JsonKey(value = "image")
	public List<FMArtwork> mArtwork;

	@JsonKey(value = "tag")
	public Tag tag;

	@JsonKey(value = "wiki")
	public Wiki wiki;

	public static class Tag {
		@JsonKey(value = "tag")
		public List<Tag> mTags;
	}

	public static class Wiki {
		@JsonKey(value = "summary")
		public String summary;

		@JsonKey(value = "content")
		public String content;

		@JsonKey(value = "publisher")
		public String publisher;
	}
}
