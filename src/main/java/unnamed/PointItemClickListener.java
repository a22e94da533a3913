/*
 * On a tap on a point row, shows a menu of edit, delete and delete-all and hands the chosen index
 * with the tapped position to PointOptionsListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.bradelio.cadastral.demo.R;

class PointItemClickListener implements AdapterView.OnItemClickListener {
    final PointFragment fragment;

    PointItemClickListener(PointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Item order is the contract with PointOptionsListener: 0 edits, 1 deletes the row,
        // anything else leads to delete-all.
        new AlertDialog.Builder(fragment.getActivity()).setIcon(0).setTitle(
                fragment.getResources().getString(R.string.select)).setCancelable(true).setItems(new String[]{
                fragment.getResources().getString(R.string.edit),
                fragment.getResources().getString(R.string.delete),
                fragment.getResources().getString(R.string.deleteall)}, new PointOptionsListener(this, position)).create().show();
    }
}
