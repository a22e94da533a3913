/*
 * Runs when the user confirms a measurement dialog. It reads one observation from the instrument
 * through StationController, writes it into the selected row of foreSightAdapter, then prompts for
 * the next step. Two pieces of fragment state drive it: selectedIndex is the row being measured,
 * and stage is the face being observed, with SURVEY_METHOD_ANGLE meaning circle left and any other
 * value circle right. Rows are measured in order. After the last circle-left row, stage advances
 * and selectedIndex wraps to 0, so circle right runs over the same rows. A reading on the wrong
 * face puts the row back and asks again.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.SystemClock;

import com.bradelio.cadastral.demo.MainActivity;
import com.bradelio.cadastral.demo.R;

class AddRecordListener implements DialogInterface.OnClickListener {

        final ForeSightFragment fragment;
        AddRecordListener(ForeSightFragment anchor) {
          this.fragment = anchor;
        }
        @Override
        public void onClick(DialogInterface arg0, int arg1) {

            // Preventing multiple clicks, using threshold of 1000 ms
            if (SystemClock.elapsedRealtime() - fragment.lastClickTime < 1000){
                return;
            }

            String msg, attr;

            StationController controller = new StationController(fragment.getActivity());

            boolean noError = controller.readExtendedMeasurement();

            // A failed read stamps lastClickTime, which starts the 1000 ms block shared by the
            // dialog listeners, and re-enables both buttons so the user can retry.
            if (!noError){
                fragment.lastClickTime = SystemClock.elapsedRealtime();
                fragment.measureButton.setEnabled(true);
                fragment.foreSightButton.setEnabled(true);
            }
            else {

                // Disable buttons to stop anymore clicks
                fragment.measureButton.setEnabled(false);
                fragment.foreSightButton.setEnabled(false);

                //Get the selected row in this forelook
                FieldBookRecord record = fragment.foreSightAdapter.getItem(fragment.selectedIndex);

                //Remove the selected row first, before insertion
                fragment.foreSightAdapter.remove(record);

                if (fragment.stage == MainActivity.SURVEY_METHOD_ANGLE){
                    // In circle left, the vertical reading from getNorth must be below a half
                    // turn. Otherwise the face is wrong: the row goes back unchanged at its old
                    // index, and selectedIndex does not advance, so obsConfirmListener retries the
                    // same row.
                    if (!SurveyMath.isBelowHalfTurn(controller.getNorth(), controller.getUnit())) {
                        fragment.foreSightAdapter.insert(record, fragment.selectedIndex);
                        msg = String.format(fragment.getResources().getString(R.string.clerror), record.getForesight());
                        DialogUtils.showOkCancelDialog(fragment.getActivity(), msg, fragment.getResources().getString(R.string.error), fragment.obsConfirmListener, fragment.rocCancelListener);
                        return;
                    }
                    else {
                        // Circle left fills both faces at once. The right face gets the reversed
                        // angles and the same distances, and the final angle and distance fields
                        // take the circle-left reading, so a one-face survey already has complete
                        // values.
                        record.setHAngleLeft(controller.getEast());
                        record.setVAngleLeft(controller.getNorth());
                        record.setSdCircleLeft(controller.getSlopeDistance());
                        record.setHdCircleLeft(controller.getHorizontalDistance());
                        record.setHAngleRight(SurveyMath.reverseBearing(controller.getEast(), controller.getUnit()));
                        record.setVAngleRight(SurveyMath.reverseBearing(controller.getNorth(), controller.getUnit()));
                        record.setSdCircleRight(controller.getSlopeDistance());
                        record.setHdCircleRight(controller.getHorizontalDistance());
                        record.setHorizontalAngle(controller.getEast());
                        record.setVerticalAngle(controller.getNorth());
                        record.setSlopeDistance(controller.getSlopeDistance());
                        record.setHorizontalDistance(controller.getHorizontalDistance());
                        record.setAngleUnit(controller.getUnit());
                        record.setDistanceUnit(controller.getHeightUnit());
                        // circleRight 1 marks a row with one face measured.
                        record.setCircleRight(1);
                        // Only a survey method of SURVEY_METHOD_ANGLE treats one face as final.
                        // Under any other method the row stays invalid until circle right is
                        // measured.
                        if (MainActivity.surveyMethod == MainActivity.SURVEY_METHOD_ANGLE) record.setValid(true);

                        fragment.foreSightAdapter.insert(record, fragment.selectedIndex);
                        fragment.selectedIndex++;
                    }
                }
                else {
                    // In circle right, the vertical reading must be at or above a half turn.
                    // Otherwise the row is put back and the same error-and-retry path as circle
                    // left is taken.
                    if (!SurveyMath.isAtOrAboveHalfTurn(controller.getNorth(), controller.getUnit())) {
                        fragment.foreSightAdapter.insert(record, fragment.selectedIndex);
                        msg = String.format(fragment.getResources().getString(R.string.crerror), record.getForesight());
                        DialogUtils.showOkCancelDialog(fragment.getActivity(), msg, fragment.getResources().getString(R.string.error), fragment.obsConfirmListener, fragment.rocCancelListener);
                        return;
                    }
                    else {
                        record.setHAngleRight(controller.getEast());
                        record.setVAngleRight(controller.getNorth());
                        record.setSdCircleRight(controller.getSlopeDistance());
                        record.setHdCircleRight(controller.getHorizontalDistance());
                        // Final angles average the circle-left value with the reversed
                        // circle-right reading, and distances are plain means. For example, slope
                        // distances of 100.002 and 100.000 give 100.001.
                        record.setHorizontalAngle(SurveyMath.averageBearing(record.getHAngleLeft(), SurveyMath.reverseBearing(controller.getEast(), controller.getUnit()), controller.getUnit()));
                        record.setVerticalAngle(SurveyMath.averageBearing(record.getVAngleLeft(), SurveyMath.reverseBearing(controller.getNorth(), controller.getUnit()), controller.getUnit()));
                        record.setSlopeDistance((controller.getSlopeDistance() + record.getSdCircleLeft()) / 2.0);
                        record.setHorizontalDistance((controller.getHorizontalDistance() + record.getHdCircleLeft()) / 2.0);
                        record.setAngleUnit(controller.getUnit());
                        record.setDistanceUnit(controller.getHeightUnit());
                        record.setHAngleRight(controller.getEast());
                        // circleRight 2 marks both faces done, and the row becomes valid whatever
                        // the survey method.
                        record.setCircleRight(2);
                        record.setValid(true);

                        fragment.foreSightAdapter.insert(record, fragment.selectedIndex);
                        fragment.selectedIndex++;
                    }
                }

                // hasPendingObservation is checked after every stored reading and decides whether
                // saveButton is enabled.
                if (fragment.hasPendingObservation()) fragment.saveButton.setEnabled(true);
                // This branch runs once selectedIndex has passed the last row in circle left.
                // Under SURVEY_METHOD_ANGLE the session is complete. Otherwise stage moves on,
                // selectedIndex restarts at 0, and the user is asked to sight the backsight again;
                // bradeLio picks which orientation listener handles that dialog.
                if (fragment.selectedIndex >= fragment.foreSightAdapter.getCount() && fragment.stage == MainActivity.SURVEY_METHOD_ANGLE) {
                    if (MainActivity.surveyMethod == MainActivity.SURVEY_METHOD_ANGLE) {
                        msg = fragment.getResources().getString(R.string.meascomplete);
                        DialogUtils.showMessageDialog(fragment.getActivity(), msg, fragment.getResources().getString(R.string.message));
                    }
                    else {
                        fragment.stage++;
                        fragment.selectedIndex = 0; //In Circle Right, loop back from start
                        msg = String.format(fragment.getResources().getString(R.string.sightrocr), record.getBacksight());
                        if (((MainActivity) fragment.getActivity()).bradeLio == MainActivity.TOTAL_STATION_PENTAX) DialogUtils.showMeasureDialog(fragment.getActivity(), msg, fragment.getResources().getString(R.string.rocr), fragment.primaryRocRightListener, fragment.rocCancelListener);
                        else DialogUtils.showMeasureDialog(fragment.getActivity(), msg, fragment.getResources().getString(R.string.rocr), fragment.secondaryRocRightListener, fragment.rocCancelListener);
                    }
                }
                else if (fragment.selectedIndex >= fragment.foreSightAdapter.getCount() && fragment.stage == MainActivity.SURVEY_METHOD_DEFAULT){
                    // Passing the last row while stage equals SURVEY_METHOD_DEFAULT also ends the
                    // session with the completion message.
                    msg = fragment.getResources().getString(R.string.meascomplete);
                    DialogUtils.showMessageDialog(fragment.getActivity(), msg, fragment.getResources().getString(R.string.message));
                }
                else if(fragment.selectedIndex >= 0 && fragment.selectedIndex < fragment.foreSightAdapter.getCount() && fragment.stage <= MainActivity.surveyMethod){
                    record = fragment.foreSightAdapter.getItem(fragment.selectedIndex);
                    if (fragment.stage == MainActivity.SURVEY_METHOD_ANGLE){
                        msg = String.format(fragment.getResources().getString(R.string.sightfscl), record.getForesight());
                        attr = fragment.getResources().getString(R.string.fscl);
                    }
                    else {
                        msg = String.format(fragment.getResources().getString(R.string.sightfscr), record.getForesight());
                        attr = fragment.getResources().getString(R.string.fscr);
                    }
                    DialogUtils.showMeasureDialog(fragment.getActivity(), msg, attr, fragment.obsConfirmListener, fragment.rocCancelListener);
                }
            }

        }
    }
