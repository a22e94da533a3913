package unnamed;

import android.view.View;

import com.bradelio.cadastral.demo.MainActivity;
import com.bradelio.cadastral.demo.R;

/**
 * Opens the point dialog for a new point unless the stored count has reached
 * MainActivity.maxPoints.
 */
class AddPointClickListener2 implements View.OnClickListener {
    final PointFragment fragment;

    AddPointClickListener2(PointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        PointDao dao = new PointDao(fragment.getActivity());

        // The count comes from storage, which this fragment writes in onPause.
        if (dao.count() >= MainActivity.maxPoints) {
            DialogUtils.showMessageDialog(fragment.getActivity(), String.format(fragment.getResources().getString(R.string.pointlimit), MainActivity.maxPoints), fragment.getResources().getString(R.string.message));
        }
        else {
            // Mode 1 with the next point number proposed, as the datum pick buttons add.
            fragment.pointDialog = new PointEditDialog(fragment.getActivity(), 1, PointRecord.nextPointNo(fragment.getPointList()), fragment.getPointList(), fragment.pointAddedListener);

            fragment.pointDialog.show();
        }
    }
}
