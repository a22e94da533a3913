/*
 * Saves LotRecord objects to the lot table and reads them back, using its own DatabaseHelper and
 * opening and closing the database in each call. insert writes the five lot fields, and deleteAll
 * empties the table and reports success as a boolean. loadAll rebuilds one LotRecord per row into
 * a list that the DAO owns. That list is cleared and refilled on every loadAll call, so an earlier
 * result changes with the next call.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class LotDao {
    private DatabaseHelper dbHelper;
    private ArrayList records;

    public LotDao(Context context) {
        dbHelper = new DatabaseHelper(context);
        records = new ArrayList();
    }

    public long insert(LotRecord lotRecord) {
        long rowID = 0;
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("lotno", lotRecord.getLotNo());
        cv.put("lotdef", lotRecord.getLotDef());
        cv.put("area", lotRecord.getArea());
        cv.put("distanceunit", lotRecord.getDistanceUnit());
        cv.put("stations", lotRecord.getStations());

        // Returns the new row id, or -1 when SQLiteDatabase.insert fails.
        rowID = db.insert(DatabaseHelper.LOT_TABLE_NAME, null, cv);
        db.close();
        return rowID;
    }

    public boolean deleteAll() {
        boolean ok = false;
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            db.execSQL("delete from " + DatabaseHelper.LOT_TABLE_NAME);
            db.close();
            ok = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ok;
    }

    public ArrayList loadAll() {
        records.clear();
        LotRecord fr = null;

        SQLiteDatabase db = dbHelper.getWritableDatabase();

        Cursor c = db.rawQuery("select * from " + DatabaseHelper.LOT_TABLE_NAME, null);
        // An empty table returns the freshly cleared list right away.
        if (c.getCount()==0) {
            c.close();
            db.close();
            return records;
        }
        if (c.moveToFirst()) {
            do {
                // The LotRecord string setters trim, so a NULL in lotno, lotdef, distanceunit or
                // stations would throw and stop the load.
                fr = new LotRecord();
                fr.setLotNo(c.getString(c.getColumnIndex("lotno")));
                fr.setLotDef(c.getString(c.getColumnIndex("lotdef")));
                fr.setArea(c.getDouble(c.getColumnIndex("area")));
                fr.setDistanceUnit(c.getString(c.getColumnIndex("distanceunit")));
                fr.setStations(c.getString(c.getColumnIndex("stations")));
                records.add(fr);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return records;
    }
}
