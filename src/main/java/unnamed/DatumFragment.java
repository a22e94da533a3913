/*
 * Screen for choosing an occupied station and a target from the stored points, showing the bearing
 * between them and saving it as a datum. onCreateView inflates the layout, loads an ad, wires the
 * four buttons, reads all points from PointDao and fills two spinners with their point numbers. A
 * change in either spinner runs DatumSelectionListener, which refreshes bearingView; the pick
 * buttons open a point dialog whose callbacks store the new point and update both spinners; save
 * writes a fieldbook record and closes through closeFragment. Every listener holds this fragment
 * and reaches into its package-private views and comparator.
 */
package unnamed;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.bradelio.cadastral.demo.MainActivity;
import com.bradelio.cadastral.demo.R;

import java.util.ArrayList;
import java.util.Comparator;

public class DatumFragment extends Fragment {
    private Button cancelButton;
    private Button saveButton;
    private Button osButton;
    private Button tgtButton;
    /**
     * Package-private so the selection, save and point-added listeners can read and change them;
     * they are null until onCreateView assigns them.
     */
    Spinner osSpinner, tgtSpinner;
    /**
     * Only DatumSelectionListener writes here, with the formatted bearing from the occupied
     * station to the target.
     */
    TextView bearingView;


    /**
     * Built at construction with a reference to this fragment, but they can only fire once
     * onCreateView has attached them to the buttons.
     */
    private View.OnClickListener cancelClickListener = new CancelDatumListener(this);
    private View.OnClickListener saveClickListener = new SaveDatumListener(this);
    private View.OnClickListener osClickListener = new PickOsListener(this);
    private View.OnClickListener tgtClickListener = new PickTgtListener(this);

    /**
     * Handed by PickOsListener and PickTgtListener to the point edit dialog; each stores the new
     * point and adds it to both spinners.
     */
    PointSaveCallback osAddedListener = new OsAddedListener(this);
    PointSaveCallback tgtAddedListener = new TgtAddedListener(this);

    /**
     * One instance serves both spinners, since a change to either one alters the bearing.
     */
    private AdapterView.OnItemSelectedListener spinnerSelectedListener = new DatumSelectionListener(this);

    /**
     * This comparator will be used for sorting points list
     */
    Comparator pointComparator = String.CASE_INSENSITIVE_ORDER;

    /**
     * Scans every item without stopping, so it returns the last match, and 0 when nothing matches;
     * e.g. items [A, B, A] give 1 for "B", 2 for "A" and 0 for "C".
     */
    final int findSpinnerPosition(Spinner spinner, String point) {
        int result = 0;

        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(point)) {
                result = i;
            }
        }

        return result;
    }


    /**
     * Fills a spinner with point numbers in the order the list holds them and selects
     * defaultPoint; unlike the added-point callbacks, it does not sort the adapter.
     */
    private Spinner setupSpinner(View v, int spinnerId, ArrayList points, int defaultPoint) {
        Spinner spinner = (Spinner) v.findViewById(spinnerId);
        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter adapter = new ArrayAdapter(getActivity(),
                android.R.layout.simple_spinner_item);
        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        spinner.setAdapter(adapter);

        // Add the points
        for (int i = 0; i < points.size(); i++) {
            PointRecord point = (PointRecord) points.get(i);

            // Only the point number string is kept, so the listeners turn a selection back into a
            // record with PointRecord.findPoint over freshly loaded points.
            adapter.add(point.getPointNo());
        }

        spinner.setSelection(defaultPoint);

        return spinner;
    }

    /**
     * Shared exit for cancel and a successful save: it pops the back stack and also removes
     * whatever fragment occupies content_frame.
     */
    final void closeFragment() {
        // Back stack
        getActivity().getFragmentManager().popBackStack();
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment mPreviousFragment = getFragmentManager().findFragmentById(R.id.content_frame);
        ft.remove(mPreviousFragment);
        ft.commit();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.setdatum, container, false);

        getActivity().setTitle(getResources().getString(R.string.datumsvy));

        // A new default ad request is issued every time the view is created.
        AdView mAdView = (AdView) myView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        cancelButton = (Button) myView.findViewById(R.id.buttoncancel);
        cancelButton.setOnClickListener(cancelClickListener);

        saveButton = (Button) myView.findViewById(R.id.buttonsave);
        saveButton.setOnClickListener(saveClickListener);

        osButton = (Button) myView.findViewById(R.id.buttonos);
        osButton.setOnClickListener(osClickListener);

        tgtButton = (Button) myView.findViewById(R.id.buttontgt);
        tgtButton.setOnClickListener(tgtClickListener);


        bearingView = (TextView) myView.findViewById(R.id.labelbearingvalue);

        PointDao dao = new PointDao(getActivity());
        // Points are read once here; afterwards the spinners change only through the added-point
        // callbacks.
        ArrayList points = dao.loadAll();

        // Station starts on the first point and target on the second, so with two or more points
        // they begin as different points.
        osSpinner = setupSpinner(myView, R.id.os, points, 0);
        tgtSpinner = setupSpinner(myView, R.id.tgt, points, 1);

        osSpinner.setOnItemSelectedListener(spinnerSelectedListener);
        tgtSpinner.setOnItemSelectedListener(spinnerSelectedListener);


        return myView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Nothing is saved on pause; storage changes only through the pick callbacks and the save
     * button.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

}
