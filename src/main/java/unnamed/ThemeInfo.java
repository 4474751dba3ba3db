package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * themePath has no SerializedName; it is filled from the local database row.
 */
public final class ThemeInfo {
  @SerializedName("imgPreview")
  public String previewImage;

  @SerializedName("themeId")
  public String themeId;

  public String themePath;
  /**
   * Package of the skin; the app's own package for its built-in theme.
   */
  public String packageName;

  @SerializedName("free")
  public boolean free;
}
