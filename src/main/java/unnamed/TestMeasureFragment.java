package unnamed;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.bradelio.cadastral.demo.MainActivity;
import com.bradelio.cadastral.demo.R;

/**
 * Sets a horizontal angle on the instrument and takes test readings of the horizontal and slope
 * distances. The buttons work only while the Bluetooth or USB link is connected.
 */
public class TestMeasureFragment extends Fragment {
	EditText inputField;
	String appVersion;
	private Button setHaButton;
	private Button measureHdButton;
	private Button measureSdButton;
	private boolean measuring;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.testmeasure, container, false);
		getActivity().setTitle(getResources().getString(R.string.testmeasure));
		appVersion = ((MainActivity) getActivity()).getAppVersion();

		inputField = (EditText) view.findViewById(R.id.inputha);
		setHaButton = (Button) view.findViewById(R.id.buttonsetha);
		setHaButton.setOnClickListener(new SetHaClickListener(this));
		measureHdButton = (Button) view.findViewById(R.id.buttonmeashd);
		measureHdButton.setOnClickListener(new MeasureHdClickListener(this));
		measureSdButton = (Button) view.findViewById(R.id.buttonmeassd);
		measureSdButton.setOnClickListener(new MeasureSdClickListener(this));
		updateButtonStates();
		return view;
	}

	/** Bluetooth counts as connected in state 3, USB in state 4. The buttons are off while a reading is taken. */
	public void updateButtonStates() {
		MainActivity activity = (MainActivity) getActivity();
		boolean usable = !measuring && ((activity.bluetoothService != null && activity.bluetoothService.getState() == 3)
				|| (activity.usbService != null && activity.usbService.getState() == 4));
		setHaButton.setEnabled(usable);
		measureHdButton.setEnabled(usable);
		measureSdButton.setEnabled(usable);
	}

	/**
	 * Takes a reading off the main thread, since the instrument may take many seconds to answer.
	 * A reading whose screen has gone is dropped.
	 */
	void measureInBackground(final View.OnClickListener reading, final View v) {
		measuring = true;
		updateButtonStates();
		new Thread() {
			@Override
			public void run() {
				try {
					reading.onClick(v);
				} catch (RuntimeException e) {
					if (isAdded())
						throw e;
				} finally {
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							measuring = false;
							if (isAdded())
								updateButtonStates();
						}
					});
				}
			}
		}.start();
	}
}
