/*
 * Starts a measurement only when an instrument link is up: the Bluetooth service must report state
 * 3, or the USB service state 4. Without a link it shows a two-line no-connection error; with one
 * it hands over to ForeSightFragment.confirmRoc.
 */
package unnamed;

import android.view.View;

import com.bradelio.cadastral.demo.MainActivity;
import com.bradelio.cadastral.demo.R;

class MeasureClickListener implements View.OnClickListener {

       final ForeSightFragment fragment;

       MeasureClickListener(ForeSightFragment anchor) {
            this.fragment = anchor;
        }

        @Override
        public void onClick(View v) {

            String msg;

            // Each service is checked for null first, so getState is never called on a missing
            // service.
            boolean btState = (((MainActivity) fragment.getActivity()).bluetoothService != null && ((MainActivity) fragment.getActivity()).bluetoothService.getState() == 3);
            boolean usbState = (((MainActivity) fragment.getActivity()).usbService != null && ((MainActivity) fragment.getActivity()).usbService.getState() == 4);

            boolean connected = (btState || usbState);

            if (!connected) {
                msg = String.format("%s\n%s", fragment.getResources().getString(R.string.noconnect1), fragment.getResources().getString(R.string.noconnect2));
                DialogUtils.showErrorDialog(fragment.getActivity(), msg);
            } else {
                fragment.confirmRoc();
            }
        }
    }
