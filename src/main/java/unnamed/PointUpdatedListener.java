/*
 * Replaces an edited point in the list adapter: it finds the first record whose point number
 * matches exactly, swaps in the new record and re-sorts.
 */
package unnamed;

class PointUpdatedListener implements PointSaveCallback {
    final PointFragment fragment;

    PointUpdatedListener(PointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void savePoint(PointRecord point) {
        // Find the point by name and replace it in the list
        for (int i = 0; i < fragment.pointAdapter.getCount(); i++) {
            PointRecord c = fragment.pointAdapter.getItem(i);

            // The match is case-sensitive, and if no number matches nothing changes; breaking
            // right after the swap avoids walking an adapter whose indices have just shifted.
            if (c.getPointNo().equals(point.getPointNo())) {
                fragment.pointAdapter.remove(c);
                fragment.pointAdapter.add(point);
                fragment.pointAdapter.sort(fragment.pointComparator);
                break;
            }
        }
    }
}
