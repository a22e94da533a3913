/*
 * Handles the occupied-station button on the datum screen. Unless the stored point count has
 * reached MainActivity.maxPoints, it opens a point edit dialog pre-filled with the next point
 * number and wired to the fragment's osAddedListener.
 */
package unnamed;

import android.view.View;

import com.bradelio.cadastral.demo.MainActivity;
import com.bradelio.cadastral.demo.R;

import java.util.ArrayList;

class PickOsListener implements View.OnClickListener {
    final DatumFragment fragment;

    PickOsListener(DatumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        PointDao dao = new PointDao(fragment.getActivity());

        // At or above the limit only the message, formatted with maxPoints, is shown and no dialog
        // opens.
        if (dao.count() >= MainActivity.maxPoints) {
            DialogUtils.showMessageDialog(fragment.getActivity(), String.format(fragment.getResources().getString(R.string.pointlimit), MainActivity.maxPoints), fragment.getResources().getString(R.string.message));
        }
        else {
            // One load serves both the suggested number and the list handed to the dialog.
            ArrayList points = dao.loadAll();

            // The suggestion is derived from every stored point, not only those in the spinners.
            String defaultPointNo = PointRecord.nextPointNo(points);

            // Launch the point dialog for adding a point
            new PointEditDialog(fragment.getActivity(), 1, defaultPointNo, points,
                    fragment.osAddedListener).show();
        }
    }
}
