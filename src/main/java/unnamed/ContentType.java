/*
 * Kinds of content screen, each carrying a label equal to its constant name.
 */
package unnamed;

public enum ContentType {
  ALBUMS("ALBUMS"),
  PLAYLIST("PLAYLIST"),
  FOLDER("FOLDER"),
  GENRE("GENRE");
  public String label = "";
  private ContentType(String label) {
    this.label = label;
  }
}
