package unnamed;

import android.widget.TextView;

/**
 * Caches one foresight row's text views so a recycled row skips findViewById.
 */
class ForeSightRowHolder {
		final ForeSightRowAdapter adapter;
		TextView foresightView;
		TextView bsCircleLeftView;
		TextView bsCircleRightView;
		TextView circleLeftView;
		TextView circleRightView;
		TextView hAngleLeftView;
		TextView hAngleRightView;
		TextView hAngleView;
		TextView vAngleView;
		TextView sdView;
		TextView hdView;
		TextView instHeightView;
		TextView reflectorHeightView;

		ForeSightRowHolder(ForeSightRowAdapter aditem) {
			this.adapter = aditem;
		}
	}
