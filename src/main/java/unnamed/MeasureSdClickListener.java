/*
 * Reads one measurement from the connected total station when a button is tapped, and shows it in
 * a dialog. The handler runs in two passes. On the main thread it only hands itself to the
 * fragment's measureInBackground. On the worker pass it picks a link (Bluetooth if its state is 3,
 * else USB if its state is 4), sends the command sequence for the instrument type in
 * MainActivity.bradeLio, and parses the replies with SurveyMath. A second branch on bradeLio then
 * checks the replies and formats angles and distances, using unit names from the replies or from
 * MainActivity's unit tables.
 */
package unnamed;

import android.os.Looper;
import android.view.View;

import com.bradelio.cadastral.demo.MainActivity;
import com.bradelio.cadastral.demo.R;

/**
 * Holds only the fragment, which supplies the activity, the resources, the input for background
 * work and the app version on both passes.
 */
class MeasureSdClickListener implements View.OnClickListener
{
	final TestMeasureFragment fragment;

	MeasureSdClickListener(TestMeasureFragment fragment) {this.fragment = fragment;}

	/**
	 * Each instrument type has its own command sequence and reply layout. A tap hands the reading
	 * to a thread of its own, which runs this handler again and reads every reply for the chosen
	 * instrument.
	 */
	@Override
	public void onClick(View v)
	{
		// The read calls below block, with limits as high as 30000 in their timeout argument, and
		// blocking the Android main thread would freeze the UI. So on that thread the work is
		// handed off and this pass returns at once; the worker pass fails this test and falls
		// through.
		if (Looper.myLooper() == Looper.getMainLooper())
		{
			fragment.measureInBackground(this, v);
			return;
		}
		// Every reply string starts empty, so the length checks in the display code still work for
		// instrument branches that never assign it.
		String sd = "", hd = "";
		byte[] cmdZ = new byte[3];		// TOPCON
		byte[] cmdQ = new byte[1];		// TOPCON
		byte[] cmdSds = new byte[4];		// NIKON
		byte[] cmdHds = new byte[4];		// NIKON
		byte[] cmdMsr = new byte[4];		// NIKON
		byte[] cmdCnd = new byte[4];		// NIKON
		byte[] cmdWi21 = new byte[10];		// LEICA
		byte[] cmdWi22 = new byte[10];		// LEICA
		byte[] cmdWi31 = new byte[10];		// LEICA
		byte[] cmdCtrlQ = new byte[1];		// SOKKIA
		byte[] cmdCtrlR= new byte[1];		// SOKKIA
		byte[] cmdB = new byte[1];		// SOKKIA
		byte[] cmdA = new byte[1];		// PENTAX
		double resultDouble = 0;
		// For TOPCON, meas is replaced whole by readTopconResults. For NIKON only slots 2 and 3
		// are written, so slots 0, 1, 4 and 5 keep their starting 0.
		double[] meas = new double[6];
		double[] data21 = new double[2];
		double[] data22 = new double[2];
		double[] data31 = new double[2];
		// cnd holds two unit names: the display code passes cnd[0] when formatting angles and
		// cnd[1] when formatting distances.
		String[] cnd = new String[2];
		double[] coord = new double[3];
		double[] slope = new double[3];
		String resultString = "", status = "";
		String cls = "";
		String str = "";
		// station only feeds the dialog title; each link branch sets it again before any command
		// is sent.
		String ver = fragment.appVersion, station = "BT";

		// The instrument type is pushed to both services whether connected or not, before deciding
		// which link is live, so the one used already has it.
		if(((MainActivity) fragment.getActivity()).bluetoothService != null)
			((MainActivity) fragment.getActivity()).bluetoothService.setStationType(((MainActivity) fragment.getActivity()).bradeLio);
		if(((MainActivity) fragment.getActivity()).usbService != null)
			((MainActivity) fragment.getActivity()).usbService.setStationType(((MainActivity) fragment.getActivity()).bradeLio);

		// Bluetooth is tried first. When its state is 3 the USB link is not touched on this tap,
		// even if USB is also live.
		if((((MainActivity) fragment.getActivity()).bluetoothService != null) && (((MainActivity) fragment.getActivity()).bluetoothService.getState() == 3))
		{
			station = "BT";
			if(((MainActivity) fragment.getActivity()).bradeLio == MainActivity.TOTAL_STATION_TOPCON)
			{
				cmdZ[0] = 0x5A;		cmdZ[1] = 0x33;		cmdZ[2] = 0x34;
				cmdQ[0] = 0x43;

				// TOPCON
				// Z34
				((MainActivity) fragment.getActivity()).bluetoothService.write(cmdZ);
				// C
				((MainActivity) fragment.getActivity()).bluetoothService.write(cmdQ);
				// readTopconResults returns the whole array, possibly null, which the display code
				// tests before indexing. Its slots 4 and 5 later serve as indexes into the unit
				// name tables.
				meas = ((MainActivity) fragment.getActivity()).bluetoothService.readTopconResults();
				((MainActivity) fragment.getActivity()).bluetoothService.delay(200);
			} else if(((MainActivity) fragment.getActivity()).bradeLio == MainActivity.TOTAL_STATION_NIKON)
			{
				cmdSds[0] = 0x3F;	cmdSds[1] = 0x53;	cmdSds[2] = 0x44;	cmdSds[3] = 0x53;
				cmdHds[0] = 0x3F;	cmdHds[1] = 0x48;	cmdHds[2] = 0x44;	cmdHds[3] = 0x53;
				cmdMsr[0] = 0x24;	cmdMsr[1] = 0x4D;	cmdMsr[2] = 0x53;	cmdMsr[3] = 0x52;
				cmdCnd[0] = 0x3F;	cmdCnd[1] = 0x43;	cmdCnd[2] = 0x4E;	cmdCnd[3] = 0x44;

				// NIKON
				// Measurement Start
				((MainActivity) fragment.getActivity()).bluetoothService.write(cmdMsr);
				// Four request/reply pairs run strictly in turn, each write followed by its own
				// read before the next command. The measurement-start reply kept in resultString
				// is not used again for NIKON, and the two distance reads get the longest limit.
				resultString = ((MainActivity) fragment.getActivity()).bluetoothService.readNikonResponse(15000);
				// Condition Values
				((MainActivity) fragment.getActivity()).bluetoothService.write(cmdCnd);
				cls = ((MainActivity) fragment.getActivity()).bluetoothService.readNikonResponse(10000);
				// Slope Distance
				((MainActivity) fragment.getActivity()).bluetoothService.write(cmdSds);
				sd = ((MainActivity) fragment.getActivity()).bluetoothService.readNikonResponse(30000);
				// Horizontal Distance
				((MainActivity) fragment.getActivity()).bluetoothService.write(cmdHds);
				hd = ((MainActivity) fragment.getActivity()).bluetoothService.readNikonResponse(30000);
				((MainActivity) fragment.getActivity()).bluetoothService.delay(200);

				// Condition Values
				cnd = SurveyMath.parseRecordUnits("CND", cls);
				// Slope Distance
				resultDouble = SurveyMath.parseMeasurement("SD", sd, cnd);
				meas[2] = resultDouble;
				// Horizontal Distance
				resultDouble = SurveyMath.parseMeasurement("HD", hd, cnd);
				meas[3] = resultDouble;
			} else if(((MainActivity) fragment.getActivity()).bradeLio == MainActivity.TOTAL_STATION_LEICA)
			{
				// The three commands share their first eight bytes and differ only in the last
				// two.
				cmdWi21[0] = 0x47;	cmdWi21[1] = 0x45;	cmdWi21[2] = 0x54;	cmdWi21[3] = 0x2F;	cmdWi21[4] = 0x4D;	cmdWi21[5] = 0x2F;	cmdWi21[6] = 0x57;	cmdWi21[7] = 0x49;	cmdWi21[8] = 0x32;	cmdWi21[9] = 0x31;
				cmdWi22[0] = 0x47;	cmdWi22[1] = 0x45;	cmdWi22[2] = 0x54;	cmdWi22[3] = 0x2F;	cmdWi22[4] = 0x4D;	cmdWi22[5] = 0x2F;	cmdWi22[6] = 0x57;	cmdWi22[7] = 0x49;	cmdWi22[8] = 0x32;	cmdWi22[9] = 0x32;
				cmdWi31[0] = 0x47;	cmdWi31[1] = 0x45;	cmdWi31[2] = 0x54;	cmdWi31[3] = 0x2F;	cmdWi31[4] = 0x4D;	cmdWi31[5] = 0x2F;	cmdWi31[6] = 0x57;	cmdWi31[7] = 0x49;	cmdWi31[8] = 0x33;	cmdWi31[9] = 0x31;

				// LEICA
				// WI21 (HA)
				((MainActivity) fragment.getActivity()).bluetoothService.write(cmdWi21);
				// Here resultString holds the WI21 reply, cls the WI22 reply and sd the WI31
				// reply; the display code checks the length of all three.
				resultString = ((MainActivity) fragment.getActivity()).bluetoothService.readLeicaResponse(15000);
				// WI22 (VA)
				((MainActivity) fragment.getActivity()).bluetoothService.write(cmdWi22);
				cls = ((MainActivity) fragment.getActivity()).bluetoothService.readLeicaResponse(15000);
				// WI31 (SD)
				((MainActivity) fragment.getActivity()).bluetoothService.write(cmdWi31);
				sd = ((MainActivity) fragment.getActivity()).bluetoothService.readLeicaResponse(30000);
				((MainActivity) fragment.getActivity()).bluetoothService.delay(200);

				// Each code is searched for in all three replies, in the order WI21, WI22, WI31,
				// and the first non-null parse wins, so a value still turns up if it arrives in
				// another command's reply. If no reply has it, the array stays null and the
				// display shows the no-data text.
				data21 = SurveyMath.parseCodeData("21.", resultString);
				if (data21 == null)
				{
					data21 = SurveyMath.parseCodeData("21.", cls);
					if (data21 == null)
						data21 = SurveyMath.parseCodeData("21.", sd);
				}
				data22 = SurveyMath.parseCodeData("22.", resultString);
				if (data22 == null)
				{
					data22 = SurveyMath.parseCodeData("22.", cls);
					if (data22 == null)
						data22 = SurveyMath.parseCodeData("22.", sd);
				}
				data31 = SurveyMath.parseCodeData("31.", resultString);
				if (data31 == null)
				{
					data31 = SurveyMath.parseCodeData("31.", cls);
					if (data31 == null)
						data31 = SurveyMath.parseCodeData("31.", sd);
				}
			} else if(((MainActivity) fragment.getActivity()).bradeLio == MainActivity.TOTAL_STATION_SOKKIA)
			{
				// B is sent first and its reply is later parsed for units. The second reply
				// carries the values, and the third command is written with no read after it.
				cmdCtrlQ[0] = 0x11;
				cmdCtrlR[0] = 0x12;
				cmdB[0] = 0x42;

				// SOKKIA
				((MainActivity) fragment.getActivity()).bluetoothService.write(cmdB);
				cls = ((MainActivity) fragment.getActivity()).bluetoothService.readSokkiaResponse(10000);

				((MainActivity) fragment.getActivity()).bluetoothService.write(cmdCtrlQ);
				resultString = ((MainActivity) fragment.getActivity()).bluetoothService.readSokkiaResponse(20000);

				((MainActivity) fragment.getActivity()).bluetoothService.write(cmdCtrlR);
				((MainActivity) fragment.getActivity()).bluetoothService.delay(200);

				// parseCoordinateLine gives three values that the display shows as SD from slot 0,
				// VA from slot 1 and HA from slot 2.
				coord = SurveyMath.parseCoordinateLine(resultString);
				cnd = SurveyMath.parseCsvUnits("B", cls);
			} else if(((MainActivity) fragment.getActivity()).bradeLio == MainActivity.TOTAL_STATION_PENTAX)	// PENTAX
			{
				cmdA[0] = 0x61;

				// PENTAX
				((MainActivity) fragment.getActivity()).bluetoothService.write(cmdA);
				// One command gets one reply, and both the units and the HA, VA and SD values are
				// parsed from that same string.
				resultString = ((MainActivity) fragment.getActivity()).bluetoothService.readPentaxResponse(25000);

				((MainActivity) fragment.getActivity()).bluetoothService.delay(200);

				cnd = SurveyMath.parseCodeUnits(resultString);			// CND
				slope = SurveyMath.parseSlopeRecord(resultString);		// HA,VA,SD
			}
		} else if((((MainActivity) fragment.getActivity()).usbService != null) && (((MainActivity) fragment.getActivity()).usbService.getState() == 4))
		{
			// This branch repeats the Bluetooth sequences command for command, with the same read
			// limits and parsing, only through usbService, so a protocol change must be made in
			// both branches.
			station = "USB";
			if(((MainActivity) fragment.getActivity()).bradeLio == MainActivity.TOTAL_STATION_TOPCON)
			{
				cmdZ[0] = 0x5A;		cmdZ[1] = 0x33;		cmdZ[2] = 0x34;
				cmdQ[0] = 0x43;

				// TOPCON
				// Z34
				((MainActivity) fragment.getActivity()).usbService.write(cmdZ);
				// C
				((MainActivity) fragment.getActivity()).usbService.write(cmdQ);
				meas = ((MainActivity) fragment.getActivity()).usbService.readTopconResults();
				((MainActivity) fragment.getActivity()).usbService.delay(200);
			} else if(((MainActivity) fragment.getActivity()).bradeLio == MainActivity.TOTAL_STATION_NIKON)
			{
				cmdSds[0] = 0x3F;	cmdSds[1] = 0x53;	cmdSds[2] = 0x44;	cmdSds[3] = 0x53;
				cmdHds[0] = 0x3F;	cmdHds[1] = 0x48;	cmdHds[2] = 0x44;	cmdHds[3] = 0x53;
				cmdMsr[0] = 0x24;	cmdMsr[1] = 0x4D;	cmdMsr[2] = 0x53;	cmdMsr[3] = 0x52;
				cmdCnd[0] = 0x3F;	cmdCnd[1] = 0x43;	cmdCnd[2] = 0x4E;	cmdCnd[3] = 0x44;

				// NIKON
				// Measurement Start
				((MainActivity) fragment.getActivity()).usbService.write(cmdMsr);
				resultString = ((MainActivity) fragment.getActivity()).usbService.readNikonResponse(15000);
				// Condition Values
				((MainActivity) fragment.getActivity()).usbService.write(cmdCnd);
				cls = ((MainActivity) fragment.getActivity()).usbService.readNikonResponse(10000);
				// Slope Distance
				((MainActivity) fragment.getActivity()).usbService.write(cmdSds);
				sd = ((MainActivity) fragment.getActivity()).usbService.readNikonResponse(30000);
				// Horizontal Distance
				((MainActivity) fragment.getActivity()).usbService.write(cmdHds);
				hd = ((MainActivity) fragment.getActivity()).usbService.readNikonResponse(30000);
				((MainActivity) fragment.getActivity()).usbService.delay(200);

				// Condition Values
				cnd = SurveyMath.parseRecordUnits("CND", cls);
				// Slope Distance
				resultDouble = SurveyMath.parseMeasurement("SD", sd, cnd);
				meas[2] = resultDouble;
				// Horizontal Distance
				resultDouble = SurveyMath.parseMeasurement("HD", hd, cnd);
				meas[3] = resultDouble;
			} else if(((MainActivity) fragment.getActivity()).bradeLio == MainActivity.TOTAL_STATION_LEICA)
			{
				cmdWi21[0] = 0x47;	cmdWi21[1] = 0x45;	cmdWi21[2] = 0x54;	cmdWi21[3] = 0x2F;	cmdWi21[4] = 0x4D;	cmdWi21[5] = 0x2F;	cmdWi21[6] = 0x57;	cmdWi21[7] = 0x49;	cmdWi21[8] = 0x32;	cmdWi21[9] = 0x31;
				cmdWi22[0] = 0x47;	cmdWi22[1] = 0x45;	cmdWi22[2] = 0x54;	cmdWi22[3] = 0x2F;	cmdWi22[4] = 0x4D;	cmdWi22[5] = 0x2F;	cmdWi22[6] = 0x57;	cmdWi22[7] = 0x49;	cmdWi22[8] = 0x32;	cmdWi22[9] = 0x32;
				cmdWi31[0] = 0x47;	cmdWi31[1] = 0x45;	cmdWi31[2] = 0x54;	cmdWi31[3] = 0x2F;	cmdWi31[4] = 0x4D;	cmdWi31[5] = 0x2F;	cmdWi31[6] = 0x57;	cmdWi31[7] = 0x49;	cmdWi31[8] = 0x33;	cmdWi31[9] = 0x31;

				// LEICA
				// WI21 (HA)
				((MainActivity) fragment.getActivity()).usbService.write(cmdWi21);
				resultString = ((MainActivity) fragment.getActivity()).usbService.readLeicaResponse(15000);
				// WI22 (VA)
				((MainActivity) fragment.getActivity()).usbService.write(cmdWi22);
				cls = ((MainActivity) fragment.getActivity()).usbService.readLeicaResponse(15000);
				// WI31 (SD)
				((MainActivity) fragment.getActivity()).usbService.write(cmdWi31);
				sd = ((MainActivity) fragment.getActivity()).usbService.readLeicaResponse(30000);
				((MainActivity) fragment.getActivity()).usbService.delay(200);

				data21 = SurveyMath.parseCodeData("21.", resultString);
				if (data21 == null)
				{
					data21 = SurveyMath.parseCodeData("21.", cls);
					if (data21 == null)
						data21 = SurveyMath.parseCodeData("21.", sd);
				}
				data22 = SurveyMath.parseCodeData("22.", resultString);
				if (data22 == null)
				{
					data22 = SurveyMath.parseCodeData("22.", cls);
					if (data22 == null)
						data22 = SurveyMath.parseCodeData("22.", sd);
				}
				data31 = SurveyMath.parseCodeData("31.", resultString);
				if (data31 == null)
				{
					data31 = SurveyMath.parseCodeData("31.", cls);
					if (data31 == null)
						data31 = SurveyMath.parseCodeData("31.", sd);
				}
			} else if(((MainActivity) fragment.getActivity()).bradeLio == MainActivity.TOTAL_STATION_SOKKIA)
			{
				cmdCtrlQ[0] = 0x11;
				cmdCtrlR[0] = 0x12;
				cmdB[0] = 0x42;

				// SOKKIA
				((MainActivity) fragment.getActivity()).usbService.write(cmdB);
				cls = ((MainActivity) fragment.getActivity()).usbService.readSokkiaResponse(10000);

				((MainActivity) fragment.getActivity()).usbService.write(cmdCtrlQ);
				resultString = ((MainActivity) fragment.getActivity()).usbService.readSokkiaResponse(20000);

				((MainActivity) fragment.getActivity()).usbService.write(cmdCtrlR);
				((MainActivity) fragment.getActivity()).usbService.delay(200);

				coord = SurveyMath.parseCoordinateLine(resultString);
				cnd = SurveyMath.parseCsvUnits("B", cls);
			} else if(((MainActivity) fragment.getActivity()).bradeLio == MainActivity.TOTAL_STATION_PENTAX)	// PENTAX
			{
				cmdA[0] = 0x61;

				// PENTAX
				((MainActivity) fragment.getActivity()).usbService.write(cmdA);
				resultString = ((MainActivity) fragment.getActivity()).usbService.readPentaxResponse(25000);

				((MainActivity) fragment.getActivity()).usbService.delay(200);

				cnd = SurveyMath.parseCodeUnits(resultString);			// CND
				slope = SurveyMath.parseSlopeRecord(resultString);		// HA,VA,SD
			}
		} else
			return;

		// The display is chosen by bradeLio again, not by which link was used, so both links
		// share one set of display code.
		if(((MainActivity) fragment.getActivity()).bradeLio == MainActivity.TOTAL_STATION_TOPCON)
		{
			// A null meas means the TOPCON read gave nothing. Testing it first keeps meas[4] and
			// meas[5] from being read below. Those slots are cast to int to pick unit names, so a
			// stored 2.0 selects entry 2 of each table. This maker's title is the fixed meassd
			// string rather than the status line.
			if (meas == null)
			{
				str = String.format(fragment.getResources().getString(R.string.nodatats));
				DialogUtils.showMessageDialog(fragment.getActivity(), str, fragment.getResources().getString(R.string.meassd));
			} else
			{
				str = String.format("%s = %s\n%s = %s\n%s = %s\n",
						fragment.getResources().getString(R.string.dsp_ha), SurveyMath.formatAngleWithUnit(meas[0], ((MainActivity) fragment.getActivity()).angleUnitNames[(int) meas[4]]),
						fragment.getResources().getString(R.string.dsp_va), SurveyMath.formatAngleWithUnit(meas[1], ((MainActivity) fragment.getActivity()).angleUnitNames[(int) meas[4]]),
						fragment.getResources().getString(R.string.dsp_sd), SurveyMath.formatLength(meas[2], ((MainActivity) fragment.getActivity()).distanceUnitNames[(int) meas[5]]));
				DialogUtils.showMessageDialog(fragment.getActivity(), str, fragment.getResources().getString(R.string.meassd));
			}
		} else if(((MainActivity) fragment.getActivity()).bradeLio == MainActivity.TOTAL_STATION_NIKON)
		{
			// str starts empty, so it becomes non-empty only when a reply is shorter than five
			// characters. Either short reply alone, for example an sd of length 1, replaces the
			// values with the no-data text.
			if (sd.length() < 5)
				str = fragment.getResources().getString(R.string.nodata);
			if (hd.length() < 5)
				str = fragment.getResources().getString(R.string.nodata);

			// SD/HD
			if (str.isEmpty())
				str = String.format("%s = %s\n%s = %s\n", fragment.getResources().getString(R.string.dsp_sd), SurveyMath.formatLength(meas[2], cnd[1]), fragment.getResources().getString(R.string.dsp_hd), SurveyMath.formatLength(meas[3], cnd[1]));
			// The title reads "MeasSD/<appVersion>/<maker>/<BT or USB>", where the maker comes
			// from bradeLioMakers indexed by bradeLio.
			status = String.format("MeasSD/%s/%s/%s\n", ver, ((MainActivity) fragment.getActivity()).bradeLioMakers[((MainActivity) fragment.getActivity()).bradeLio], station);
			DialogUtils.showMessageDialog(fragment.getActivity(), str, status);
		} else if(((MainActivity) fragment.getActivity()).bradeLio == MainActivity.TOTAL_STATION_LEICA)
		{
			// The null tests on data21, data22 and data31 set the no-data text before the format
			// below would index a null array. The format runs only while str is still empty.
			if (resultString.length() < 5)
				str = fragment.getResources().getString(R.string.nodata);
			if (cls.length() < 5)
				str = fragment.getResources().getString(R.string.nodata);
			if (sd.length() < 5 || data21 == null || data22 == null || data31 == null)
				str = fragment.getResources().getString(R.string.nodata);

			// HA/VA/SD
			status = String.format("MeasSD/%s/%s/%s\n", ver, ((MainActivity) fragment.getActivity()).bradeLioMakers[((MainActivity) fragment.getActivity()).bradeLio], station);
			if (str.isEmpty())
				str = String.format("%s = %s\n%s = %s\n%s = %s\n",
					fragment.getResources().getString(R.string.dsp_ha), SurveyMath.formatAngleWithUnit(data21[0], ((MainActivity) fragment.getActivity()).angleUnitNames[(int) data21[1]]),
					fragment.getResources().getString(R.string.dsp_va), SurveyMath.formatAngleWithUnit(data22[0], ((MainActivity) fragment.getActivity()).angleUnitNames[(int) data22[1]]),
					fragment.getResources().getString(R.string.dsp_sd), SurveyMath.formatLength(data31[0], ((MainActivity) fragment.getActivity()).distanceUnitNames[(int) data31[1]]));
			DialogUtils.showMessageDialog(fragment.getActivity(), str, status);
		} else if(((MainActivity) fragment.getActivity()).bradeLio == MainActivity.TOTAL_STATION_SOKKIA)
		{
			// Only the value reply's length is checked here; the unit reply in cls is not tested
			// before cnd is used.
			if (resultString.length() < 5)
				str = fragment.getResources().getString(R.string.nodata);

			// HA/VA/SD
			status = String.format("MeasSD/%s/%s/%s\n", ver, ((MainActivity) fragment.getActivity()).bradeLioMakers[((MainActivity) fragment.getActivity()).bradeLio], station);
			if (str.isEmpty())
				str = String.format("%s = %s\n%s = %s\n%s = %s\n",
					fragment.getResources().getString(R.string.dsp_ha), SurveyMath.formatAngleWithUnit(coord[2], cnd[0]),
					fragment.getResources().getString(R.string.dsp_va), SurveyMath.formatAngleWithUnit(coord[1], cnd[0]),
					fragment.getResources().getString(R.string.dsp_sd), SurveyMath.formatLength(coord[0], cnd[1]));
			DialogUtils.showMessageDialog(fragment.getActivity(), str, status);
		} else if(((MainActivity) fragment.getActivity()).bradeLio == MainActivity.TOTAL_STATION_PENTAX)
		{
			// The threshold here is three characters, not five as for the other makers.
			if (resultString.length() < 3)
				str = fragment.getResources().getString(R.string.nodata);

			// HA/VA/SD
			status = String.format("MeasSD/%s/%s/%s\n", ver, ((MainActivity) fragment.getActivity()).bradeLioMakers[((MainActivity) fragment.getActivity()).bradeLio], station);
			if (str.isEmpty())
				str = String.format("%s = %s\n%s = %s\n%s = %s\n",
					fragment.getResources().getString(R.string.dsp_ha), SurveyMath.formatAngleWithUnit(slope[0], cnd[0]),
					fragment.getResources().getString(R.string.dsp_va), SurveyMath.formatAngleWithUnit(slope[1], cnd[0]),
					fragment.getResources().getString(R.string.dsp_sd), SurveyMath.formatLength(slope[2], cnd[1]));
			DialogUtils.showMessageDialog(fragment.getActivity(), str, status);
		}
	}
}
