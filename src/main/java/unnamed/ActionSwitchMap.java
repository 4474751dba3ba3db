/*
 * Builds a lookup table that turns each PlayerAction constant into a fixed case number from 1 to
 * 11. Code that branches on an action can then rely on these numbers rather than on the enum's
 * ordinals.
 */
package unnamed;

public final class ActionSwitchMap {
    /**
     * The array is indexed by ordinal and sized to the enum as loaded at run time. Any constant
     * not assigned below keeps the default 0. Example: if PAUSE has ordinal 4, entry 4 holds 7.
     */
    public static final int[] $SwitchMap$unnamed$PlaybackAction = new int[PlayerAction.values().length];

    static {
      try {
        // Each assignment sits in its own try. A constant missing from the loaded enum then raises
        // NoSuchFieldError only for its own entry, which stays 0, while the others still fill in.
        $SwitchMap$unnamed$PlaybackAction[PlayerAction.BEGIN.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
        $SwitchMap$unnamed$PlaybackAction[PlayerAction.REPEAT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
        $SwitchMap$unnamed$PlaybackAction[PlayerAction.SHUFFLE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
        $SwitchMap$unnamed$PlaybackAction[PlayerAction.NEXT.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
        $SwitchMap$unnamed$PlaybackAction[PlayerAction.PREV.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
        $SwitchMap$unnamed$PlaybackAction[PlayerAction.START.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
      try {
        $SwitchMap$unnamed$PlaybackAction[PlayerAction.PAUSE.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
      }
      try {
        $SwitchMap$unnamed$PlaybackAction[PlayerAction.TOGGLE.ordinal()] = 8;
      } catch (NoSuchFieldError e) {
      }
      try {
        $SwitchMap$unnamed$PlaybackAction[PlayerAction.PLAY.ordinal()] = 9;
      } catch (NoSuchFieldError e) {
      }
      try {
        $SwitchMap$unnamed$PlaybackAction[PlayerAction.STOP.ordinal()] = 10;
      } catch (NoSuchFieldError e) {
      }
      try {
        $SwitchMap$unnamed$PlaybackAction[PlayerAction.LRC.ordinal()] = 11;
      } catch (NoSuchFieldError e) {
      }
    }
}
