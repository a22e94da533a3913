/*
 * Holds one field-book line of survey observations and carries it between the database layer and
 * the rest of the program. A line holds three station names, unit names, a line type, heights,
 * paired circle-left and circle-right readings, and reduced angle and distance values. Two static
 * helpers search a list of such records: findLine returns the line measured between two stations,
 * building a copy through SurveyMath.reverseBearing when the line was recorded the other way
 * round. collectPoints gathers the PointRecord entries for stations that share a line with a given
 * point. The station setters and the full constructor trim their input, so both helpers compare
 * trimmed names.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class FieldBookRecord implements Serializable {
    /**
     * Kept only in memory; FieldBookDao neither stores nor loads it.
     */
    private int sequenceNo;
    private String backsight;
    private String occupiedStation;
    private String foresight;
    private String angleUnit;
    private String distanceUnit;
    private int lineType;
    private double instrumentHeight;
    private double reflectorHeight;

    private double hAngleLeft;
    private double hAngleRight;
    private double bsCircleLeft;
    private double bsCircleRight;
    private double vAngleLeft;
    private double vAngleRight;
    private double sdCircleLeft;
    private double sdCircleRight;
    private double hdCircleLeft;
    private double hdCircleRight;
    private double horizontalAngle;
    private double verticalAngle;
    private double slopeDistance;
    private double horizontalDistance;

    /**
     * FieldBookDao writes this to the INTEGER clcr column and reads it back with getInt.
     */
    private int circleRight;
    /**
     * Not persisted either, so records rebuilt by FieldBookDao.loadAll keep the default false,
     * while the full constructor sets true.
     */
    private boolean valid;
    private Date dateTime;

    /**
     * Leaves every field at its default (null strings, zero numbers, valid false);
     * FieldBookDao.loadAll fills it through the setters.
     */
    public FieldBookRecord() {

    }

    /**
     * Station names are trimmed, so none of the three may be null. A record built here starts
     * valid.
     */
    public FieldBookRecord(String backsight, String occupiedStation, String foresight,
     String angleUnit, String distanceUnit,
     int lineType,
     double instrumentHeight, double reflectorHeight,
     double hAngleLeft, double hAngleRight,
     double bsCircleLeft, double bsCircleRight,
     double vAngleLeft, double vAngleRight,
     double sdCircleLeft, double sdCircleRight,
     double hdCircleLeft, double hdCircleRight,
     double horizontalAngle, double verticalAngle,
     double slopeDistance, double horizontalDistance, Date dateTime, int circleRight) {
        this.backsight = backsight.trim();
        this.occupiedStation = occupiedStation.trim();
        this.foresight = foresight.trim();
        // Unit names are kept as given and are not trimmed, unlike the station names above.
        this.angleUnit = angleUnit;
        this.distanceUnit = distanceUnit;
        this.lineType = lineType;

        this.instrumentHeight = instrumentHeight;
        this.reflectorHeight = reflectorHeight;

        this.hAngleLeft = hAngleLeft;
        this.hAngleRight = hAngleRight;
        this.bsCircleLeft = bsCircleLeft;
        this.bsCircleRight = bsCircleRight;
        this.vAngleLeft = vAngleLeft;
        this.vAngleRight = vAngleRight;
        this.sdCircleLeft = sdCircleLeft;
        this.sdCircleRight = sdCircleRight;
        this.hdCircleLeft = hdCircleLeft;
        this.hdCircleRight = hdCircleRight;

        this.horizontalAngle = horizontalAngle;
        this.verticalAngle = verticalAngle;
        this.slopeDistance = slopeDistance;
        this.horizontalDistance = horizontalDistance;
        this.circleRight = circleRight;
        this.valid = true;
        this.dateTime = dateTime;
    }

    /**
     * Scans in list order and stops at the first line joining the two stations in either
     * direction. A forward match (occupied station1, foresight station2) returns the stored object
     * itself. A reverse match returns a new record carrying the stored units, the horizontal
     * distance and the horizontal angle passed through SurveyMath.reverseBearing; its other
     * measurements stay zero. Example: for lines [P1→P2, P3→P4], findLine("P3","P4") returns the
     * second object, and findLine("P4","P3") returns a new record. No match, or an empty list,
     * gives null.
     */
    public static FieldBookRecord findLine(String station1, String station2, ArrayList fieldBooks) {

        FieldBookRecord fb = null;
        FieldBookRecord jb = new FieldBookRecord();
        for (int i = 0; i < fieldBooks.size(); i++) {
            fb = (FieldBookRecord) fieldBooks.get(i);
            if (fb.getOccupiedStation().equals(station1) && fb.getForesight().equals(station2)) {
                fb = (FieldBookRecord) fieldBooks.get(i);
                break;
            }

            // reverse
            if (fb.getOccupiedStation().equals(station2) && fb.getForesight().equals(station1)) {
                jb.setOccupiedStation(station2);
                jb.setForesight(station1);
                jb.setDistanceUnit(fb.getDistanceUnit());
                // The field is set directly; the result uses the same angle unit as the stored
                // line, which reverseBearing is also given.
                jb.angleUnit = fb.getAngleUnit();
                jb.setHorizontalAngle(SurveyMath.reverseBearing(fb.getHorizontalAngle(), fb.getAngleUnit()));
                jb.setHorizontalDistance(fb.getHorizontalDistance());

                fb = jb;
                break;
            } else {
                // Clearing fb on a miss is what makes the method return null when the last record
                // does not match.
                fb = null;
            }
        }

        return fb;

    }

    /**
     * Returns the points from the given list whose stations share a line with the seed. For lines
     * that have the seed as foresight, the occupied station is collected. For lines occupied at
     * the seed, the foresight and backsight are collected. For lines that have the seed as
     * backsight, the occupied station is collected. Each point appears once, in discovery order,
     * and stations with no matching PointRecord are skipped. Example: one line bs=A, os=B, fs=C
     * with seed B gives [C, A]; with seed A it gives [B].
     */
    public static ArrayList collectPoints(String seedPointNo, ArrayList fieldbooks, ArrayList points) {

        ArrayList card = new ArrayList();

        for (int i = 0; i < fieldbooks.size(); i++) {
            // points linked to the seed point by this line, each added once
            PointRecord cardPr = null,
                    fieldbookPr = null;

            // The first lookup in each block checks card, so a point reached from several lines is
            // added only once; the second takes the PointRecord object from the points list.
            FieldBookRecord fb = (FieldBookRecord) fieldbooks.get(i);

            if (fb.getForesight().equals(seedPointNo)) {
                cardPr = PointRecord.findPoint(fb.getOccupiedStation(), card);
                fieldbookPr = PointRecord.findPoint(fb.getOccupiedStation(), points);
                if (cardPr == null && fieldbookPr != null) {
                    card.add(fieldbookPr);
                }
            }

            if (fb.getOccupiedStation().equals(seedPointNo)) {
                cardPr = PointRecord.findPoint(fb.getForesight(), card);
                fieldbookPr = PointRecord.findPoint(fb.getForesight(), points);
                if (cardPr == null && fieldbookPr != null) {
                    card.add(fieldbookPr);
                }
            }

            if (fb.getOccupiedStation().equals(seedPointNo)) {
                cardPr = PointRecord.findPoint(fb.getBacksight(), card);
                fieldbookPr = PointRecord.findPoint(fb.getBacksight(), points);
                if (cardPr == null && fieldbookPr != null) {
                    // An empty backsight name would match a point stored with an empty number;
                    // this check keeps such a point out of the result.
                    if (fieldbookPr.getPointNo().length()>0) {
                        card.add(fieldbookPr);
                    }
                }
            }

            if (fb.getBacksight().equals(seedPointNo)) {
                cardPr = PointRecord.findPoint(fb.getOccupiedStation(), card);
                fieldbookPr = PointRecord.findPoint(fb.getOccupiedStation(), points);
                if (cardPr == null && fieldbookPr != null) {
                    card.add(fieldbookPr);
                }
            }
        }

        return card;
    }

    public String getBacksight() {
        return backsight;
    }

    /**
     * Trims, so passing null throws NullPointerException; the same holds for setOccupiedStation
     * and setForesight.
     */
    public void setBacksight(String backsight) {
        this.backsight = backsight.trim();
    }

    public void setDateTime(Date dateTime) {
        this.dateTime = dateTime;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public void setInstrumentHeight(double instrumentHeight) {
        this.instrumentHeight = instrumentHeight;
    }

    public void setLineType(int lineType) {
        this.lineType = lineType;
    }

    public String getOccupiedStation() {
        return occupiedStation;
    }

    public void setReflectorHeight(double reflectorHeight) {
        this.reflectorHeight = reflectorHeight;
    }

    public void setCircleRight(int circleRight) {
        this.circleRight = circleRight;
    }

    public void setOccupiedStation(String occupiedStation) {
        this.occupiedStation = occupiedStation.trim();
    }

    public String getForesight() {
        return foresight;
    }

    public void setHAngleLeft(double hAngleLeft) {
        this.hAngleLeft = hAngleLeft;
    }

    public void setSequenceNo(int sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    public void setForesight(String foresight) {
        this.foresight = foresight.trim();
    }

    public void setHAngleRight(double hAngleRight) {
        this.hAngleRight = hAngleRight;
    }

    public String getAngleUnit() {
        return angleUnit;
    }

    public void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public void setAngleUnit(String angleUnit) {
        this.angleUnit = angleUnit;
    }

    public void setBsCircleLeft(double bsCircleLeft) {
        this.bsCircleLeft = bsCircleLeft;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public void setBsCircleRight(double bsCircleRight) {
        this.bsCircleRight = bsCircleRight;
    }

    public double getInstrumentHeight() {
        return instrumentHeight;
    }

    public void setVAngleLeft(double vAngleLeft) {
        this.vAngleLeft = vAngleLeft;
    }

    public double getReflectorHeight() {
        return reflectorHeight;
    }

    public void setVAngleRight(double vAngleRight) {
        this.vAngleRight = vAngleRight;
    }

    public double getHAngleLeft() {
        return hAngleLeft;
    }

    public void setSdCircleLeft(double sdCircleLeft) {
        this.sdCircleLeft = sdCircleLeft;
    }

    public double getHAngleRight() {
        return hAngleRight;
    }

    public void setSdCircleRight(double sdCircleRight) {
        this.sdCircleRight = sdCircleRight;
    }

    public double getBsCircleLeft() {
        return bsCircleLeft;
    }

    public void setHdCircleLeft(double hdCircleLeft) {
        this.hdCircleLeft = hdCircleLeft;
    }

    public double getBsCircleRight() {
        return bsCircleRight;
    }

    public void setHdCircleRight(double hdCircleRight) {
        this.hdCircleRight = hdCircleRight;
    }

    public double getVAngleLeft() {
        return vAngleLeft;
    }

    public void setHorizontalAngle(double horizontalAngle) {
        this.horizontalAngle = horizontalAngle;
    }

    public double getVAngleRight() {
        return vAngleRight;
    }

    public void setVerticalAngle(double verticalAngle) {
        this.verticalAngle = verticalAngle;
    }

    public double getSdCircleLeft() {
        return sdCircleLeft;
    }

    public void setSlopeDistance(double slopeDistance) {
        this.slopeDistance = slopeDistance;
    }

    public double getSdCircleRight() {
        return sdCircleRight;
    }

    public void setHorizontalDistance(double horizontalDistance) {
        this.horizontalDistance = horizontalDistance;
    }

    public double getHdCircleLeft() {
        return hdCircleLeft;
    }

    public double getHdCircleRight() {
        return hdCircleRight;
    }

    public double getHorizontalAngle() {
        return horizontalAngle;
    }

    public double getVerticalAngle() {
        return verticalAngle;
    }

    public double getSlopeDistance() {
        return slopeDistance;
    }

    public double getHorizontalDistance() {
        return horizontalDistance;
    }

    public Date getDateTime() {
        return dateTime;
    }

    /**
     * Only the full constructor or setValid makes this true.
     */
    public boolean isValid() {
        return valid;
    }

    public int getCircleRight() {
        return circleRight;
    }

    /**
     * Records loaded by FieldBookDao report 0, because that DAO does not store this value.
     */
    public int getSequenceNo() {
        return sequenceNo;
    }

    public int getLineType() {
        return lineType;
    }
}
