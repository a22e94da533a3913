/*
 * Dialog handler that wipes the fieldbook: it empties the fieldbook list adapter, then deletes
 * every stored fieldbook record and every lot record, whatever button index arrives.
 */
package unnamed;

import android.content.DialogInterface;

class ClearFieldbookListener implements DialogInterface.OnClickListener {
    final FieldbookFragment fragment;

    ClearFieldbookListener(FieldbookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The adapter must be emptied too, because FieldbookFragment.onPause rewrites storage from
        // the adapter and would otherwise put the deleted rows back.
        this.fragment.adapter.clear();

        // Delete fieldbook
        FieldBookDao dao = new FieldBookDao(this.fragment.getActivity());
        dao.deleteAll();

        // Delete lot records
        LotDao lotDao = new LotDao(this.fragment.getActivity());
        lotDao.deleteAll();
    }
}
