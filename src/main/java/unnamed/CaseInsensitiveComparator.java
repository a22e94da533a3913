package unnamed;

import java.util.Comparator;

/**
 * Orders the point numbers held as Strings in DatumFragment's spinners, ignoring case.
 */
class CaseInsensitiveComparator implements Comparator {
    final DatumFragment fragment;

    CaseInsensitiveComparator(DatumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(Object s1, Object s2) {
        return ((String) s1).compareToIgnoreCase((String) s2);
    }

}
