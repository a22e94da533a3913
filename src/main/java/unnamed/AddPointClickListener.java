/*
 * Handles the add-foresight button. It checks three capacity limits, then takes one of two paths:
 * it opens a PointEditDialog to create the typed point or the next free point, or it appends an
 * unmeasured FieldBookRecord for an existing point to the shared ForeSightFragment's
 * foreSightAdapter. It reads the fragment's origin and target spinners and its height fields.
 * After a row is added it enables measureButton and locks the setup controls, so every later row
 * uses the same station, backsight and instrument height.
 */
package unnamed;

import android.view.View;

import com.bradelio.cadastral.demo.MainActivity;
import com.bradelio.cadastral.demo.R;

import java.util.ArrayList;
import java.util.Date;

class AddPointClickListener implements View.OnClickListener {

        final ForeSightFragment fragment;
        AddPointClickListener(ForeSightFragment anchor) {
          this.fragment = anchor;
        }
        @Override
        public void onClick(View v) {

            PointDao pointDao = new PointDao(fragment.getActivity());
            FieldBookDao fieldBookDao = new FieldBookDao(fragment.getActivity());
            // Limits are checked in this order: stored points, stored field book observations,
            // then rows already in the list. The first limit reached shows its message and nothing
            // is added. Counts compare with >=, so with a maxPoints of 100, a database holding 100
            // points already blocks the add.
            if (pointDao.count() >= MainActivity.maxPoints) {
                DialogUtils.showMessageDialog(fragment.getActivity(), String.format(fragment.getResources().getString(R.string.pointlimit), MainActivity.maxPoints), fragment.getResources().getString(R.string.message));
                return;
            }

            if (fieldBookDao.count() >= MainActivity.maxObservations) {
                DialogUtils.showMessageDialog(fragment.getActivity(), String.format(fragment.getResources().getString(R.string.obsnlimit), MainActivity.maxObservations), fragment.getResources().getString(R.string.message));
                return;
            }

            if (fragment.foreSightAdapter.getCount() >= MainActivity.DEFAULT_LIMIT){
                DialogUtils.showMessageDialog(fragment.getActivity(), String.format(fragment.getResources().getString(R.string.occlimit),MainActivity.DEFAULT_LIMIT), fragment.getResources().getString(R.string.message));
                return;
            }

            ArrayList<PointRecord> pointRecords = pointDao.loadAll();
            double instHeight, refHeight;
            String trimmedFs = fragment.foreSightField.getText().toString().trim();
            PointRecord point;

            if (trimmedFs.length() > 0) {
                // A typed number that matches no stored point opens PointEditDialog to create it.
                // The saved point goes to fragment.pointSaveCallback, and nothing is added to the
                // list here.
                point = PointRecord.findPoint(trimmedFs, pointRecords);
                if (point == null) new PointEditDialog(fragment.getActivity(), 1, trimmedFs, pointRecords, fragment.pointSaveCallback).show();
                else {
                    String o = null;
                    // With no selection, getSelectedItem returns null and toString throws. The
                    // catch leaves o null, and the row can still be added without an occupied
                    // station.
                    try {
                        o = fragment.originSpinner.getSelectedItem().toString();
                    } catch (Exception ex) {
                    }
                    String r = null;
                    try {
                        r = fragment.targetSpinner.getSelectedItem().toString();
                    } catch (Exception ex) {
                    }
                    // A blank or non-numeric height falls back to 0, so an empty field gives 0.0
                    // instead of an error.
                    instHeight = 0;
                    try {
                        instHeight = Double.parseDouble(fragment.instHeightField.getText().toString());
                    } catch (NumberFormatException nfe) {
                    }
                    refHeight = 0;
                    try {
                        refHeight = Double.parseDouble(fragment.refHeightField.getText().toString());
                    } catch (NumberFormatException nfe) {
                    }

                    // The foresight may be neither the occupied station nor the backsight. Either
                    // match shows an error and adds nothing.
                    if (o!= null && point.getPointNo().equals(o)) {
                        DialogUtils.showErrorDialog(fragment.getActivity(), fragment.getResources().getString(R.string.oseqfs));
                    } else if (r!= null && point.getPointNo().equals(r)) {
                        DialogUtils.showErrorDialog(fragment.getActivity(), fragment.getResources().getString(R.string.roeqfs));
                    } else {
                        final FieldBookRecord record = new FieldBookRecord();
                        record.setBacksight(r);
                        record.setOccupiedStation(o);
                        record.setForesight(point.getPointNo());
                        record.setInstrumentHeight(instHeight);
                        record.setReflectorHeight(refHeight);
                        // New rows start invalid, with circleRight -1, until AddRecordListener
                        // fills in the readings. The units are the current global choices, and
                        // sequenceNo records the survey method in force.
                        record.setValid(false);
                        record.setDateTime(new Date());
                        record.setCircleRight(-1);
                        record.setAngleUnit(((MainActivity) fragment.getActivity()).angleUnitNames[MainActivity.angleUnits]);
                        record.setDistanceUnit(((MainActivity) fragment.getActivity()).distanceUnitNames[MainActivity.distanceUnits]);
                        record.setSequenceNo(MainActivity.surveyMethod);
                        fragment.foreSightAdapter.add(record);

                        // Locking origin, target and instrument height once a row exists keeps
                        // every later row on the same setup.
                        fragment.measureButton.setEnabled(true);
                        fragment.originSpinner.setEnabled(false);
                        fragment.targetSpinner.setEnabled(false);
                        fragment.instHeightField.setEnabled(false);
                    }
                }
            }
            else {
                // An empty field proposes the next free point number from PointRecord.nextPointNo
                // and opens the same create dialog.
                trimmedFs = PointRecord.nextPointNo(pointRecords);
                new PointEditDialog(fragment.getActivity(), 1, trimmedFs, pointRecords, fragment.pointSaveCallback).show();
                return;
            }
        }
    }
