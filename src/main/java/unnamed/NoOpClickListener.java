/*
 * Dialog click action whose body is empty, so choosing the button runs no code of its own.
 */
package unnamed;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {


        final ForeSightFragment fragment;
        NoOpClickListener(ForeSightFragment anchor) {
          this.fragment = anchor;
        }
        @Override
        public void onClick(DialogInterface dialog, int which) {
            ;
        }

    }
