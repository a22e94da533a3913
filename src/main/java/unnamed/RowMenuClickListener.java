/*
 * Acts on the long-press menu. Item 0 removes the row at the stored position. Any other item opens
 * a warning dialog whose OK runs fragment.confirmListener.
 */
package unnamed;

import android.content.DialogInterface;

import com.bradelio.cadastral.demo.R;

class RowMenuClickListener implements DialogInterface.OnClickListener {

        final RowLongClickListener owner;

        /**
         * Index captured at long-press time and used as is, so it must still point at the pressed
         * row when the item is chosen.
         */
        final int position;

        RowMenuClickListener(RowLongClickListener owner, int position) {
            this.owner = owner;
            this.position = position;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == 0) {
                FieldBookRecord record = owner.fragment.foreSightAdapter.getItem(position);
                owner.fragment.foreSightAdapter.remove(record);

                // With no row left there is nothing to measure, so measureButton is disabled.
                if(owner.fragment.foreSightAdapter.getCount() <= 0){
                    owner.fragment.measureButton.setEnabled(false);
                }
            }
            else {
                DialogUtils.showOkCancelDialog(owner.fragment.getActivity(), owner.fragment.getResources().getString(R.string.deleteallrecord), owner.fragment.getResources().getString(R.string.warning), owner.fragment.confirmListener, null);
            }
        }
    }
