/*
 * Recomputes and shows the bearing from the occupied station to the target whenever either datum
 * spinner changes. It reloads all points, resolves each selected point number to a record, runs
 * SurveyMath.inverseCoordinates in the activity's current angle unit and writes the formatted
 * result to the fragment's bearing label.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bradelio.cadastral.demo.MainActivity;

import java.util.ArrayList;

class DatumSelectionListener implements AdapterView.OnItemSelectedListener {
    final DatumFragment fragment;

    DatumSelectionListener(DatumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        // Reloading on each selection lets points stored by the pick dialogs be resolved.
        PointDao dao = new PointDao(fragment.getActivity());
        ArrayList points = dao.loadAll();

        // Only the two datum spinners lead to a bearing update; any other adapter view is ignored.
        if (parent.getId() == fragment.osSpinner.getId() ||
                parent.getId() == fragment.tgtSpinner.getId()) {
            PointRecord os = null;
            PointRecord tgt = null;


            // Any exception, such as a null selected item on an empty spinner, is swallowed and
            // leaves the record null.
            try {
                os = PointRecord.findPoint(fragment.osSpinner.getSelectedItem().toString(), points);
            } catch (Exception ex) {
            }
            try {
                tgt = PointRecord.findPoint(fragment.tgtSpinner.getSelectedItem().toString(), points);
            } catch (Exception ex) {
            }

            // If either point cannot be resolved the label keeps its previous text.
            if (os != null && tgt != null) {
                double osX = os.getEasting();
                double osY = os.getNorthing();
                double tgtX = tgt.getEasting();
                double tgtY = tgt.getNorthing();

                // Get the bearing
                double[] inverse = SurveyMath.inverseCoordinates(osX, osY, tgtX, tgtY,
                        ((MainActivity) fragment.getActivity()).angleUnitNames[((MainActivity) fragment.getActivity()).angleUnits]);
                // Decimal degrees become packed deg.mmss, as every other degree angle is.
                if (MainActivity.angleUnits == 0) inverse[0] = SurveyMath.degreesToDmsValue(inverse[0]);
                // The unit name used for formatting is the same one passed to the inverse above,
                // so value and unit label agree.
                fragment.bearingView.setText(SurveyMath.formatAngleWithUnit(inverse[0], ((MainActivity) fragment.getActivity()).angleUnitNames[((MainActivity) fragment.getActivity()).angleUnits]));
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
        // Do nothing.
    }
}
