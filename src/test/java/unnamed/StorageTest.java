/*
 * Runs the point, lot and field-book DAOs against the app's database under Robolectric, along with
 * the static lookup helpers on the record types. Each test inserts rows, reads them back with
 * loadAll and checks the fields. Every test that inserts rows ends with deleteAll, and
 * nextPointNumber works only on an in-memory list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bradelio.cadastral.demo.R;

import java.util.ArrayList;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The DAOs against the app's SQLite database. */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    /**
     * The Robolectric application context that each DAO is built on.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void pointsAreStoredUpdatedByNumberAndCleared() {
        PointDao dao = new PointDao(context);
        // The number is stored padded as " 7 ", yet the update below, keyed by "7", must still
        // change exactly one row, so the spaces are dropped on insert or ignored when matching.
        dao.insert(new PointRecord(" 7 ", "pkt", "7/7", 1.5, 2.5, 3.5, 0, "meter"));
        dao.insert(new PointRecord("8", "pkt", "8/8", 0, 0, 0, 0, "meter"));
        assertEquals(2, dao.count());

        PointRecord moved = new PointRecord("7", "pbkl", "7/7", 10, 20, 30, 2, "meter");
        // update returns the number of rows changed: one for point 7 and none for a number that
        // was never inserted.
        assertEquals(1, dao.update(moved));
        assertEquals(0, dao.update(new PointRecord("99", "", "", 0, 0, 0, 0, "meter")));

        // findPoint must find "7" in the reloaded list with every field the update changed:
        // easting, northing, coordinate type and point code.
        PointRecord loaded = PointRecord.findPoint("7", dao.loadAll());
        assertEquals(10.0, loaded.getEasting(), 0);
        assertEquals(20.0, loaded.getNorthing(), 0);
        assertEquals(2, loaded.getCoordType());
        assertEquals("pbkl", loaded.getPcode());

        dao.deleteAll();
        assertEquals(0, dao.loadAll().size());
    }

    @Test
    public void lotsKeepTheirStationList() {
        LotDao dao = new LotDao(context);
        // The stations go in as one comma-separated string, and splitStations gives back the four
        // numbers in their order.
        dao.insert(new LotRecord("1", "My Property", 51.438, "metre", "101,102,103,104"));
        ArrayList lots = dao.loadAll();
        assertEquals(1, lots.size());
        LotRecord lot = (LotRecord) lots.get(0);
        // The area is a double, so it is compared within 1e-9 after the round trip.
        assertEquals(51.438, lot.getArea(), 1e-9);
        assertEquals("[101, 102, 103, 104]", LotRecord.splitStations(lot.getStations()).toString());
        dao.deleteAll();
        assertEquals(0, dao.loadAll().size());
    }

    @Test
    public void nextPointNumberSkipsNamesThatAreNotNumbers() {
        ArrayList points = new ArrayList();
        // With no points the next number is "1". Otherwise it is one above 104, the only numeric
        // name, because "A5" is passed over.
        assertEquals("1", PointRecord.nextPointNo(points));
        points.add(new PointRecord("104", "", "", 0, 0, 0, 0, "m"));
        points.add(new PointRecord("A5", "", "", 0, 0, 0, 0, "m"));
        assertEquals("105", PointRecord.nextPointNo(points));
    }

    @Test
    public void fieldBookRecordsKeepAngleAndDistanceUnitsApart() {
        // The record keeps its angle unit "degree" and its distance unit "metre" as separate
        // fields, and the row view formats each value with its own unit.
        FieldBookDao dao = new FieldBookDao(context);
        // the demo data's line 2 -> 3, built as LoadDemoDataListener builds it
        dao.insert(new FieldBookRecord("1", "2", "3", "degree", "metre", 1, 1.5, 1.5, 90.000, 270.0005,
                0, 180.000, 90.002, 270.001, 10.002, 10.002, 10.002, 10.002, 90.0002, 90.0015,
                10.000, 10.000, new Date(), 2));
        ArrayList records = dao.loadAll();

        FieldBookRowAdapter adapter = new FieldBookRowAdapter(context, R.layout.fb_row, records);
        View row = adapter.getView(0, null, new FrameLayout(context));
        // The angle is shown in degrees, minutes and seconds, and the distance with three decimals
        // and "m".
        assertEquals("HA: 90\u00b000'02\"", ((TextView) row.findViewById(R.id.ha)).getText().toString());
        assertEquals("HD: 10.000 m", ((TextView) row.findViewById(R.id.hd)).getText().toString());

        // The stored line runs from 2 to 3, so asking for 3 back to 2 must return a record with
        // the angle and distance checked below. A pair with no stored line gives null.
        FieldBookRecord reverse = FieldBookRecord.findLine("3", "2", records);
        assertEquals(270.0002, reverse.getHorizontalAngle(), 1e-9);
        assertEquals(10.0, reverse.getHorizontalDistance(), 0);
        assertEquals(null, FieldBookRecord.findLine("3", "1", records));
        dao.deleteAll();
    }
}
