/*
 * Runs one reading from a surveying instrument and shows the result in a dialog. A tap on the main
 * thread is handed to the fragment's measureInBackground, which calls onClick again off that
 * thread. That second call writes fixed request frames to the Bluetooth service if its state is 3,
 * or else to the USB service if its state is 4, and reads each reply with a timeout set per
 * instrument. SurveyMath helpers turn the replies into angles, distances and unit names. A second
 * chain of bradeLio checks then builds the dialog text from the locals the first chain filled.
 */
package unnamed;

import android.os.Looper;
import android.view.View;

import com.bradelio.cadastral.demo.MainActivity;
import com.bradelio.cadastral.demo.R;

/*
MEASURE HORIZONTAL DISTANCE
*/
class MeasureHdClickListener implements View.OnClickListener{
            /**
             * Set once in the constructor. Every step reaches the activity, resources, appVersion
             * and the background runner through it, and its activity is always cast to
             * MainActivity.
             */
            final TestMeasureFragment fragment;

            /**
             * The fragment's activity must be a MainActivity, because onClick casts getActivity()
             * to that class each time it reads the services, bradeLio or the unit name arrays.
             */
            MeasureHdClickListener (TestMeasureFragment m){
                fragment=m;
            }

            /**
             * Runs one complete measurement. A tap hands it to a thread of its own, which runs this
             * handler again; every read below blocks that thread until it gets a reply or its
             * timeout runs out. No dialog is shown if neither link is connected or if bradeLio
             * matches none of the five instrument constants.
             */
            @Override
            public void onClick(View v) {
                // Only the hand-off happens on the main thread, so none of the blocking reads
                // below ever run there. The background call comes back into this method, fails
                // this test and carries on.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    fragment.measureInBackground(this, v);
                    return;
                }
                // Request frames are built anew on each call and written exactly as given. Each
                // instrument branch uses only its own frames.
                byte sysReady[]={0x5A, 0x34, 0x34};
                byte distRead[]={0x43};
                byte NIKON_MEAS_HORIZ_DISTANCE[]={0x3F, 0x48, 0x44, 0x53};
                byte NIKON_MEAS_VERT_DISTANCE[]={0x3F, 0x56, 0x44, 0x53};
                byte NIKON_START_MEAS[]={0x24, 0x4D, 0x53, 0x52};
                byte NIKON_READ_UNITS[]={0x3F, 0x43, 0x4E, 0x44};
                byte LEICA_21[]={71, 69, 84, 47, 77, 47, 87, 73, 50, 49};
                byte LEICA_22[]={71, 69, 84, 47, 77, 47, 87, 73, 50, 50};
                byte LEICA_32[]={71, 69, 84, 47, 77, 47, 87, 73, 51, 50};
                byte SOKKIA_HAVA[]={0x11};
                byte SOKKIA_SD[]={0x12};
                byte CIRCULAR[]={0x42};
                byte SRG50_READPOINT[]={0x62};
                // Only the TOPCON branch assigns appResults. The TOPCON part of the display block
                // reads a null here as "no reading".
                double appResults[]=null;
                // Defaults that the parser results replace. The display code reads fixed slots
                // from each array, so each parser must return at least as many entries as its
                // slots are read.
                double results[]=new double[6];
                double results21[]=new double[2];
                double results22[]=new double[2];
                double results32[]=new double[2];
                String cndUnits[]=new String[2];
                double tempResults[]=new double[3];
                double val[]=new double[3];
                double verticalDist=0;
                double horizontalDist=0;
                // Raw reply strings. Each branch fills only the ones it requests, so the rest stay
                // null for that instrument.
                String measBTStr=null;
                String hDistanceBTStr=null;
                String vDistanceBTStr=null;
                String connection=null;

                // Both services get the current bradeLio before any write, whether or not they
                // are connected. This keeps the two services in step with the instrument
                // selection.
                if(((MainActivity) fragment.getActivity()).bluetoothService!=null){
                    ((MainActivity) fragment.getActivity()).bluetoothService.setStationType(((MainActivity) fragment.getActivity()).bradeLio);
                }
                if(((MainActivity) fragment.getActivity()).usbService!=null){
                    ((MainActivity) fragment.getActivity()).usbService.setStationType(((MainActivity) fragment.getActivity()).bradeLio);
                }
                // The link label only shows in the dialog heading. It becomes "USB" only when the
                // USB branch runs.
                connection="BT";

                // state 3: bluetooth connected
                if ((((MainActivity) fragment.getActivity()).bluetoothService!=null)&&(((MainActivity) fragment.getActivity()).bluetoothService.getState()==3)) {
                   connection="BT";
                   // Two writes go out back to back with no read between them. One blocking read
                   // then returns the parsed array directly, without a reply string.
                   if (((MainActivity) fragment.getActivity()).bradeLio==MainActivity.TOTAL_STATION_TOPCON) {
                        ((MainActivity) fragment.getActivity()).bluetoothService.write(sysReady);
                        ((MainActivity) fragment.getActivity()).bluetoothService.write(distRead);
                        results=((MainActivity) fragment.getActivity()).bluetoothService.readTopconResults();
                        ((MainActivity) fragment.getActivity()).bluetoothService.delay(200L);
                        // appResults is the same array as results, so a null from the read makes
                        // both null and leads to the no-data dialog.
                        appResults=results;

                    } else if (((MainActivity) fragment.getActivity()).bradeLio==MainActivity.TOTAL_STATION_NIKON) {

                       ((MainActivity) fragment.getActivity()).bluetoothService.write(NIKON_START_MEAS);
                       // The Nikon exchange is four request/reply pairs in a fixed order. Each
                       // read waits for its own reply before the next write. With timeouts of 15 +
                       // 10 + 30 + 30 seconds, a silent instrument can hold this reading for up to
                       // 85 seconds.
                       measBTStr = ((MainActivity) fragment.getActivity()).bluetoothService.readNikonResponse(15000L);

                        ((MainActivity) fragment.getActivity()).bluetoothService.write(NIKON_READ_UNITS);
                        // The units reply stays local to this branch; only its parsed unit names
                        // leave it.
                        String cndBTStr = ((MainActivity) fragment.getActivity()).bluetoothService.readNikonResponse(10000L);

                        ((MainActivity) fragment.getActivity()).bluetoothService.write(NIKON_MEAS_HORIZ_DISTANCE);
                        hDistanceBTStr = ((MainActivity) fragment.getActivity()).bluetoothService.readNikonResponse(30000L);

                        ((MainActivity) fragment.getActivity()).bluetoothService.write(NIKON_MEAS_VERT_DISTANCE);
                        vDistanceBTStr = ((MainActivity) fragment.getActivity()).bluetoothService.readNikonResponse(30000L);

                        ((MainActivity) fragment.getActivity()).bluetoothService.delay(200L);
                        // Units are parsed first because both measurement parses take cndUnits.
                        // Index 1 of the returned pair is later used as the distance unit name for
                        // both HD and VD.
                        cndUnits = SurveyMath.parseRecordUnits("CND", cndBTStr);
                        horizontalDist= SurveyMath.parseMeasurement("HD", hDistanceBTStr, cndUnits);
                        verticalDist= SurveyMath.parseMeasurement("VD", vDistanceBTStr, cndUnits);

                    } else if (((MainActivity) fragment.getActivity()).bradeLio==MainActivity.TOTAL_STATION_LEICA) {
                        ((MainActivity) fragment.getActivity()).bluetoothService.write(LEICA_21);
                        // The three replies are stored in order of request, not by content. That
                        // is why each code below is searched for in all three strings.
                        hDistanceBTStr=((MainActivity) fragment.getActivity()).bluetoothService.readLeicaResponse(15000L);

                        ((MainActivity) fragment.getActivity()).bluetoothService.write(LEICA_22);
                        vDistanceBTStr=((MainActivity) fragment.getActivity()).bluetoothService.readLeicaResponse(15000L);

                        ((MainActivity) fragment.getActivity()).bluetoothService.write(LEICA_32);
                        measBTStr=((MainActivity) fragment.getActivity()).bluetoothService.readLeicaResponse(30000L);

                        ((MainActivity) fragment.getActivity()).bluetoothService.delay(200L);
                        // Each code is looked up in the three replies in turn, and the first
                        // non-null pair wins. For example, if "21." is missing from the first
                        // reply but present in the second, results21 comes from vDistanceBTStr. In
                        // the dialog, entry 0 is the value and entry 1 is an index into a unit
                        // name array.
                        results21=SurveyMath.parseCodeData("21.", hDistanceBTStr);
                        if (results21==null) results21=SurveyMath.parseCodeData("21.", vDistanceBTStr);
                        if (results21==null) results21=SurveyMath.parseCodeData("21.", measBTStr);


                        results22=SurveyMath.parseCodeData("22.", hDistanceBTStr);
                        if (results22==null) results22=SurveyMath.parseCodeData("22.", vDistanceBTStr);
                        if (results22==null) results22=SurveyMath.parseCodeData("22.", measBTStr);

                        results32=SurveyMath.parseCodeData("32.", hDistanceBTStr);
                        if (results32==null) results32=SurveyMath.parseCodeData("32.", vDistanceBTStr);
                        if (results32==null) results32=SurveyMath.parseCodeData("32.", measBTStr);

                        if (SurveyMath.parseCodeData("31.", hDistanceBTStr)==null && SurveyMath.parseCodeData("31.", vDistanceBTStr)==null) {
                            SurveyMath.parseCodeData("31.", measBTStr);
                        }

                    } else if (((MainActivity) fragment.getActivity()).bradeLio==MainActivity.TOTAL_STATION_SOKKIA) {
                        ((MainActivity) fragment.getActivity()).bluetoothService.write(CIRCULAR);
                        // The reply to CIRCULAR is used only for unit names. The angle and
                        // distance values come from the reply to SOKKIA_HAVA.
                        measBTStr=((MainActivity) fragment.getActivity()).bluetoothService.readSokkiaResponse(10000L);

                        ((MainActivity) fragment.getActivity()).bluetoothService.write(SOKKIA_HAVA);
                        hDistanceBTStr=((MainActivity) fragment.getActivity()).bluetoothService.readSokkiaResponse(20000L);

                        ((MainActivity) fragment.getActivity()).bluetoothService.write(SOKKIA_SD);
                        ((MainActivity) fragment.getActivity()).bluetoothService.delay(200L);
                        // Three values are read later: entry 2 as the horizontal angle, entry 1 as
                        // the vertical angle and entry 0 as the slope distance. For units, entry 0
                        // holds the angle unit name and entry 1 the distance unit name.
                        tempResults=SurveyMath.parseCoordinateLine(hDistanceBTStr);
                        cndUnits=SurveyMath.parseCsvUnits("B", measBTStr);

                    } else if (((MainActivity) fragment.getActivity()).bradeLio==MainActivity.TOTAL_STATION_PENTAX) {
                        ((MainActivity) fragment.getActivity()).bluetoothService.write(SRG50_READPOINT);
                        // One request and one reply supply both the unit names and the three
                        // values.
                        hDistanceBTStr=((MainActivity) fragment.getActivity()).bluetoothService.readPentaxResponse(25000L);

                        ((MainActivity) fragment.getActivity()).bluetoothService.delay(200L);
                        cndUnits=SurveyMath.parseCodeUnits(hDistanceBTStr);
                        // In the dialog, entry 0 is shown as the horizontal angle, entry 1 as the
                        // horizontal distance and entry 2 as the vertical distance.
                        val=SurveyMath.parseOffsetRecord(hDistanceBTStr);
                    }
                // state 4: usb connected
                } else if ((((MainActivity) fragment.getActivity()).usbService!=null)&&(((MainActivity) fragment.getActivity()).usbService.getState()==4)) {
                    // The USB branch repeats the Bluetooth steps with the same frames, timeouts,
                    // delays and parsers. A change on one side needs the same change on the other,
                    // or the two links will give different results for the same instrument.
                    connection="USB";

                    if (((MainActivity) fragment.getActivity()).bradeLio==MainActivity.TOTAL_STATION_TOPCON) {
                        ((MainActivity) fragment.getActivity()).usbService.write(sysReady);
                        ((MainActivity) fragment.getActivity()).usbService.write(distRead);
                        results=((MainActivity) fragment.getActivity()).usbService.readTopconResults();
                        ((MainActivity) fragment.getActivity()).usbService.delay(200L);
                        appResults=results;

                    } else if (((MainActivity) fragment.getActivity()).bradeLio==MainActivity.TOTAL_STATION_NIKON) {

                       ((MainActivity) fragment.getActivity()).usbService.write(NIKON_START_MEAS);
                       measBTStr = ((MainActivity) fragment.getActivity()).usbService.readNikonResponse(15000L);

                        ((MainActivity) fragment.getActivity()).usbService.write(NIKON_READ_UNITS);
                        String cndBTStr = ((MainActivity) fragment.getActivity()).usbService.readNikonResponse(10000L);

                        ((MainActivity) fragment.getActivity()).usbService.write(NIKON_MEAS_HORIZ_DISTANCE);
                        hDistanceBTStr = ((MainActivity) fragment.getActivity()).usbService.readNikonResponse(30000L);


                        ((MainActivity) fragment.getActivity()).usbService.write(NIKON_MEAS_VERT_DISTANCE);
                        vDistanceBTStr = ((MainActivity) fragment.getActivity()).usbService.readNikonResponse(30000L);

                        ((MainActivity) fragment.getActivity()).usbService.delay(200L);
                        cndUnits = SurveyMath.parseRecordUnits("CND", cndBTStr);
                        horizontalDist= SurveyMath.parseMeasurement("HD", hDistanceBTStr, cndUnits);
                        verticalDist= SurveyMath.parseMeasurement("VD", vDistanceBTStr, cndUnits);

                    } else if (((MainActivity) fragment.getActivity()).bradeLio==MainActivity.TOTAL_STATION_LEICA) {
                        ((MainActivity) fragment.getActivity()).usbService.write(LEICA_21);
                        hDistanceBTStr=((MainActivity) fragment.getActivity()).usbService.readLeicaResponse(15000L);

                        ((MainActivity) fragment.getActivity()).usbService.write(LEICA_22);
                        vDistanceBTStr=((MainActivity) fragment.getActivity()).usbService.readLeicaResponse(15000L);

                        ((MainActivity) fragment.getActivity()).usbService.write(LEICA_32);
                        measBTStr=((MainActivity) fragment.getActivity()).usbService.readLeicaResponse(30000L);

                        ((MainActivity) fragment.getActivity()).usbService.delay(200L);

                        results21=SurveyMath.parseCodeData("21.", hDistanceBTStr);
                        if (results21==null) results21=SurveyMath.parseCodeData("21.", vDistanceBTStr);
                        if (results21==null) results21=SurveyMath.parseCodeData("21.", measBTStr);

                        results22=SurveyMath.parseCodeData("22.", hDistanceBTStr);
                        if (results22==null) results22=SurveyMath.parseCodeData("22.", vDistanceBTStr);
                        if (results22==null) results22=SurveyMath.parseCodeData("22.", measBTStr);

                        results32=SurveyMath.parseCodeData("32.", hDistanceBTStr);
                        if (results32==null) results32=SurveyMath.parseCodeData("32.", vDistanceBTStr);
                        if (results32==null) results32=SurveyMath.parseCodeData("32.", measBTStr);

                        if (SurveyMath.parseCodeData("31.", hDistanceBTStr)==null && SurveyMath.parseCodeData("31.", vDistanceBTStr)==null) {
                            SurveyMath.parseCodeData("31.", measBTStr);
                        }


                    } else if (((MainActivity) fragment.getActivity()).bradeLio==MainActivity.TOTAL_STATION_SOKKIA) {
                        ((MainActivity) fragment.getActivity()).usbService.write(CIRCULAR);
                        measBTStr=((MainActivity) fragment.getActivity()).usbService.readSokkiaResponse(10000L);

                        ((MainActivity) fragment.getActivity()).usbService.write(SOKKIA_HAVA);
                        hDistanceBTStr=((MainActivity) fragment.getActivity()).usbService.readSokkiaResponse(20000L);

                        ((MainActivity) fragment.getActivity()).usbService.write(SOKKIA_SD);
                        ((MainActivity) fragment.getActivity()).usbService.delay(200L);
                        tempResults=SurveyMath.parseCoordinateLine(hDistanceBTStr);
                        cndUnits=SurveyMath.parseCsvUnits("B", measBTStr);

                    } else if (((MainActivity) fragment.getActivity()).bradeLio==MainActivity.TOTAL_STATION_PENTAX) {
                        ((MainActivity) fragment.getActivity()).usbService.write(SRG50_READPOINT);
                        hDistanceBTStr=((MainActivity) fragment.getActivity()).usbService.readPentaxResponse(25000L);

                        ((MainActivity) fragment.getActivity()).usbService.delay(200L);
                        cndUnits=SurveyMath.parseCodeUnits(hDistanceBTStr);
                        val=SurveyMath.parseOffsetRecord(hDistanceBTStr);

                    }
                } else {
                    return;
                }

                // The display chain checks bradeLio in the same order as the request chains, so
                // each reading is formatted with the slots its own parser filled.
                if (((MainActivity) fragment.getActivity()).bradeLio==MainActivity.TOTAL_STATION_TOPCON) {
                    if (appResults==null) {
                        // Only TOPCON uses the fixed title R.string.meashd. The other instruments
                        // build a heading from the app version, the maker name and the link.
                        String msg=String.format(fragment.getResources().getString(R.string.nodatats));
                        DialogUtils.showMessageDialog(fragment.getActivity(), msg, fragment.getResources().getString(R.string.meashd));
                    } else {

                        // The unit slots hold doubles that are cast to int to pick a name. For
                        // example, results[4] equal to 2.0 selects angleUnitNames[2]. results[2]
                        // is not shown in this dialog.
                        String msg=String.format("%s = %s\n%s = %s\n%s = %s\n", fragment.getResources().getString(R.string.dsp_ha),
                                SurveyMath.formatAngleWithUnit(results[0], ((MainActivity) fragment.getActivity()).angleUnitNames[(int)results[4]]),
                                fragment.getResources().getString(R.string.dsp_va),
                                SurveyMath.formatAngleWithUnit(results[1], ((MainActivity) fragment.getActivity()).angleUnitNames[(int)results[4]]), fragment.getResources().getString(R.string.dsp_hd),
                                SurveyMath.formatLength(results[3], ((MainActivity) fragment.getActivity()).distanceUnitNames[(int)results[5]]));
                        DialogUtils.showMessageDialog(fragment.getActivity(), msg, fragment.getResources().getString(R.string.meashd));
                    }

                } else if (((MainActivity) fragment.getActivity()).bradeLio==MainActivity.TOTAL_STATION_NIKON) {
                    String msg=null;
                    // A reply under 5 characters counts as no data. If either reply is that short,
                    // msg is set, and the formatted text below is skipped because msg is no longer
                    // null.
                    if (hDistanceBTStr.length()<5) msg=fragment.getResources().getString(R.string.nodata);
                    if (vDistanceBTStr.length()<5) msg=fragment.getResources().getString(R.string.nodata);

                    // Both lengths use cndUnits[1], the distance unit name parsed from the units
                    // reply.
                    if (msg==null) msg=String.format("%s = %s\n%s = %s\n",  fragment.getResources().getString(R.string.dsp_hd),
                            SurveyMath.formatLength(horizontalDist, cndUnits[1]),
                            fragment.getResources().getString(R.string.dsp_vd),
                            SurveyMath.formatLength(verticalDist, cndUnits[1]));
                    // bradeLioMakers is indexed by bradeLio, so every instrument constant must be
                    // a valid index into that array.
                    String heading=String.format("MeasHD/%s/%s/%s\n", fragment.appVersion, ((MainActivity) fragment.getActivity()).bradeLioMakers[((MainActivity) fragment.getActivity()).bradeLio], connection);

                    // Unlike TOPCON, this heading carries the app version, the maker and the link
                    // used.
                    DialogUtils.showMessageDialog(fragment.getActivity(), msg, heading);

                } else if (((MainActivity) fragment.getActivity()).bradeLio==MainActivity.TOTAL_STATION_LEICA) {
                    String msg=null;
                    if (hDistanceBTStr.length()<5) msg=fragment.getResources().getString(R.string.nodata);
                    if (vDistanceBTStr.length()<5) msg=fragment.getResources().getString(R.string.nodata);
                    // For this instrument, any of the three replies being under 5 characters gives
                    // the no-data text.
                    if (measBTStr.length()<5) msg=fragment.getResources().getString(R.string.nodata);
                    // A missing code falls back to the pair {0, 0}, meaning value 0 with unit
                    // index 0. This way the lookups below always find a non-null pair and read
                    // index 0 of the unit name array.
                    if (results21==null) {
                        results21=new double[2];
                        results21[0]=0;
                        results21[1]=0;
                    }
                    if (results22==null) {
                        results22=new double[]{0, 0};
                    }
                    if (results32==null) {
                        results32=new double[]{0, 0};
                    }
                    String heading=String.format("MeasHD/%s/%s/%s\n", fragment.appVersion, ((MainActivity) fragment.getActivity()).bradeLioMakers[((MainActivity) fragment.getActivity()).bradeLio], connection);
                    // The rows are the horizontal angle from code 21, the vertical angle from code
                    // 22 and the horizontal distance from code 32. Each row takes its unit from
                    // its own pair's entry 1.
                    if (msg==null) msg=String.format("%s = %s\n%s = %s\n%s = %s\n",
                            fragment.getResources().getString(R.string.dsp_ha),
                            SurveyMath.formatAngleWithUnit(results21[0], ((MainActivity) fragment.getActivity()).angleUnitNames[(int)results21[1]]),
                            fragment.getResources().getString(R.string.dsp_va),
                            SurveyMath.formatAngleWithUnit(results22[0], ((MainActivity) fragment.getActivity()).angleUnitNames[(int)results22[1]]),
                            fragment.getResources().getString(R.string.dsp_hd),
                            SurveyMath.formatLength(results32[0], ((MainActivity) fragment.getActivity()).distanceUnitNames[(int)results32[1]]));

                    DialogUtils.showMessageDialog(fragment.getActivity(), msg, heading);

                } else if (((MainActivity) fragment.getActivity()).bradeLio==MainActivity.TOTAL_STATION_SOKKIA) {
                    String msg=null;
                    // Only the reply to SOKKIA_HAVA decides whether the no-data text is shown.
                    if (hDistanceBTStr.length()<5) msg=fragment.getResources().getString(R.string.nodata);
                    String heading=String.format("MeasHD/%s/%s/%s\n", fragment.appVersion, ((MainActivity) fragment.getActivity()).bradeLioMakers[((MainActivity) fragment.getActivity()).bradeLio], connection);
                    // Unit names are passed in directly from cndUnits here, not looked up by
                    // index. The third row uses the dsp_sd label for tempResults[0], so this
                    // instrument shows slope distance rather than horizontal distance.
                    if (msg==null) msg=String.format("%s = %s\n%s = %s\n%s = %s\n",
                            fragment.getResources().getString(R.string.dsp_ha),
                            SurveyMath.formatAngleWithUnit(tempResults[2], cndUnits[0]),
                            fragment.getResources().getString(R.string.dsp_va),
                            SurveyMath.formatAngleWithUnit(tempResults[1], cndUnits[0]),
                            fragment.getResources().getString(R.string.dsp_sd),
                            SurveyMath.formatLength(tempResults[0], cndUnits[1]));
                    DialogUtils.showMessageDialog(fragment.getActivity(), msg, heading);

                } else if (((MainActivity) fragment.getActivity()).bradeLio==MainActivity.TOTAL_STATION_PENTAX) {

                    String msg=null;
                    // The no-data threshold for this instrument is 3 characters, lower than the 5
                    // used for the others.
                    if (hDistanceBTStr.length()<3) msg=fragment.getResources().getString(R.string.nodata);
                    String heading=String.format("MeasHD/%s/%s/%s\n", fragment.appVersion, ((MainActivity) fragment.getActivity()).bradeLioMakers[((MainActivity) fragment.getActivity()).bradeLio], connection);
                    // The rows follow the slot order of val: angle, horizontal distance, then
                    // vertical distance. Both distances use cndUnits[1].
                    if (msg==null) msg=String.format("%s = %s\n%s = %s\n%s = %s\n",
                            fragment.getResources().getString(R.string.dsp_ha),
                            SurveyMath.formatAngleWithUnit(val[0], cndUnits[0]),
                            fragment.getResources().getString(R.string.dsp_hd),
                            SurveyMath.formatLength(val[1], cndUnits[1]),
                            fragment.getResources().getString(R.string.dsp_vd),
                            SurveyMath.formatLength(val[2], cndUnits[1]));
                    DialogUtils.showMessageDialog(fragment.getActivity(), msg, heading);
                }
            }
}
