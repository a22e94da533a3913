/*
 * Drives the forward-survey screen, where the user picks an origin station and a target from
 * spinners and the pending observations held by foreSightAdapter are listed. onCreateView inflates
 * the layout, wires the buttons and list to listener objects that each receive this fragment, and
 * then calls loadSpinners. The reset menu item also calls loadSpinners to put the screen back into
 * its first state. The listener classes work through this class's package-visible fields and
 * methods, such as stage, selectedIndex, the adapter and confirmRoc. Instrument and reflector
 * heights are read from MainActivity into the edit fields and are written back and saved to its
 * preferences in onPause.
 */
package unnamed;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.bradelio.cadastral.demo.MainActivity;
import com.bradelio.cadastral.demo.R;

import java.util.ArrayList;
import java.util.Locale;

public class ForeSightFragment extends Fragment {
	View rootView;
	Spinner originSpinner;
	Spinner targetSpinner;
	Button saveButton;
	Button foreSightButton;
	Button measureButton;
	EditText foreSightField;
	TextView bearingLabel;
	EditText instHeightField;
	EditText refHeightField;

	private ListView observationList;
	public ForeSightRowAdapter foreSightAdapter;
	/**
	 * confirmRoc resets stage to 1 and selectedIndex to 0 before it uses the adapter row at
	 * selectedIndex.
	 */
	int stage = 1;
	int selectedIndex = 0;
	double pendingBearing = -1.0;
	String pendingBearingUnit = "";
	long lastClickTime = 0;

	/**
	 * The same listener instance is set on both originSpinner and targetSpinner in loadSpinners.
	 */
	private AdapterView.OnItemSelectedListener selectionListener = new StationSelectionListener(this);

	private Button cancelButton;
	private View.OnClickListener cancelClickListener = new CancelForeSightListener(this);

	private AdapterView.OnItemLongClickListener longClickListener = new RowLongClickListener(this);

	DialogInterface.OnClickListener confirmListener = new ClearAllListener(this);

	private View.OnClickListener saveClickListener = new RecalcClickListener(this);

	private View.OnClickListener foreSightClickListener = new AddPointClickListener(this);
	PointSaveCallback pointSaveCallback = new PointPickCallback(this);

	private View.OnClickListener measureClickListener = new MeasureClickListener(this);
	DialogInterface.OnClickListener primaryRocListener = new ShowSetHaLeftListener(this);
	DialogInterface.OnClickListener secondaryRocListener = new SetRocLeftListener(this);
	DialogInterface.OnClickListener primaryRocRightListener = new ShowSetHaRightListener(this);
	DialogInterface.OnClickListener secondaryRocRightListener = new SetRocRightListener(this);
	DialogInterface.OnClickListener obsConfirmListener = new AddRecordListener(this);
	DialogInterface.OnClickListener rocCancelListener = new NoOpClickListener(this);

	/**
	 * Fills the spinner with the point numbers of points in list order, after an optional leading
	 * empty entry, and then selects pos. With addOneEmpty true, index 0 is the blank and the first
	 * point sits at index 1, so selection positions are shifted by one. Every element must be a
	 * PointRecord or the cast fails.
	 */
	final Spinner createSpinner(View rootView, int id,
			ArrayList points, int pos,boolean addOneEmpty) {
		Spinner spinner = (Spinner)rootView.findViewById(id);
		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(),
							android.R.layout.simple_spinner_item);
		arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(arrayAdapter);
		if (addOneEmpty)
			 arrayAdapter.add("");
		for (int i = 0; i < points.size(); i++) {
			PointRecord pt = (PointRecord)points.get(i);
			arrayAdapter.add(pt.getPointNo());
		}
		
		spinner.setSelection(pos);
		return spinner;
	}
	
	/**
	 * Puts the screen into its starting state. The origin spinner is filled and enabled, the
	 * target spinner is empty and disabled, and the foresight field and the save, foresight and
	 * measure buttons are disabled. The bearing and foresight texts are cleared, the heights are
	 * reloaded from MainActivity and the pending observation list is emptied.
	 */
	private void loadSpinners() {
		FieldBookDao fbdao = new FieldBookDao(getActivity());
		PointDao ptdao = new PointDao(getActivity());
    	ArrayList fbitems;
    	ArrayList ptitems;
    	ArrayList items = new ArrayList();
    	FieldBookRecord fbrec;
    	
    	fbitems = fbdao.loadAll();
    	ptitems = ptdao.loadAll();
    	// collect the known points used by the field book, each only once
    	for (int i=0; i < fbitems.size();i++) {
    		fbrec = (FieldBookRecord)fbitems.get(i);
    		// A point is collected only if the point table has it and it is not collected yet, so
    		// field-book names with no stored point are skipped. Order follows first use: for each
    		// record, its foresight, then its occupied station, then its backsight.
    		PointRecord rec = PointRecord.findPoint(fbrec.getForesight(),items);
    		PointRecord ptrec = PointRecord.findPoint(fbrec.getForesight(),ptitems);
    		if (rec == null && ptrec != null)
    			items.add(ptrec);
    		rec = PointRecord.findPoint(fbrec.getOccupiedStation(),items);
    		ptrec = PointRecord.findPoint(fbrec.getOccupiedStation(),ptitems);
    		if (rec == null && ptrec != null)
    			items.add(ptrec);    		
    		rec = PointRecord.findPoint(fbrec.getBacksight(),items);
    		ptrec = PointRecord.findPoint(fbrec.getBacksight(),ptitems);
    		// The backsight check also requires a non-empty point number, so a stored point with a
    		// blank number is never offered through a backsight.
    		if (rec == null && ptrec != null && ptrec.getPointNo().length() > 0)
    			items.add(ptrec);
    	}
    	bearingLabel.setText("");

    	// Heights are shown with three decimals under Locale.US, so the dot separator parses back
    	// with Double.parseDouble in onPause.
    	instHeightField.setText(String.format(Locale.US,"%.3f",((MainActivity)getActivity()).instrumentHeight));
    	refHeightField.setText(String.format(Locale.US,"%.3f",((MainActivity)getActivity()).reflectorHeight));
    	foreSightField.setText("");

		originSpinner = createSpinner(rootView,
				R.id.os, items,0,true);
		// The target spinner gets a fresh empty list and holds no entries until something else
		// fills it.
		items = new ArrayList();
		targetSpinner = createSpinner(rootView,
				R.id.ro, items,0,false);
		
		originSpinner.setOnItemSelectedListener(selectionListener);
		targetSpinner.setOnItemSelectedListener(selectionListener);
		originSpinner.setEnabled(true);
		targetSpinner.setEnabled(false);
		foreSightField.setEnabled(false);
		saveButton.setEnabled(false);
		foreSightButton.setEnabled(false);
		measureButton.setEnabled(false);				
		// Clearing drops every pending observation, so a reset loses rows that were not saved.
		if (foreSightAdapter.getCount() > 0)
			foreSightAdapter.clear();		
	}
	/**
	 * Pops the back stack, then removes whatever fragment currently sits in content_frame in its
	 * own committed transaction.
	 */
	final void closeFragment() {
		getActivity().getFragmentManager().popBackStack();  
		FragmentTransaction ftransaction = getFragmentManager().beginTransaction();
		ftransaction.remove(getFragmentManager().findFragmentById(R.id.content_frame));
		ftransaction.commit();
	}

	/**
	 * Restarts the reading sequence at stage 1 on the first pending row and asks the user to sight
	 * that row's backsight, with the name inserted into the sightrocl message. With no pending
	 * rows it only resets the two counters and shows no dialog.
	 */
	final void confirmRoc() {
		FieldBookRecord rec;
		stage = 1;
		selectedIndex = 0;
		if (foreSightAdapter.getCount() > 0) {
			rec = foreSightAdapter.getItem(selectedIndex);
			String msgformat = getResources().getString(R.string.sightrocl);
			String msg = String.format(msgformat,rec.getBacksight());
			// Only the confirm listener differs by instrument type. Pentax gets
			// primaryRocListener, all others get secondaryRocListener.
			if (((MainActivity)getActivity()).bradeLio == MainActivity.TOTAL_STATION_PENTAX) {
				DialogUtils.showMeasureDialog(getActivity(), 
									msg,
									getResources().getString(R.string.rocl),
									primaryRocListener,rocCancelListener);
			}
			else {
				DialogUtils.showMeasureDialog(getActivity(), 
						msg, 
						getResources().getString(R.string.rocl), 
						secondaryRocListener,rocCancelListener);
			}
		}
	}
	/**
	 * Returns true as soon as any pending row reports isValid; an empty adapter gives false.
	 */
	final boolean hasPendingObservation() {
		FieldBookRecord rec;
		boolean has_pending_obs = false;
		if (foreSightAdapter.getCount() > 0) {
			for (int i=0; i < foreSightAdapter.getCount(); i++) {
				rec = foreSightAdapter.getItem(i);
				if (rec.isValid()) {
					has_pending_obs = true;
					break;
				}
			}
		}
		return has_pending_obs;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this flag onCreateOptionsMenu is not called and the reset item from fwdstn_menu
		// never appears.
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.fwdstn_menu, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fwdstn, container, false);

		getActivity().setTitle(getResources().getString(R.string.forwardsvy));
		AdView mAdView = (AdView) rootView.findViewById(R.id.adView);
		mAdView.loadAd(new AdRequest.Builder().build());

		cancelButton = (Button)rootView.findViewById(R.id.buttoncancel);
		cancelButton.setOnClickListener(cancelClickListener);

		saveButton = (Button)rootView.findViewById(R.id.buttonsave);
		saveButton.setOnClickListener(saveClickListener);

		measureButton = (Button)rootView.findViewById(R.id.buttonmeasure);
		measureButton.setOnClickListener(measureClickListener);

		foreSightButton = (Button)rootView.findViewById(R.id.buttonfs);
		foreSightButton.setOnClickListener(foreSightClickListener);

		bearingLabel = (TextView)rootView.findViewById(R.id.labelbearingvalue);

		foreSightField = (EditText)rootView.findViewById(R.id.edtfs);

		instHeightField = (EditText)rootView.findViewById(R.id.eInstHt);
		refHeightField = (EditText)rootView.findViewById(R.id.eRefHt);

		observationList = (ListView)rootView.findViewById(R.id.obsnlist);
		ArrayList foresightList = new ArrayList();

		// The adapter wraps foresightList; the rest of the screen reaches the pending rows only
		// through foreSightAdapter.
		foreSightAdapter = new ForeSightRowAdapter(getActivity(),R.layout.fs_row, foresightList);
		observationList.setAdapter(foreSightAdapter);
		observationList.setOnItemLongClickListener(longClickListener);
		// loadSpinners runs last because it uses the views and the adapter assigned above; calling
		// it earlier would dereference null fields.
		loadSpinners();
		return rootView;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean processed = true;

		switch (item.getItemId()) {
			case R.id.reset:
				loadSpinners();
				break;
			default:
				processed = super.onOptionsItemSelected(item);
		}
		return processed;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Height text that fails to parse is ignored, and MainActivity keeps its previous value,
		// which is then saved unchanged.
		try {
			((MainActivity)getActivity()).instrumentHeight = Double.parseDouble(instHeightField.getText().toString());
		} catch (Exception e) {}
		try {
			((MainActivity)getActivity()).reflectorHeight = Double.parseDouble(refHeightField.getText().toString());
		} catch (Exception e) {}

	   	SharedPreferences.Editor edt = ((MainActivity)getActivity()).prefs.edit();
    	// Stored as float, which narrows the double, e.g. 1.55 comes back as about 1.5499999523.
    	edt.putFloat("instht", (float) ((MainActivity)getActivity()).instrumentHeight); 
    	edt.putFloat("refht", (float) ((MainActivity)getActivity()).reflectorHeight);

    	// commit writes synchronously, so both heights are persisted before onPause returns.
    	edt.commit();
	}

	@Override
	public void onStart() {
		super.onStart();
	}
}
