/*
 * Shows a settings menu of two entries, taken from string resources, and passes item clicks to a
 * listener built with this activity. Leaving by the back key or by the action bar's up button sets
 * RESULT_OK with an empty intent, which MainActivity's REQUEST_SETTINGS branch uses as its cue to
 * reload the stored instrument, method and unit settings.
 */
package com.bradelio.cadastral.demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.SettingsMenuListener;

/**
 * Settings Activity..
 * 
 * */
public class MainSettingActivity extends Activity {

	private ListView settingsList;
	private ArrayAdapter settingsAdapter;
	
	// for menu handling..
	private AdapterView.OnItemClickListener itemClickListener = new SettingsMenuListener(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//load the settings first..
		setContentView(R.layout.setting_main);  // load the layout for this activity
		
		// Enables the up arrow; a tap on it arrives in onOptionsItemSelected as android.R.id.home.
		getActionBar().setDisplayHomeAsUpEnabled(true); 
		
		settingsList = (ListView) findViewById(R.id.settinglist);
		
		//build adapter for the list
		
		String[] vals = new String[] {getResources().getString(R.string.settingsactivity), getResources().getString(R.string.settingsunitsactivity) };
		// Bind to our new adapter.
		ArrayList sitems = new ArrayList<String>();
	    sitems.addAll(Arrays.asList(vals));
	    
		// Each string becomes one row in the setting_row layout, in array order.
		settingsAdapter = new ArrayAdapter<String>(this,R.layout.setting_row,sitems);	
		
		settingsList.setAdapter(settingsAdapter);
		settingsList.setOnItemClickListener(itemClickListener);
		
	}
	
	/**
	 * Key handling, sets the result on back
	 */
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
   {
      //handle the back button..
      if (keyCode == KeyEvent.KEYCODE_BACK) 
      {
      	 Intent intent = new Intent();
      	 // Set before super.onKeyDown, which finishes the activity on back, so the result is
      	 // already in place when it closes.
      	 setResult(RESULT_OK, intent);
      }
      
      return super.onKeyDown(keyCode, event);

   }
  
	/**
	 * Activity method
	 */
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	/**
	 * Activity method
	 */
	@Override
	protected void onPause() {
		super.onPause();
		
	}
	 /**
	  * Activity menu
	  */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

        case android.R.id.home:
        	Intent intent = new Intent();
        	setResult(RESULT_OK, intent);
        	
        	// Finishing right after setResult gives the caller the same result as the back key
        	// path.
        	finish();
            return true;
        default:
            return super.onOptionsItemSelected(item);
        }
    }	
}
