/*
 * Handles the add button on the point list. Once the stored point count reaches
 * MainActivity.maxPoints it shows a limit message; otherwise it opens a point edit dialog in mode
 * 1 with an empty point number, the current list and the fragment's add callback.
 */
package unnamed;

import android.view.View;

import com.bradelio.cadastral.demo.MainActivity;
import com.bradelio.cadastral.demo.R;

class NewPointClickListener implements View.OnClickListener {
    final PointFragment fragment;

    NewPointClickListener(PointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        PointDao dao = new PointDao(fragment.getActivity());

        // The count comes from storage, not the adapter, so points added since the last pause are
        // not counted; at exactly maxPoints stored points the new point is refused.
        if (dao.count() >= MainActivity.maxPoints) {
            DialogUtils.showMessageDialog(fragment.getActivity(), String.format(fragment.getResources().getString(R.string.pointlimit), MainActivity.maxPoints), fragment.getResources().getString(R.string.message));
        }
        else {
            // Kept on the fragment so it stays reachable while the dialog is open.
            fragment.pointDialog = new PointEditDialog(fragment.getActivity(), 1, "", fragment.getPointList(), fragment.pointAddedListener);

            fragment.pointDialog.show();
        }
    }
}
