package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.AppTestBase.*;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.widget.ListView;

import com.bradelio.cadastral.demo.MainActivity;
import com.bradelio.cadastral.demo.PushBroadcastReceiver;
import com.bradelio.cadastral.demo.R;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Opening the app, the drawer, demo data, the field book, help, demo-only items, push, leaving. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StandInSocket.class)
public class MainScreenTest {
	private MainActivity activity;

	@Before
	public void open() {
		offerStandIn(new TotalStationStandIn());
		activity = start();
	}

	@Test
	public void opensOnTheEmptyFieldBookWithTheDrawer() {
		assertEquals("Cadastral Survey Demo", activity.getActionBar().getTitle());
		assertEquals("Topcon-not connected", activity.getActionBar().getSubtitle());
		// The drawer list mixes section headers with items; 5 headers and 15 items are expected.
		int headers = 0;
		for (DrawerItem item : activity.drawerItems)
			if (item.isHeader())
				headers++;
		assertEquals(5, headers);
		assertEquals(15, activity.drawerItems.size() - headers);
		ListView fieldBook = (ListView) fragment(activity, "FRAG_OBSN").getView().findViewById(R.id.fieldbook);
		assertEquals(0, fieldBook.getAdapter().getCount());
		// A normal-size screen has no right-hand pane; the large qualifier in the next test adds
		// it, holding the map.
		assertNull(activity.findViewById(R.id.content_frame_right));
	}

	@Test
	@Config(qualifiers = "large")
	public void aLargeScreenShowsTheMapBeside() {
		assertNotNull(fragment(activity, "FRAG_MAP_RIGHT"));
		assertNotNull(fragment(activity, "FRAG_OBSN"));
	}

	@Test
	public void aDrawerItemOpensItsScreenAndAHeaderDoesNothing() {
		DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
		ListView list = (ListView) activity.findViewById(R.id.left_drawer);
		drawer.openDrawer(list);
		tapDrawer(activity, R.id.pointdef);
		assertNotNull(fragment(activity, "FRAG_POINT"));
		assertEquals("Point details", MainActivity.getStatusMessage(activity));
		// Picking an item sets the status message to the screen's name and closes the drawer.
		assertFalse(drawer.isDrawerOpen(list));

		// Row 0 is a disabled header, and a click on it leaves the point screen open.
		assertFalse(list.getAdapter().isEnabled(0)); // the "Settings" header
		list.performItemClick(null, 0, 0);
		assertNotNull(fragment(activity, "FRAG_POINT"));
	}

	@Test
	public void demoDataFillsTheFieldBook() {
		tapDrawer(activity, R.id.loaddemodata);
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Demo data loaded", ShadowToast.getTextOfLatestToast());
		ListView fieldBook = (ListView) fragment(activity, "FRAG_OBSN").getView().findViewById(R.id.fieldbook);
		assertEquals(8, fieldBook.getAdapter().getCount());
		// Row 1 shows its horizontal angle, its horizontal distance and its foresight, which is
		// padded with four spaces.
		assertEquals("HA: 90\u00b000'02\"", rows(fieldBook, R.id.ha).get(1));
		assertEquals("HD: 10.000 m", rows(fieldBook, R.id.hd).get(1));
		assertEquals("    3", rows(fieldBook, R.id.fs).get(1));
	}

	@Test
	public void fieldBookRowsAreDeletedOneOrAllAndStoredOnPause() {
		tapDrawer(activity, R.id.loaddemodata);
		press(AlertDialog.BUTTON_POSITIVE);
		ListView fieldBook = (ListView) fragment(activity, "FRAG_OBSN").getView().findViewById(R.id.fieldbook);
		// Long-click menu: item 0 deletes one row, and item 1 deletes all of them after
		// confirming.
		fieldBook.getOnItemLongClickListener().onItemLongClick(fieldBook, null, 0, 0);
		shadowOf(latestDialog()).clickOnItem(0);
		assertEquals(7, fieldBook.getAdapter().getCount());
		// The deletion reaches the database only when the screen closes, so the count is read
		// after help opens.
		tapDrawer(activity, R.id.help); // the field book is stored as it closes
		assertEquals(7, new FieldBookDao(activity).count());

		// Back returns from help before the field book is opened again.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		tapDrawer(activity, R.id.obsnview);
		fieldBook = (ListView) fragment(activity, "FRAG_OBSN").getView().findViewById(R.id.fieldbook);
		fieldBook.getOnItemLongClickListener().onItemLongClick(fieldBook, null, 0, 0);
		shadowOf(latestDialog()).clickOnItem(1);
		assertEquals("Delete all records?", dialogMessage());
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(0, fieldBook.getAdapter().getCount());
		assertEquals(0, new FieldBookDao(activity).count());
		// Deleting all records clears the lots as well.
		assertEquals(0, new LotDao(activity).loadAll().size());
	}

	@Test
	public void helpListsItsTopics() {
		tapDrawer(activity, R.id.help);
		ListView topics = (ListView) fragment(activity, "FRAG_HELP").getView().findViewById(R.id.fieldbook);
		assertEquals(19, topics.getAdapter().getCount());
		assertEquals("Help 1.0", activity.getActionBar().getTitle());
		assertEquals(Arrays.asList("How to", "Connect Bluetooth"), rows(topics, R.id.text1).subList(0, 2));
	}

	@Test
	public void demoOnlyItemsOfferTheFullApps() {
		tapDrawer(activity, R.id.stakeout);
		AlertDialog dialog = latestDialog();
		assertEquals("Stakeout", shadowOf(dialog).getTitle());
		// The neutral button opens the store listing of the full app with ACTION_VIEW.
		press(AlertDialog.BUTTON_NEUTRAL);
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.bradelio.cadastral", store.getData().toString());
	}

	@Test
	public void aPushMessageOfTypeGcmIsShown() {
		Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", "Survey due");
		new PushBroadcastReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
		assertEquals("Survey due", ShadowToast.getTextOfLatestToast());
		// Reset so the count below covers only the second message.
		ShadowToast.reset();
		new PushBroadcastReceiver().onReceive(RuntimeEnvironment.getApplication(),
				new Intent(push).putExtra("message_type", "deleted_messages"));
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void exitAndBackLeave() {
		tapDrawer(activity, R.id.help);
		// The first Back from help only returns to the main screen; the second finishes the
		// activity.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		settle(() -> true);
		assertFalse(activity.isFinishing());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());

		// A fresh activity checks the Exit menu item on its own.
		MainActivity again = start();
		shadowOf(again).clickMenuItem(R.id.exit);
		assertTrue(again.isFinishing());
	}
}
