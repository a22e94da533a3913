/*
 * Opens a menu on long press of a fieldbook row offering to delete that row or the whole
 * fieldbook, and passes the chosen index together with the row position to
 * FieldbookDeleteListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.bradelio.cadastral.demo.R;

class FieldbookLongClickListener implements AdapterView.OnItemLongClickListener {
    final FieldbookFragment fragment;

    FieldbookLongClickListener(FieldbookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        // Item order is the contract with FieldbookDeleteListener: index 0 deletes the row,
        // anything else leads to delete-all.
        new AlertDialog.Builder(fragment.getActivity()).setIcon(0).setTitle(
                fragment.getResources().getString(R.string.select)).setCancelable(true).setItems(new String[]{
                fragment.getResources().getString(R.string.deleterow),
                fragment.getResources().getString(R.string.deleteall)}, new FieldbookDeleteListener(this, position)).create().show();
        // Returning false reports the long click as not consumed.
        return false;
    }
}
