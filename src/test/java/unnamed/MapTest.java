/*
 * Renders the map's DrawView onto a recording Canvas after demo data is loaded, and checks the
 * texts, line colours and pan offset it draws. The anonymous Canvas subclass keeps each text
 * drawn, each line's paint colour and the last horizontal translation. draw clears the lists
 * before each onDraw, so each check sees one frame. Menu items toggle labels and lots between
 * frames, and touch events drive panning.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.AppTestBase.*;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.bradelio.cadastral.demo.MainActivity;
import com.bradelio.cadastral.demo.R;
import com.bradelio.cadastral.demo.frag.DrawView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The map: points, lines from their occupied stations, labels and lots as toggled, panning. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StandInSocket.class)
public class MapTest {
	private MainActivity activity;
	private DrawView map;
	private final List<String> texts = new ArrayList<String>();
	private final List<Integer> lineColours = new ArrayList<Integer>();
	/**
	 * Holds only the dx of the latest translate call, since each call overwrites it.
	 */
	private float panned;

	/** Keeps what the map draws. */
	private final Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)) {
		@Override
		public void drawText(String text, float x, float y, Paint paint) {
			texts.add(text);
		}

		@Override
		public void translate(float dx, float dy) {
			panned = dx;
		}

		@Override
		public void drawLine(float x1, float y1, float x2, float y2, Paint paint) {
			lineColours.add(paint.getColor());
		}
	};

	@Before
	public void open() {
		offerStandIn(new TotalStationStandIn());
		activity = start();
		tapDrawer(activity, R.id.mapview);
		tapDrawer(activity, R.id.loaddemodata);
		press(AlertDialog.BUTTON_POSITIVE); // the open map reloads
		// Taken after loading, from the map fragment that is now open.
		map = ((MapViewFragment) fragment(activity, "FRAG_MAP")).drawView;
	}

	private void draw() {
		texts.clear();
		lineColours.clear();
		map.onDraw(canvas);
	}

	@Test
	public void drawsPointsLinesAndTheToggledLabels() {
		draw();
		assertTrue(texts.containsAll(java.util.Arrays.asList("N", "1", "2", "101", "104")));
		assertEquals(8 + 2, lineColours.size()); // eight lines, the north arrow's two strokes
		assertTrue(lineColours.contains(0xFFFF0000)); // the datum line 2 -> 1

		// Each item toggles one kind of label: lot areas, distances, bearings and coordinates.
		shadowOf(activity).clickMenuItem(R.id.lot);
		shadowOf(activity).clickMenuItem(R.id.distance);
		shadowOf(activity).clickMenuItem(R.id.bearing);
		shadowOf(activity).clickMenuItem(R.id.coord);
		draw();
		assertTrue(texts.contains("51.438 sq m"));
		assertTrue(texts.contains("10.000 m"));
		assertTrue(texts.contains("90\u00b000'02\""));
		assertTrue(texts.contains("E: 10.000 m"));
		// A second lot tap turns the lot labels off again.
		shadowOf(activity).clickMenuItem(R.id.lot);
		draw();
		assertFalse(texts.contains("51.438 sq m"));
		new LotDao(activity).insert(new LotRecord("7a", "Unsurveyed", 0, "metre", "101,102,999"));
		tapDrawer(activity, R.id.mapview); // a lot with a station that has no point
		// The reopened map has a new DrawView, which must be picked up again before drawing; the
		// lot tap after it turns lot labels on.
		map = ((MapViewFragment) fragment(activity, "FRAG_MAP")).drawView;
		shadowOf(activity).clickMenuItem(R.id.lot);
		draw();
		assertTrue(texts.contains("51.438 sq m"));
		// Lot 7a lists station 999, which has no point, so it is left out while the demo lot's
		// area is still drawn.
		assertFalse(texts.contains("7a"));
	}

	@Test
	public void aDragPansAndZoomAllResets() {
		long t = SystemClock.uptimeMillis();
		map.onTouch(map, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
		// A drag from (100, 100) to (160, 130) moves 60 in x, which the next frame passes to
		// translate.
		map.onTouch(map, MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 160, 130, 0));
		map.onTouch(map, MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 160, 130, 0));
		draw();
		assertEquals(60f, panned, 0.01f);
		// Zoom all puts the pan back to 0.
		shadowOf(activity).clickMenuItem(R.id.zoomall);
		draw();
		assertEquals(0f, panned, 0.01f);
	}
}
