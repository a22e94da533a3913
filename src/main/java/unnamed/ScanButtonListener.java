/*
 * Starts a device scan on click, then hides the clicked button with GONE so it cannot be tapped
 * again.
 */
package unnamed;

import android.view.View;

import com.bradelio.cadastral.demo.DeviceListActivity;

public class ScanButtonListener implements View.OnClickListener {
	
	final DeviceListActivity activity;
	
	public ScanButtonListener(DeviceListActivity act) { activity=act; }

    @Override
    public void onClick(View v) {
        DeviceListActivity.startScan(activity);
        v.setVisibility(View.GONE);
    }
}
