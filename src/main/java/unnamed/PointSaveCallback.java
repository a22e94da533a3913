/*
 * Receives the PointRecord that PointEditDialog builds when its save button is pressed.
 */
package unnamed;

public interface PointSaveCallback {
	abstract void savePoint(PointRecord pt);
}
