/*
 * Persists PointRecord objects in the points table through its own DatabaseHelper, opening the
 * database in each method and closing it before returning. insert adds a row, and update rewrites
 * every column except pointno on the rows that match a point number. deleteAll empties the table,
 * count returns the row total, and loadAll rebuilds all points. loadAll refills a list owned by
 * the DAO after clearing it, so each call replaces what an earlier call returned.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class PointDao {
    private DatabaseHelper dbHelper;
    private ArrayList records;

    public PointDao(Context context) {
        dbHelper = new DatabaseHelper(context);
        records = new ArrayList();
    }

    /**
     * Returns the new row id, or -1 when the insert fails; nothing here prevents two rows with the
     * same pointno.
     */
    public long insert(PointRecord pr) {
        long rowID = 0;
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("pointno", pr.getPointNo());
        cv.put("pcode", pr.getPcode());
        cv.put("stone", pr.getStone());
        cv.put("distanceunit", pr.getDistanceUnit());

        cv.put("coordtype", pr.getCoordType());
        cv.put("easting", pr.getEasting());
        cv.put("northing", pr.getNorthing());
        cv.put("elevation", pr.getElevation());
        rowID = db.insert(DatabaseHelper.POINTS_TABLE_NAME, null, cv);
        db.close();
        return rowID;
    }

    public boolean deleteAll() {
        boolean ok = false;
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            db.execSQL("delete from " + DatabaseHelper.POINTS_TABLE_NAME);
            db.close();
            ok = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ok;
    }

    /**
     * Matches on pointno rather than id, so every row sharing that number is changed and the point
     * number itself never is. Returns the count of changed rows, which is 0 when the number is not
     * stored.
     */
    public int update(PointRecord pr) {
        int rowAffected;
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("pcode", pr.getPcode());
        cv.put("stone", pr.getStone());
        cv.put("distanceunit", pr.getDistanceUnit());

        cv.put("coordtype", pr.getCoordType());
        cv.put("easting", pr.getEasting());
        cv.put("northing", pr.getNorthing());
        cv.put("elevation", pr.getElevation());

        // The number is bound as a query argument, so its text is never spliced into the SQL.
        rowAffected = db.update(DatabaseHelper.POINTS_TABLE_NAME, cv, "pointno=?", new String[]{pr.getPointNo()});
        db.close();
        return rowAffected;
    }

    public ArrayList loadAll() {
        records.clear();
        PointRecord pr = null;

        SQLiteDatabase db = dbHelper.getWritableDatabase();

        Cursor c = db.rawQuery("select * from " + DatabaseHelper.POINTS_TABLE_NAME, null);
        if (c.getCount()==0) {
            c.close();
            db.close();
            return records;
        }
        if (c.moveToFirst()) {
            do {
                // pointno, pcode and stone are trimmed by their setters, so a NULL in any of them
                // throws; distanceunit is copied as stored.
                pr = new PointRecord();
                pr.setPointNo(c.getString(c.getColumnIndex("pointno")));
                pr.setPcode(c.getString(c.getColumnIndex("pcode")));
                pr.setStone(c.getString(c.getColumnIndex("stone")));
                pr.setDistanceUnit(c.getString(c.getColumnIndex("distanceunit")));
                pr.setCoordType(c.getInt(c.getColumnIndex("coordtype")));
                pr.setEasting(c.getDouble(c.getColumnIndex("easting")));
                pr.setNorthing(c.getDouble(c.getColumnIndex("northing")));
                pr.setElevation(c.getDouble(c.getColumnIndex("elevation")));
                records.add(pr);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return records;
    }

    /**
     * Counts by loading every row and reading the cursor's size.
     */
    public int count() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String countQuery = "SELECT  * FROM " + DatabaseHelper.POINTS_TABLE_NAME;
        Cursor cursor = db.rawQuery(countQuery, null);
        int hm = cursor.getCount();
        cursor.close();
        db.close();
        return hm;
    }


}
