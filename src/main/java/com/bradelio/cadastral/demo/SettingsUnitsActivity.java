/*
 * Shows and edits the angle unit, distance unit and survey method, stored as ints in the same
 * "CadasDemo" SharedPreferences file as the serial settings. onCreate loads each value, uses it as
 * a spinner position or radio choice, and then attaches listeners that were built with this
 * activity. The listeners can reach the views and preferences through the static getters and
 * public fields. The back key sets RESULT_OK before the activity closes.
 */
package com.bradelio.cadastral.demo;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;
import android.widget.Spinner;

import unnamed.UnitsRadioListener;
import unnamed.UnitsSpinnerListener;

public class SettingsUnitsActivity extends Activity
{
    public static SharedPreferences getPrefs(SettingsUnitsActivity a){ return a.prefs;}
    private SharedPreferences prefs;

    public static Spinner getAngleSpinner(SettingsUnitsActivity a){ return a.angleSpinner;}
    private Spinner angleSpinner;
    public static Spinner getDistanceSpinner(SettingsUnitsActivity a){ return a.distanceSpinner;}
    private Spinner distanceSpinner;

	/**
	 * Hold the loaded choices; the two unit values are positions in the arrays below.
	 */
	public int distanceUnit;
	public int angleUnit;
    public int surveyMethod;
	
	/**
	 * Array order defines the stored index: 0 is degree and meter, 1 grad and feet, 2 mils and
	 * inch.
	 */
	public String[] angleUnits = {"degree", "grad", "mils"};
	public String[] distanceUnits = {"meter", "feet", "inch"};
	
	private RadioGroup surveyMethodGroup;
    /**
     * Built during construction with this, so they must not use the views or prefs before onCreate
     * has set them.
     */
    private RadioGroup.OnCheckedChangeListener surveyMethodListener = new UnitsRadioListener(this);
    private AdapterView.OnItemSelectedListener unitsSpinnerListener = new UnitsSpinnerListener(this);

    /**
     * Same as in the serial settings screen: fills the spinner in array order, and initialSelect
     * must index into items.
     */
    private Spinner createSpinner(final int viewID, final String[] items, final int initialSelect)
    {
        Spinner sp = (Spinner)findViewById(viewID);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp.setAdapter(adapter);

        for (int i = 0; i < items.length; ++i) {
            adapter.add(items[i]);
        }
        sp.setSelection(initialSelect);
        return sp;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unitsettings);

    	ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		
		TypedArray selectedDrawables = getTheme().obtainStyledAttributes(new int[] {android.R.attr.colorPressedHighlight, android.R.attr.colorLongPressedHighlight});
		int itemBackground = selectedDrawables.getColor(0, 0xFF00FF);
		selectedDrawables.recycle();

		findViewById(R.id.viewseparator2).setBackgroundColor(itemBackground);		
    	findViewById(R.id.viewseparator1).setBackgroundColor(itemBackground);		

    	prefs = getSharedPreferences("CadasDemo", MODE_PRIVATE);    
    	
    	// A missing key gives 0, which selects degree and meter.
    	angleUnit = prefs.getInt("angleunits", 0);
    	distanceUnit = prefs.getInt("distanceunits", 0);
    	
    	angleSpinner = createSpinner(R.id.spinnerAngle, angleUnits, angleUnit);
    	distanceSpinner = createSpinner(R.id.spinnerDistance, distanceUnits, distanceUnit);
    	
    	angleSpinner.setOnItemSelectedListener(unitsSpinnerListener);
    	distanceSpinner.setOnItemSelectedListener(unitsSpinnerListener);

        surveyMethod = prefs.getInt("surveymethod", MainActivity.SURVEY_METHOD_DEFAULT);
		surveyMethodGroup = (RadioGroup)findViewById(R.id.radiosvy);

		// Only SURVEY_METHOD_ANGLE checks chk1phase; any other stored value checks chk2phase.
		if (surveyMethod == MainActivity.SURVEY_METHOD_ANGLE) {
			surveyMethodGroup.check(R.id.chk1phase);
		}
		else {
			surveyMethodGroup.check(R.id.chk2phase);
		}
		// Attached after check(), so the initial selection is not reported to the listener.
		surveyMethodGroup.setOnCheckedChangeListener(surveyMethodListener);
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Reports RESULT_OK with an empty Intent so the caller can tell the screen closed
            // normally.
            setResult(RESULT_OK, new Intent());
        }
        return super.onKeyDown(keyCode, event);
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		boolean result = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			// The up arrow is handled as a back press; other items use the default handling.
			onBackPressed();
			break;
		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}
}
