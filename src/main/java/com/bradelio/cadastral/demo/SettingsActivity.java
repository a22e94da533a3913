/*
 * Shows and edits the serial connection settings (baud rate, data bits, parity, stop bits) and a
 * total station choice, all kept in the "CadasDemo" SharedPreferences file. onCreate reads each
 * stored int and uses it as the spinner position or checked radio button, then attaches the
 * listener objects. Those listeners are built with this activity and can reach its private views
 * and preferences through the static getters. Leaving with the back key sets RESULT_OK for the
 * caller.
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

import unnamed.BaudRate;
import unnamed.ConnectionHelper;
import unnamed.DataBits;
import unnamed.ParityMode;
import unnamed.SerialSettingsListener;
import unnamed.SettingsRadioListener;
import unnamed.StopBits;

public class SettingsActivity extends Activity
{
    /**
     * Static accessors hand the private preferences and spinners to code outside the class that
     * holds an instance, such as the listener objects built below.
     */
    public static SharedPreferences getPrefs(SettingsActivity a){ return a.prefs;} 
    private SharedPreferences prefs;

    public static Spinner getBaudSpinner(SettingsActivity a){ return a.baudSpinner;}
    private Spinner baudSpinner;
    public static Spinner getDataBitsSpinner(SettingsActivity a){ return a.dataBitsSpinner;}
    private Spinner dataBitsSpinner;
    public static Spinner getParitySpinner(SettingsActivity a){return a.paritySpinner;}
    private Spinner paritySpinner;
    public static Spinner getStopBitsSpinner(SettingsActivity a){ return a.stopBitsSpinner;}
    private Spinner stopBitsSpinner;
    private RadioGroup bradeLioGroup;

    /**
     * Defaults as enum ordinals; onCreate overwrites them with the stored values, using these same
     * defaults when a key is absent.
     */
    private int baudRate = BaudRate.BAUD_9600.ordinal();
    private int dataBits = DataBits.DATA_8_BIT.ordinal();
    private int parityMode = ParityMode.PARITY_NONE.ordinal();
    private int stopBitsMode = StopBits.STOP_1_BIT.ordinal();
    private int bradeLio = MainActivity.TOTAL_STATION_TOPCON;

    /**
     * Both listeners are built during construction with this, before onCreate runs, so prefs and
     * the spinners are still null at that point.
     */
    private RadioGroup.OnCheckedChangeListener bradeLioListener = new SettingsRadioListener(this);

    private AdapterView.OnItemSelectedListener spinnerListener = new SerialSettingsListener(this);

    /**
     * Looks up the spinner, attaches an empty adapter, fills it in array order and selects
     * position initialSelect, so initialSelect must be a valid index into items.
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
        setContentView(R.layout.serialsettings);

    	ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);

		// Only index 0, the pressed-highlight colour, is read; the fallback colour applies when
		// the theme does not define it.
		TypedArray selectedDrawables = getTheme().obtainStyledAttributes(new int[] {android.R.attr.colorPressedHighlight, android.R.attr.colorLongPressedHighlight});
		int itemBackground = selectedDrawables.getColor(0, 0xFF00FF);
		selectedDrawables.recycle();
		
		findViewById(R.id.viewseparator1).setBackgroundColor(itemBackground);
		findViewById(R.id.viewseparator2).setBackgroundColor(itemBackground);

        prefs = getSharedPreferences("CadasDemo", MODE_PRIVATE);

        // Each stored int is an enum ordinal passed straight to createSpinner as a position, so
        // ordinal n selects entry n of the matching names array.
        bradeLio = prefs.getInt("bradelio", MainActivity.TOTAL_STATION_TOPCON);
        baudRate   = prefs.getInt("baudrate",   BaudRate.BAUD_9600.ordinal());
		dataBits   = prefs.getInt("databits",   DataBits.DATA_8_BIT.ordinal());
        parityMode = prefs.getInt("parityoptions", ParityMode.PARITY_NONE.ordinal());
		stopBitsMode = prefs.getInt("stopbits", StopBits.STOP_1_BIT.ordinal());

    	baudSpinner = createSpinner(R.id.spinnerBaud, ConnectionHelper.baudRateNames, baudRate);
    	dataBitsSpinner = createSpinner(R.id.spinnerData, ConnectionHelper.dataBitsNames, dataBits);
    	paritySpinner = createSpinner(R.id.spinnerParity, ConnectionHelper.parityNames, parityMode);
    	stopBitsSpinner = createSpinner(R.id.spinnerStop, ConnectionHelper.stopBitsNames, stopBitsMode);
    	
    	// The spinners already hold their stored positions when the shared listener is attached.
    	baudSpinner.setOnItemSelectedListener(spinnerListener);
    	dataBitsSpinner.setOnItemSelectedListener(spinnerListener);
    	paritySpinner.setOnItemSelectedListener(spinnerListener);
    	stopBitsSpinner.setOnItemSelectedListener(spinnerListener);
    	
        bradeLioGroup = (RadioGroup)findViewById(R.id.radiots);

        // Any value not matching Nikon, Leica, Sokkia or Pentax, including an unknown stored one,
        // falls through to checking Topcon.
        if (bradeLio == MainActivity.TOTAL_STATION_NIKON) {
            bradeLioGroup.check(R.id.chkNikon);
        }
        else if (bradeLio == MainActivity.TOTAL_STATION_LEICA) {
            bradeLioGroup.check(R.id.chkLeica);
        }
        else if (bradeLio == MainActivity.TOTAL_STATION_SOKKIA) {
            bradeLioGroup.check(R.id.chkSokkia);
        }
        else if (bradeLio == MainActivity.TOTAL_STATION_PENTAX) {
            bradeLioGroup.check(R.id.chkPentax);
        }
        else {
            bradeLioGroup.check(R.id.chkTopcon);
        }
        // The listener is attached after check(), so setting the initial button does not notify
        // it.
        bradeLioGroup.setOnCheckedChangeListener(bradeLioListener);
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // An empty Intent with RESULT_OK tells the starting activity the screen closed
            // normally; super still performs the usual back handling.
            setResult(RESULT_OK, new Intent());
        }
        return super.onKeyDown(keyCode, event);
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		boolean result = true;
		switch (item.getItemId()) {
		// The action bar up arrow is handled as a back press; other items go to the default
		// handling.
		case android.R.id.home:
			onBackPressed();
			break;
		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}
}
