package com.bradelio.cadastral.demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;

import java.lang.reflect.Field;
import java.util.ArrayList;

import unnamed.DialogUtils;
import unnamed.BluetoothService;
import unnamed.ConnectChoiceListener;
import unnamed.ConnectionHelper;
import unnamed.DeviceCallback;
import unnamed.DrawerItemClickListener;
import unnamed.DrawerMenuItem;
import unnamed.DatumFragment;
import unnamed.DismissDialogListener;
import unnamed.DrawerAdapter;
import unnamed.DrawerHeaderItem;
import unnamed.DrawerItem;
import unnamed.DrawerToggleListener;
import unnamed.FieldBookDao;
import unnamed.FieldbookFragment;
import unnamed.ForeSightFragment;
import unnamed.HelpFragment;
import unnamed.InfoDialogNeutralListener;
import unnamed.LoadDemoDataListener;
import unnamed.MainMessageHandler;
import unnamed.MapViewFragment;
import unnamed.PointDao;
import unnamed.PointFragment;
import unnamed.TestMeasureFragment;
import unnamed.UsbAdapterDevice;
import unnamed.UsbService;
import unnamed.BaudRate;
import unnamed.DataBits;
import unnamed.ParityMode;
import unnamed.StopBits;

/**
 * Main class implementation
 * 
 */
public class MainActivity extends Activity implements DeviceCallback{

	// constants - total station types
	public static int TOTAL_STATION_TOPCON = 0;
	/**
	 * These values are positions in bradeLioMakers: 0 Topcon, 1 Nikon, 2 Leica, 3 Sokkia,
	 * 4 Pentax.
	 */
	public static int TOTAL_STATION_NIKON = 1;
	public static int TOTAL_STATION_LEICA = 2;
	public static int TOTAL_STATION_SOKKIA = 3;
	public static int TOTAL_STATION_PENTAX = 4;

	public static int SURVEY_METHOD_ANGLE = 1;
	public static int SURVEY_METHOD_DEFAULT = 2;
	/**
	 * Forward survey is blocked once the field book has this many entries. With 10, the tenth
	 * entry is the last one allowed.
	 */
	public static int maxObservations = 10; //survey entries
	/**
	 * Forward survey is also blocked once the point table reaches this count.
	 */
	public static int maxPoints = 15; //points for fwdsn
	public static int DEFAULT_LIMIT = 3;
	
	// fragment menu selector..
	private DrawerLayout drawerLayout;
	private ListView drawerList;
	public ArrayList<DrawerItem> drawerItems;

	// drawer toggle adapter
	private CharSequence title; //app title
	private ActionBarDrawerToggle drawerToggle;

	// Intent request codes
	private static final int REQUEST_CONNECT_DEVICE = 1;
	private static final int REQUEST_ENABLE_BT = 2;
	private static final int REQUEST_SETTINGS = 3;

	// connected device address
	private String deviceAddress = null;
	private String statusMessage = ""; // status message on info connection

	public BluetoothService bluetoothService = null;

	// USB services
	public UsbService usbService = null;
	private UsbAdapterDevice connectedAdapter = null;

	// persistent storage
	public SharedPreferences prefs;
	public int bradeLio = TOTAL_STATION_TOPCON;
	public String bradeLioMakers[] = new String [] {"Topcon", "Nikon", "Leica","Sokkia","Pentax"};
	/**
	 * Indexed by angleUnits. The stored default 0 gives "degree".
	 */
	public String angleUnitNames[] = new String[]{"degree","grad","mils"};
	/**
	 * Indexed by distanceUnits. The stored default 0 gives "meter".
	 */
	public String distanceUnitNames[]= new String[]{"meter","feet","inch"};

	/**
	 * These are static, so every instance shares them. They are rewritten from prefs in onCreate
	 * and after settings return OK.
	 */
	public static int angleUnits;
	public static int distanceUnits;
	public static int surveyMethod;

	/**
	 * Stored with getFloat, so precision is limited to float even though the field is double.
	 */
	public double instrumentHeight = 0.0f;
	public double reflectorHeight = 0.0f;

	public int defaultUnit = 1;
	public String lastMessage = "";

	// drawer adapter
	private DrawerAdapter drawerAdapter = null;

	private String bluetoothAddress = null;

	// Bluetooth helpers..
	private BluetoothAdapter bluetoothAdapter = null;

	// Main Activity title
	public static CharSequence getActivityTitle(MainActivity mainActivity)
	{
		return mainActivity.title;
	}

	// main message handler
	private final Handler handler = new MainMessageHandler(this);

	// menu item selected
	private void onViewSelected(int resId)
	{
		// Only the map view id is handled here. Any other id is ignored.
		switch(resId)
		{
		case R.id.mapview:
			showRightMapFragment();

			break;
		}
	}

	// select drawer item
	public static void selectDrawerItem(MainActivity mainActivity, int position) {
		// The static accessors below let helper classes in other packages reach this activity's
		// private state.
		mainActivity.selectMenuItem(position);
	}

	// property
	public static String setStatusMessage(MainActivity mainActivity,
			String value) {
		mainActivity.statusMessage = value;
		return value;
	}

	// show information dialog
	private void showInfoDialog(String messageStr, String titleStr)
	{
		LayoutInflater factory = getLayoutInflater();
		View messageDialogView = factory.inflate(R.layout.dialog_content1, null);

		TextView textMessage1 = (TextView) messageDialogView.findViewById(R.id.textMessage1);
		textMessage1.setText(messageStr);

		new AlertDialog.Builder(MainActivity.this)
		.setTitle(titleStr)
		.setView(messageDialogView)
		.setPositiveButton(getResources().getString(R.string.okstr),  new DismissDialogListener(this))
		.setNeutralButton( getResources().getString(R.string.butfullapps), new InfoDialogNeutralListener(this)).show();
	}	
	
	// property
	public static DrawerAdapter getDrawerAdapter(MainActivity mainActivity) {
		return mainActivity.drawerAdapter;
	}

	// property
	public static ListView getDrawerList(MainActivity mainActivity) {
		return mainActivity.drawerList;
	}

	// property
	public static String getStatusMessage(MainActivity mainActivity) {
		return mainActivity.statusMessage;
	}

	//property
	public static String setDeviceAddress(MainActivity mainActivity, String address) {
		mainActivity.deviceAddress = address;
		return address;
	}

	//property
	public static String getDeviceAddress(MainActivity mainActivity) {
		return mainActivity.deviceAddress;
	}

	//property
	public static UsbAdapterDevice getConnectedAdapter(MainActivity mainActivity) {
		return mainActivity.connectedAdapter;
	}


	// select menu item
	private void selectMenuItem(int menuItem)
	{
		// The argument is compared against menu resource ids, so callers must pass the item's R.id
		// value.
		switch (menuItem)
		{
		case R.id.forwardsurvey:
		    FieldBookDao pvdao = new FieldBookDao(this);
			PointDao pddao = new PointDao(this);
			long cx = pvdao.count();

			// Uses >=, so the dialog appears as soon as the count reaches the limit, not after it
			// passes it.
			if ( cx >= maxObservations) 
			{
					DialogUtils.showMessageDialog(this,String.format(getResources().getString(R.string.obsnlimit),maxObservations), getResources().getString(R.string.message));
					// Leaves the switch, so the item is still highlighted and the drawer call
					// below still runs.
					break;
			}
			
			long cy = pddao.count();
			if ( cy >= maxPoints) 
			{
					DialogUtils.showMessageDialog(this,String.format(getResources().getString(R.string.pointlimit),maxPoints), getResources().getString(R.string.message));
					// Returns early, so neither the highlight nor the drawer call below runs.
					return;
			}			

			// This still falls back to the datum screen when the field book is empty.
			showForwardFragment();
			break;

		case R.id.obsnview:
			showObservationFragment();
			break;	

		case R.id.datumsurvey:
			showDatumFragment();
			break;

		case R.id.mapview:
			showMapFragment();
			break;

		case R.id.help:
			showHelpFragment();
			break;

		case R.id.pointdef:
			showPointFragment();
			break;

		case R.id.settings:
			openSettings();
			break;

		case R.id.loaddemodata:
			DialogUtils.showOkCancelDialog( this,
					getResources().getString(R.string.msgdemodata),
					getResources().getString(R.string.demodata),
					demoDataListener,
					null );
			break;

		case R.id.testmeasure:
			showTestMeasureFragment();
			break;

		case R.id.toposurvey:
			showInfoDialog(getResources().getString(R.string.demonotavailable), getResources().getString(R.string.toposurvey)) ;
			break;

		case R.id.stakeout:
			showInfoDialog(getResources().getString(R.string.demonotavailable), getResources().getString(R.string.stakeout)) ;
			break;

		case R.id.resection2:
			showInfoDialog(getResources().getString(R.string.demonotavailable), getResources().getString(R.string.resection2)) ;
			break;

		case R.id.resection3:
			showInfoDialog(getResources().getString(R.string.demonotavailable), getResources().getString(R.string.resection3)) ;
			break;

		case R.id.pcodedef:
			showInfoDialog(getResources().getString(R.string.demonotavailable), getResources().getString(R.string.pcodedetails)) ;
			break;	

		case R.id.lotdef:
			showInfoDialog(getResources().getString(R.string.demonotavailable), getResources().getString(R.string.lotdetails)) ;
			break;	
		}

		// Highlight the selected item on the drawer menu, at the row that holds its id
		for (int i = 0; i < drawerItems.size(); i++)
			if (!drawerItems.get(i).isHeader() && ((DrawerMenuItem) drawerItems.get(i)).menuId == menuItem)
				drawerList.setItemChecked(i, true);
		drawerLayout.closeDrawer(drawerList);
	}

	//demo data listner
	private DialogInterface.OnClickListener demoDataListener = new LoadDemoDataListener(this);

	// settings screen
	private void openSettings() {
		Intent serverIntent = new Intent(this,
				com.bradelio.cadastral.demo.MainSettingActivity.class);
		serverIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The result comes back as REQUEST_SETTINGS in onActivityResult.
		startActivityForResult(serverIntent, REQUEST_SETTINGS);
	}

	// load data
	private void showDatumFragment()
	{
		//check if we have a datum!  first entry is datum!
		FieldBookDao pvdao = new FieldBookDao(this);
		// The first field book entry is the datum. An empty book opens datum entry, otherwise
		// forward survey. The checks here and in showForwardFragment are complementary, so for a
		// given count the two methods hand off to each other at most once.
		long c = pvdao.count();
		if ( c <= 0 ) {
			removeCurrentFragment();
			DatumFragment fragment = new DatumFragment();
			FragmentTransaction transaction = getFragmentManager().beginTransaction();
			transaction.add(R.id.content_frame, fragment,"FRAG_SETDATUM");
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			transaction.commit();
		} else {
			showForwardFragment();
		}

	}


	// forward point  fragment
	private void showForwardFragment() {
		//check if we have a datum!  first entry is datum!
		FieldBookDao pvdao = new FieldBookDao(this);
		long c = pvdao.count();
		if ( c > 0 ) {
			// Clearing content_frame first means each add leaves only one fragment in it.
			removeCurrentFragment();
			ForeSightFragment fragment = new ForeSightFragment();
			FragmentTransaction transaction = getFragmentManager().beginTransaction();
			// Fragments with this tag get no back-stack entry when removeCurrentFragment replaces
			// them.
			transaction.add(R.id.content_frame, fragment,"FRAG_FWDSTN");
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			transaction.commit();
		} else {

			showDatumFragment();
		}

	}

	//  fragment
	private void showTestMeasureFragment()
	{
		removeCurrentFragment();

		TestMeasureFragment fragment = new TestMeasureFragment();

		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		transaction.add(R.id.content_frame, fragment,"FRAG_TESTMEASURE");
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		transaction.commit();

	}


	//fullscreen map

	private void showMapFragment ()
	{
		//display fullscreen map only when there is no right pane
		ViewGroup leftcontent = (ViewGroup) findViewById(R.id.content_frame_right);
		// The full-screen map is shown only in the single-pane layout. With a right pane,
		// showRightMapFragment places the map there instead.
		if ( leftcontent == null ) {
			removeCurrentFragment();

			MapViewFragment fragment = new MapViewFragment();

			FragmentTransaction transaction = getFragmentManager().beginTransaction();
			transaction.add(R.id.content_frame, fragment,"FRAG_MAP");
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			transaction.commit();

		}

	}
	/**
	 * MAP VIEW on right pane
	 */
	private void showRightMapFragment() 
	{
		//display map only when the right pane exists
		ViewGroup rightpane = (ViewGroup) findViewById(R.id.content_frame_right);

		if ( rightpane == null ) return;

		// The tag lookup keeps repeated calls from onResume from stacking a second map in the
		// right pane.
		MapViewFragment mapFragment = (MapViewFragment)  getFragmentManager().findFragmentByTag("FRAG_MAP_RIGHT");

		if (mapFragment == null ) 
		{
			mapFragment = new MapViewFragment();

			FragmentTransaction transaction = getFragmentManager().beginTransaction();
			transaction.add(R.id.content_frame_right, mapFragment,"FRAG_MAP_RIGHT");
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			transaction.commit();
		}
	}


	//help fragment
	private void showHelpFragment() {

		removeCurrentFragment();

		HelpFragment fragment = new HelpFragment();

		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		transaction.add(R.id.content_frame, fragment,"FRAG_HELP");
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		transaction.commit();

	}

	//point definition fragment
	private void showPointFragment() {
		removeCurrentFragment();

		PointFragment fragment = new PointFragment();

		FragmentTransaction transaction = getFragmentManager()
				.beginTransaction();
		transaction.add(R.id.content_frame, fragment, "FRAG_POINT");
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		transaction.commit();

	}

	//(fieldbook) observation fragment
	private void showObservationFragment() 
	{
		removeCurrentFragment();

		FieldbookFragment fragment = new FieldbookFragment();

		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		transaction.add(R.id.content_frame, fragment,"FRAG_OBSN");
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		transaction.commit();

	}


	//services helpers..
	private void initBluetoothService ()
	{
		bluetoothService = new BluetoothService(this, handler);

	}

	private void initUsbService ()
	{
		usbService = new UsbService(this, handler);

	}

	//clear content fragment
	public void clearContentFragment()
	{
		// Unlike removeCurrentFragment, this never adds a back-stack entry, and it commits even
		// when the frame is empty.
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		Fragment fragment = getFragmentManager().findFragmentById(R.id.content_frame);
		if (fragment != null) {
			transaction.remove(fragment);
		}
		transaction.commit();
	}


	// Push Callback from connection helper
	@Override
	public void onAdapterMessage(int action, String data) {
		// For action 4 the user picks the adapter type. ConnectChoiceListener receives the chosen
		// index: 0 for Prolific, 1 for FTDI.
		if ( action == 4) {
			 new AlertDialog.Builder(this)
			    .setIcon(0)
			    .setTitle(getResources().getString(R.string.usbadaptype))
			    .setItems(new String[]{"Prolific","FTDI"}, new ConnectChoiceListener(this))
			    .create().show();	
			
		} else {
			  // Every other action just shows its data as a toast.
			  Toast.makeText(this, data ,Toast.LENGTH_SHORT).show();
		}
	};

	// Push Callback from connection helper
	@Override
	public void onAdapterConnected(UsbAdapterDevice device) {
		// attach the device to service
		device.attachTo(usbService);
		// Kept so that getConnectedAdapter returns it.
		connectedAdapter  = device;
		
		usbService.attachDevice(device);

		// The line settings are applied only when the service actually holds an adapter.
		if (usbService.getAdapter() != null)
		{
			//default-set port configuration
			int baud = prefs.getInt("baudrate",BaudRate.BAUD_9600.ordinal());
			int databits = prefs.getInt("databits",DataBits.DATA_8_BIT.ordinal());
			int parity = prefs.getInt("parityoptions",ParityMode.PARITY_NONE.ordinal());
			int stopbits = prefs.getInt("stopbits",StopBits.STOP_1_BIT.ordinal());
			
			usbService.getAdapter().setLineConfig(BaudRate.values()[baud], DataBits.values()[databits],ParityMode.values()[parity], StopBits.values()[stopbits]);

			// The same mode value is set again when the user disconnects from the menu.
			usbService.setMode( 4 );
		}

		Toast.makeText(this, getResources().getString(R.string.usbserialadap) + device.getName()+ getResources().getString(R.string.usbconnected) ,Toast.LENGTH_SHORT).show();
	};

	//remove fragment
	public void removeCurrentFragment()
	{
		// Removes whatever is in content_frame before a new fragment is added. Nothing is
		// committed when the frame is empty.
		FragmentTransaction transaction = getFragmentManager().beginTransaction(); 
		Fragment fragment = getFragmentManager().findFragmentById(R.id.content_frame);
		if ( fragment != null ){
			transaction.remove(fragment);
			
			//non repeatable fragments are not added to the backstack.
			if ( !"FRAG_TESTMEASURE".equals(fragment.getTag()) && !"FRAG_SETDATUM".equals(fragment.getTag()) && !"FRAG_FWDSTN".equals(fragment.getTag())) 
				transaction.addToBackStack(null);
			
			transaction.commit();
		}
	}

	//get the app version
	public String getAppVersion ()
	{
		// Returns null if the package lookup fails.
		String appversion = null;

		try {
			appversion = this.getPackageManager().getPackageInfo(getPackageName(), 0 ).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return appversion;
	}

	// handle results of the started activities
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		switch (requestCode) {

		case REQUEST_CONNECT_DEVICE:
			// When DeviceListActivity returns with a device to connect
			if (resultCode == Activity.RESULT_OK) {
				// Get the device MAC address
				String address = data.getExtras().getString(
						DeviceListActivity.EXTRA_DEVICE_ADDRESS);
				// Get the BLuetoothDevice object
				BluetoothDevice device = bluetoothAdapter
						.getRemoteDevice(address);
				// Attempt to connect to the device
				bluetoothService.connect(device);
			}
			break;
		// A new BluetoothService is created here, replacing and stopping any made in onStart.
		case REQUEST_ENABLE_BT:

			// When the request to enable Bluetooth returns
			if (resultCode == Activity.RESULT_OK) {
				// Bluetooth is now enabled, so set up a session
				if (bluetoothService != null)
					bluetoothService.stop();
				initBluetoothService();

			} else {
				// User did not enable Bluetooth or an error occured
				Toast.makeText(this, R.string.bt_not_enabled_leaving,
						Toast.LENGTH_SHORT).show();

			}
			break;

		case REQUEST_SETTINGS:
			// update settings 

			if (resultCode == Activity.RESULT_OK) {

				// These keys and defaults must match the ones read in onCreate.
				bradeLio = prefs.getInt("bradelio",TOTAL_STATION_TOPCON);
				surveyMethod = prefs.getInt("surveymethod",SURVEY_METHOD_DEFAULT);
				angleUnits = prefs.getInt("angleunits",0);
				distanceUnits = prefs.getInt("distanceunits",0);

				//call a message handler..
				Message msg = handler.obtainMessage(6);
				handler.sendMessage(msg);

			}
		}
	}

	//activity methods for drawer toggle

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);

		// The drawer toggle must also see configuration changes to keep its icon state.
		drawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		//admob intitialize..
		final String TOGGLE_ADS_KEY = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";
		MobileAds.initialize(getApplicationContext(),TOGGLE_ADS_KEY);

		// Runs before the action bar is set up so the overflow menu is shown in the action bar.
		disablePermanentMenuKey();
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setHomeButtonEnabled(true);

		title  = getResources().getString(R.string.app_title);
		getActionBar().setTitle(title);

		// setup navigation drawer items
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout); // load view
		drawerList = (ListView) findViewById(R.id.left_drawer);			// load drawer

		//shadow
		drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);

		//setup list..
		drawerItems = buildDrawerItems(); //dynamically build our items.
		drawerAdapter = new DrawerAdapter(this, drawerItems);

		drawerList.setAdapter(drawerAdapter);
		// Drawer item clicks are routed through DrawerItemClickListener.
		drawerList.setOnItemClickListener(new DrawerItemClickListener(this));
		//load settings.
		prefs = getSharedPreferences("CadasDemo", Context.MODE_PRIVATE);
		bradeLio = prefs.getInt("bradelio",TOTAL_STATION_TOPCON);
		angleUnits = prefs.getInt("angleunits",0);
		distanceUnits = prefs.getInt("distanceunits",0);
		surveyMethod = prefs.getInt("surveymethod",SURVEY_METHOD_DEFAULT);
		// Both heights default to 1.50 until settings store a value.
		instrumentHeight = prefs.getFloat("instht",(float) 1.50);
		reflectorHeight = prefs.getFloat("refht",(float) 1.50);

		// This must exist before onPostCreate and onConfigurationChanged, which both call it.
		drawerToggle = new DrawerToggleListener(this, this, drawerLayout, R.drawable.ic_drawer, R.string.drawer_open, R.string.drawer_close);
		// Set the drawer toggle as the DrawerListener
		drawerLayout.setDrawerListener(drawerToggle);
		// Get local Bluetooth adapter
		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

		// If the adapter is null, then Bluetooth is not supported
		if (bluetoothAdapter == null) {
			// A missing adapter only triggers this toast. onStart skips the enable request when
			// bluetoothAdapter is null.
			Toast.makeText(this, getResources().getString(R.string.nobluetooth), Toast.LENGTH_LONG).show();
		}

		//init connection helper service
		ConnectionHelper.init(this);

		//activate the view menu item.
		onViewSelected(R.id.mapview);

		//... and select Observation View
		if (savedInstanceState == null) 
			selectMenuItem(R.id.obsnview);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {

		//connection helper..
		ConnectionHelper.release(this);

		super.onDestroy();
		// Stop the Bluetooth Services
		if (bluetoothService != null)
			bluetoothService.stop();

	}

	/* *
	 * Called when a key was pressed down and not handled by any of the views inside of the activity.
	*/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// handle the back button..
		boolean handled = false;

		// BACK finishes the activity when the back stack is empty. Otherwise it pops an entry and
		// also clears content_frame.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Only removeCurrentFragment adds entries, and only for fragments outside its three
			// excluded tags.
			int i = getFragmentManager().getBackStackEntryCount();
			
			if ( i == 0 ) {
				finish();
			} else {
				getFragmentManager().popBackStack();

				//destroy..
				clearContentFragment(); 
			}
		} else {
			handled = super.onKeyDown(keyCode, event);
		}

		return handled;

	}

	/**
	 * Called whenever we..
	 * call invalidateOptionsMenu() to prepare a new Options Menu..
	 * open up a menu with the MENU hardware button
	 * 
	 * Parameters
	 * menu
	 * Menu: The options menu as last shown or first initialized by onCreateOptionsMenu().
	 * 
	 * Returns
	 * boolean: You must return true for the menu to be displayed; 
	 * if you return false it will not be shown.
	 */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
		return super.onPrepareOptionsMenu(menu);
    }
    
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Pass the event to the drawer toggle, if it returns
		// true, then it has handled the app icon touch event
		// Handle action buttons
		boolean handled = true;

		// The drawer toggle gets the first chance to handle the home icon. Other items fall
		// through to the switch.
		if (drawerToggle.onOptionsItemSelected(item) == false )
		{
			switch (item.getItemId()) {

			// The chosen device returns through REQUEST_CONNECT_DEVICE.
			case R.id.bt32:

				// Launch the DeviceListActivity to see devices and do scan
				Intent serverIntent = new Intent(this, DeviceListActivity.class);
				startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE);
				break;

			// Drops the Bluetooth link and resets USB mode, but only when an adapter is attached.
			case R.id.distbt32:
				//reset usb //bt services
				if ( bluetoothService != null  )
					bluetoothService.disconnect();

				if (usbService != null  && usbService.getAdapter()!= null) {
					usbService.setMode(4);
				}
				break;

			// Bluetooth is disconnected before the USB connection is made.
			case R.id.usb32:
				//reset bluetooth.
				if ( bluetoothService != null  )
					bluetoothService.disconnect();

				//reconnect connection helper.
				ConnectionHelper.connectUsb(this);
				break;

				// exit .. 
			case R.id.exit:
				finish();
				break;

			default:
				handled = super.onOptionsItemSelected(item);
				break;
			}

		}

		return handled;
	}


	@Override
	protected void onPause() {
		super.onPause();
	}


	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Sync the toggle state after onRestoreInstanceState has occurred.
		drawerToggle.syncState();
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

		// In the two-pane layout, a restored full-screen map is popped and cleared, because
		// onResume puts the map in the right pane instead.
		ViewGroup rightpane = (ViewGroup) findViewById(R.id.content_frame_right);
		if ( rightpane == null ) return;

		MapViewFragment mapFragment = (MapViewFragment)  getFragmentManager().findFragmentByTag("FRAG_MAP");
		if (mapFragment != null ) 
		{
			getFragmentManager().popBackStack();
			
			//destroy..
			clearContentFragment();
		}

	}


	@Override
	protected void onResume() {
		// The right-pane map removed in onSaveInstanceState is added back here.
		super.onResume();

		//refresh map auto
		showRightMapFragment();
		
		// Performing this check in onResume() covers the case in which BT was
		// not enabled during onStart(), so we were paused to enable it...
		// onResume() will be called when ACTION_REQUEST_ENABLE activity
		// returns.
		if (bluetoothService != null) {
			// Only if the state is none, do we know that we haven't
			// started already
			if (bluetoothService.getState() == 0) {
				// Start the Bluetooth services
				bluetoothService.start();
			}
		}

	}


	@Override
	public void onSaveInstanceState(Bundle outState) {
		//remove the right map view.. so that it will be restored correctly onResume().

		MapViewFragment mapFragment = (MapViewFragment)  getFragmentManager().findFragmentByTag("FRAG_MAP_RIGHT");

		if (mapFragment != null)
		{
			// The right-pane map is removed so it is not saved. onResume recreates it under the
			// same tag.
			FragmentTransaction transaction = getFragmentManager().beginTransaction();
			transaction.remove(mapFragment);

			transaction.commit();
		}
				
		// The removal is committed before super saves state, because committing afterwards throws
		// IllegalStateException.
		super.onSaveInstanceState(outState);

	}

	@Override
	protected void onStart() {
		super.onStart();

		// Sent on every start, and again when settings return OK.
		Message msg = handler.obtainMessage(6);
		handler.sendMessage(msg);

		// If Bluetooth is not on, request that it be enabled.
		if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
			Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
			// The result arrives as REQUEST_ENABLE_BT.
			startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
		}

		// Bluetooth Services will be initialized
		if (bluetoothService == null)
			initBluetoothService();

		// The null checks make sure repeated onStart calls reuse the existing services.
		if (usbService == null)
			initUsbService();

	}

	@Override
	public void setTitle(CharSequence title) {
		// The field is kept in step so that getActivityTitle matches the action bar.
		this.title = title;
		getActionBar().setTitle(title);
	}

    /**
     * Disable the permanent menu key
     */
    private void disablePermanentMenuKey()
    {
        try {
            ViewConfiguration config = ViewConfiguration.get(this);
            // getDeclaredField throws instead of returning null. A missing field lands in the
            // catch and leaves the menu key setting unchanged.
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if(menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

	
	
	/**
	 * Build the drawer items
	 */
	private ArrayList buildDrawerItems() {

		// The list order is the drawer order. Each item's R.id must be an id that selectMenuItem
		// handles.
		ArrayList items = new ArrayList();

		items.add(new DrawerHeaderItem(getResources().getString(R.string.settings)));
		items.add(new DrawerMenuItem(getResources().getString(R.string.settings), R.drawable.settings, R.id.settings));
		items.add(new DrawerMenuItem(getResources().getString(R.string.testmeasure), -1, R.id.testmeasure));

		items.add(new DrawerHeaderItem(getResources().getString(R.string.details)));
		items.add(new DrawerMenuItem(getResources().getString(R.string.pointdetails), -1, R.id.pointdef));
		items.add(new DrawerMenuItem(getResources().getString(R.string.pcodedetails), -1, R.id.pcodedef));
		items.add(new DrawerMenuItem(getResources().getString(R.string.lotdetails), -1, R.id.lotdef));

		items.add(new DrawerHeaderItem(getResources().getString(R.string.survey)));

		items.add(new DrawerMenuItem(getResources().getString(R.string.datumsvy), -1, R.id.datumsurvey));
		items.add(new DrawerMenuItem(getResources().getString(R.string.forwardsvy), -1, R.id.forwardsurvey));

		items.add(new DrawerMenuItem(getResources().getString(R.string.toposurvey), -1, R.id.toposurvey));
		items.add(new DrawerMenuItem(getResources().getString(R.string.stakeout), -1, R.id.stakeout));

		items.add(new DrawerMenuItem(getResources().getString(R.string.resection2), -1, R.id.resection2));
		items.add(new DrawerMenuItem(getResources().getString(R.string.resection3), -1, R.id.resection3));
		items.add(new DrawerMenuItem(getResources().getString(R.string.demodata), -1, R.id.loaddemodata));

		items.add(new DrawerHeaderItem(getResources().getString(R.string.views)));
		items.add(new DrawerMenuItem(getResources().getString(R.string.obsn), -1, R.id.obsnview));
		items.add(new DrawerMenuItem(getResources().getString(R.string.map), -1, R.id.mapview));


		items.add(new DrawerHeaderItem(getResources().getString(R.string.help)));
		items.add(new DrawerMenuItem(getResources().getString(R.string.help), R.drawable.help, R.id.help));

		return items;

	}




}
