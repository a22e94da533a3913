/*
 * Converts angles between radians, decimal degrees, grads and mils. It packs and unpacks a
 * deg.mmss form, where minutes and seconds are the first four decimal digits of one double, and
 * formats angles, lengths and areas with unit suffixes. It also converts between north/east
 * offsets and angle/distance pairs. A second group parses instrument record text: the tag-based
 * parsers look for three-letter tags such as HHD or SLM, split on letters or spaces, and divide
 * digit strings by fixed powers of ten, while parseCsvUnits and parseRecordUnits read unit codes
 * from fixed positions. Units are chosen by the first character of a unit name, with 'g' for
 * grads, 'm' for mils, and degrees as the fallback in most angle methods.
 */
package unnamed;

import java.util.Locale;

/**
 * Cadastral survey math and parsing helpers. Angular units handled:
 * decimal degrees, sexagesimal degrees (deg.mm.ss), grads and mils.
 */
public class SurveyMath {

    /**
     * Index order matters: the parsers return index 0 as the default, index 1 for grads or feet,
     * and index 2 for mils. The formatters test the first letters d/g/m and m/f/i.
     */
    public static String[] angleUnits = new String[]{"degree", "grad", "mils"};
    public static String[] distanceUnits = new String[]{"meter", "feet", "inch"};

    /**
     * A half turn is pi radians, 180 degrees, 200 grads or 3200 mils; each converter scales by the
     * matching ratio, and the grads and mils to degrees methods go through radians.
     */
    static public double radiansToGrads(double radians) {
        return radians * 200.0 / Math.PI;
    }

    static public double gradsToRadians(double grads) {
        return grads / 200.0 * Math.PI;
    }

    static public double radiansToDegrees(double radians) {
        return radians * 180.0 / Math.PI;
    }

    static public double degreesToRadians(double degrees) {
        return degrees / 180.0 * Math.PI;
    }

    static public double radiansToMils(double radians) {
        return radians * 3200.0 / Math.PI;
    }

    static public double milsToRadians(double mils) {
        return mils / 3200.0 * Math.PI;
    }

    static public double milsToDegrees(double mils) {
        return radiansToDegrees(milsToRadians(mils));
    }

    static public double gradsToDegrees(double grads) {
        return radiansToDegrees(gradsToRadians(grads));
    }

    /**
     * Reads dms as degrees.mmss: 12.3045 gives {12, 30, 45.0}. The tiny 1e-11 added before
     * truncation keeps 30.45 from slipping to 29.99... and losing a minute. For negative input,
     * degrees and minutes come out negative while seconds are made positive by abs.
     */
    static public double[] splitDms(double dms) {
        int degrees = (int) dms;
        double fractional = (dms - degrees) * 100.0 + 0.00000000001;
        int minutes = (int) fractional;
        return new double[]{degrees, minutes, Math.abs((fractional - minutes) * 100.0)};
    }

    /**
     * Renders deg.mmss as text with char 176, the degree sign. For 12.3045 the fraction becomes
     * 30.45001, giving minutes 30, and then (0.45001 + 0.001) * 100 truncates to 45 seconds, so
     * the result is 12°30'45". The small nudges absorb floating error. Seconds are truncated, not
     * rounded, and a negative input gets a leading minus.
     */
    static public String formatDms(double dms) {
        boolean isNegative = false;
        if (dms < 0.0) {
            isNegative = true;
            dms = Math.abs(dms);
        }
        int degrees = (int) dms;
        double fractional = (dms - degrees + 0.0000001) * 100.0;
        int minutes = (int) fractional;
        int seconds = (int) ((fractional - minutes + 0.001) * 100.0);
        if (isNegative) {
            return String.format(Locale.US, "-%d%c%02d'%02d\"", degrees, 176, minutes, seconds);
        } else {
            return String.format(Locale.US, "%d%c%02d'%02d\"", degrees, 176, minutes, seconds);
        }
    }

    /**
     * Recursing on the negated value keeps splitDms from seeing a negative number. For 12.3045 it
     * returns 12 + 30/60 + 45/3600 = 12.5125.
     */
    static public double dmsToDecimal(double dms) {
        if (dms < 0.0) return -dmsToDecimal(-dms);
        double[] parts = splitDms(dms);
        double decimalDegrees = parts[0] + parts[1] / 60.0;
        return decimalDegrees + parts[2] / 3600.0;
    }

    /**
     * Inverse of dmsToDecimal, and the result is again a deg.mmss double. For 12.5125: whole 12,
     * 0.5125 * 3600 / 60 = 30.75 gives 30 minutes, then 0.75 * 60 + 0.01 = 45.01 gives 45 seconds,
     * so the text is "12.3045" and the result is 12.3045. Fractions of a second are dropped.
     */
    static public double degreesToDmsValue(double degrees) {
        double sign = 1.0;
        if (degrees < 0.0) {
            sign = -1.0;
            degrees = Math.abs(degrees);
        }

        int whole = (int) degrees;
        double remainder = (degrees - whole) * 3600.0;
        remainder /= 60.0;

        int minutes = (int) remainder;
        remainder = (remainder - minutes) * 60.0 + 0.01;

        int seconds = (int) remainder;
        // A value just under a whole minute comes out as 60 seconds, which carries over.
        if (seconds >= 60) { seconds -= 60; minutes++; }
        if (minutes >= 60) { minutes -= 60; whole++; }
        // Going through the %d.%02d%02d text places minutes and seconds in exactly the first four
        // decimals before parsing back to a double.
        String dmsString = String.format(Locale.US, "%d.%02d%02d", whole, minutes, seconds);

        double result = 0.0;
        try {
            result = sign * Double.parseDouble(dmsString);
        } catch (Exception e) {
            result = 0;
        }
        return result;
    }

    /**
     * Only the first letter counts, case-insensitively, so unit must be non-empty. Degree values
     * are expected in deg.mmss because they go to formatDms. For example, 123.45678 with "grad"
     * gives "123.4568 g".
     */
    static public String formatAngleWithUnit(double angle, String unit) {
        if (unit.toLowerCase().charAt(0) == 'd') {
            return formatDms(angle);
        } else if (unit.toLowerCase().charAt(0) == 'g') {
            return String.format(Locale.US, "%.4f g", angle);
        } else if (unit.toLowerCase().charAt(0) == 'm') {
            return String.format(Locale.US, "%.3f mil", angle);
        } else {
            return String.format(Locale.US, "%.4f", angle);
        }
    }

    /**
     * Meters and feet get three decimals and inches four; an unknown letter gives the bare number.
     */
    static public String formatLength(double length, String unit) {
        if (unit.toLowerCase().charAt(0) == 'm') {
            return String.format(Locale.US, "%.3f m", length);
        } else if (unit.toLowerCase().charAt(0) == 'f') {
            return String.format(Locale.US, "%.3f ft", length);
        } else if (unit.toLowerCase().charAt(0) == 'i') {
            return String.format(Locale.US, "%.4f inch", length);
        } else {
            return String.format(Locale.US, "%.3f", length);
        }
    }

    /**
     * Same letter test as formatLength, with three decimals for every unit.
     */
    static public String formatArea(double area, String unit) {
        if (unit.toLowerCase().charAt(0) == 'm') {
            return String.format(Locale.US, "%.3f sq m", area);
        } else if (unit.toLowerCase().charAt(0) == 'f') {
            return String.format(Locale.US, "%.3f sq ft", area);
        } else if (unit.toLowerCase().charAt(0) == 'i') {
            return String.format(Locale.US, "%.3f sq inch", area);
        } else {
            return String.format(Locale.US, "%.3f", area);
        }
    }

    /**
     * Returns {angle, distance}, with the angle measured from the east axis towards north, so due
     * east is 0 and due north is a quarter turn. The origin gives {0, 0}, and each axis case is
     * handled before any division. The unit is matched on its first character without lowercasing,
     * unlike the formatters.
     */
    static public double[] rectangularToPolar(double northing, double easting, String unit) {
        double[] result = new double[2];
        double angle = 0.0;
        if (northing == 0.0 && easting == 0.0) {
            result[1] = angle;
            result[0] = angle;
        } else if (northing == 0.0 && easting > 0.0) {
            angle = 0.0;
            result[0] = angle;
            result[1] = easting;
        } else if (northing == 0.0 && easting < 0.0) {
            if (unit.charAt(0) == 'g') {
                angle = 200.0;
            } else if (unit.charAt(0) == 'm') {
                angle = 3200.0;
            } else {
                angle = 180.0;
            }
            result[0] = angle;
            result[1] = Math.abs(easting);
        } else if (northing > 0.0 && easting == 0.0) {
            if (unit.charAt(0) == 'g') {
                angle = 100.0;
            } else if (unit.charAt(0) == 'm') {
                angle = 1600.0;
            } else {
                angle = 90.0;
            }
            result[0] = angle;
            result[1] = northing;
        } else if (northing < 0.0 && easting == 0.0) {
            if (unit.charAt(0) == 'g') {
                angle = 300.0;
            } else if (unit.charAt(0) == 'm') {
                angle = 4800.0;
            } else {
                angle = 270.0;
            }
            result[0] = angle;
            result[1] = Math.abs(northing);
        } else {
            // atan(|E/N|) is the acute angle from the north axis, and each quadrant branch turns
            // it into the angle from east. For northing 1 and easting 1 in degrees: atan(1) = 45,
            // the NE branch gives 90 - 45 = 45, and the distance is about 1.4142. For -1 and -1 it
            // gives 270 - 45 = 225.
            double ratio = easting / northing;
            if (unit.charAt(0) == 'g') {
                angle = radiansToGrads(Math.atan(Math.abs(ratio)));
            } else if (unit.charAt(0) == 'm') {
                angle = radiansToMils(Math.atan(Math.abs(ratio)));
            } else {
                angle = radiansToDegrees(Math.atan(Math.abs(ratio)));
            }
            result[1] = Math.sqrt(northing * northing + easting * easting);
            if (northing > 0.0 && easting > 0.0) {
                if (unit.charAt(0) == 'g') {
                    angle = 100.0 - angle;
                } else if (unit.charAt(0) == 'm') {
                    angle = 1600.0 - angle;
                } else {
                    angle = 90.0 - angle;
                }
                result[0] = angle;
            } else if (northing > 0.0 && easting < 0.0) {
                if (unit.charAt(0) == 'g') {
                    angle = 100.0 + angle;
                } else if (unit.charAt(0) == 'm') {
                    angle = 1600.0 + angle;
                } else {
                    angle = 90.0 + angle;
                }
                result[0] = angle;
            } else if (northing < 0.0 && easting < 0.0) {
                if (unit.charAt(0) == 'g') {
                    angle = 300.0 - angle;
                } else if (unit.charAt(0) == 'm') {
                    angle = 4800.0 - angle;
                } else {
                    angle = 270.0 - angle;
                }
                result[0] = angle;
            } else if (northing < 0.0 && easting > 0.0) {
                if (unit.charAt(0) == 'g') {
                    angle = 300.0 + angle;
                } else if (unit.charAt(0) == 'm') {
                    angle = 4800.0 + angle;
                } else {
                    angle = 270.0 + angle;
                }
                result[0] = angle;
            }
        }
        return result;
    }

    /**
     * Returns {easting, northing}, the reverse order of rectangularToPolar's arguments, with
     * northing = d·cos and easting = d·sin. For example, 90 degrees and 10 give easting 10 and a
     * northing of floating-point zero.
     */
    static public double[] polarToRectangular(double angle, double distance, String unit) {
        double radians = 0.0;
        if (unit.charAt(0) == 'g') {
            radians = gradsToRadians(angle);
        } else if (unit.charAt(0) == 'm') {
            radians = milsToRadians(angle);
        } else {
            radians = degreesToRadians(angle);
        }
        double northing = Math.cos(radians) * distance;
        double easting = Math.sin(radians) * distance;
        return new double[]{easting, northing};
    }

    /**
     * True below 180 degrees, 200 grads or 3200 mils. Because the test is negated, a NaN angle
     * also returns true, as it does in isAtOrAboveHalfTurn.
     */
    static public boolean isBelowHalfTurn(double angle, String unit) {
        if (unit.charAt(0) == 'g') {
            return !(angle >= 200.0);
        } else if (unit.charAt(0) == 'm') {
            return !(angle >= 3200.0);
        } else {
            return !(angle >= 180.0);
        }
    }

    static public boolean isAtOrAboveHalfTurn(double angle, String unit) {
        if (unit.charAt(0) == 'g') {
            return !(angle < 200.0);
        } else if (unit.charAt(0) == 'm') {
            return !(angle < 3200.0);
        } else {
            return !(angle < 180.0);
        }
    }

    /**
     * Accepts a number in 0..360 whose first two decimals, as minutes, and next two, as seconds,
     * are each 59 or less. The value is rounded to four decimals first, so "12.30456" is checked
     * as 30'46". "12.3045" passes, while "12.3075" fails on 75 seconds. Empty or non-numeric input
     * is rejected.
     */
    static public boolean isValidDmsString(String input) {
        if (input.length() <= 0) {
            return false;
        }
        double value;
        try {
            value = Double.parseDouble(input);
            if (value < 0.0 || value > 360.0) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }

        String text = String.format(Locale.US, "%.4f", value);
        text = text.substring(text.indexOf(".") + 1);
        String minute = text.substring(0, 2);
        String second = text.substring(2, 4);
        int minutes = 0;
        int seconds = 0;
        try {
            minutes = Integer.parseInt(minute);
            seconds = Integer.parseInt(second);
            return !(minutes > 59 || minutes < 0 || seconds > 59 || seconds < 0);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Averages two directions the short way round the circle. Degree inputs are deg.mmss: they are
     * turned into decimal degrees, averaged, and converted back with degreesToDmsValue. Grads and
     * mils are averaged directly. When the two differ by more than a half turn, the mean is the
     * larger value plus half of the remaining gap, wrapped below a full circle.
     */
    static public double averageBearing(double front, double back, String unit) {
        double average = 0.0;
        if (unit.charAt(0) == 'd') {
            front = dmsToDecimal(front);
            back = dmsToDecimal(back);
        }

        double diff = Math.abs(front - back);
        if (unit.charAt(0) == 'g') {
            if (diff > 200.0) {
                double hi = 400.0;
                if (front > back) {
                    average = front + (hi - diff) / 2.0;
                    if (average >= hi) {
                        average -= hi;
                    }
                } else {
                    average = back + (hi - diff) / 2.0;
                    if (average >= hi) {
                        average -= hi;
                    }
                }
            } else {
                average = (front + back) / 2.0;
            }
        } else if (unit.charAt(0) == 'm') {
            if (diff > 3200.0) {
                double hi = 6400.0;
                if (front > back) {
                    average = front + (hi - diff) / 2.0;
                    if (average >= hi) {
                        average -= hi;
                    }
                } else {
                    average = back + (hi - diff) / 2.0;
                    if (average >= hi) {
                        average -= hi;
                    }
                }
            } else {
                average = (front + back) / 2.0;
            }
        } else {
            // Example: 350 and 10 differ by 340, so the result is 350 + (360 - 340) / 2 = 360,
            // which wraps to 0. With 10 and 20 the plain mean 15 is used.
            if (diff > 180.0) {
                double hi = 360.0;
                if (front > back) {
                    average = front + (hi - diff) / 2.0;
                    if (average >= hi) {
                        average -= hi;
                    }
                } else {
                    average = back + (hi - diff) / 2.0;
                    if (average >= hi) {
                        average -= hi;
                    }
                }
                average = degreesToDmsValue(average);
            } else {
                double value = (front + back) / 2.0;
                average = degreesToDmsValue(value);
            }
        }
        return average;
    }

    /**
     * Adds a half turn and subtracts a full circle once, so inputs are expected within one circle.
     * For degrees, adding whole degrees leaves deg.mmss digits intact: 250.3045 becomes 70.3045.
     */
    static public double reverseBearing(double bearing, String unit) {
        double reverse = 0.0;
        if (unit.charAt(0) == 'g') {
            reverse = bearing + 200.0;
            if (reverse >= 400.0) {
                reverse -= 400.0;
            }
        } else if (unit.charAt(0) == 'm') {
            reverse = bearing + 3200.0;
            if (reverse >= 6400.0) {
                reverse -= 6400.0;
            }
        } else {
            reverse = bearing + 180.0;
            if (reverse >= 360.0) {
                reverse -= 360.0;
            }
        }
        return reverse;
    }

    /**
     * Returns the number with four decimals, for example "12.3" as "12.3000". Empty, non-numeric
     * or out-of-range input gives "".
     */
    static public String formatDegrees(String input) {
        if (input.length() <= 0) {
            return "";
        }
        double value = 0.0;
        try {
            value = Double.parseDouble(input);
            if (value < 0.0 || value > 360.0) {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
        String result = "";
        try {
            result = String.format(Locale.US, "%.4f", value);
        } catch (NumberFormatException e) {
            result = "";
        }
        return result;
    }

    /**
     * Same as the northing part of polarToRectangular: 60 degrees and 10 give 5.
     */
    static public double northingOffset(double angle, double distance, String unit) {
        double radians = 0.0;
        if (unit.charAt(0) == 'g') {
            radians = gradsToRadians(angle);
        } else if (unit.charAt(0) == 'm') {
            radians = milsToRadians(angle);
        } else {
            radians = degreesToRadians(angle);
        }
        return Math.cos(radians) * distance;
    }

    /**
     * Returns {angle unit, distance unit}, defaulting to degree and meter. Angle tags ending in D
     * or C mean degrees, M means mils and G means grads; the degree tags are tested first, so they
     * win over mixed tags. SL, VE and HO tags ending in M or F give meter or feet; inch is never
     * chosen.
     */
    static public String[] parseCodeUnits(String feature) {
        String[] result = new String[]{angleUnits[0], distanceUnits[0]};
        if (feature.contains("HHD") || feature.contains("HHC") || feature.contains("VCD") ||
                feature.contains("VCC") || feature.contains("VHD") || feature.contains("VHC") ||
                feature.contains("VVD") || feature.contains("VVC")) {
            result[0] = angleUnits[0];
        } else if (feature.contains("HHM") || feature.contains("VCM") ||
                feature.contains("VHM") || feature.contains("VVM")) {
            result[0] = angleUnits[2];
        } else if (feature.contains("HHG") || feature.contains("VCG") ||
                feature.contains("VHG") || feature.contains("VVG")) {
            result[0] = angleUnits[1];
        }

        if (feature.contains("SLM") || feature.contains("VEM") || feature.contains("HOM")) {
            result[1] = distanceUnits[0];
        } else if (feature.contains("SLF") || feature.contains("HOF") || feature.contains("VEF")) {
            result[1] = distanceUnits[1];
        }
        return result;
    }

    /**
     * Replaces '*' with spaces, splits on single spaces and returns the first token that
     * parseCodeValue accepts, or null if none does.
     */
    static public double[] parseCodeData(String rawCode, String line) {
        String clean = line.replace('*', ' ');
        String[] tokens = clean.trim().split("[ ]");
        double[] result = null;
        if (tokens.length > 0) {
            for (int i = 0; i < tokens.length; i++) {
                tokens[i] = tokens[i].trim();
                result = parseCodeValue(rawCode, tokens[i]);
                if (result != null) {
                    break;
                }
            }
        }
        return result;
    }

    /**
     * A token is a code followed by + or - and digits. Splitting on either sign drops the sign
     * itself. The code part must contain rawCode, and an unparsable number gives null. Returns
     * {value, flag}, with the flag starting at 0.001. The sixth character of the code picks the
     * divisor and sometimes the flag. For example, "ABCDE0+12345" with rawCode "ABC" gives
     * {12.345, 0.001}, and digit 3 also converts the value to deg.mmss. A code shorter than six
     * characters, or any other digit, leaves the value at 0.
     */
    static public double[] parseCodeValue(String rawCode, String value) {
        double[] result = new double[]{0.0, 0.001};
        value = value.replace('*', ' ');
        String[] tokens = value.trim().split("[+-]");
        if (tokens[0].contains(rawCode) && tokens.length >= 2) {
            double amount = 0.0;
            try {
                amount = Double.parseDouble(tokens[1]);
            } catch (Exception e) {
                return null;
            }
            if (tokens[0].length() >= 6) {
                char digit = tokens[0].charAt(5);
                switch (digit) {
                    case '0':
                        result[0] = amount / 1000.0;
                        break;
                    case '1':
                        result[0] = amount / 1000.0;
                        result[1] = 1.001;
                        break;
                    case '2':
                        result[0] = amount / 100000.0;
                        result[1] = 1.001;
                        break;
                    case '3':
                        result[0] = amount / 100000.0;
                        result[0] = degreesToDmsValue(result[0]);
                        break;
                    case '4':
                        result[0] = amount / 100000.0;
                        break;
                    case '5':
                        result[0] = amount / 100000.0;
                        result[1] = 2.001;
                        break;
                    case '6':
                        result[0] = amount / 10000.0;
                        break;
                    case '7':
                        result[0] = amount / 10000.0;
                        result[1] = 1.001;
                        break;
                    case '8':
                        result[0] = amount / 100000.0;
                        break;
                }
            }
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Returns {horizontal angle, horizontal offset, vertical offset}. It needs an HH tag and both
     * an HO and a VE tag, otherwise zeros.
     */
    static public double[] parseOffsetRecord(String feature) {
        String horizontalUnit = angleUnits[0];
        String verticalUnit = angleUnits[0];
        double[] result = new double[]{0.0, 0.0, 0.0};
        String[] parts = null;
        if (feature.contains("HHD") || feature.contains("HHC") ||
                feature.contains("HHM") || feature.contains("HHG")) {
            if (feature.contains("HHM")) {
                horizontalUnit = angleUnits[2];
            }
            if (!(feature.contains("HOM") || feature.contains("HOF")) ||
                    !(feature.contains("VEM") || feature.contains("VEF"))) {
                return result;
            }

            // Splitting at every 'V' means the vertical value is the second space token after the
            // first V. For "HHD 1234500 HOM 12.345 VEM 0.500" the result is {123.45, 12.345, 0.5}.
            parts = feature.split("V");
            if (parts.length >= 2) {
                String[] subParts = parts[1].split("[ ]");
                if (subParts.length > 1) {
                    result[2] = parseThousandths(subParts[1]);
                }

                if (parts[0].contains("HOM")) {
                    subParts = parts[0].split("HOM");
                } else if (parts[0].contains("HOF")) {
                    subParts = parts[0].split("HOF");
                } else {
                    return result;
                }

                if (subParts.length >= 2) {
                    result[1] = parseThousandths(subParts[1]);
                    parts = subParts[0].split("[ ]");
                    if (parts.length > 1) {
                        result[0] = parseScaledNumber(parts[1], horizontalUnit);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns {horizontal, vertical} angles from an HH tag and any vertical angle tag. For "HHD
     * 1234500 VVD 0901000" the result is {123.45, 90.1}. Mils tags are divided by 1000 and
     * everything else by 10000, so grads share the degree scale.
     */
    static public double[] parseHorizontalVertical(String feature) {
        String horizontalUnit = angleUnits[0];
        String verticalUnit = angleUnits[0];
        double[] result = new double[2];
        result[0] = 0;
        result[1] = 0;
        String[] parts = null;
        if (feature.contains("HHD") || feature.contains("HHC") ||
                feature.contains("HHM") || feature.contains("HHG")) {
            if (feature.contains("HHM")) {
                horizontalUnit = angleUnits[2];
            }
            if (feature.contains("VCD") || feature.contains("VCC") ||
                    feature.contains("VHD") || feature.contains("VHC") ||
                    feature.contains("VVD") || feature.contains("VVC") ||
                    feature.contains("VCG") || feature.contains("VCM") ||
                    feature.contains("VHM") || feature.contains("VVM") ||
                    feature.contains("VHG") || feature.contains("VVG")) {
                if (feature.contains("VHM") || feature.contains("VVM") || feature.contains("VCM")) {
                    verticalUnit = angleUnits[2];
                }
                // Everything after the first 'V' or 'VV' is read as the vertical part, so no 'V'
                // may come earlier.
                parts = feature.split("V+");
                if (parts.length >= 2) {
                    String[] subParts = parts[0].split("[ ]");
                    if (subParts.length > 1) {
                        result[0] = parseScaledNumber(subParts[1], horizontalUnit);
                    }
                    subParts = parts[1].split("[ ]");
                    if (subParts.length > 1) {
                        result[1] = parseScaledNumber(subParts[1], verticalUnit);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns {horizontal, vertical, slope distance}. It needs an HH tag, a VH or VV tag and an SL
     * tag. The text is split first at 'S' and then at 'V', so neither letter may appear earlier.
     * For "HHD 1234500 VVD 0901000 SLM 25.000" the result is {123.45, 90.1, 25.0}.
     */
    static public double[] parseSlopeRecord(String feature) {
        String horizontalUnit = angleUnits[0];
        String verticalUnit = angleUnits[0];
        double[] result = new double[]{0.0, 0.0, 0.0};
        String[] parts = null;
        if (feature.contains("HHD") || feature.contains("HHC") ||
                feature.contains("HHM") || feature.contains("HHG")) {
            if (feature.contains("HHM")) {
                horizontalUnit = angleUnits[2];
            }
            if (feature.contains("VHD") || feature.contains("VHC") ||
                    feature.contains("VHM") || feature.contains("VHG") ||
                    feature.contains("VVD") || feature.contains("VVC") ||
                    feature.contains("VVM") || feature.contains("VVG")) {
                if (feature.contains("VHM") || feature.contains("VVM")) {
                    verticalUnit = angleUnits[2];
                }
                if (!(feature.contains("SLM") || feature.contains("SLF"))) {
                    return result;
                }

                parts = feature.split("S");
                if (parts.length >= 2) {
                    String[] subParts = parts[1].split("[ ]");
                    if (subParts.length > 1) {
                        result[2] = parseThousandths(subParts[1]);
                    }
                    parts = parts[0].split("V+");
                    if (parts.length >= 2) {
                        subParts = parts[1].split("[ ]");
                        if (subParts.length > 1) {
                            result[1] = parseScaledNumber(subParts[1], verticalUnit);
                        }
                        subParts = parts[0].split("[ ]");
                        if (subParts.length > 1) {
                            result[0] = parseScaledNumber(subParts[1], horizontalUnit);
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Needs at least 8 characters and at least five comma fields. The first field must be exactly
     * two space-separated words, and the second word starts with a distance code: 0 for meter, 1
     * for feet. The fifth field starts with an angle code: 0 for degree, 1 for grad, 2 for mils,
     * so it must be non-empty. Unrecognised codes leave "", unlike parseRecordUnits, which keeps
     * its defaults.
     */
    static public String[] parseCsvUnits(String unitDefRecord, String line) {
        String[] result = new String[]{"", ""};
        if (line.contains(unitDefRecord) && line.length() >= 8) {
            String[] parts = null;
            String[] subParts = null;
            parts = line.split("[,]");
            if (parts.length >= 5) {
                subParts = parts[0].split("[ ]");
                if (subParts.length == 2) {
                    char unitCode = subParts[1].charAt(0);
                    if (unitCode == '0') {
                        result[1] = distanceUnits[0];
                    } else if (unitCode == '1') {
                        result[1] = distanceUnits[1];
                    }
                }
                char angleCode = parts[4].charAt(0);
                if (angleCode == '0') {
                    result[0] = angleUnits[0];
                } else if (angleCode == '1') {
                    result[0] = angleUnits[1];
                } else if (angleCode == '2') {
                    result[0] = angleUnits[2];
                }
            }
        }
        return result;
    }

    /**
     * Defaults to degree and meter. Distance code M means meter, and N or F means feet; angle code
     * D means degree, G grad and M mils.
     */
    static public String[] parseRecordUnits(String unitDefRecord, String line) {
        String[] result = new String[]{angleUnits[0], distanceUnits[0]};
        char unitCode = 0;
        // The distance and angle unit codes sit at positions 14 and 15.
        if (line.contains(unitDefRecord) && line.length() >= 16) {
            unitCode = line.charAt(14);
            if (unitCode == 'M') {
                result[1] = distanceUnits[0];
            } else if (unitCode == 'N') {
                result[1] = distanceUnits[1];
            } else if (unitCode == 'F') {
                result[1] = distanceUnits[1];
            }

            char angleCode = line.charAt(15);
            if (angleCode == 'D') {
                result[0] = angleUnits[0];
            } else if (angleCode == 'G') {
                result[0] = angleUnits[1];
            } else if (angleCode == 'M') {
                result[0] = angleUnits[2];
            }
        }
        return result;
    }

    /**
     * The decimal point is dropped, not honoured, so the digits always carry three implied
     * decimals: "12.345" gives 12.345, but "1.5" gives 0.015. Unparsable text gives 0.
     */
    static private double parseThousandths(String value) {
        String clean = value.replace(".", "");
        double result = 0.0;
        try {
            result = Double.parseDouble(clean) / 1000.0;
        } catch (Exception e) {
            return 0.0;
        }
        return result;
    }

    /**
     * Like parseThousandths, but divides by 1000 for mils and by 10000 otherwise, so "1234500" in
     * degrees is 123.45. The unit must be non-empty.
     */
    static private double parseScaledNumber(String value, String unit) {
        String clean = value.replace(".", "");
        double scale = 0;
        if (unit.charAt(0) == 'm') {
            scale = 1000.0;
        } else {
            scale = 10000.0;
        }
        double result = 0.0;
        try {
            result = Double.parseDouble(clean) / scale;
        } catch (Exception e) {
            return 0.0;
        }
        return result;
    }

    /**
     * Reads the first three space tokens and leaves any unparsable one at 0, then divides by 1000,
     * 10000 and 10000. "12345 678900 5000" gives {12.345, 67.89, 0.5}. Fewer than three tokens
     * gives zeros.
     */
    static public double[] parseCoordinateLine(String value) {
        String[] parts = value.split("[ ]");
        double[] result = new double[]{0, 0, 0};
        if (parts.length >= 3) {
            try {
                result[0] = Double.parseDouble(parts[0]);
            } catch (Exception e) {
            }
            try {
                result[1] = Double.parseDouble(parts[1]);
            } catch (Exception e) {
            }
            try {
                result[2] = Double.parseDouble(parts[2]);
            } catch (Exception e) {
            }
            result[0] /= 1000.0;
            result[1] /= 10000.0;
            result[2] /= 10000.0;
        }
        return result;
    }

    /**
     * Passes point 1 minus point 2 as the offsets, so the angle and distance run from point 2 to
     * point 1. Point 2 at (0, 0) and point 1 at northing 3, easting 4 give a distance of 5.
     */
    static public double[] inverseCoordinates(double northing2, double easting2, double northing1,
                                              double easting1, String unit) {
        return rectangularToPolar(northing1 - northing2, easting1 - easting2, unit);
    }

    /**
     * Turns + and - into spaces, so the sign is lost, then splits on '#' or ':' and parses the
     * second piece; failure gives 0. Numeric text of five or more characters is rescaled by its
     * tag. HA and VA are divided by 10000 for mils and by 100000 otherwise, and SD, VD and HD by
     * 1000 for feet and by 10000 otherwise. units follows parseCodeUnits' order. "HA:12345000" in
     * degrees gives 123.45.
     */
    static public double parseMeasurement(String feature, String value, String[] units) {
        double result = 0.0;
        String[] parts = null;
        if (value.contains(feature)) {
            value = value.replace('+', ' ');
            value = value.replace('-', ' ');
            value = value.trim();
            parts = value.split("[#:]");
            if (parts.length >= 2) {
                try {
                    result = Double.parseDouble(parts[1]);
                } catch (Exception e) {
                    return result;
                }

                if (parts[1].length() >= 5) {
                    if (parts[0].contains("HA") || parts[0].contains("VA")) {
                        if (units[0].charAt(0) == 'm') {
                            result /= 10000.0;
                        } else {
                            result /= 100000.0;
                        }
                    }
                    if (parts[0].contains("SD") || parts[0].contains("VD") ||
                            parts[0].contains("HD")) {
                        if (units[1].charAt(0) == 'f') {
                            result /= 1000.0;
                        } else {
                            result /= 10000.0;
                        }
                    }
                }
            }
        }
        return result;
    }
}
