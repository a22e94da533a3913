package unnamed;

import android.view.View;

/**
 * Closes the fragment; this handler itself writes nothing to storage.
 */
class UpdateClickListener implements View.OnClickListener {

       final ForeSightFragment fragment;

       UpdateClickListener(ForeSightFragment anchor) {
            this.fragment = anchor;
        }

        @Override
        public void onClick(View v) {

            fragment.closeFragment();
        }

    }
