/*
 * Checks how MainActivity talks to the total station over Bluetooth and USB, with a
 * TotalStationStandIn offered before each test and answering through the StandInSocket shadow.
 * start writes the maker setting and opens the activity, and connectBluetooth walks the real
 * device picker and hands its result back. measure drives the Test measure screen, whose buttons
 * stay off while a reading is pending. Several tests loop over maker numbers and finish the
 * activity on each turn. The USB tests change the shared ConnectionHelper.instrument line settings
 * and put them back at the end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.AppTestBase.*;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.bradelio.cadastral.demo.DeviceListActivity;
import com.bradelio.cadastral.demo.MainActivity;
import com.bradelio.cadastral.demo.R;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The Bluetooth and USB links to the total station, Test measure and the forward survey. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StandInSocket.class)
public class InstrumentTest {
	private final TotalStationStandIn station = new TotalStationStandIn();
	private MainActivity activity;

	@Before
	public void open() {
		// Offered at the start of each test, ahead of any activity start in it.
		offerStandIn(station);
	}

	private void start(int maker) {
		// Writes the maker to the preferences first, so the activity opened next uses it.
		RobolectricPrefs.maker(maker);
		activity = AppTestBase.start();
	}

	/** Menu "connect", pick the paired stand-in. */
	private void connectBluetooth() {
		shadowOf(activity).clickMenuItem(R.id.bt32);
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class, pick).setup().get();
		ListView paired = (ListView) list.findViewById(R.id.paired_devices);
		assertEquals(Arrays.asList(STATION_NAME + "\n" + STATION_ADDRESS), rows(paired, 0));
		// Clicking the row finishes the picker with RESULT_OK; its result intent is then passed to
		// MainActivity with receiveResult.
		paired.performItemClick(paired.getAdapter().getView(0, null, paired), 0, 0);
		assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());
		// Returns only once the Bluetooth service reports state 3.
		settle(() -> activity.bluetoothService.getState() == 3);
	}

	/** The tap returns at once and the reading shows when the instrument has answered. */
	private String measure(int button) {
		tapDrawer(activity, R.id.testmeasure);
		TestMeasureFragment test = (TestMeasureFragment) fragment(activity, "FRAG_TESTMEASURE");
		View measure = test.getView().findViewById(button);
		measure.performClick();
		// Checked straight after the click: the button stays off until the instrument answers, and
		// settle waits for exactly that.
		assertFalse(measure.isEnabled());
		settle(measure::isEnabled);
		return dialogMessage();
	}

	@Test
	public void theBluetoothLinkConnectsAndDisconnects() {
		start(MainActivity.TOTAL_STATION_TOPCON);
		connectBluetooth();
		// The subtitle joins the maker name and the connected device name.
		assertEquals("Topcon-" + STATION_NAME, activity.getActionBar().getSubtitle());
		assertEquals("Connected to " + STATION_NAME, ShadowToast.getTextOfLatestToast());
		shadowOf(activity).clickMenuItem(R.id.distbt32);
		settle(() -> true);
		// After the disconnect item, the subtitle is back to not connected, and a second connect
		// works on the same activity.
		assertEquals("Topcon-not connected", activity.getActionBar().getSubtitle());
		connectBluetooth();
		assertEquals("Topcon-" + STATION_NAME, activity.getActionBar().getSubtitle());
		// Once hungUp is set, the test waits for state 0, then expects the lost-connection toast
		// and the not-connected subtitle.
		StandInSocket.hungUp = true; // the station is switched off
		settle(() -> activity.bluetoothService.getState() == 0);
		assertEquals("The device connection was lost", ShadowToast.getTextOfLatestToast());
		assertEquals("Topcon-not connected", activity.getActionBar().getSubtitle());
	}

	@Test
	public void scanFindsDevicesThatAreNotPaired() {
		DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
		list.findViewById(R.id.button_scan).performClick();
		// The Scan button starts discovery; the found device and the end of discovery are then
		// faked with broadcasts sent through the picker itself.
		assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());
		BluetoothDevice found = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("66:77:88:99:AA:BB");
		shadowOf(found).setName("Other station");
		list.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
		// Once discovery finishes, the title reads "Select a device" and the found device is
		// listed as name, newline, address.
		list.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
		settle(() -> true);
		ListView found1 = (ListView) list.findViewById(R.id.new_devices);
		assertEquals(Arrays.asList("Other station\n66:77:88:99:AA:BB"), rows(found1, 0));
		assertEquals("Select a device", list.getTitle().toString());
	}

	@Test
	public void theNoneFoundRowPicksNothing() {
		DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
		list.findViewById(R.id.button_scan).performClick();
		list.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
		settle(() -> true);
		ListView found = (ListView) list.findViewById(R.id.new_devices);
		// With nothing found, the list holds one placeholder row, and clicking it leaves the
		// picker open instead of returning a result.
		assertEquals(Arrays.asList("No devices found"), rows(found, 0));
		found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
		assertFalse(list.isFinishing());
	}

	@Test
	public void testMeasureSetsTheAngleAndReadsEachMaker() {
		String[] makers = {"Topcon", "Nikon", "Leica", "Sokkia"};
		// The loop index is the maker number and also picks the name for messages, so makers must
		// follow the order of the maker constants 0 to 3.
		for (int maker = 0; maker < makers.length; maker++) {
			start(maker);
			connectBluetooth();
			station.aim(90, 10);
			tapDrawer(activity, R.id.testmeasure);
			TestMeasureFragment test = (TestMeasureFragment) fragment(activity, "FRAG_TESTMEASURE");
			// 123.4530 is packed deg.mmss and comes back as 123°45'30" in the slope reading.
			test.inputField.setText("123.4530");
			test.getView().findViewById(R.id.buttonsetha).performClick();
			String slope = measure(R.id.buttonmeassd);
			String horizontal = measure(R.id.buttonmeashd);
			if (maker != MainActivity.TOTAL_STATION_NIKON) // its slope reading shows distances only
				assertTrue(makers[maker] + ": " + slope, slope.startsWith("HA = 123\u00b045'30\"\nVA = 90\u00b000'00\""));
			assertTrue(makers[maker] + ": " + slope, slope.contains("SD = 10.000 m"));
			assertTrue(makers[maker] + ": " + horizontal, horizontal.contains("D = 10.000 m"));
			// Finished so the next turn starts a fresh activity for the next maker.
			activity.finish();
		}
	}

	@Test
	public void theForwardSurveyReadsEachMakersReplyInItsUnits() {
		// Runs every maker from 0 through TOTAL_STATION_PENTAX inclusive.
		for (int maker = 0; maker <= MainActivity.TOTAL_STATION_PENTAX; maker++) {
			start(maker);
			connectBluetooth();
			// Leica answers in grad, so its horizontal angle 150.5 comes back unchanged and its
			// 80° zenith is expected as 80 / 0.9 ≈ 88.889 grad.
			station.angleUnit = maker == MainActivity.TOTAL_STATION_LEICA ? "grad" : "degree";
			station.setHorizontalAngle(maker == MainActivity.TOTAL_STATION_LEICA ? 150.5 : 123.4530);
			station.aim(80, 10);
			// Reads straight through a StationController, without the screens.
			StationController controller = new StationController(activity);
			assertTrue(controller.readExtendedMeasurement());
			String at = "maker " + maker;
			// As the asserts show, getEast holds the horizontal angle and getNorth the zenith
			// angle, in the units of the reply.
			assertEquals(at, maker == MainActivity.TOTAL_STATION_LEICA ? 150.5 : 123.4530, controller.getEast(), 1e-4);
			assertEquals(at, maker == MainActivity.TOTAL_STATION_LEICA ? 80 / 0.9 : 80, controller.getNorth(), 1e-4);
			assertEquals(at, 10.0, controller.getSlopeDistance(), 1e-3);
			// Horizontal distance is the slope distance times the sine of the zenith: 10·sin 80° ≈
			// 9.848.
			assertEquals(at, 10 * Math.sin(Math.toRadians(80)), controller.getHorizontalDistance(), 1e-3);
			assertEquals(at, maker == MainActivity.TOTAL_STATION_LEICA ? "grad" : "degree", controller.getUnit());
			assertTrue(at, controller.isSurveyValid()); // circle left
			// Transited to check the other circle, then transited back so the next maker starts on
			// circle left.
			station.transit();
			assertTrue(at, controller.isSurveyAltValid());
			station.transit();
			activity.finish();
		}
		start(MainActivity.TOTAL_STATION_TOPCON);
		connectBluetooth();
		station.angleUnit = "x"; // a unit letter that the app does not know is read as degrees
		StationController controller = new StationController(activity);
		assertTrue(controller.readExtendedMeasurement());
		assertEquals("degree", controller.getUnit());
		assertTrue(controller.isSurveyValid());
	}

	@Test
	public void pentaxIsToldToSetTheAngleByHand() {
		start(MainActivity.TOTAL_STATION_PENTAX);
		connectBluetooth();
		// The station's own 10°30'00" stays in the reading, because the typed 123.4530 is not sent
		// to a Pentax.
		station.setHorizontalAngle(10.3000);
		tapDrawer(activity, R.id.testmeasure);
		TestMeasureFragment test = (TestMeasureFragment) fragment(activity, "FRAG_TESTMEASURE");
		test.inputField.setText("123.4530");
		test.getView().findViewById(R.id.buttonsetha).performClick();
		assertEquals("Set the horizontal angle on the instrument itself.", dialogMessage());
		assertTrue(measure(R.id.buttonmeassd).startsWith("HA = 10\u00b030'00\""));
		assertTrue(measure(R.id.buttonmeashd).contains("HD = 10.000 m"));
	}

	@Test
	public void anInvalidAngleIsRefusedAndWithoutALinkTheButtonsAreOff() {
		start(MainActivity.TOTAL_STATION_TOPCON);
		tapDrawer(activity, R.id.testmeasure);
		TestMeasureFragment test = (TestMeasureFragment) fragment(activity, "FRAG_TESTMEASURE");
		// Set HA stays off until a link exists.
		assertFalse(test.getView().findViewById(R.id.buttonsetha).isEnabled());
		connectBluetooth();
		assertTrue(test.getView().findViewById(R.id.buttonsetha).isEnabled());
		test.inputField.setText("abc");
		test.getView().findViewById(R.id.buttonsetha).performClick();
		assertEquals("Invalid horizontal angle.", dialogMessage());
	}

	@Test
	public void aSilentInstrumentGivesNoData() {
		// The instrument expects 19200 while the app uses 9600, so it stays silent; this shared
		// static setting is put back to 9600 after the loop.
		ConnectionHelper.instrument.lineSettings = "19200 8N1"; // nothing comes back at 9600 baud
		for (int maker = MainActivity.TOTAL_STATION_NIKON; maker <= MainActivity.TOTAL_STATION_PENTAX; maker++) {
			start(maker);
			shadowOf(activity).clickMenuItem(R.id.usb32);
			// Item 1 of the adapter list is FTDI.
			shadowOf(latestDialog()).clickOnItem(1);
			settle(() -> true);
			assertEquals("maker " + maker, "No data", measure(R.id.buttonmeassd));
			activity.finish();
		}
		ConnectionHelper.instrument.lineSettings = "9600 8N1";
	}

	@Test
	public void theUsbAdapterGetsTheSavedLineSettings() {
		start(MainActivity.TOTAL_STATION_TOPCON);
		ConnectionHelper.instrument.lineSettings = "19200 8N1";
		shadowOf(activity).clickMenuItem(R.id.usb32);
		shadowOf(latestDialog()).clickOnItem(1); // FTDI
		settle(() -> true);
		// FTDI reports as FT232R in both the toast and the subtitle.
		assertEquals("USB serial adapter:FT232R connected", ShadowToast.getTextOfLatestToast());
		assertEquals("Topcon-USB serial adapter: FT232R", activity.getActionBar().getSubtitle());
		// 9600 baud against the instrument's 19200: nothing comes back
		assertEquals("No data from the total station.", measure(R.id.buttonmeassd));

		// The saved baud rate is the BaudRate ordinal; after 19200 is stored, the next connection
		// matches the instrument and the reading comes through.
		activity.getSharedPreferences("CadasDemo", Context.MODE_PRIVATE).edit()
				.putInt("baudrate", BaudRate.BAUD_19200.ordinal()).commit();
		shadowOf(activity).clickMenuItem(R.id.usb32);
		// The Prolific adapter, reported as PL2303.
		shadowOf(latestDialog()).clickOnItem(0); // Prolific
		settle(() -> true);
		// Aimed through ConnectionHelper.instrument, which answers on the USB link in this test.
		ConnectionHelper.instrument.aim(90, 10);
		assertTrue(measure(R.id.buttonmeassd).contains("SD = 10.000 m"));
		shadowOf(activity).clickMenuItem(R.id.distbt32); // drops Bluetooth only; the adapter is reset
		settle(() -> true);
		assertEquals("Topcon-USB serial adapter: PL2303", activity.getActionBar().getSubtitle());
		// Put back because instrument is static and later tests depend on its line settings.
		ConnectionHelper.instrument.lineSettings = "9600 8N1";
	}
}
