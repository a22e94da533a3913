package unnamed;

/**
 * Type of ZoomScaleListener's unused second constructor argument; DrawView passes null.
 */
public final class ScaleAccessMarker {
	private ScaleAccessMarker() {
	}
}
