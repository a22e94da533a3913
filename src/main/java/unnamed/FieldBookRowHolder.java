package unnamed;

import android.widget.TextView;

/**
 * Caches one field book row's text views so a recycled row skips findViewById.
 */
class FieldBookRowHolder {
		final FieldBookRowAdapter adapter;
		TextView backsightView;
		TextView occupiedView;
		TextView foresightView;
		TextView bsCircleLeftView;
		TextView bsCircleRightView;
		TextView hAngleLeftView;
		TextView hAngleRightView;
		TextView circleLeftView;
		TextView circleRightView;
		TextView hAngleView;
		TextView vAngleView;
		TextView sdView;
		TextView hdView;
		TextView instHeightView;
		TextView reflectorHeightView;

		FieldBookRowHolder(FieldBookRowAdapter aditem) {
			this.adapter = aditem;
		}
	}
