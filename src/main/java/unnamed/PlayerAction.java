/*
 * Names the player commands. Each constant carries a command string equal to its own name, and
 * getAction returns that string.
 */
package unnamed;

/**
 * 播放动作
 */
public enum PlayerAction {

    NEXT("NEXT"),
    PREV("PREV"),
    START("START"),
    BEGIN("BEGIN"),
    PLAY("PLAY"),
    PAUSE("PAUSE"),
    TOGGLE("TOGGLE"),
    STOP("STOP"),
    SHUFFLE("SHUFFLE"),
    REPEAT("REPEAT"),
    LRC("LRC"),
    REWIND("REWIND"),
    RESUME("RESUME");

    public String command;

    PlayerAction(String command) {

        this.command = command;
    }

    /**
     * Returns the command, not name(); for every constant here the two are the same text.
     */
    public String getAction() {
        return command;
    }
}
