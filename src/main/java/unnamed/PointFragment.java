package unnamed;

import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.bradelio.cadastral.demo.R;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * A fragment representing the list of points.
 */
public class PointFragment extends Fragment {

    private Button addButton;
    private ListView pointListView;

    /**
     * Array adapter that holds the points.
     */
    PointListAdapter pointAdapter;
    PointEditDialog pointDialog;


    private View.OnClickListener addClickListener = new NewPointClickListener(this);

    PointSaveCallback pointAddedListener = new PointAddedListener(this);

    /**
     * This comparator will be used for sorting points list
     */
    Comparator pointComparator = new PointNameComparator(this);

    private AdapterView.OnItemClickListener itemClickListener = new PointItemClickListener(this);

    PointSaveCallback pointUpdatedListener = new PointUpdatedListener(this);

    DialogInterface.OnClickListener clearListener = new ClearPointsListener(this);

    /**
     * Returns the points as an array list
     *
     * @return the points held by the adapter
     */
    final ArrayList getPointList() {
        ArrayList list = new ArrayList();

        for (int i = 0; i < pointAdapter.getCount(); i++)
            list.add(pointAdapter.getItem(i));

        return list;
    }


    /**
     * Loads the stored points
     */
    public void loadPoints() {
        // Replaces the adapter with the stored points.
        PointDao dao = new PointDao(getActivity());

        // Load the points and turn it into an array adapter.
        ArrayList<PointRecord> elements = dao.loadAll();

        pointAdapter = new PointListAdapter(getActivity(), R.layout.point_row, elements);

        // Sorting on load keeps the list in point-number order whatever order storage returns.
        pointAdapter.sort(pointComparator);

        /// Assign the adapter to the listview
        pointListView.setAdapter(pointAdapter);
        pointListView.setOnItemClickListener(itemClickListener);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.point, container, false);

        getActivity().setTitle(getResources().getString(R.string.pointdetailstitle));


        AdView mAdView = (AdView) myView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        addButton = (Button) myView.findViewById(R.id.butAdd);
        addButton.setOnClickListener(addClickListener);

        pointListView = (ListView) myView.findViewById(R.id.pointlist);

        return myView;
    }

    /**
     * Loads here, after onCreateView has set pointListView, and reloads on every start.
     */
    @Override
    public void onStart() {
        super.onStart();
        loadPoints();
    }

    /**
     * Sorts, then wipes storage and inserts every adapter row. Storage then matches the list,
     * including edits and deletions, and is kept in sorted order.
     */
    @Override
    public void onPause() {
        super.onPause();

        pointAdapter.sort(pointComparator);

        PointDao dao = new PointDao(getActivity());

        // Empty the points
        dao.deleteAll();
        // Save all the points
        for (int i = 0; i < pointAdapter.getCount(); i++)
            dao.insert(pointAdapter.getItem(i));

    }

}
