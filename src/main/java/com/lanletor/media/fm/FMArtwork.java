/*
 * Gson model for one image entry: its URL and its size label.
 */
package com.lanletor.media.fm;

import com.google.gson.annotations.SerializedName;

public class FMArtwork {

	/**
	 * The URL is stored under the JSON key "#text", not under "url".
	 */
	@SerializedName(value = "#text")
	public String mUrl;

	@SerializedName(value = "size")
	public String mSize;

}
