/*
 * Drives the forward-survey screen of MainActivity under Robolectric, with a TotalStationStandIn
 * answering in place of the instrument through the StandInSocket shadow. Each test starts the
 * activity in open, usually loads the demo field book and opens the survey from a chosen origin.
 * It then adds foresight rows, connects over Bluetooth and walks the prompt dialogs of a
 * two-circle round through round and answer. The station object is shared state: round turns,
 * transits and aims it between prompts so that each reading the app takes matches the expected
 * geometry. Saving then checks the field book count and the computed point coordinates.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.AppTestBase.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bradelio.cadastral.demo.DeviceListActivity;
import com.bradelio.cadastral.demo.MainActivity;
import com.bradelio.cadastral.demo.R;

import java.time.Duration;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/** The forward survey: its limits, its rows, a circle-left and circle-right round, saving. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StandInSocket.class)
public class ForwardSurveyTest {
	/**
	 * One per test instance; every reading the app takes comes from the angles and distances this
	 * object was last given.
	 */
	private final TotalStationStandIn station = new TotalStationStandIn();
	private MainActivity activity;
	private ForeSightFragment survey;

	@Before
	public void open() {
		offerStandIn(station);
		activity = start();
	}

	private void openSurvey() {
		tapDrawer(activity, R.id.loaddemodata);
		// Confirms the load-demo-data prompt; the demo field book holds 8 entries, which the save
		// and cancel checks below count on.
		press(AlertDialog.BUTTON_POSITIVE);
		openSurvey(2); // "", 1, 2, 3, ...: point 2
	}

	private void openSurvey(int origin) {
		tapDrawer(activity, R.id.forwardsurvey);
		survey = (ForeSightFragment) fragment(activity, "FRAG_FWDSTN");
		// settle runs after the selection so the target spinner and bearing label are updated
		// before any test reads them.
		survey.originSpinner.setSelection(origin);
		settle(() -> true);
	}

	private void connect() {
		shadowOf(activity).clickMenuItem(R.id.bt32);
		// The device picker is not shown here: its result intent is built by hand, carrying
		// STATION_ADDRESS.
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
				new Intent().putExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS, STATION_ADDRESS));
		// Returns only once the Bluetooth service reports state 3; before connecting, measuring
		// shows the no-instrument message, as fullRound checks.
		settle(() -> activity.bluetoothService.getState() == 3);
	}

	/**
	 * Circle left, then circle right, each on the reference object and then the foresight, which
	 * lies toForesight degrees clockwise of it. Pentax takes no set-HA command: the surveyor keys
	 * the angle in when asked.
	 */
	private void round(String ro, String fs, double toForesight, double zenith, double slope, boolean pentax) {
		// Starts the prompt sequence; the prompts below must appear in exactly this order or the
		// message asserts fail.
		survey.measureButton.performClick();
		for (String circle : new String[] {"left", "right"}) {
			if (circle.equals("right")) {
				// Circle right: the station is transited and turned back by toForesight, so it
				// faces the reference object again before the prompt.
				station.transit();
				station.turn(-toForesight);
			}
			assertEquals("Sight the reference object " + ro + " on circle " + circle + ".", dialogMessage());
			answer();
			if (pentax) {
				String angle = circle.equals("left") ? "0\u00b000'05\"" : "180\u00b000'05\"";
				assertEquals("Set the horizontal angle on the instrument to " + angle + ".", dialogMessage());
				station.setHorizontalAngle(circle.equals("left") ? 0.0005 : 180.0005);
				answer();
			}
			// Turning by toForesight moves the reading from the reference bearing to the
			// foresight; aim then sets the zenith and slope distance of the shot.
			station.turn(toForesight);
			station.aim(zenith, slope);
			assertEquals("Sight the foresight " + fs + " on circle " + circle + ".", dialogMessage());
			answer();
		}
		assertEquals("Measurement complete.", dialogMessage());
	}

	/** The surveyor's pause before answering a prompt. */
	private void answer() {
		// The shadow clock moves on before the button is pressed, so any step in the app that
		// reads the system clock sees the pause.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
		press(AlertDialog.BUTTON_POSITIVE);
	}

	private void addForesight(String point) {
		survey.foreSightField.setText(point);
		// Adding runs its checks on the click, so the occupied station, an empty number and the
		// demo limit each give a dialog instead of a plain row.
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

	private void fullRound(boolean pentax) {
		if (pentax) {
			RobolectricPrefs.maker(MainActivity.TOTAL_STATION_PENTAX);
			activity = start();
		}
		openSurvey();
		// With point 2 as origin, the target defaults to 1 and the bearing label shows 0°00'05",
		// the angle the Pentax prompts ask for.
		assertEquals("2", survey.originSpinner.getSelectedItem());
		assertEquals("1", survey.targetSpinner.getSelectedItem());
		assertEquals("0\u00b000'05\"", survey.bearingLabel.getText().toString());

		addForesight("2");
		assertEquals("The foresight is the occupied station.", dialogMessage());
		// An empty number opens the new-point dialog; saving it without coordinates still adds the
		// row.
		addForesight("");
		Dialog point = ShadowDialog.getLatestDialog(); // a new point, 105, with no coordinates yet
		point.findViewById(R.id.buttonSave).performClick();
		assertEquals(1, survey.foreSightAdapter.getCount());

		survey.measureButton.performClick();
		assertEquals("No instrument is connected.\nConnect over Bluetooth or USB first.", dialogMessage());

		connect();
		// Worked numbers: the reference reads 0°00'05", and turning 135° less 5" brings the
		// reading to 135°. A slope of sqrt(200) ≈ 14.142 at zenith 90° is all horizontal, and at
		// 135° that is +10 east and -10 north, the coordinates asserted for 105.
		round("1", "105", 135.0 - 5 / 3600.0, 90, Math.sqrt(200), pentax);

		FieldBookRecord row = survey.foreSightAdapter.getItem(0);
		// After the round, the row holds circle-right value 2 and a horizontal angle of 135°.
		assertEquals(2, row.getCircleRight());
		assertEquals(135.0, row.getHorizontalAngle(), 1e-9);
		ListView rows = (ListView) survey.getView().findViewById(R.id.obsnlist);
		// getView is called directly with a null convertView to produce a real row view, which the
		// next call passes back in.
		View measured = survey.foreSightAdapter.getView(0, null, rows);
		addForesight("4"); // not measured, and shown in the measured row's reused view
		// Reusing the measured row's view checks that the HA field of an unmeasured row is cleared
		// rather than left with the old reading.
		View unmeasured = survey.foreSightAdapter.getView(1, measured, rows);
		assertEquals("", ((TextView) unmeasured.findViewById(R.id.ha)).getText().toString());
		survey.saveButton.performClick();
		settle(() -> true);
		// 8 demo entries plus the one measured row; the unmeasured row 4 adds none.
		assertEquals(9, new FieldBookDao(activity).count());
		PointRecord computed = PointRecord.findPoint("105", new PointDao(activity).loadAll());
		assertEquals(10.0, computed.getEasting(), 1e-3);
		assertEquals(-10.0, computed.getNorthing(), 1e-3);
	}

	/** A datum in degrees is stored as packed deg.mmss, which the set-HA step takes. */
	@Test
	public void aDatumInDegreesLeadsTheForwardSurvey() {
		PointDao points = new PointDao(activity);
		// Worked numbers: from S1 (1000, 1000) to S3 (1030, 1040), dE is 30 and dN is 40. The
		// bearing is atan2(30, 40) ≈ 36.8699°, shown as 36°52'11".
		points.insert(new PointRecord("S1", "", "", 1000, 1000, 0, 0, "meter"));
		points.insert(new PointRecord("S3", "", "", 1030, 1040, 0, 0, "meter"));
		tapDrawer(activity, R.id.datumsurvey);
		DatumFragment datum = (DatumFragment) fragment(activity, "FRAG_SETDATUM");
		assertEquals("36\u00b052'11\"", ((TextView) datum.getView().findViewById(R.id.labelbearingvalue)).getText().toString());
		datum.getView().findViewById(R.id.buttonsave).performClick();
		settle(() -> true);
		// 36°52'11" is stored packed as 36.5211.
		assertEquals(36.5211, ((FieldBookRecord) new FieldBookDao(activity).loadAll().get(0)).getHorizontalAngle(), 1e-9);

		connect();
		openSurvey(2); // "", S3, S1: foresights first
		assertEquals("S3", survey.targetSpinner.getSelectedItem());
		assertEquals("36\u00b052'11\"", survey.bearingLabel.getText().toString());
		addForesight("");
		ShadowDialog.getLatestDialog().findViewById(R.id.buttonSave).performClick(); // point 1
		// Worked numbers: the reference reads 36°52'11", and turning 250° less that bearing brings
		// the foresight reading to 250°. The horizontal distance is 40·sin 88° ≈ 39.976, so east
		// is 1000 + 39.976·sin 250° ≈ 962.435 and north is 1000 + 39.976·cos 250° ≈ 986.328.
		round("S3", "1", 250 - (36 + 52 / 60.0 + 11 / 3600.0), 88, 40, false);
		survey.saveButton.performClick();
		settle(() -> true);
		PointRecord computed = PointRecord.findPoint("1", points.loadAll());
		assertEquals(962.435, computed.getEasting(), 0.005);
		assertEquals(986.328, computed.getNorthing(), 0.005);
	}

	@Test
	public void resetAndCancelDropTheRows() {
		openSurvey();
		addForesight("4");
		addForesight("5");
		ListView rows = (ListView) survey.getView().findViewById(R.id.obsnlist);
		// The long-click listener is called directly with a null view; row 0 holds foresight 4.
		rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
		shadowOf(latestDialog()).clickOnItem(0); // delete the row
		assertEquals("5", survey.foreSightAdapter.getItem(0).getForesight());
		assertEquals(1, survey.foreSightAdapter.getCount());
		// Reset empties the list but keeps the screen open. Cancel then closes it, and the field
		// book keeps only the 8 demo entries because nothing was saved.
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
		// The fourth foresight, 102, is refused, because the three before it fill the per-station
		// limit.
		addForesight("102");
		assertEquals("The demo allows 3 foresights per station.", dialogMessage());

		FieldBookDao book = new FieldBookDao(activity);
		// Dummy records fill the field book up to MainActivity.maxObservations; opening the
		// forward survey afterwards is refused with the entry-limit message.
		while (book.count() < MainActivity.maxObservations)
			book.insert(new FieldBookRecord("1", "2", "3", "degree", "meter", 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
					0, 0, 0, 0, 0, 0, new Date(), 2));
		tapDrawer(activity, R.id.forwardsurvey);
		assertEquals("The demo allows 10 field book entries.", dialogMessage());
	}
}
