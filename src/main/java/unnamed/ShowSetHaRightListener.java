package unnamed;

import android.content.DialogInterface;
import android.os.SystemClock;

import com.bradelio.cadastral.demo.MainActivity;
import com.bradelio.cadastral.demo.R;

/**
 * Asks the user to set the horizontal angle to the reverse of the pending bearing, then continues
 * through secondaryRocRightListener, which applies circle right.
 */
class ShowSetHaRightListener implements DialogInterface.OnClickListener {

        final ForeSightFragment fragment;
        ShowSetHaRightListener(ForeSightFragment anchor) {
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
                
                //For Pentax, Indicate reverse angle
                double reverseAngle = SurveyMath.reverseBearing(fragment.pendingBearing, fragment.pendingBearingUnit);
                // The angle is labelled with the current global angle unit, not pendingBearingUnit.
                String pen = String.format(fragment.getResources().getString(R.string.pentax_setha), SurveyMath.formatAngleWithUnit(reverseAngle, ((MainActivity) fragment.getActivity()).angleUnitNames[MainActivity.angleUnits]));
                
                DialogUtils.showOkCancelDialog(fragment.getActivity(), pen, fragment.getResources().getString(R.string.message), fragment.secondaryRocRightListener, fragment.rocCancelListener);
            }
        }
    }
