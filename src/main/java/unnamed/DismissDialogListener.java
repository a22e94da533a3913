/*
 * Button handler for a dialog: clicking any of its buttons, whatever the which index, just
 * dismisses that dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.bradelio.cadastral.demo.MainActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {
	
	final MainActivity activity;
	
	public DismissDialogListener(MainActivity act){
		activity=act;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Simply dismiss the dialog
		dialog.dismiss();        
	}		
}
