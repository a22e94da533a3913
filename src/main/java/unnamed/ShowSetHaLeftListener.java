/*
 * After the shared 1000 ms click guard, shows a message giving the horizontal angle the user
 * should set on the instrument, built from pendingBearing. OK continues, and cancel goes to
 * rocCancelListener. Nothing is sent to the instrument here.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.SystemClock;

import com.bradelio.cadastral.demo.MainActivity;
import com.bradelio.cadastral.demo.R;

/**
 * Like ShowSetHaRightListener, but shows the pending bearing itself rather than its reverse, then
 * continues through secondaryRocListener.
 */
class ShowSetHaLeftListener implements DialogInterface.OnClickListener {

        final ForeSightFragment fragment;
        ShowSetHaLeftListener(ForeSightFragment anchor) {
          this.fragment = anchor;
        }
        @Override
        public void onClick(DialogInterface arg0, int arg1) {
            // Preventing multiple clicks, using threshold of 1000 ms
            if (SystemClock.elapsedRealtime() - fragment.lastClickTime < 1000){
                return;
            }
            else{
                fragment.lastClickTime = SystemClock.elapsedRealtime();
                // The unit label comes from angleUnitNames[angleUnits], not pendingBearingUnit, so
                // the text shows the global unit name even when the baseline was recorded in
                // another unit.
                String pen = String.format(fragment.getResources().getString(R.string.pentax_setha), SurveyMath.formatAngleWithUnit(fragment.pendingBearing, ((MainActivity)fragment.getActivity()).angleUnitNames[MainActivity.angleUnits]));
                DialogUtils.showOkCancelDialog(fragment.getActivity(), pen, fragment.getResources().getString(R.string.message), fragment.secondaryRocListener, fragment.rocCancelListener);
            }
        }
    }
