/*
 * Caches the six TextViews of one point row, so PointListAdapter looks them up only once.
 */
package unnamed;

import android.widget.TextView;

class PointRowHolder {
		final PointListAdapter adapter;
		TextView numberView;
		TextView codeView;
		TextView stoneView;
		TextView eastView;
		TextView northView;
		TextView elevView;
		
		PointRowHolder(PointListAdapter aditem) {
			this.adapter = aditem;
		}
	}
