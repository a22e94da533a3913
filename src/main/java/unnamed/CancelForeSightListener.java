/*
 * Makes the cancel button close the owning ForeSightFragment by calling its closeFragment method.
 */
package unnamed;

import android.view.View;

class CancelForeSightListener implements View.OnClickListener {

       final ForeSightFragment fragment;

       CancelForeSightListener(ForeSightFragment anchor) {
            this.fragment = anchor;
        }

        @Override
        public void onClick(View v) {

            fragment.closeFragment();
        }

    }
