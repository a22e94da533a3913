/*
 * Callback for a point added from the point list: it adds the record to the list adapter and
 * re-sorts by point number, leaving storage to PointFragment.onPause.
 */
package unnamed;

class PointAddedListener implements PointSaveCallback {
    final PointFragment fragment;

    PointAddedListener(PointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void savePoint(PointRecord point) {
        this.fragment.pointAdapter.add(point);
        this.fragment.pointAdapter.sort(fragment.pointComparator);
    }
}
