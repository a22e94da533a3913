/*
 * Acts on the point row menu: index 0 opens a point edit dialog in mode 2 for the tapped point,
 * index 1 removes it from the adapter, and any other index asks for confirmation before clearing
 * all points.
 */
package unnamed;

import android.content.DialogInterface;

import com.bradelio.cadastral.demo.R;

class PointOptionsListener implements DialogInterface.OnClickListener {
    final PointItemClickListener parent;
    final int position;

    PointOptionsListener(PointItemClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            // The adapter is read again at the captured position, so the record is whatever sits
            // at that index now.
            PointRecord point = parent.fragment.pointAdapter.getItem(position);

            // The dialog gets the point number and the whole current list, and reports back
            // through pointUpdatedListener, which swaps in the record with the same number.
            parent.fragment.pointDialog = new PointEditDialog(parent.fragment.getActivity(), 2, point.getPointNo(),
                    parent.fragment.getPointList(), parent.fragment.pointUpdatedListener);
            parent.fragment.pointDialog.show();
        } else if (which == 1) {
            PointRecord point = parent.fragment.pointAdapter.getItem(position);

            // Only the adapter changes here; storage follows on the next pause.
            parent.fragment.pointAdapter.remove(point);
        } else {
            // OK runs the fragment's clearListener, which empties the adapter and deletes all
            // stored points.
            DialogUtils.showOkCancelDialog(parent.fragment.getActivity(),
                    parent.fragment.getResources().getString(R.string.deleteallrecord),
                    parent.fragment.getResources().getString(R.string.warning),
                    parent.fragment.clearListener, null);
        }
    }
}
