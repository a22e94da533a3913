/*
 * Sends a horizontal angle typed into the fragment's input field to the connected total station.
 * The text is validated as a DMS string, reformatted with SurveyMath.formatDegrees and echoed in a
 * toast. Each instrument type then gets its own command built from that angle, written on
 * Bluetooth when its state is 3, else on USB when its state is 4. PENTAX gets a message dialog
 * instead of a command, and an invalid entry gets an error dialog.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.bradelio.cadastral.demo.MainActivity;
import com.bradelio.cadastral.demo.R;

class SetHaClickListener implements View.OnClickListener
{
	final TestMeasureFragment fragment;

	SetHaClickListener(TestMeasureFragment fragment) {this.fragment = fragment;}

	@Override
	public void onClick(View v)
	{
		String ha = "";
		byte[] cmd = new byte[1];
		String str = "";
		String valString = "";
		int value = 0;

		valString = fragment.inputField.getText().toString().trim();
		if (SurveyMath.isValidDmsString(valString))
		{
			ha = SurveyMath.formatDegrees(valString);

			str = String.format("%s = %s", fragment.getResources().getString(R.string.settingha), ha);
			Toast.makeText(fragment.getActivity(), str, Toast.LENGTH_LONG).show();

			// Send HA: J+<angle>d
			if(((MainActivity) fragment.getActivity()).bradeLio != MainActivity.TOTAL_STATION_SOKKIA)
			{
				// Every type but SOKKIA has the dots stripped from the formatted angle, so its
				// digits can be parsed as one integer; SOKKIA keeps the dotted form. PENTAX stops
				// here after the toast, with nothing written.
				if (((MainActivity) fragment.getActivity()).bradeLio == MainActivity.TOTAL_STATION_PENTAX)	// PENTAX
				{
					DialogUtils.showMessageDialog(fragment.getActivity(), fragment.getResources().getString(R.string.pentax_setha_msg), fragment.getResources().getString(R.string.message));
					return;
				} else
					ha = ha.replace(".", "");
			}
			cmd[0] = 0x4A;			// J
			// This text is built for every type but is only sent by TOPCON, as a second write
			// after cmd. The NIKON, LEICA and SOKKIA branches replace buff with their own command.
			str = String.format("J+%sd", ha);
			byte[] buff = str.getBytes();

			if(((MainActivity) fragment.getActivity()).bluetoothService != null)
				((MainActivity) fragment.getActivity()).bluetoothService.setStationType(((MainActivity) fragment.getActivity()).bradeLio);
			if(((MainActivity) fragment.getActivity()).usbService != null)
				((MainActivity) fragment.getActivity()).usbService.setStationType(((MainActivity) fragment.getActivity()).bradeLio);

			if(((MainActivity) fragment.getActivity()).bluetoothService != null && (((MainActivity) fragment.getActivity()).bluetoothService.getState() == 3))
			{
				if(((MainActivity) fragment.getActivity()).bradeLio == MainActivity.TOTAL_STATION_TOPCON)
				{
					((MainActivity) fragment.getActivity()).bluetoothService.write(cmd);
					((MainActivity) fragment.getActivity()).bluetoothService.write(buff);
					((MainActivity) fragment.getActivity()).bluetoothService.delay(200);
				}
				else if(((MainActivity) fragment.getActivity()).bradeLio == MainActivity.TOTAL_STATION_NIKON)
				{
					try// String To Byte Array
					{
						// Integer.parseInt drops leading zeros and %07d restores them to seven
						// digits, so a stripped angle of 904500 is sent as !HAN0904500. Any
						// exception from the parse or the write is caught, so nothing further is
						// sent and no message appears.
						value = Integer.parseInt(ha);
						str = String.format("!HAN%07d", value);
						buff = str.getBytes();

						((MainActivity) fragment.getActivity()).bluetoothService.write(buff);
						((MainActivity) fragment.getActivity()).bluetoothService.delay(200);
					} catch (Exception e) {}
				} else if(((MainActivity) fragment.getActivity()).bradeLio == MainActivity.TOTAL_STATION_LEICA)
				{
					try// String To Byte Array
					{
						value = Integer.parseInt(ha);
						// The seven-digit value is followed by a literal 0 and a space, so 904500
						// becomes PUT/21...4+09045000 with a trailing space.
						str = String.format("PUT/21...4+%07d0 ", value);
						buff = str.getBytes();

						((MainActivity) fragment.getActivity()).bluetoothService.write(buff);
						((MainActivity) fragment.getActivity()).bluetoothService.delay(200);
					} catch (Exception e) {}
				} else if(((MainActivity) fragment.getActivity()).bradeLio == MainActivity.TOTAL_STATION_SOKKIA)
				{
					// SOKKIA takes the angle with its dots kept, between /Dc and a comma.
					str = String.format("/Dc %s,", ha);
					buff = str.getBytes();

					((MainActivity) fragment.getActivity()).bluetoothService.write(buff);
					((MainActivity) fragment.getActivity()).bluetoothService.delay(200);
				}
			} else if((((MainActivity) fragment.getActivity()).usbService != null) && (((MainActivity) fragment.getActivity()).usbService.getState() == 4))
			{
				// USB is used only when Bluetooth is not in state 3 and builds the same commands.
				// When neither link matches, nothing is sent after the toast.
				if(((MainActivity) fragment.getActivity()).bradeLio == MainActivity.TOTAL_STATION_TOPCON)
				{
					((MainActivity) fragment.getActivity()).usbService.write(cmd);
					((MainActivity) fragment.getActivity()).usbService.write(buff);
					((MainActivity) fragment.getActivity()).usbService.delay(200);
				}
				else if(((MainActivity) fragment.getActivity()).bradeLio == MainActivity.TOTAL_STATION_NIKON)
				{
					try// String To Byte Array
					{
						value = Integer.parseInt(ha);
						str = String.format("!HAN%07d", value);
						buff = str.getBytes();

						((MainActivity) fragment.getActivity()).usbService.write(buff);
						((MainActivity) fragment.getActivity()).usbService.delay(200);
					} catch (Exception e) {}
				} else if(((MainActivity) fragment.getActivity()).bradeLio == MainActivity.TOTAL_STATION_LEICA)
				{
					try// String To Byte Array
					{
						value = Integer.parseInt(ha);
						str = String.format("PUT/21...4+%07d0 ", value);
						buff = str.getBytes();

						((MainActivity) fragment.getActivity()).usbService.write(buff);
						((MainActivity) fragment.getActivity()).usbService.delay(200);
					} catch (Exception e) {}
				} else if(((MainActivity) fragment.getActivity()).bradeLio == MainActivity.TOTAL_STATION_SOKKIA)
				{
					str = String.format("/Dc %s,", ha);
					buff = str.getBytes();

					((MainActivity) fragment.getActivity()).usbService.write(buff);
					((MainActivity) fragment.getActivity()).usbService.delay(200);
				}
			}
		} else
		{
			DialogUtils.showMessageDialog(fragment.getActivity(), fragment.getResources().getString(R.string.invalidha), fragment.getResources().getString(R.string.error));
		}
	}
}
