/*
 * Receives the numeric option chosen in a choice dialog and its label.
 */
package unnamed;

public interface OptionSelectedListener {
	public void onModeSelected(int position, String mode);
}
