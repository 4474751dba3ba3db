package com.lanletor.media.fm;

import unnamed.JsonKey;

public class FMArtwork {

	/**
	 * The image URL sits under the "#text" key; size is a label string.
	 */
	@JsonKey(value = "#text")
	public String mUrl;

	@JsonKey(value = "size")
	public String mSize;

}
