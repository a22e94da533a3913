/*
 * Defines the SQLite schema for three tables (survey points, field-book observations and lots) and
 * builds it through Android's SQLiteOpenHelper. Each table's CREATE statement is a format string
 * whose %s is filled with the public table name, and the DAO classes use the same public names in
 * their own queries. On a version change every table is dropped and rebuilt, so stored rows do not
 * survive an upgrade.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    private Context context;

    private static final String DATABASE_NAME = "default";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on an existing database, which
     * drops all three tables and their rows.
     */
    private static final int DATABASE_VERSION = 7;

    public final static String POINTS_TABLE_NAME = "points";
    /**
     * The %s placeholder receives POINTS_TABLE_NAME in onCreate; the other two CREATE strings
     * follow the same pattern with their own names.
     */
    private final static String POINTS_TABLE_CREATE = "CREATE TABLE if not exists %s" +
            "(id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "pointno TEXT, pcode TEXT, stone TEXT, distanceunit TEXT, coordtype INTEGER, " +
            "easting REAL, northing REAL, elevation REAL" +
            ")";

    public final static String FIELDBK_TABLE_NAME = "fieldbk";
    private final static String FIELDBK_TABLE_CREATE = "CREATE TABLE if not exists %s" +
            "(id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "bs TEXT, os TEXT, fs TEXT, " +
            "angleunit TEXT, distanceunit TEXT, linetype INTEGER, " +
            "instht REAL, refht REAL, " +
            "hacl REAL, hacr REAL, bscl REAL, " +
            "bscr REAL, vacl REAL, vacr REAL, " +
            "sdcl REAL, sdcr REAL, hdcl REAL, hdcr REAL, " +
            "ha REAL, va REAL, sd REAL, hd REAL, datetime TEXT, clcr INTEGER)";

    public final static String LOT_TABLE_NAME = "lot";
    private final static String LOT_TABLE_CREATE = "CREATE TABLE if not exists %s" +
            "(id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "lotno TEXT, lotdef TEXT, area REAL, " +
            "distanceunit TEXT, stations TEXT)";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // All three tables are created in one pass, so a fresh database always has every table the
        // DAOs query.
        db.execSQL(String.format(POINTS_TABLE_CREATE, POINTS_TABLE_NAME));
        db.execSQL(String.format(FIELDBK_TABLE_CREATE, FIELDBK_TABLE_NAME));
        db.execSQL(String.format(LOT_TABLE_CREATE, LOT_TABLE_NAME));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The drops ignore oldVersion and newVersion, so a step from any older version discards
        // all points, field-book and lot rows before onCreate rebuilds empty tables.
        db.execSQL("DROP TABLE IF EXISTS " + POINTS_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + FIELDBK_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + LOT_TABLE_NAME);
        onCreate(db);
    }
}
