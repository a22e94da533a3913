package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The DAOs against the app's SQLite database. */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void pointsAreStoredUpdatedByNumberAndCleared() {
        PointDao dao = new PointDao(context);
        dao.insert(new PointRecord(" 7 ", "pkt", "7/7", 1.5, 2.5, 3.5, 0, "meter"));
        dao.insert(new PointRecord("8", "pkt", "8/8", 0, 0, 0, 0, "meter"));
        assertEquals(2, dao.count());

        PointRecord moved = new PointRecord("7", "pbkl", "7/7", 10, 20, 30, 2, "meter");
        assertEquals(1, dao.update(moved));
        assertEquals(0, dao.update(new PointRecord("99", "", "", 0, 0, 0, 0, "meter")));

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
        dao.insert(new LotRecord("1", "My Property", 51.438, "metre", "101,102,103,104"));
        ArrayList lots = dao.loadAll();
        assertEquals(1, lots.size());
        LotRecord lot = (LotRecord) lots.get(0);
        assertEquals(51.438, lot.getArea(), 1e-9);
        assertEquals("[101, 102, 103, 104]", LotRecord.splitStations(lot.getStations()).toString());
        dao.deleteAll();
        assertEquals(0, dao.loadAll().size());
    }

    @Test
    public void nextPointNumberSkipsNamesThatAreNotNumbers() {
        ArrayList points = new ArrayList();
        assertEquals("1", PointRecord.nextPointNo(points));
        points.add(new PointRecord("104", "", "", 0, 0, 0, 0, "m"));
        points.add(new PointRecord("A5", "", "", 0, 0, 0, 0, "m"));
        assertEquals("105", PointRecord.nextPointNo(points));
    }
}
