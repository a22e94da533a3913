/*
 * Shows the stored fieldbook records in a list and keeps storage in step with that list.
 * onCreateView inflates the layout and finds the list view; onStart loads every record from
 * FieldBookDao into a fresh row adapter and attaches the long-press menu; onPause writes the
 * adapter back by deleting all stored records and inserting each row again. Row deletions made
 * through the menu therefore change only the adapter until the next pause.
 */
package unnamed;

import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.bradelio.cadastral.demo.R;

import java.util.ArrayList;

public class FieldbookFragment extends Fragment {
	private ListView listView;

	/**
	 * Attached in loadFieldbook, so long presses work only after the first load.
	 */
	private AdapterView.OnItemLongClickListener longClickListener = new FieldbookLongClickListener(this);

    /**
     * Passed to the confirmation dialog by FieldbookDeleteListener.
     */
    DialogInterface.OnClickListener clearListener = new ClearFieldbookListener(this);

    /**
     * Replaced on every load; the listeners read it to remove or clear rows.
     */
    public FieldBookRowAdapter adapter;


    /** Saves the fieldbook records to storage. */
    private void saveFieldbook() {
        FieldBookDao dao = new FieldBookDao(getActivity());

        // Storage is replaced wholesale, so removed rows vanish and the stored order follows the
        // list.
        dao.deleteAll();

        // With no adapter yet, the delete above has still run and storage ends up empty.
        if (this.adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                dao.insert(adapter.getItem(i));
            }
        }
    }


    /** Loads fieldbook */
    @SuppressWarnings("unchecked")
    public void loadFieldbook() {
        FieldBookDao dao = new FieldBookDao(getActivity());
        ArrayList<FieldBookRecord> elements = dao.loadAll();

        // A new adapter on each start discards the previous one, so the list reflects storage at
        // that moment.
        adapter = new FieldBookRowAdapter(getActivity(), R.layout.fb_row, elements);
        listView.setAdapter(adapter);

        listView.setOnItemLongClickListener(longClickListener);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.frag_obsn, container, false);

        String title = getResources().getString(R.string.app_title);

        getActivity().setTitle(title);

        AdView mAdView = (AdView) myView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        listView = (ListView) myView.findViewById(R.id.fieldbook);

        return myView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loading on every start picks up records written elsewhere, such as a saved datum, when
        // the screen returns.
        loadFieldbook();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving on pause is what commits row deletions made through the menu.
        saveFieldbook();
    }

}
