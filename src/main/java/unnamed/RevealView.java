/*
 * Contract for a container that draws a reveal, driven through REVEAL_RADIUS_PROPERTY and start,
 * end and cancel callbacks.
 */
package unnamed;

public interface RevealView {
	final RevealRadiusProperty REVEAL_RADIUS_PROPERTY = new RevealRadiusProperty();

	public float getRevealRadius();

	public void startReveal(RevealInfo revealInfo);

	public void onRevealStart();

	public void onRevealEnd();

	public void onRevealCancel();

	public void setRevealRadius(float f);
}
