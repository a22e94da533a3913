package unnamed;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

/** Settings as the Settings screen stores them. */
class RobolectricPrefs {
	static void maker(int maker) {
		RuntimeEnvironment.getApplication().getSharedPreferences("CadasDemo", Context.MODE_PRIVATE).edit()
				.putInt("bradelio", maker).commit();
	}
}
