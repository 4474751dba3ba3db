package unnamed;

public final class ContentTypeSwitchMap {
  /**
   * Maps each ContentType ordinal to a fixed case number, 1 for ALBUMS through 4 for GENRE. A
   * constant missing at run time leaves its slot at 0.
   */
  public static final int[] $SwitchMap$unnamed$ContentType = new int[ContentType.values().length];

  static {
    try {
      $SwitchMap$unnamed$ContentType[ContentType.ALBUMS.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$unnamed$ContentType[ContentType.PLAYLIST.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$unnamed$ContentType[ContentType.FOLDER.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$unnamed$ContentType[ContentType.GENRE.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
  }
}
