/*
 * Orders point records by point number as text, ignoring case, so "a10" sorts before "B2" and "10"
 * before "9".
 */
package unnamed;

import java.util.Comparator;

class PointNameComparator implements Comparator {
    final PointFragment fragment;

    PointNameComparator(PointFragment fragment) {
        this.fragment = fragment;
    }

    public int comparePoints(PointRecord r1, PointRecord r2) {
        return r1.getPointNo().compareToIgnoreCase(r2.getPointNo());
    }

    @Override
    public int compare(Object r1, Object r2) {
        // Anything other than a PointRecord makes the cast throw ClassCastException.
        return comparePoints((PointRecord)r1, (PointRecord)r2);
    }

}
