/*
 * Dialog handler that removes every point from the point list adapter and from storage, ignoring
 * which button index arrives.
 */
package unnamed;

import android.content.DialogInterface;

class ClearPointsListener implements DialogInterface.OnClickListener {
    final PointFragment fragment;

    ClearPointsListener(PointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Emptying the adapter matters because PointFragment.onPause deletes storage and reinserts
        // whatever the adapter still holds.
        this.fragment.pointAdapter.clear();

        // Delete points( both from onscreen list and the storage)
        PointDao dao = new PointDao(this.fragment.getActivity());
        dao.deleteAll();
    }
}
