/*
 * Runs for the circle-right orientation step, after the shared 1000 ms click guard. It asks
 * StationController.isSurveyAltValid and, on failure, repeats the request with an error naming the
 * first row's backsight. It continues only after a setting is applied, or with no setting sent for
 * TOTAL_STATION_PENTAX. It then updates every row and opens the measure dialog for the row at
 * selectedIndex, whose confirm goes to obsConfirmListener.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.SystemClock;

import com.bradelio.cadastral.demo.MainActivity;
import com.bradelio.cadastral.demo.R;

import java.util.Locale;

/**
 * Circle-right counterpart of SetRocLeftListener. It sends the reversed pending bearing and
 * rewrites only circle-right backsight values.
 */
class SetRocRightListener implements DialogInterface.OnClickListener {

        final ForeSightFragment fragment;
        SetRocRightListener(ForeSightFragment anchor) {
          this.fragment = anchor;
        }
        @Override
        public void onClick(DialogInterface arg0, int arg1) {

            // Preventing multiple clicks, using threshold of 1000 ms
            if (SystemClock.elapsedRealtime() - fragment.lastClickTime < 1000){
                return;
            }
            else{
                // The stamp is taken before the instrument is queried, so a slow or failing check
                // still blocks repeat clicks for 1000 ms.
                fragment.lastClickTime = SystemClock.elapsedRealtime();

                StationController controller = new StationController(fragment.getActivity());
                String msg;
                String attr;
                boolean applied = false;

                // On failure, Pentax is offered primaryRocRightListener through a measure dialog;
                // other instruments get secondaryRocRightListener.
                if (!controller.isSurveyAltValid()) {
                    FieldBookRecord tempRecord = fragment.foreSightAdapter.getItem(0);
                    msg = String.format(fragment.getResources().getString(R.string.crroerror), tempRecord.getBacksight());
                    if (((MainActivity) fragment.getActivity()).bradeLio == MainActivity.TOTAL_STATION_PENTAX) DialogUtils.showMeasureDialog(fragment.getActivity(), msg, fragment.getResources().getString(R.string.error), fragment.primaryRocRightListener, fragment.rocCancelListener);
                    else DialogUtils.showOkCancelDialog(fragment.getActivity(), msg, fragment.getResources().getString(R.string.error), fragment.secondaryRocRightListener, fragment.rocCancelListener);
                } else {
                    if (((MainActivity) fragment.getActivity()).bradeLio == MainActivity.TOTAL_STATION_PENTAX)
                        applied = true;
                    else {
                        // Same format as circle left, four decimals in Locale.US, but applied to
                        // the reversed bearing and sent in pendingBearingUnit.
                        String newReading = String.format(Locale.US, "%.4f", SurveyMath.reverseBearing(fragment.pendingBearing, fragment.pendingBearingUnit));
                        if (controller.applySetting(newReading, fragment.pendingBearingUnit))
                            applied = true;
                        else
                            applied = false;
                    }

                    if (applied) {
                        // Rows are replaced in place as in circle left. circleRight keeps the 1
                        // set during circle-left measuring, and AddRecordListener's circle-right
                        // branch later raises it to 2.
                        for (int i = 0; i < fragment.foreSightAdapter.getCount(); i++) {
                            FieldBookRecord tempRecord = fragment.foreSightAdapter.getItem(i);
                            fragment.foreSightAdapter.remove(tempRecord);
                            tempRecord.setBsCircleRight(SurveyMath.reverseBearing(fragment.pendingBearing, fragment.pendingBearingUnit));
                            tempRecord.setAngleUnit(fragment.pendingBearingUnit);
                            fragment.foreSightAdapter.insert(tempRecord, i);
                        }

                        // In the circle-right pass stage no longer equals SURVEY_METHOD_ANGLE, so
                        // the circle-right prompt text is chosen.
                        FieldBookRecord record = fragment.foreSightAdapter.getItem(fragment.selectedIndex); //Get selected row to obtain Foresight
                        if (fragment.stage == MainActivity.SURVEY_METHOD_ANGLE) {
                            msg = String.format(fragment.getResources().getString(R.string.sightfscl), record.getForesight());
                            attr = fragment.getResources().getString(R.string.fscl);
                        } else {
                            msg = String.format(fragment.getResources().getString(R.string.sightfscr), record.getForesight());
                            attr = fragment.getResources().getString(R.string.fscr);
                        }
                        DialogUtils.showMeasureDialog(fragment.getActivity(), msg, attr, fragment.obsConfirmListener, fragment.rocCancelListener);
                    }
                }
            }

        }
    }
