/*
 * Click handler for the datum screen's cancel button that only closes the fragment, so nothing
 * chosen there is stored.
 */
package unnamed;

import android.view.View;

class CancelDatumListener implements View.OnClickListener {
    final DatumFragment fragment;

    CancelDatumListener(DatumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.closeFragment();
    }
}
