/*
 * Holds one survey point (its number, code, stone text, distance unit name, easting, northing,
 * elevation and a coordinate type code) and offers two list helpers used with the lists that
 * PointDao.loadAll returns. findPoint looks up a point by its exact number, and nextPointNo
 * proposes the next numeric point number.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public class PointRecord implements Serializable {
    private String pointNo;
    private String pcode;
    private String stone;
    private String distanceUnit;
    private double easting;
    private double northing;
    private double elevation;
    private int coordType;

    public PointRecord() {

    }

    /**
     * Every string argument is trimmed, so none may be null.
     */
    public PointRecord(String pointNo, String pcode, String stone, double easting,
                       double northing, double elevation, int coordType, String distanceUnit) {

        this.pointNo = pointNo.trim();
        this.pcode = pcode.trim();
        this.stone = stone.trim();
        this.distanceUnit = distanceUnit.trim();

        this.easting = easting;
        this.northing = northing;
        this.elevation = elevation;
        this.coordType = coordType;
    }

    public String getPointNo() {
        return pointNo;
    }

    public void setPointNo(String pointNo) {
        this.pointNo = pointNo.trim();
    }

    public void setEasting(double easting) {
        this.easting = easting;
    }

    public void setCoordType(int coordType) {
        this.coordType = coordType;
    }

    public String getPcode() {
        return pcode;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode.trim();
    }

    public void setNorthing(double northing) {
        this.northing = northing;
    }

    public String getStone() {
        return stone;
    }

    public void setStone(String stone) {
        this.stone = stone.trim();
    }

    public void setElevation(double elevation) {
        this.elevation = elevation;
    }

    public double getEasting() {
        return easting;
    }

    /**
     * Unlike the other string setters, this one does not trim and accepts null.
     */
    public void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public double getNorthing() {
        return northing;
    }

    public double getElevation() {
        return elevation;
    }

    public int getCoordType() {
        return coordType;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    /**
     * Linear search by exact, case-sensitive point number; returns the first match, or null when
     * nothing matches or the list is empty. Every element must be a PointRecord or the cast
     * throws.
     */
    public static PointRecord findPoint(String pointNo, ArrayList points) {
        PointRecord pr = null;
        for (int i=0; i < points.size();i++) {
            if (((PointRecord)points.get(i)).getPointNo().equals(pointNo)) {
                pr = (PointRecord)points.get(i);
                break;
            }
        }
        return pr;
    }

    /**
     * Returns one more than the largest point number that parses as an int, and never less than
     * "1". Numbers that do not parse count as 0. Example: 3, 12 and A7 give 13, and an empty list
     * gives 1. "2147483647" wraps to a negative value on +1 and is ignored.
     */
    public static String nextPointNo(ArrayList points) {
        int maxPointNo = 1;
        int thisPointNo = 0;

        for (int i=0;i < points.size();i++) {
            thisPointNo = 0;
            try {
                thisPointNo = Integer.parseInt(((PointRecord)points.get(i)).getPointNo()) + 1;
            } catch (Exception ex) {}
            if (thisPointNo > maxPointNo) {
                maxPointNo = thisPointNo;
            }
        }

        return String.format("%d", maxPointNo);
    }
}
