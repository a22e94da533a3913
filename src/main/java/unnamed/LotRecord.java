/*
 * Holds a lot: its number, definition text, area, distance unit name and a station list kept as
 * one comma-separated string, which splitStations turns into a list of names.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public class LotRecord implements Serializable {
    private String lotNo;
    private String lotDef;
    private double area;
    private String distanceUnit;
    private String stations;

    /**
     * Returns null for null or empty input; otherwise returns one trimmed entry per
     * comma-separated part, e.g. "P1, P2 ,P3" gives [P1, P2, P3]. String.split drops trailing
     * empty parts, so "P1,P2," gives [P1, P2], and a string of only commas gives no parts and also
     * returns null.
     */
    public static ArrayList splitStations(String stations) {

        ArrayList st = null;

        if (stations == null || stations.length()<=0) {
            return st;
        }

        String[] parts = stations.split("[,]");

        if (parts.length > 0) {
            st = new ArrayList();
            for (int i=0; i < parts.length;i++) {
                st.add(parts[i].trim());
            }
        }

        return st;
    }
    public LotRecord() {
        // A lot built this way reports an area of -1 until setArea is called; LotDao.loadAll
        // always sets it.
        this.area = -1;
    }

    /**
     * Every string argument is trimmed, so none may be null.
     */
    public LotRecord(String lotNo, String lotDef, double area, String distanceUnit, String stations) {
        this.lotNo = lotNo.trim();
        this.lotDef = lotDef.trim();
        this.area = area;
        this.distanceUnit = distanceUnit.trim();
        this.stations = stations.trim();
    }

    public String getLotNo() {
        return lotNo;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo.trim();
    }

    public String getLotDef() {
        return lotDef;
    }

    public void setLotDef(String lotDef) {
        this.lotDef = lotDef.trim();
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit.trim();
    }

    public String getStations() {
        return stations;
    }

    public void setStations(String stations) {
        this.stations = stations.trim();
    }

    public double getArea() {
        return area;
    }
}
