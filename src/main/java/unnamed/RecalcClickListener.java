/*
 * Saves every valid row of foreSightAdapter to the field book, computes coordinates for each row's
 * foresight point, then closes the fragment. For a measured row with a slope distance, the
 * foresight's easting and northing are the occupied station's values plus the polar offset from
 * horizontal angle and horizontal distance. Its elevation adds instrument height and the vertical
 * offset, then subtracts reflector height.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

class RecalcClickListener implements View.OnClickListener {

        final ForeSightFragment fragment;
        RecalcClickListener(ForeSightFragment anchor) {
          this.fragment = anchor;
        }

        @Override
        public void onClick(View v) {

            FieldBookDao fieldBookDao = new FieldBookDao(fragment.getActivity()); 
            PointDao pointDao = new PointDao(fragment.getActivity());
            for(int i=0; i < fragment.foreSightAdapter.getCount(); i++) {
                FieldBookRecord record = fragment.foreSightAdapter.getItem(i);
                // Points are reloaded on each pass, so a point updated for one row is seen by any
                // later row that uses it as its station.
                ArrayList<PointRecord> pointRecords = pointDao.loadAll();
                if (record.isValid()) {
                    fieldBookDao.insert(record);

                    // Rows with a slope distance of 0.0001 or less are stored but produce no
                    // coordinates.
                    if (record.getSlopeDistance() > 0.0001) {
                        PointRecord occupiedStation = PointRecord.findPoint(record.getOccupiedStation(), pointRecords);
                        PointRecord foreSight = PointRecord.findPoint(record.getForesight(), pointRecords);

                        if (occupiedStation !=null && foreSight !=null) {
                            // An occupied station with coordType 0 is raised to 1, and the
                            // computed foresight is set to 2.
                            if (occupiedStation.getCoordType() == 0) occupiedStation.setCoordType(1);
                                pointDao.update(occupiedStation);
                            double hAngle = record.getHorizontalAngle();
                            // When the angle unit starts with 'd', angles go
                            // through dmsToDecimal first.
                            if (record.getAngleUnit().charAt(0) == 'd') hAngle = SurveyMath.dmsToDecimal(record.getHorizontalAngle());
                            final double[] foreSightCoordinate = SurveyMath.polarToRectangular(hAngle,record.getHorizontalDistance(),record.getAngleUnit());
                            foreSight.setCoordType(2);
                            foreSight.setEasting(occupiedStation.getEasting() + foreSightCoordinate[0]);
                            foreSight.setNorthing(occupiedStation.getNorthing() + foreSightCoordinate[1]);
                            double vAngle = record.getVerticalAngle();
                            if (record.getAngleUnit().charAt(0) == 'd') vAngle = SurveyMath.dmsToDecimal(record.getVerticalAngle());
                            // Elevation example: station 10.0, instrument height 1.5, vertical
                            // offset 2.0 and reflector 1.6 give 10.0 + 1.5 + 2.0 - 1.6 = 11.9.
                            foreSight.setElevation((occupiedStation.getElevation() + record.getInstrumentHeight()) + (SurveyMath.northingOffset(vAngle, record.getSlopeDistance(), record.getAngleUnit())) - record.getReflectorHeight());
                            pointDao.update(foreSight);
                        }
                    }
                }
            }

            // The fragment closes after the loop whether or not any row was valid.
            fragment.closeFragment();
        }
    }
