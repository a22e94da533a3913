/*
 * Callback for a point added through the datum screen's target picker. It stores the point, adds
 * its number to both spinners and sorts each case-insensitively, restores the occupied station's
 * earlier selection by name, and selects the new point as target.
 */
package unnamed;

import android.widget.ArrayAdapter;

class TgtAddedListener implements PointSaveCallback {
    final DatumFragment fragment;

    TgtAddedListener(DatumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void savePoint(PointRecord point) {
        // Save the point
        PointDao dao = new PointDao(fragment.getActivity());
        // Stored at once so the selection and save listeners, which reload from PointDao, can
        // resolve the new point.
        dao.insert(point);

        String activeObs = null;

        // The station name is captured before its adapter is sorted, because sorting can move a
        // different item under the selected index.
        if (fragment.osSpinner.getCount() > 0) {
            try {
                activeObs = fragment.osSpinner.getSelectedItem().toString();
            } catch (Exception ex) {

            }
        }

        ArrayAdapter osAdapter = (ArrayAdapter) fragment.osSpinner.getAdapter();
        osAdapter.add(point.getPointNo());
        osAdapter.sort(fragment.pointComparator);

        // Reselecting by name: [B, D] with D selected plus new C sorts to [B, C, D]; D is found at
        // index 2 and selected again.
        if (activeObs != null)
            fragment.osSpinner.setSelection(fragment.findSpinnerPosition(fragment.osSpinner, activeObs));

        ArrayAdapter tgtAdapter = (ArrayAdapter) fragment.tgtSpinner.getAdapter();
        tgtAdapter.add(point.getPointNo());
        tgtAdapter.sort(fragment.pointComparator);

        // If the number was already listed it now appears twice, and findSpinnerPosition selects
        // the later copy.
        fragment.tgtSpinner.setSelection(fragment.findSpinnerPosition(fragment.tgtSpinner, point.getPointNo()));
    }
}
