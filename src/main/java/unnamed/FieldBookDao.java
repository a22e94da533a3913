/*
 * Stores FieldBookRecord objects in the fieldbk table and reads them back, opening the database
 * through its own DatabaseHelper in each call and closing it before returning. insert maps each
 * record property to a column and turns the timestamp into text with the pattern yyyy-MM-dd
 * HH:mm:ss Z. loadAll reverses that mapping row by row, while count and deleteAll work on the
 * whole table. The list that loadAll returns is a field of the DAO that is cleared and refilled on
 * every call, so a caller holding an earlier result sees it change.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FieldBookDao {
    private DatabaseHelper dbHelper;
    /**
     * Shared result list: loadAll clears and refills this same instance each time and returns it
     * rather than a new list.
     */
    private ArrayList records;

    public FieldBookDao(Context context) {
        dbHelper = new DatabaseHelper(context);
        records = new ArrayList();
    }

    /**
     * Returns the row id from SQLiteDatabase.insert, which is -1 when the insert fails.
     */
    public long insert(FieldBookRecord fieldBookRecord) {
        long rowID = 0;
        // loadAll parses with this same pattern, so the two must change together; the zone offset
        // Z keeps the stored instant unambiguous when read back.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z");

        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("bs", fieldBookRecord.getBacksight());
        cv.put("os", fieldBookRecord.getOccupiedStation());
        cv.put("fs", fieldBookRecord.getForesight());
        // The stored columns keep their layout: "angleunit" holds the distance unit name and
        // "distanceunit" the angle unit name.
        cv.put("angleunit", fieldBookRecord.getDistanceUnit());
        cv.put("distanceunit", fieldBookRecord.getAngleUnit());
        cv.put("linetype", fieldBookRecord.getLineType());
        cv.put("instht", fieldBookRecord.getInstrumentHeight());
        cv.put("refht", fieldBookRecord.getReflectorHeight());
        cv.put("hacl", fieldBookRecord.getHAngleLeft());
        cv.put("hacr", fieldBookRecord.getHAngleRight());
        cv.put("bscl", fieldBookRecord.getBsCircleLeft());
        cv.put("bscr", fieldBookRecord.getBsCircleRight());
        cv.put("vacl", fieldBookRecord.getVAngleLeft());
        cv.put("vacr", fieldBookRecord.getVAngleRight());
        cv.put("sdcl", fieldBookRecord.getSdCircleLeft());
        cv.put("sdcr", fieldBookRecord.getSdCircleRight());
        cv.put("hdcl", fieldBookRecord.getHdCircleLeft());
        cv.put("hdcr", fieldBookRecord.getHdCircleRight());
        cv.put("ha", fieldBookRecord.getHorizontalAngle());
        cv.put("va", fieldBookRecord.getVerticalAngle());
        cv.put("sd", fieldBookRecord.getSlopeDistance());
        cv.put("hd", fieldBookRecord.getHorizontalDistance());
        // The date is formatted directly, so the record's date must be set before insert is
        // called.
        cv.put("datetime", dateFormatter.format(fieldBookRecord.getDateTime()));

        cv.put("clcr", fieldBookRecord.getCircleRight());
        rowID = db.insert(DatabaseHelper.FIELDBK_TABLE_NAME, null, cv);
        db.close();
        return rowID;
    }

    /**
     * Empties the table but keeps its schema; returns true only when opening and deleting both
     * succeed, and prints the stack trace and returns false otherwise.
     */
    public boolean deleteAll() {
        boolean ok = false;
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            db.execSQL("delete from " + DatabaseHelper.FIELDBK_TABLE_NAME);
            db.close();
            ok = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ok;
    }

    /**
     * Builds one FieldBookRecord per row in query order. The swapped unit columns are read back
     * crosswise, so each property gets back the value that insert stored for it.
     */
    public ArrayList loadAll() {
        records.clear();
        FieldBookRecord fr = null;

        SQLiteDatabase db = dbHelper.getWritableDatabase();

        Cursor c = db.rawQuery("select * from " + DatabaseHelper.FIELDBK_TABLE_NAME, null);
        // An empty table returns the freshly cleared list at once.
        if (c.getCount()==0) {
            c.close();
            db.close();
            return records;
        }
        if (c.moveToFirst()) {
            do {
                fr = new FieldBookRecord();
                // The station setters trim their input, so a NULL in bs, os or fs throws
                // NullPointerException and ends the load.
                fr.setBacksight(c.getString(c.getColumnIndex("bs")));
                fr.setOccupiedStation(c.getString(c.getColumnIndex("os")));
                fr.setForesight(c.getString(c.getColumnIndex("fs")));
                fr.setDistanceUnit(c.getString(c.getColumnIndex("angleunit")));
                fr.setAngleUnit(c.getString(c.getColumnIndex("distanceunit")));
                fr.setLineType(c.getInt(c.getColumnIndex("linetype")));
                fr.setInstrumentHeight(c.getDouble(c.getColumnIndex("instht")));
                fr.setReflectorHeight(c.getDouble(c.getColumnIndex("refht")));
                fr.setHAngleLeft(c.getDouble(c.getColumnIndex("hacl")));
                fr.setHAngleRight(c.getDouble(c.getColumnIndex("hacr")));
                fr.setBsCircleLeft(c.getDouble(c.getColumnIndex("bscl")));
                fr.setBsCircleRight(c.getDouble(c.getColumnIndex("bscr")));
                fr.setVAngleLeft(c.getDouble(c.getColumnIndex("vacl")));
                fr.setVAngleRight(c.getDouble(c.getColumnIndex("vacr")));
                fr.setSdCircleLeft(c.getDouble(c.getColumnIndex("sdcl")));
                fr.setSdCircleRight(c.getDouble(c.getColumnIndex("sdcr")));
                fr.setHdCircleLeft(c.getDouble(c.getColumnIndex("hdcl")));
                fr.setHdCircleRight(c.getDouble(c.getColumnIndex("hdcr")));
                fr.setHorizontalAngle(c.getDouble(c.getColumnIndex("ha")));
                fr.setVerticalAngle(c.getDouble(c.getColumnIndex("va")));
                fr.setSlopeDistance(c.getDouble(c.getColumnIndex("sd")));
                fr.setHorizontalDistance(c.getDouble(c.getColumnIndex("hd")));
                // Parses with the pattern insert wrote. A NULL or unparseable value is swallowed
                // by the catch and leaves the date null instead of aborting the load.
                SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z");
                Date dt = null;
                try {
                    dt = dateFormatter.parse(c.getString(c.getColumnIndex("datetime")));
                } catch (Exception ex) {}
                fr.setDateTime(dt);
                fr.setCircleRight(c.getInt(c.getColumnIndex("clcr")));

                records.add(fr);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return records;
    }

    /**
     * Counts by fetching every row and taking the cursor's row count rather than running a COUNT
     * query.
     */
    public int count() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String countQuery = "SELECT  * FROM " + DatabaseHelper.FIELDBK_TABLE_NAME;
        Cursor cursor = db.rawQuery(countQuery, null);
        int hm = cursor.getCount();
        cursor.close();
        db.close();
        return hm;
    }
}
