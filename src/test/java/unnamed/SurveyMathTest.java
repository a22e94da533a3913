/*
 * Checks the static SurveyMath helpers: packed deg.mmss conversion and formatting in degrees, grad
 * and mils; inverse and polar coordinate geometry; bearing reversal and averaging across zero; and
 * the parsers that turn instrument reply lines into values and unit names. Each test calls the
 * helpers directly with fixed inputs, so no device, database or Android runtime is needed. The
 * expected numbers show how each parser scales its digits and what it returns when a field is
 * missing or unreadable.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The angle, distance and reply-parsing rules that every survey screen rests on. */
public class SurveyMathTest {

    @Test
    public void packedDmsConvertsBothWaysAndFormats() {
        // Packed 12.3045 is 12°30'45", so 12 + 30/60 + 45/3600 = 12.5125. The reverse conversion
        // gives back the packed value and keeps the sign of negatives.
        assertEquals(12.5125, SurveyMath.dmsToDecimal(12.3045), 1e-9);
        assertEquals(12.3045, SurveyMath.degreesToDmsValue(12.5125), 1e-9);
        assertEquals(-12.3045, SurveyMath.degreesToDmsValue(-12.5125), 1e-9);
        assertEquals(12.06, SurveyMath.degreesToDmsValue(12.1), 1e-9); // just under 6' carries
        // Degrees are formatted from packed deg.mmss, grad with four decimals and "g", mils with
        // three and "mil", and lengths with three decimals and "m" or "ft".
        assertEquals("90\u00b000'02\"", SurveyMath.formatAngleWithUnit(90.0002, "degree"));
        assertEquals("-45\u00b030'15\"", SurveyMath.formatDms(-45.3015));
        assertEquals("12.5000 g", SurveyMath.formatAngleWithUnit(12.5, "grad"));
        assertEquals("1600.000 mil", SurveyMath.formatAngleWithUnit(1600, "mils"));
        assertEquals("10.000 m", SurveyMath.formatLength(10, "meter"));
        assertEquals("3.000 ft", SurveyMath.formatLength(3, "feet"));
        assertEquals("51.438 sq m", SurveyMath.formatArea(51.438, "metre"));
    }

    @Test
    public void dmsTextIsCheckedForMinutesAndSeconds() {
        assertTrue(SurveyMath.isValidDmsString("123.4530"));
        // 75 seconds is over 59 and 361 is over a full turn, so both fail, as do text and an empty
        // string.
        assertFalse(SurveyMath.isValidDmsString("12.3075"));
        assertFalse(SurveyMath.isValidDmsString("361"));
        assertFalse(SurveyMath.isValidDmsString("abc"));
        assertFalse(SurveyMath.isValidDmsString(""));
        // formatDegrees pads the packed value to four mmss digits, and a negative input gives an
        // empty string.
        assertEquals("123.4530", SurveyMath.formatDegrees("123.453"));
        assertEquals("", SurveyMath.formatDegrees("-1"));
    }

    @Test
    public void inverseGivesTheBearingFromNorthInEachQuadrant() {
        // callers pass easting first, so the angle is a bearing clockwise from north
        assertArrayEquals(new double[]{90, 10}, SurveyMath.inverseCoordinates(0, 0, 10, 0, "degree"), 1e-9);
        // Due south is 180°, and (-2, -2) is south-west at 225° and √8. In grad, (-1, 1) is 315°,
        // which is 350 g. In mils, (-3, 0) is due west, 270°, which is 4800.
        assertArrayEquals(new double[]{180, 10}, SurveyMath.inverseCoordinates(0, 0, 0, -10, "degree"), 1e-9);
        assertArrayEquals(new double[]{225, Math.sqrt(8)}, SurveyMath.inverseCoordinates(0, 0, -2, -2, "degree"), 1e-9);
        assertEquals(350, SurveyMath.inverseCoordinates(0, 0, -1, 1, "grad")[0], 1e-9);
        assertEquals(4800, SurveyMath.inverseCoordinates(0, 0, -3, 0, "mils")[0], 1e-9);
        // The inverse is undone here: 135° at √8 gives easting √8·sin 135° = 2 and northing √8·cos
        // 135° = -2.
        double[] back = SurveyMath.polarToRectangular(135, Math.sqrt(8), "degree");
        assertEquals(2, back[0], 1e-9);
        assertEquals(-2, back[1], 1e-9);
    }

    @Test
    public void bearingsReverseAndAverageAcrossZero() {
        // Reversing moves by a half turn in the unit (180°, 200 g or 3200 mil) and stays within
        // one turn, so 2800 mil becomes 6000.
        assertEquals(170.3015, SurveyMath.reverseBearing(350.3015, "degree"), 1e-9);
        assertEquals(50, SurveyMath.reverseBearing(250, "grad"), 1e-9);
        assertEquals(6000, SurveyMath.reverseBearing(2800, "mils"), 1e-9);
        // Averages wrap across zero: 350° and 20° are 30° apart, so the mean is 5°, and 380 g with
        // 10 g gives 395 g. Degree values are packed, so 90°00'00" and 90°00'02" average to
        // 90°00'01", which is 90.0001.
        assertEquals(5, SurveyMath.averageBearing(350, 20, "degree"), 1e-9);
        assertEquals(90.0001, SurveyMath.averageBearing(90.0000, 90.0002, "degree"), 1e-9);
        assertEquals(395, SurveyMath.averageBearing(380, 10, "grad"), 1e-9);
        assertEquals(100, SurveyMath.averageBearing(50, 150, "mils"), 1e-9);
        // The half-turn checks use 180°, 200 g and 3200 mil, and 3200 mil itself counts as at or
        // above.
        assertTrue(SurveyMath.isBelowHalfTurn(90, "degree"));
        assertTrue(SurveyMath.isAtOrAboveHalfTurn(3200, "mils"));
        assertFalse(SurveyMath.isAtOrAboveHalfTurn(199.9, "grad"));
    }

    @Test
    public void codeWordsAreReadWithTheirUnit() {
        // unit digit '3': degrees 12.34567 stored as packed deg.mmss
        assertArrayEquals(new double[]{12.2044, 0.001}, SurveyMath.parseCodeData("21.", "*21.323+01234567 22.324+09000000"), 1e-9);
        // Word 22 with unit digit '4' reads 09000000 as 90.0 with no conversion, so each call
        // picks its word by the prefix it is given.
        assertArrayEquals(new double[]{90.0, 0.001}, SurveyMath.parseCodeData("22.", "*21.323+01234567 22.324+09000000"), 1e-9);
        assertArrayEquals(new double[]{12.345, 1.001}, SurveyMath.parseCodeValue("31.", "31..01+00012345"), 1e-9);
        // A reply that lacks the requested word, or has digits that do not parse, gives null.
        assertNull(SurveyMath.parseCodeData("31.", "21.324+09000000"));
        assertNull(SurveyMath.parseCodeValue("21.", "21.324+abc"));
    }

    @Test
    public void taggedRepliesScaleByTheirUnits() {
        // The two letters after the ten zeros give the units: "MD" is meter and degree, and "FM"
        // is feet and mils. A reply too short to hold them falls back to degree and meter.
        String[] units = SurveyMath.parseRecordUnits("CND", "CND:0000000000MD");
        assertArrayEquals(new String[]{"degree", "meter"}, units);
        assertArrayEquals(new String[]{"mils", "feet"}, SurveyMath.parseRecordUnits("CND", "CND:0000000000FM"));
        assertArrayEquals(new String[]{"degree", "meter"}, SurveyMath.parseRecordUnits("CND", "short"));
        // Angle digits are divided by 100000. Metre distances are divided by 10000 and feet by
        // 1000, so 12345 in feet reads 12.345. A tag other than the one asked for gives 0.
        assertEquals(123.4567, SurveyMath.parseMeasurement("HA", "HA:+12345670", units), 1e-9);
        assertEquals(12.3456, SurveyMath.parseMeasurement("SD", "SD:+00123456", units), 1e-9);
        assertEquals(12.345, SurveyMath.parseMeasurement("SD", "SD:+00012345", new String[]{"degree", "feet"}), 1e-9);
        assertEquals(0, SurveyMath.parseMeasurement("HD", "SD:+00123456", units), 0);
    }

    @Test
    public void csvAndCoordinateRepliesAreSplitByField() {
        // A first field of 1 means feet and a fifth field of 1 means grad. A reply with too few
        // fields gives two empty units.
        assertArrayEquals(new String[]{"grad", "feet"}, SurveyMath.parseCsvUnits("B", "B 1,0,0,0,1"));
        assertArrayEquals(new String[]{"", ""}, SurveyMath.parseCsvUnits("B", "B 1"));
        // The first field is divided by 1000 and the other two by 10000. A line with fewer than
        // three fields gives all zeros.
        assertArrayEquals(new double[]{5.0, 1234.5678, 2345.6789},
                SurveyMath.parseCoordinateLine("5000 12345678 23456789"), 1e-9);
        assertArrayEquals(new double[]{0, 0, 0}, SurveyMath.parseCoordinateLine("5000 1"), 0);
    }

    @Test
    public void codedRecordsGiveAnglesDistancesAndUnits() {
        // HHD digits are packed degrees over 10000. The vertical word may be VCD or VVD here, and
        // VVD or VHD in slope records.
        assertArrayEquals(new double[]{123.4567, 90.0},
                SurveyMath.parseHorizontalVertical("HHD 1234567 VCD 0900000"), 1e-9);
        assertArrayEquals(new double[]{123.4567, 90.0},
                SurveyMath.parseHorizontalVertical("HHD 1234567 VVD 0900000"), 1e-9);
        // SLM's distance is over 1000, so 12345 is 12.345. Without an SL word the whole slope
        // record is zeros.
        assertArrayEquals(new double[]{123.4567, 90.0, 12.345},
                SurveyMath.parseSlopeRecord("HHD 1234567 VVD 0900000 SLM 12345"), 1e-9);
        assertArrayEquals(new double[]{123.4567, 90.0, 12.345},
                SurveyMath.parseSlopeRecord("HHD 1234567 VHD 0900000 SLM 12345"), 1e-9);
        assertArrayEquals(new double[]{0, 0, 0}, SurveyMath.parseSlopeRecord("HHD 1234567 VHD 0900000"), 0);
        // The HOM and VEM offsets are each divided by 1000.
        assertArrayEquals(new double[]{123.4567, 12.345, 0.678},
                SurveyMath.parseOffsetRecord("HHD 1234567 HOM 12345 VEM 678"), 1e-9);
        // The third letter of the HH word gives the angle unit (M for mils, G for grad), and that
        // of the SL word gives the distance unit; with no SL word the distance unit is meter.
        assertArrayEquals(new String[]{"mils", "feet"}, SurveyMath.parseCodeUnits("HHM 1234567 VVM 1600000 SLF 1"));
        assertArrayEquals(new String[]{"grad", "meter"}, SurveyMath.parseCodeUnits("HHG 1 VVG 1"));
        // 10·cos 60° = 5.
        assertEquals(5.0, SurveyMath.northingOffset(60, 10, "degree"), 1e-9);
    }
}
