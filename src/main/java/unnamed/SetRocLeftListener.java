/*
 * Sets the circle-left orientation before foresights are measured, after the shared 1000 ms click
 * guard. If StationController.isSurveyValid is false, it shows an error naming the first row's
 * backsight and repeats the request through primaryRocListener or secondaryRocListener, chosen by
 * bradeLio. Otherwise it sends pendingBearing as the instrument setting unless bradeLio is
 * TOTAL_STATION_PENTAX. It then stamps every row with the backsight bearings and opens the measure
 * dialog for the selected row, whose confirm goes to obsConfirmListener.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.SystemClock;

import com.bradelio.cadastral.demo.MainActivity;
import com.bradelio.cadastral.demo.R;

import java.util.Locale;

class SetRocLeftListener implements DialogInterface.OnClickListener {


        final ForeSightFragment fragment;
        SetRocLeftListener(ForeSightFragment anchor) {
          this.fragment = anchor;
        }
        @Override
        public void onClick(DialogInterface arg0, int arg1) {

            // Preventing multiple clicks, using threshold of 1000 ms
            if (SystemClock.elapsedRealtime() - fragment.lastClickTime < 1000){
                return;
            }
            else{
                // lastClickTime is shared by all dialog listeners of this fragment, so a pass here
                // blocks the others for 1000 ms too.
                fragment.lastClickTime = SystemClock.elapsedRealtime();

                StationController controller = new StationController(fragment.getActivity());
                String msg1, msg2;
                boolean applied = false;

                if (!controller.isSurveyValid()) {
                    // getItem(0) requires at least one row. All rows share this backsight, because
                    // the spinners are locked once the first row exists.
                    FieldBookRecord tempRecord = fragment.foreSightAdapter.getItem(0);
                    msg1 = String.format(fragment.getResources().getString(R.string.clroerror), tempRecord.getBacksight());
                    if (((MainActivity) fragment.getActivity()).bradeLio == MainActivity.TOTAL_STATION_PENTAX) DialogUtils.showOkCancelDialog(fragment.getActivity(), msg1, fragment.getResources().getString(R.string.error), fragment.primaryRocListener, fragment.rocCancelListener);
                    else DialogUtils.showOkCancelDialog(fragment.getActivity(), msg1, fragment.getResources().getString(R.string.error), fragment.secondaryRocListener, fragment.rocCancelListener);
                }
                else {
                    // With Pentax no setting is sent, and the step counts as
                    // applied.
                    if (((MainActivity) fragment.getActivity()).bradeLio  == MainActivity.TOTAL_STATION_PENTAX)
                        applied = true;
                    else {
                        // The bearing is sent with four decimals in Locale.US, so the decimal mark
                        // is a point whatever the device locale. For example, 45.5 becomes
                        // 45.5000.
                        String newReading = String.format(Locale.US, "%.4f", fragment.pendingBearing);

                        // If applySetting returns false, rows stay unchanged and no dialog opens.
                        // The lastClickTime stamp remains, so a retry must wait 1000 ms.
                        if (controller.applySetting(newReading, fragment.pendingBearingUnit))
                            applied = true;
                        else
                            applied = false;
                    }

                    if (applied) {
                        // Each row is removed and reinserted at the same index so the list shows
                        // the new values. This keeps the order and the count, so the loop bound
                        // holds. circleRight 0 marks the orientation as set with no face measured
                        // yet.
                        for (int i = 0; i < fragment.foreSightAdapter.getCount(); i++) {
                            FieldBookRecord tempRecord = fragment.foreSightAdapter.getItem(i);
                            fragment.foreSightAdapter.remove(tempRecord);
                            tempRecord.setBsCircleLeft(fragment.pendingBearing);
                            tempRecord.setBsCircleRight(SurveyMath.reverseBearing(fragment.pendingBearing, fragment.pendingBearingUnit));
                            tempRecord.setAngleUnit(fragment.pendingBearingUnit);
                            tempRecord.setCircleRight(0);
                            fragment.foreSightAdapter.insert(tempRecord, i);
                        }
                        // selectedIndex must be a valid row. The prompt text follows stage: circle
                        // left for SURVEY_METHOD_ANGLE, circle right otherwise.
                        FieldBookRecord record = fragment.foreSightAdapter.getItem(fragment.selectedIndex); //Get selected row to obtain Foresight
                        if (fragment.stage == MainActivity.SURVEY_METHOD_ANGLE){
                            msg1 = String.format(fragment.getResources().getString(R.string.sightfscl), record.getForesight());
                            msg2 = fragment.getResources().getString(R.string.fscl);
                        }
                        else {
                            msg1 = String.format(fragment.getResources().getString(R.string.sightfscr), record.getForesight());
                            msg2 = fragment.getResources().getString(R.string.fscr);
                        }
                        DialogUtils.showMeasureDialog(fragment.getActivity(), msg1, msg2, fragment.obsConfirmListener, fragment.rocCancelListener);
                    }
                }
            }
        }
    }
