/*
 * Reacts to selections in the origin and target spinners. Picking an origin that is a stored point
 * rebuilds the target spinner from the points observed from that origin in the field book, and
 * enables the foresight controls. Picking a target looks up the recorded line from origin to
 * target and keeps its horizontal angle and unit as pendingBearing and pendingBearingUnit. The
 * orientation listeners later send those values to the instrument and stamp them into the rows.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.bradelio.cadastral.demo.R;

import java.util.ArrayList;

class StationSelectionListener implements AdapterView.OnItemSelectedListener {

        final ForeSightFragment fragment;
        StationSelectionListener(ForeSightFragment anchor) {
          this.fragment = anchor;
        }

        @Override
        public void onItemSelected(AdapterView<?> parentView, View view, int arg2, long arg3) {
            PointDao pointDao = new PointDao(fragment.getActivity());
            ArrayList<PointRecord> pointRecords = pointDao.loadAll();
            FieldBookDao dao = new FieldBookDao(fragment.getActivity());
            ArrayList<FieldBookRecord> records = dao.loadAll();
            PointRecord occupation = null;
            try {
                // The origin is read on every call, for either spinner, because the target branch
                // needs it too. A missing selection or unknown point leaves it null.
                occupation = PointRecord.findPoint(fragment.originSpinner.getSelectedItem().toString(), pointRecords);
            } catch (Exception ex) {}

            if (parentView.getId() == fragment.originSpinner.getId() && occupation !=null) {
            	final ArrayList<PointRecord> observed = FieldBookRecord.collectPoints(occupation.getPointNo(), records, pointRecords);
            	// createSpinner replaces the targetSpinner field, so the id check below compares
            	// against the new spinner.
            	fragment.targetSpinner = fragment.createSpinner(fragment.rootView, R.id.ro, observed, 0, false);
            	fragment.targetSpinner.setEnabled(true);
                fragment.foreSightField.setEnabled(true);
                fragment.foreSightButton.setEnabled(true);
            }

            if (parentView.getId() == fragment.targetSpinner.getId()) {
                PointRecord target = null;
                try {
                    target = PointRecord.findPoint(fragment.targetSpinner.getSelectedItem().toString(), pointRecords);
                } catch (Exception ex) {}
                // Both points must be stored; otherwise the earlier bearing is left as it was.
                if (target == null || occupation == null) return;
                final FieldBookRecord baseline = FieldBookRecord.findLine(occupation.getPointNo(), target.getPointNo(), records);
                
                if (baseline != null) {
                	fragment.pendingBearing = baseline.getHorizontalAngle();
                	fragment.pendingBearingUnit = baseline.getAngleUnit();
                	fragment.bearingLabel.setText(SurveyMath.formatAngleWithUnit(baseline.getHorizontalAngle(), baseline.getAngleUnit()));
                }
                else {
                	// Without a recorded line, pendingBearing becomes -1.0 and the unit and label
                	// are cleared, so no bearing from an earlier target remains.
                	fragment.pendingBearing = -1.0;
                	fragment.pendingBearingUnit = "";
                	fragment.bearingLabel.setText("");
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {}
    }
