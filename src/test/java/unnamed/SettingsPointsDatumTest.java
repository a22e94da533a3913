/*
 * Exercises the settings screens, point details and the datum survey. Settings are changed in
 * separately built activities and read back from the CadasDemo shared preferences. The result is
 * then handed to MainActivity to check that it reloads them. Point tests add, edit and delete
 * through the point fragment's dialogs, then open another screen so the list is stored before
 * PointDao is queried. Datum tests insert points through PointDao, check the bearing label as the
 * spinners change, and follow how an empty or filled field book decides which survey screen opens.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.AppTestBase.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.bradelio.cadastral.demo.MainActivity;
import com.bradelio.cadastral.demo.MainSettingActivity;
import com.bradelio.cadastral.demo.R;
import com.bradelio.cadastral.demo.SettingsActivity;
import com.bradelio.cadastral.demo.SettingsUnitsActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Settings, point details and the datum survey. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StandInSocket.class)
public class SettingsPointsDatumTest {
	private MainActivity activity;

	@Before
	public void open() {
		offerStandIn(new TotalStationStandIn());
		activity = start();
	}

	private void back(Activity screen) {
		// Sends a Back key-down straight to onKeyDown; the settings screen returns RESULT_OK on
		// it, as the check below shows.
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void settingsAreStoredAndReloadedOnReturn() {
		tapDrawer(activity, R.id.settings);
		Intent opened = shadowOf(activity).getNextStartedActivityForResult().intent;
		// Built from the intent MainActivity started for a result, so that result can later be
		// delivered with receiveResult.
		MainSettingActivity menu = Robolectric.buildActivity(MainSettingActivity.class, opened).setup().get();
		ListView list = (ListView) menu.findViewById(R.id.settinglist);
		assertEquals(Arrays.asList("General settings", "Units"), rows(list, 0));
		// Row 0, General settings, starts SettingsActivity, which is then built separately from
		// the started intent.
		list.performItemClick(null, 0, 0);
		Intent general = shadowOf(menu).getNextStartedActivity();
		assertEquals(SettingsActivity.class.getName(), general.getComponent().getClassName());

		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, general).setup().get();
		((RadioGroup) settings.findViewById(R.id.radiots)).check(R.id.chkNikon);
		Spinner baud = (Spinner) settings.findViewById(R.id.spinnerBaud);
		assertEquals("9600", baud.getSelectedItem());
		// Baud index 6; the preference stores that index, as the asserts below show.
		baud.setSelection(6);
		settle(() -> true);
		back(settings);
		assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());

		// Built without an intent; its choices are stored directly, and the one-phase radio is
		// stored as SURVEY_METHOD_ANGLE.
		SettingsUnitsActivity units = Robolectric.buildActivity(SettingsUnitsActivity.class).setup().get();
		((Spinner) units.findViewById(R.id.spinnerAngle)).setSelection(1);
		((RadioGroup) units.findViewById(R.id.radiosvy)).check(R.id.chk1phase);
		settle(() -> true);

		SharedPreferences prefs = activity.getSharedPreferences("CadasDemo", Context.MODE_PRIVATE);
		// The maker is kept under the key bradelio, the same key RobolectricPrefs writes.
		assertEquals(MainActivity.TOTAL_STATION_NIKON, prefs.getInt("bradelio", -1));
		assertEquals(6, prefs.getInt("baudrate", -1));
		assertEquals(1, prefs.getInt("angleunits", -1));
		assertEquals(MainActivity.SURVEY_METHOD_ANGLE, prefs.getInt("surveymethod", -1));

		back(menu);
		// Delivering the result makes MainActivity reload: the subtitle joins the maker and the
		// tapped item's status, and the static angleUnits takes the stored 1.
		shadowOf(activity).receiveResult(opened, Activity.RESULT_OK, new Intent());
		settle(() -> true);
		assertEquals("Nikon-Settings", activity.getActionBar().getSubtitle()); // the tapped item is the status
		assertEquals(1, MainActivity.angleUnits);
	}

	private Dialog addPoint(PointFragment points) {
		((Button) points.getView().findViewById(R.id.butAdd)).performClick();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void pointsAreAddedEditedDeletedAndStored() {
		tapDrawer(activity, R.id.loaddemodata);
		press(AlertDialog.BUTTON_POSITIVE);
		tapDrawer(activity, R.id.pointdef);
		PointFragment points = (PointFragment) fragment(activity, "FRAG_POINT");
		ListView list = (ListView) points.getView().findViewById(R.id.pointlist);
		// Points are listed in string order, so 101 to 104 sort between 1 and 2.
		assertEquals(Arrays.asList("STN: 1", "STN: 101", "STN: 102", "STN: 103", "STN: 104", "STN: 2", "STN: 3",
				"STN: 4", "STN: 5"), rows(list, R.id.ptnum));

		Dialog add = addPoint(points);
		assertEquals("", ((EditText) add.findViewById(R.id.PT)).getText().toString());
		((EditText) add.findViewById(R.id.PT)).setText("105");
		((EditText) add.findViewById(R.id.east)).setText("12.5");
		((EditText) add.findViewById(R.id.north)).setText("-3");
		add.findViewById(R.id.buttonSave).performClick();
		// 105 lands at index 5, after 104 and before 2.
		assertEquals("E: 12.500 m", rows(list, R.id.east).get(5));

		add = addPoint(points);
		((EditText) add.findViewById(R.id.PT)).setText("2");
		add.findViewById(R.id.buttonSave).performClick();
		// A number already in the list is refused on save.
		assertEquals("Point 2 already exists.", dialogMessage());

		// Tapping a row opens a menu: item 0 edits, item 1 deletes, and item 2 deletes all after
		// confirming.
		shadowOf(list).performItemClick(5); // 105: edit keeps the number
		shadowOf(latestDialog()).clickOnItem(0);
		Dialog edit = ShadowDialog.getLatestDialog();
		assertEquals("105", ((EditText) edit.findViewById(R.id.PT)).getText().toString());
		((EditText) edit.findViewById(R.id.elev)).setText("7");
		edit.findViewById(R.id.buttonSave).performClick();
		assertEquals("Z: 7.000 m", rows(list, R.id.elev).get(5));

		shadowOf(list).performItemClick(0);
		shadowOf(latestDialog()).clickOnItem(1);
		// Point 1 is deleted, taking the list from 10 back to 9.
		assertEquals(9, list.getAdapter().getCount());
		shadowOf(list).performItemClick(0);
		shadowOf(latestDialog()).clickOnItem(2);
		press(AlertDialog.BUTTON_NEGATIVE); // delete all, not confirmed
		assertEquals(9, list.getAdapter().getCount());
		// Changes reach PointDao only when the point screen closes, which opening help causes.
		tapDrawer(activity, R.id.help); // stored as the screen closes
		assertNull(PointRecord.findPoint("1", new PointDao(activity).loadAll()));
		assertEquals(7.0, PointRecord.findPoint("105", new PointDao(activity).loadAll()).getElevation(), 0);
	}

	@Test
	public void noPointIsAddedPastTheDemoLimit() {
		PointDao dao = new PointDao(activity);
		// Fills PointDao directly up to MainActivity.maxPoints, so the Add button meets the limit
		// at once.
		for (int i = 0; i < MainActivity.maxPoints; i++)
			dao.insert(new PointRecord("" + i, "", "", i, i, 0, 0, "meter"));
		tapDrawer(activity, R.id.pointdef);
		addPoint((PointFragment) fragment(activity, "FRAG_POINT"));
		assertEquals("The demo allows 15 points.", dialogMessage());
	}

	@Test
	public void theDatumSurveyStartsTheFieldBook() {
		PointDao dao = new PointDao(activity);
		dao.insert(new PointRecord("A", "", "", 0, 0, 0, 0, "meter"));
		// Worked numbers: from A (0, 0) to B (10, 10), dE and dN are both 10, so the bearing is
		// atan2(10, 10) = 45°.
		dao.insert(new PointRecord("B", "", "", 10, 10, 0, 0, "meter"));
		tapDrawer(activity, R.id.forwardsurvey); // an empty field book opens the datum survey
		DatumFragment datum = (DatumFragment) fragment(activity, "FRAG_SETDATUM");
		assertNotNull(datum);
		TextView bearing = (TextView) datum.getView().findViewById(R.id.labelbearingvalue);
		assertEquals("45\u00b000'00\"", bearing.getText().toString());
		// Index 0 picks A as the target too, which gives a zero bearing and a refused save.
		datum.tgtSpinner.setSelection(0);
		settle(() -> true);
		assertEquals("0\u00b000'00\"", bearing.getText().toString());

		datum.getView().findViewById(R.id.buttonsave).performClick();
		assertEquals("The occupied station and the target are the same point.", dialogMessage());
		datum.tgtSpinner.setSelection(1);
		datum.getView().findViewById(R.id.buttonsave).performClick();
		settle(() -> true);
		assertEquals(1, new FieldBookDao(activity).count());
		// The datum becomes the first field-book entry, holding the occupied station and the 45°
		// bearing as its horizontal angle.
		FieldBookRecord line = (FieldBookRecord) new FieldBookDao(activity).loadAll().get(0);
		assertEquals("A", line.getOccupiedStation());
		assertEquals(45.0, line.getHorizontalAngle(), 1e-9);

		// With the field book no longer empty, the datum item opens the forward survey.
		tapDrawer(activity, R.id.datumsurvey); // now the forward survey opens instead
		assertNotNull(fragment(activity, "FRAG_FWDSTN"));
	}

	@Test
	public void theDatumNeedsBothPointsWhichTheDialogAdds() {
		tapDrawer(activity, R.id.datumsurvey);
		DatumFragment datum = (DatumFragment) fragment(activity, "FRAG_SETDATUM");
		// With no points at all, the save is refused.
		datum.getView().findViewById(R.id.buttonsave).performClick();
		assertEquals("Choose the occupied station and the target.", dialogMessage());

		// The target button opens the new-point dialog, and saving it creates point 1.
		datum.getView().findViewById(R.id.buttontgt).performClick();
		Dialog add = ShadowDialog.getLatestDialog();
		((EditText) add.findViewById(R.id.north)).setText("5");
		add.findViewById(R.id.buttonSave).performClick(); // point 1
		datum.getView().findViewById(R.id.buttonos).performClick();
		add = ShadowDialog.getLatestDialog();
		// The next dialog offers number 2; the new points become the selected occupied station and
		// target.
		assertEquals("2", ((EditText) add.findViewById(R.id.PT)).getText().toString());
		add.findViewById(R.id.buttonSave).performClick();
		settle(() -> true);
		assertEquals("2", datum.osSpinner.getSelectedItem());
		assertEquals("1", datum.tgtSpinner.getSelectedItem());
		assertEquals("0\u00b000'00\"", ((TextView) datum.getView().findViewById(R.id.labelbearingvalue)).getText().toString());

		// Cancel closes the datum screen without writing to the field book.
		datum.getView().findViewById(R.id.buttoncancel).performClick();
		settle(() -> true);
		assertNull(fragment(activity, "FRAG_SETDATUM"));
		assertEquals(0, new FieldBookDao(activity).count());
	}
}
