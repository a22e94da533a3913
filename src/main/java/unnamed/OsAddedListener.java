/*
 * Callback for a point added through the datum screen's occupied-station picker. It stores the
 * point, adds its number to both spinners and sorts each case-insensitively, restores the target's
 * earlier selection by name, and selects the new point as occupied station.
 */
package unnamed;

import android.widget.ArrayAdapter;

class OsAddedListener implements PointSaveCallback {
    final DatumFragment fragment;

    OsAddedListener(DatumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void savePoint(PointRecord point) {
        // Save the point
        PointDao dao = new PointDao(fragment.getActivity());
        // Stored at once so DatumSelectionListener and SaveDatumListener, which reload from
        // PointDao, can resolve it.
        dao.insert(point);

        ArrayAdapter osAdapter = (ArrayAdapter) fragment.osSpinner.getAdapter();
        osAdapter.add(point.getPointNo());
        osAdapter.sort(fragment.pointComparator);

        // The target name is captured before its adapter changes, because sorting can move a
        // different item under the selected index.
        String activeTarget = null;

        if (fragment.tgtSpinner.getCount() > 0) {
            try {
                activeTarget = fragment.tgtSpinner.getSelectedItem().toString();
            } catch (Exception ex) {

            }
        }


        ArrayAdapter tgtAdapter = (ArrayAdapter) fragment.tgtSpinner.getAdapter();
        tgtAdapter.add(point.getPointNo());
        tgtAdapter.sort(fragment.pointComparator);

        // Reselecting by name: [A, C] with C selected plus new B sorts to [A, B, C]; C is found at
        // index 2 and selected again.
        if (activeTarget != null)
            fragment.tgtSpinner.setSelection(fragment.findSpinnerPosition(fragment.tgtSpinner, activeTarget));

        // If the number was already listed it now appears twice, and findSpinnerPosition selects
        // the later copy.
        fragment.osSpinner.setSelection(fragment.findSpinnerPosition(fragment.osSpinner, point.getPointNo()));
    }
}
