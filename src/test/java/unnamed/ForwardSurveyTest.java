package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.AppTestBase.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.bradelio.cadastral.demo.DeviceListActivity;
import com.bradelio.cadastral.demo.MainActivity;
import com.bradelio.cadastral.demo.R;

import java.time.Duration;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/** The forward survey: its limits, its rows, a circle-left and circle-right round, saving. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StandInSocket.class)
public class ForwardSurveyTest {
	private final TotalStationStandIn station = new TotalStationStandIn();
	private MainActivity activity;
	private ForeSightFragment survey;

	@Before
	public void open() {
		offerStandIn(station);
		activity = start();
		tapDrawer(activity, R.id.loaddemodata);
		press(AlertDialog.BUTTON_POSITIVE);
	}

	private void openSurvey() {
		tapDrawer(activity, R.id.forwardsurvey);
		survey = (ForeSightFragment) fragment(activity, "FRAG_FWDSTN");
		survey.originSpinner.setSelection(2); // "", 1, 2, 3, ...: point 2
		settle(() -> true);
	}

	/** The surveyor's pause before answering a prompt. */
	private void answer() {
		ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
		press(AlertDialog.BUTTON_POSITIVE);
	}

	private void addForesight(String point) {
		survey.foreSightField.setText(point);
		survey.getView().findViewById(R.id.buttonfs).performClick();
	}

	@Test
	public void aFullRoundMeasuresAndComputesTheForesight() {
		fullRound(false);
	}

	@Test
	public void pentaxIsSetByHandOnBothFaces() {
		fullRound(true);
	}

	/** Pentax takes no set-HA command: the surveyor keys the angle in when asked. */
	private void fullRound(boolean pentax) {
		if (pentax) {
			RobolectricPrefs.maker(MainActivity.USB_ADAPTER_TYPE);
			activity = start();
		}
		openSurvey();
		assertEquals("2", survey.originSpinner.getSelectedItem());
		assertEquals("1", survey.targetSpinner.getSelectedItem());
		assertEquals("0\u00b000'05\"", survey.bearingLabel.getText().toString());

		addForesight("2");
		assertEquals("The foresight is the occupied station.", dialogMessage());
		addForesight("");
		Dialog point = ShadowDialog.getLatestDialog(); // a new point, 105, with no coordinates yet
		point.findViewById(R.id.buttonSave).performClick();
		assertEquals(1, survey.foreSightAdapter.getCount());

		survey.measureButton.performClick();
		assertEquals("No instrument is connected.\nConnect over Bluetooth or USB first.", dialogMessage());

		shadowOf(activity).clickMenuItem(R.id.bt32);
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
				new Intent().putExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS, STATION_ADDRESS));
		settle(() -> activity.bluetoothService.getState() == 3);

		double toForesight = 135.0 - 5 / 3600.0;
		survey.measureButton.performClick();
		assertEquals("Sight the reference object 1 on circle left.", dialogMessage());
		answer();
		if (pentax) {
			assertEquals("Set the horizontal angle on the instrument to 0\u00b000'05\".", dialogMessage());
			station.setHorizontalAngle(0.0005);
			answer();
		}
		station.turn(toForesight);
		station.aim(90, Math.sqrt(200));
		assertEquals("Sight the foresight 105 on circle left.", dialogMessage());
		answer();
		assertEquals("Sight the reference object 1 on circle right.", dialogMessage());
		station.transit();
		station.turn(-toForesight);
		answer();
		if (pentax) {
			assertEquals("Set the horizontal angle on the instrument to 180\u00b000'05\".", dialogMessage());
			station.setHorizontalAngle(180.0005);
			answer();
		}
		assertEquals("Sight the foresight 105 on circle right.", dialogMessage());
		station.turn(toForesight);
		answer();
		assertEquals("Measurement complete.", dialogMessage());

		FieldBookRecord row = survey.foreSightAdapter.getItem(0);
		assertEquals(2, row.getCircleRight());
		assertEquals(135.0, row.getHorizontalAngle(), 1e-9);
		survey.saveButton.performClick();
		settle(() -> true);
		assertEquals(9, new FieldBookDao(activity).count());
		PointRecord computed = PointRecord.findPoint("105", new PointDao(activity).loadAll());
		assertEquals(10.0, computed.getEasting(), 1e-3);
		assertEquals(-10.0, computed.getNorthing(), 1e-3);
	}

	@Test
	public void resetAndCancelDropTheRows() {
		openSurvey();
		addForesight("4");
		addForesight("5");
		ListView rows = (ListView) survey.getView().findViewById(R.id.obsnlist);
		rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
		shadowOf(latestDialog()).clickOnItem(0); // delete the row
		assertEquals("5", survey.foreSightAdapter.getItem(0).getForesight());
		assertEquals(1, survey.foreSightAdapter.getCount());
		shadowOf(activity).clickMenuItem(R.id.reset);
		assertEquals(0, survey.foreSightAdapter.getCount());
		survey.getView().findViewById(R.id.buttoncancel).performClick();
		settle(() -> true);
		assertNull(fragment(activity, "FRAG_FWDSTN"));
		assertEquals(8, new FieldBookDao(activity).count());
	}

	@Test
	public void theDemoLimitsHold() {
		openSurvey();
		addForesight("4");
		addForesight("5");
		addForesight("3");
		addForesight("102");
		assertEquals("The demo allows 3 foresights per station.", dialogMessage());

		FieldBookDao book = new FieldBookDao(activity);
		while (book.count() < MainActivity.maxObservations)
			book.insert(new FieldBookRecord("1", "2", "3", "degree", "meter", 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
					0, 0, 0, 0, 0, 0, new Date(), 2));
		tapDrawer(activity, R.id.forwardsurvey);
		assertEquals("The demo allows 10 field book entries.", dialogMessage());
	}
}
