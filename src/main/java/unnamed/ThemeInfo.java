package unnamed;

/**
 * themePath has no JsonKey; it is filled from the local database row.
 */
public final class ThemeInfo {
  @JsonKey(name = "imgPreview")
  public String previewImage;

  @JsonKey(name = "themeId")
  public String themeId;

  public String themePath;
  /**
   * Package of the skin; the app's own package for its built-in theme.
   */
  public String packageName;

  @JsonKey(name = "free")
  public boolean free;
}
