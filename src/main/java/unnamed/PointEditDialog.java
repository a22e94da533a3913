/*
 * Shows the addpoint form for adding a point or editing an existing one, and hands the result to a
 * PointSaveCallback. The constructor stores the mode, point name, point list and callback, then
 * initViews builds the form and, in mode 2, fills it from the matching point in the list. onClick
 * answers both buttons. Cancel only dismisses. Save, when a callback is set, refuses a point
 * number already in the list in mode 1, parses the coordinates and passes a new PointRecord to the
 * callback before dismissing.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import com.bradelio.cadastral.demo.MainActivity;
import com.bradelio.cadastral.demo.R;

import java.util.ArrayList;
import java.util.Locale;

public class PointEditDialog extends Dialog implements View.OnClickListener {
	private Context ctx;
	private int mode;
	private String pointName;
	private ArrayList points;
	private DialogInterface.OnClickListener clickListener = null;
	private EditText eastE;
	private EditText northE;
	private EditText elevE;
	private EditText pnumE;
	private EditText stonenoE;
	Spinner pcodeSpn;
	/**
	 * Set on each save from the parse results and passed into the new PointRecord.
	 */
	public int quality = 0;
	private PointSaveCallback saveCallback = null;
	private AdapterView.OnItemSelectedListener listener_onselect = new PointCodeSelectionListener(this);
	public static String[] statusNames = {"assume","modify","observed","fixed"};
	
	/**
	 * Returns the position of the first spinner entry equal to value, or -1 if none matches; value
	 * must not be null, because equals is called on it.
	 */
	private int findIndexFromValueInSpinner(String value) {
		int pos =-1;
		SpinnerAdapter adapter = pcodeSpn.getAdapter();
		for (int i = 0;i < adapter.getCount();i++) {
			String name = (String)adapter.getItem(i);
			if (value.equals(name)) {
				pos = i; 
				break;
			}
		}
		return pos;		
	}
	
	/**
	 * The adapter holds a single empty entry, so pos 0 is the only position that exists.
	 */
	private Spinner setupSpinner(int id,int pos) {
		Spinner spn = (Spinner)findViewById(id);
		ArrayAdapter<String> adapt = new ArrayAdapter<String>(ctx,android.R.layout.simple_spinner_item);
		adapt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spn.setAdapter(adapt);
		adapt.add("");
		spn.setSelection(pos);
		return spn;
	}	
	private void initViews() {
		int pos;
		this.setContentView(R.layout.addpoint);
		// mode 2 edits an existing point
		if (mode == 2)
			this.setTitle(R.string.editpointtitle);
		else
			this.setTitle(R.string.addpointtitle);
		Button btnCancel = (Button) this.findViewById(R.id.buttonCancel);
		btnCancel.setOnClickListener(this);
		Button btnSave = (Button) this.findViewById(R.id.buttonSave);
		btnSave.setOnClickListener(this);			
		eastE = (EditText)findViewById(R.id.east);
		northE = (EditText)findViewById(R.id.north);
		elevE = (EditText)findViewById(R.id.elev);
		pnumE = (EditText)findViewById(R.id.PT);
		stonenoE = (EditText)findViewById(R.id.stoneno);
		
		pcodeSpn = setupSpinner(R.id.spnPCode,0);		
		pcodeSpn.setOnItemSelectedListener(listener_onselect);

		// In mode 2, a name that is not in the list leaves every field empty, including the point
		// number. Because the spinner holds only the empty entry, the code lookup finds a match
		// only for a point whose code is empty.
		if (mode == 2) {
			PointRecord rec = findPoint(pointName);
			if (rec != null) {			
				pnumE.setText(pointName);
				// Three decimals under Locale.US keep a dot separator that Double.parseDouble
				// reads back on save.
				eastE.setText(String.format(Locale.US,"%.3f",rec.getEasting()));
				northE.setText(String.format(Locale.US,"%.3f",rec.getNorthing()));		
				elevE.setText(String.format(Locale.US,"%.3f",rec.getElevation()));
				pos = findIndexFromValueInSpinner(rec.getPcode());
				pcodeSpn.setSelection(pos);
			}
		} else {
			pnumE.setText(pointName);
		}
		
	}	
	/**
	 * Linear search by exact point number. rec is reset to null after each mismatch, so a miss
	 * returns null rather than the last element; pointNo must not be null.
	 */
	private PointRecord findPoint(String pointNo) {
		PointRecord rec = null;
		for (int i = 0; i < points.size();i++) {
			rec = (PointRecord)points.get(i);
			if (pointNo.equals(rec.getPointNo()))
				break;	
			else
				rec = null;
		}
		return rec;
	}

	/**
	 * initViews runs inside the constructor, so mode, pointName, points and ctx must be assigned
	 * before it is called.
	 */
	public PointEditDialog(Context context,int localmode,String pt,ArrayList ptlist,PointSaveCallback listener) {
		super(context);
		points = ptlist;
		pointName = pt;
		mode = localmode;
		ctx = context;
		saveCallback = listener;
		initViews();
	}	
	
	@Override
	public void onClick(View v) {
		double east = 0.0;
		double north = 0.0;
		double elev = 0.0;
		boolean bool_invalid_east = false;
		boolean bool_invalid_north = false;
		boolean bool_invalid_elev = false;
		String stonenostr = "";
	    
		if (v.getId() == R.id.buttonCancel) {
			dismiss();
		} else if (v.getId() == R.id.buttonSave) {
			// Without a callback, save only dismisses the dialog.
			if (saveCallback != null) {
				// mode 1 adds a new point, which must not exist yet
				if (mode == 1 && findPoint(pnumE.getText().toString()) != null) {
					String pointExistedMsg = ctx.getResources().getString(R.string.error);
					String msgformat = ctx.getResources().getString(R.string.pointexist);
					DialogUtils.showMessageDialog(this.getContext(),
							String.format(msgformat,pnumE.getText().toString()), pointExistedMsg);
					// Returning here leaves the dialog open so the number can be changed.
					return;
				}	
				
				// A field that fails to parse counts as 0.0 and is marked invalid, e.g. east
				// "12.5", north blank and elevation "abc" give 12.5, 0.0 and 0.0.
				try {
					east = Double.parseDouble(eastE.getText().toString());
					bool_invalid_east = false;
				} catch (NumberFormatException e) {
					east = 0.0;
					bool_invalid_east = true;
				}
				try {
					north = Double.parseDouble(northE.getText().toString());
					bool_invalid_north = false;
				} catch (NumberFormatException e) {
					north = 0.0;
					bool_invalid_north = true;
				}
				try {
					elev = Double.parseDouble(elevE.getText().toString());
					bool_invalid_elev = false;
				} catch (NumberFormatException e) {
					elev = 0.0;
					bool_invalid_elev = true;
				}
				// quality is 0 only when all three fail; in the example above east parsed, so
				// quality is 1.
				if (bool_invalid_east && bool_invalid_north && bool_invalid_elev)
					quality = 0;
				else
					quality = 1;

				try  {
					stonenostr = stonenoE.getText().toString();
				} catch (Exception e) {
					stonenostr = ""; 
				}

		    	// The code is saved as an empty string whatever the spinner shows. The unit name
		    	// comes from MainActivity's current distance unit, so ctx must be a MainActivity
		    	// or the cast fails.
		    	PointRecord newpoint = new PointRecord(pnumE.getText().toString(),"",
		    										   stonenostr,
		    		                                   east,north,elev,quality,
		    		                                   ((MainActivity)ctx).distanceUnitNames[MainActivity.distanceUnits]);
		    	saveCallback.savePoint(newpoint);
			}
			// Dismisses after the callback has run, or straight away when none is set.
			dismiss();
		}
	}

}
