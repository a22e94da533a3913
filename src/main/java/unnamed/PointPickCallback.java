/*
 * Receives a point from the point dialog, stores it with PointDao, and appends an unmeasured
 * FieldBookRecord aimed at it to foreSightAdapter. It reads the same spinners and height fields as
 * the add button. After adding, it locks the setup controls and enables measureButton.
 */
package unnamed;

import com.bradelio.cadastral.demo.MainActivity;

import java.util.Date;

class PointPickCallback implements PointSaveCallback {

        final ForeSightFragment fragment;
        PointPickCallback(ForeSightFragment anchor) {
          this.fragment = anchor;
        }

        @Override
        public void savePoint(PointRecord pickPointRecord) {

            FieldBookRecord record = new FieldBookRecord();
            String o = null;
            try {
                o = fragment.originSpinner.getSelectedItem().toString();
            }
            catch (Exception ex){}
            String r = null;
            try {
                r = fragment.targetSpinner.getSelectedItem().toString();
            }
            catch (Exception ex){}
            double instHeight =0;
            try {
                instHeight = Double.parseDouble(fragment.instHeightField.getText().toString());
            }
            catch (NumberFormatException nfe) {}
            double refHeight =0;
            try {
                refHeight = Double.parseDouble(fragment.refHeightField.getText().toString());
            }
            catch (NumberFormatException nfe) {}

            // Unlike the add button, this path needs both an occupied station and a backsight. If
            // either spinner has no selection, neither the row nor the point is stored.
            if ((o != null) && (r !=null)) {
                record.setBacksight(r);
                record.setOccupiedStation(o);
                record.setForesight(pickPointRecord.getPointNo());
                record.setValid(false);
                record.setDateTime(new Date());
                // circleRight -1 and valid false mark the row as not yet measured, as in
                // AddPointClickListener.
                record.setCircleRight(-1);
                record.setInstrumentHeight(instHeight);
                record.setReflectorHeight(refHeight);
                // lineType 1 is set only on rows created here.
                record.setLineType(1);
                record.setAngleUnit(((MainActivity) fragment.getActivity()).angleUnitNames[MainActivity.angleUnits]);
                record.setDistanceUnit(((MainActivity) fragment.getActivity()).distanceUnitNames[MainActivity.distanceUnits]);
                record.setSequenceNo(MainActivity.surveyMethod);

                final PointDao pointDao = new PointDao(fragment.getActivity());
                // The point is inserted before the row is added, so the new foresight exists in
                // the point table when RecalcClickListener later looks it up.
                pointDao.insert(pickPointRecord);
                fragment.foreSightAdapter.add(record);

                fragment.measureButton.setEnabled(true);
                fragment.originSpinner.setEnabled(false);
                fragment.targetSpinner.setEnabled(false);
                fragment.instHeightField.setEnabled(false);
            }
        }
    }
