/*
 * Saves the datum chosen on the datum screen as a fieldbook record. It reloads stored points,
 * resolves the selected occupied station and target, and rejects a missing or identical pair with
 * an error dialog. Otherwise it computes the inverse from station to target in the current angle
 * unit, inserts one FieldBookRecord carrying the bearing, its reverse and the distance, and closes
 * the screen.
 */
package unnamed;

import android.view.View;

import com.bradelio.cadastral.demo.MainActivity;
import com.bradelio.cadastral.demo.R;

import java.util.ArrayList;
import java.util.Date;

class SaveDatumListener implements View.OnClickListener {
    final DatumFragment fragment;

    SaveDatumListener(DatumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Save datum

        PointDao dao = new PointDao(fragment.getActivity());
        // Reloading here lets points stored by the pick dialogs be resolved.
        ArrayList points = dao.loadAll();

        PointRecord os = null;
        PointRecord tgt = null;


        // Any exception, such as from a null selected item on an empty spinner, is swallowed and
        // leaves the record null for the check below.
        try {
            os = PointRecord.findPoint(fragment.osSpinner.getSelectedItem().toString(), points);
        } catch (Exception ex) {
        }
        try {
            tgt = PointRecord.findPoint(fragment.tgtSpinner.getSelectedItem().toString(), points);
        } catch (Exception ex) {
        }

        // A missing point shows the occtgterr error and keeps the screen open.
        if (os == null || tgt == null) {
            DialogUtils.showErrorDialog(fragment.getActivity(), fragment.getResources().getString(R.string.occtgterr));
        } else {

            // Points are compared by exact point number; the same point on both sides gives the
            // occtgtsame error.
            if (os.getPointNo().equals(tgt.getPointNo())) {
                DialogUtils.showErrorDialog(fragment.getActivity(), fragment.getResources().getString(R.string.occtgtsame));

            } else {
                double osX = os.getEasting();
                double osY = os.getNorthing();
                double tgtX = tgt.getEasting();
                double tgtY = tgt.getNorthing();


                // inverse[0] is used below as the bearing and inverse[1] as the distance.
                double[] inverse = SurveyMath.inverseCoordinates(osX, osY, tgtX, tgtY, ((MainActivity) fragment.getActivity()).angleUnitNames[((MainActivity) fragment.getActivity()).angleUnits]);
                // With angle unit index 0 the bearing is stored in packed deg.mmss, matching what
                // the label shows.
                if (MainActivity.angleUnits == 0) inverse[0] = SurveyMath.degreesToDmsValue(inverse[0]);

                FieldBookDao fbDao = new FieldBookDao(fragment.getActivity());

                // Arguments are positional: the bearing fills two slots, its reverse one and the
                // distance six, fixed 90 and 270 values fill other angle slots, and the current
                // angle and distance unit names are recorded with the row.
                fbDao.insert(new FieldBookRecord("", os.getPointNo(), tgt.getPointNo(),
                        ((MainActivity) fragment.getActivity()).angleUnitNames[((MainActivity) fragment.getActivity()).angleUnits],
                        ((MainActivity) fragment.getActivity()).distanceUnitNames[((MainActivity) fragment.getActivity()).distanceUnits],
                        0, 0, 0, inverse[0],
                        SurveyMath.reverseBearing(inverse[0], ((MainActivity) fragment.getActivity()).angleUnitNames[((MainActivity) fragment.getActivity()).angleUnits]),
                        0, 0, 90, 270, inverse[1], inverse[1], inverse[1], inverse[1],
                        inverse[0], 90, inverse[1], inverse[1], new Date(), 1));

                // Only this path closes the screen; both error cases above leave it open.
                fragment.closeFragment();
            }
        }


    }
}
