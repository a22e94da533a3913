/*
 * Long-pressing a row opens a two-item list: delete that row, or delete all rows. The choice goes
 * to a RowMenuClickListener that holds the pressed position.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.bradelio.cadastral.demo.R;

class RowLongClickListener implements AdapterView.OnItemLongClickListener {

       final ForeSightFragment fragment;

       RowLongClickListener(ForeSightFragment anchor) {
            this.fragment = anchor;
        }

        @Override
        public boolean onItemLongClick(AdapterView<?> OIParent, View arg1, int position, long arg3) {

           new AlertDialog.Builder(fragment.getActivity())
                    .setIcon(0)
                    .setTitle(fragment.getResources().getString(R.string.select))
                    .setCancelable(true)
                    .setItems(new String[]{fragment.getResources().getString(R.string.deleterow),
                            fragment.getResources().getString(R.string.deleteall)}, new RowMenuClickListener(this, position)).create().show();

            // Returning false reports the long click as not consumed.
            return false;
        }
    }
