package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.bradelio.cadastral.demo.MainActivity;

/**
 * The "full apps" button of the dialog that demo-only items show: asks the app store for the full
 * version's page. Nothing is bought or unlocked here.
 */
public class InfoDialogNeutralListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	public InfoDialogNeutralListener(MainActivity act) {
		activity = act;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String fullApp = activity.getPackageName().replace(".demo", "");
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + fullApp)));
		} catch (ActivityNotFoundException e) {
			// no app store on this device
		}
	}
}
