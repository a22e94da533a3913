/*
 * Dialog confirm action that empties foreSightAdapter and disables measureButton, since no row is
 * left to measure.
 */
package unnamed;

import android.content.DialogInterface;

class ClearAllListener implements DialogInterface.OnClickListener {

        final ForeSightFragment fragment;
        ClearAllListener(ForeSightFragment anchor) {
          this.fragment = anchor;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            fragment.foreSightAdapter.clear();
            fragment.measureButton.setEnabled(false);
        }
    }
