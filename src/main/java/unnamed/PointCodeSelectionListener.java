/*
 * Receives spinner selection events for a PointEditDialog and compares view ids to tell whether
 * the event came from the dialog's point-code spinner; neither callback changes any state.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

class PointCodeSelectionListener implements AdapterView.OnItemSelectedListener {
	final PointEditDialog dialog;

	PointCodeSelectionListener(PointEditDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemSelected(AdapterView av,View view,int position,long id) {
	    int id_spinner = av.getId();
		if (id_spinner == dialog.pcodeSpn.getId()) {
			if (position == 0) 
		 		;
		}
	}

	@Override
	public void onNothingSelected(AdapterView adapter) {
		int id_spinner = adapter.getId();
		if (id_spinner == dialog.pcodeSpn.getId()) {
		}
	}
}
