/*
 * Builds the help screen as a list of topics, each made of a title, a description and an optional
 * icon. onCreateView inflates the layout, sets the title from the help string and the activity's
 * app version, and finds the list view; onStart then builds the rows as maps and binds them with a
 * SimpleAdapter that copies the three map keys onto the row layout's two text views and image
 * view.
 */
package unnamed;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.bradelio.cadastral.demo.MainActivity;
import com.bradelio.cadastral.demo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment that lists the help topics.
 */
public class HelpFragment extends Fragment {
    /**
     * Assigned in onCreateView and filled in populateHelp, so populating only works once the view
     * exists.
     */
    private ListView helpList;
    /**
     * Keys line1, line2 and img must match the from array in populateHelp, or SimpleAdapter finds
     * no value for that view.
     */
    private Map createHelpRow(String topic, String description, Object img) {
        Map item = new HashMap();
        item.put("line1", topic);
        item.put("line2", description);
        // img holds either a drawable resource id or null.
        item.put("img", img);
        return item;
    }

    /**
     * Rows are rebuilt on every start in the fixed order below, which is the order shown on
     * screen.
     */
    private void populateHelp() {
        List menuItems = new ArrayList();
        // Topics without an icon pass null for the image.
        menuItems.add(createHelpRow(getResources().getString(R.string.howto), getResources().getString(R.string.help_howto), null));
        // The drawable id autoboxes to an Integer, which SimpleAdapter binds to an ImageView as an
        // image resource.
        menuItems.add(createHelpRow(getResources().getString(R.string.connect), getResources().getString(R.string.help_connect), R.drawable.bt32));
        menuItems.add(createHelpRow(getResources().getString(R.string.disconnect), getResources().getString(R.string.help_disconnect), R.drawable.disbt32));
        menuItems.add(createHelpRow(getResources().getString(R.string.connectusb), getResources().getString(R.string.help_connectusb), R.drawable.usb));
        menuItems.add(createHelpRow(getResources().getString(R.string.settings), getResources().getString(R.string.help_settings), R.drawable.settings));
        menuItems.add(createHelpRow(getResources().getString(R.string.testmeasure), getResources().getString(R.string.help_testmeasure), null));
        menuItems.add(createHelpRow(getResources().getString(R.string.pointdetails), getResources().getString(R.string.help_point), null));
        menuItems.add(createHelpRow(getResources().getString(R.string.pcodedetails), getResources().getString(R.string.help_pcode), null));
        menuItems.add(createHelpRow(getResources().getString(R.string.lotdetails), getResources().getString(R.string.help_lot), null));
        menuItems.add(createHelpRow(getResources().getString(R.string.datumsvy), getResources().getString(R.string.help_datumsvy), null));
        menuItems.add(createHelpRow(getResources().getString(R.string.forwardsvy), getResources().getString(R.string.help_forwardsvy), null));
        menuItems.add(createHelpRow(getResources().getString(R.string.toposurvey), getResources().getString(R.string.help_toposurvey), null));
        menuItems.add(createHelpRow(getResources().getString(R.string.stakeout), getResources().getString(R.string.help_stakeout), null));
        menuItems.add(createHelpRow(getResources().getString(R.string.resection2), getResources().getString(R.string.help_resection2), null));
        menuItems.add(createHelpRow(getResources().getString(R.string.resection3), getResources().getString(R.string.help_resection3), null));
        menuItems.add(createHelpRow(getResources().getString(R.string.demodata), getResources().getString(R.string.help_demodata), null));
        menuItems.add(createHelpRow(getResources().getString(R.string.obsn), getResources().getString(R.string.help_obsn), null));
        menuItems.add(createHelpRow(getResources().getString(R.string.map), getResources().getString(R.string.help_map), null));
        // The exit topic is last and carries the close icon.
        menuItems.add(createHelpRow(getResources().getString(R.string.exit), getResources().getString(R.string.help_exit), R.drawable.close));

        // Keys used in Hashmap
        String[] from = {"line1", "line2", "img"};
        // Ids of views in list_row
        int[] to = {R.id.text1, R.id.text2, R.id.img};
        // Instantiating an adapter to store each items
        // R.layout.list_row defines the layout of each item
        SimpleAdapter adapter = new SimpleAdapter(getActivity(), menuItems, R.layout.list_row, from, to);
        // Setting the adapter on the help list
        helpList.setAdapter(adapter);
    }

    /**
     * Reuses the frag_obsn layout and its list view with the id fieldbook, the same layout and
     * list FieldbookFragment uses.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.frag_obsn, container, false);
        // The cast requires the host to be MainActivity; the title is the help string, a space and
        // the version.
        String title = String.format("%s %s", getResources().getString(R.string.help), ((MainActivity)getActivity()).getAppVersion());

        getActivity().setTitle(title);

        helpList = (ListView) myView.findViewById(R.id.fieldbook);

        return myView;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Running in onStart guarantees onCreateView has already set helpList.
        populateHelp();
    }

}
