/*
 * Menu command base: subclasses supply execute; onDismiss defaults to doing nothing.
 */
package unnamed;

public abstract class MenuAction {
    public abstract void execute();

    public void onDismiss() {
    }
}
