/*
 * Handles pinch zoom by multiplying the DrawView scale by each gesture step's factor, then
 * clamping it between DrawView's minimum and maximum scale.
 */
package unnamed;

import android.view.ScaleGestureDetector;

import com.bradelio.cadastral.demo.frag.DrawView;

public class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
	final DrawView view;

	public ZoomScaleListener(DrawView view) {
		this.view = view;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		// E.g. a scale of 2.0 times a factor of 1.1 gives 2.2 before clamping.
		DrawView.setScale(view, DrawView.getScale(view) * detector.getScaleFactor());
		// Don't let the object get too small or too large.
		DrawView.setScale(view, Math.max(DrawView.getMinScale(), Math.min(DrawView.getScale(view),
				DrawView.getMaxScale())));
		// Returning true tells the detector the event was handled, so the next factor is measured
		// from this event.
		return true;
	}
}
