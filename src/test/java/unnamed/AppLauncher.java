/*
 * Boots MainActivity through AppTestBase, then prints what the screen shows: action bar texts,
 * drawer items, the fragment in content_frame and each field book row. offerStandIn runs first so
 * the bonded device is in place when the activity is created.
 */
package unnamed;

import static unnamed.AppTestBase.*;

import android.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bradelio.cadastral.demo.MainActivity;
import com.bradelio.cadastral.demo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The app's start under Robolectric, its host here: MainActivity created and resumed, with the
 * total-station stand-in paired over Bluetooth, and what the screen shows printed. It asserts
 * nothing. Run it with the command in README.md.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StandInSocket.class)
public class AppLauncher {
	@Test
	public void start() {
		offerStandIn(new TotalStationStandIn());
		MainActivity activity = AppTestBase.start();
		System.out.println("Title:    " + activity.getActionBar().getTitle());
		System.out.println("Subtitle: " + activity.getActionBar().getSubtitle());
		System.out.println("Drawer:");
		// Headers print in brackets and menu items further indented; isHeader alone decides which
		// cast is used.
		for (DrawerItem item : activity.drawerItems)
			System.out.println(item.isHeader() ? "  [" + ((DrawerHeaderItem) item).title + "]"
					: "    " + ((DrawerMenuItem) item).title);
		Fragment screen = activity.getFragmentManager().findFragmentById(R.id.content_frame);
		System.out.println("Screen:   " + screen.getClass().getSimpleName() + " (" + screen.getTag() + ")");
		// The first screen must hold R.id.fieldbook, otherwise list is null and the next line
		// throws.
		ListView list = (ListView) screen.getView().findViewById(R.id.fieldbook);
		System.out.println("Rows:     " + list.getAdapter().getCount());
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			System.out.println("  " + texts(list.getAdapter().getView(i, null, list)));
	}

	/**
	 * Depth-first: two TextViews "P1" and "12.5" in one row give "P1 12.5 "; other views give "".
	 */
	private static String texts(View view) {
		if (view instanceof TextView)
			return ((TextView) view).getText() + " ";
		StringBuilder all = new StringBuilder();
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				all.append(texts(((ViewGroup) view).getChildAt(i)));
		return all.toString();
	}
}
