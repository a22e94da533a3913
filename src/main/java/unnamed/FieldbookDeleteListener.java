/*
 * Acts on the fieldbook row menu: index 0 removes the long-pressed row from the adapter, and any
 * other index asks for confirmation before clearing the whole fieldbook.
 */
package unnamed;

import android.content.DialogInterface;

import com.bradelio.cadastral.demo.R;

class FieldbookDeleteListener implements DialogInterface.OnClickListener {
    final FieldbookLongClickListener parent;
    final int position;

    FieldbookDeleteListener(FieldbookLongClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Index 0 is the deleterow entry; the removal reaches storage only when
        // FieldbookFragment.onPause rewrites storage from the adapter.
        if (which == 0) {
            FieldBookRecord record = parent.fragment.adapter.getItem(position);

            parent.fragment.adapter.remove(record);
        }
        else {
            // On OK the fragment's clearListener runs, deleting stored fieldbook and lot records
            // as well.
            DialogUtils.showOkCancelDialog(parent.fragment.getActivity(),
                    parent.fragment.getResources().getString(R.string.deleteallrecord),
                    parent.fragment.getResources().getString(R.string.warning),
                    parent.fragment.clearListener, null);
        }
    }
}
