/*
 * Drives a surveying instrument over whichever of the activity's Bluetooth or USB links is
 * connected, sending command bytes chosen by instrument type and turning the replies into angles,
 * distances and unit names. The Context given to the constructor is cast to MainActivity on every
 * call, which supplies the two services, the instrument selector bradeLio and the unit-name
 * tables. applySetting validates, formats and sends a horizontal angle. readMeasurement and
 * readExtendedMeasurement send queries, parse the replies through SurveyMath and store the results
 * in the fields that the getters expose. isSurveyValid and isSurveyAltValid run readMeasurement
 * and then test the stored second angle; fields change only when a read gets past all of its
 * checks, so after a failed read the getters still return the previous values.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.bradelio.cadastral.demo.MainActivity;
import com.bradelio.cadastral.demo.R;

import java.util.Locale;

/**
 * An instance holds one reading at a time. Each successful read replaces the stored values, but
 * readMeasurement replaces only the two angles and the angle unit, while readExtendedMeasurement
 * replaces all six.
 */
@SuppressWarnings("unused")
public class StationController {

   /**
    * Must be a MainActivity: every method other than the constructor and the getters casts it, so
    * any other Context type fails with a ClassCastException on the first such call.
    */
   private Context context;

    /** パースしたデータ */
    private double east;
    /**
     * Second angle of the last reading, taken from the vertical-angle values (vaValue,
     * verticalAngle, data22, dataB[1], dataA[1]) and tested by isSurveyValid and isSurveyAltValid.
     * east receives the matching horizontal-angle value from the same reply.
     */
    private double north;
    /**
     * Assigned only by readExtendedMeasurement. A later plain angle read leaves it alone, so it
     * can belong to an older reading than east and north. In the branch whose distance letter is
     * 'i' it counts inches rather than thousandths.
     */
    private double slopeDistance;
    /**
     * Not read from the instrument but derived in readExtendedMeasurement from the slope distance
     * and the vertical component that SurveyMath.northingOffset returns.
     */
    private double horizontalDistance;
    /**
     * Distance unit name, taken either from distanceUnitNames or from the instrument's own unit
     * text. It is null until the first successful readExtendedMeasurement, and it is the empty
     * string when the distance letter is none of f, i or m.
     */
    private String heightUnit = null;
    /**
     * Angle unit name shared by both stored angles, null until the first successful read. When its
     * first letter is 'd', readExtendedMeasurement converts the vertical angle with
     * SurveyMath.dmsToDecimal before deriving distances.
     */
    private String unit = null;

    /**
     * Stores the context without checking its type; the MainActivity cast happens later, inside
     * each method that talks to the instrument.
     */
    public StationController(Context context){
        this.context = context;
    }

    /**
     * 観測データ(水平角)を取得 \n
     * @return 観測データ(水平角)
     */
    public double getEast(){
        // 0.0 until a read succeeds, and a failing read does not reset it.
        return east;
    }

  /**
     * 方位角設定処理 \n
     * @param strHa 方位角
     * @param angleUnit 設定単位
     * @return true: 設定成功 \n false: 設定失敗
     */
    public boolean applySetting( String strHa, String angleUnit) {

        // A link counts as connected only when its service exists and reports state 3 for
        // Bluetooth or state 4 for USB. The same two tests gate the sending further down and in
        // both read methods.
        boolean isBtConnected = (((MainActivity)context).bluetoothService != null
                && ((MainActivity)context).bluetoothService.getState() == 3);
        boolean isUsbConnected = (((MainActivity)context).usbService != null
                && ((MainActivity)context).usbService.getState() == 4);

        /* 接続されていなければ、処理しない */
        if (!isBtConnected && !isUsbConnected) {
            // With neither link connected, a two-line error dialog is shown and the angle is
            // neither validated nor sent.
            String strMessage = String.format( "%s\n%s",
                    this.context.getResources().getString(R.string.noconnect1),
                    this.context.getResources().getString(R.string.noconnect2));
            DialogUtils.showMessageDialog( this.context, strMessage,
                    this.context.getResources().getString(R.string.error));
            return false;
        }

        // setAngle is filled only by the mil and gon branches. For degree input it stays 0.0. A
        // unit letter other than d, m or g leaves strHa unchanged and unvalidated and still goes
        // on to be sent.
        double setAngle = 0.0;
        // Only the first character of angleUnit is inspected, so any string starting with 'd'
        // selects the degree branch. The same character is later appended to the command as the
        // unit letter.
        if (angleUnit.charAt(0) == 'd') {
            if (!SurveyMath.isValidDmsString(strHa)) {
                DialogUtils.showMessageDialog( this.context, this.context.getResources().getString(R.string.invalidha),
                        this.context.getResources().getString(R.string.error) );
                return false;
            }
            // Degree input is checked as text by SurveyMath.isValidDmsString rather than as a
            // number. The string returned by SurveyMath.formatDegrees then replaces strHa and is
            // what gets its decimal point removed and sent.
            strHa = SurveyMath.formatDegrees(strHa);
        } else if (angleUnit.charAt(0) == 'm') {
            try {
                // The catch also covers a null strHa, since Double.parseDouble throws for null as
                // well as for text that is not a number.
                setAngle = Double.parseDouble(strHa);
            } catch (Exception e) {
                setAngle = -1.0;
            }
            // Mil input must lie in [0, 6400) and gon input in [0, 400). Text that fails to parse
            // becomes -1.0, which this check refuses.
            if (setAngle < 0.0 || setAngle >= 6400.0) {
                DialogUtils.showMessageDialog( this.context, this.context.getResources().getString(R.string.invalidha),
                        this.context.getResources().getString(R.string.error));
                return false;
            }
            // Mil values are normalised to three decimals with a US locale, so the separator is
            // always '.'. For example, "1600" becomes "1600.000", which the decimal-point removal
            // below turns into "1600000".
            strHa = String.format( Locale.US, "%.3f", setAngle );
        } else if (angleUnit.charAt(0) == 'g') {
            try {
                setAngle = Double.parseDouble(strHa);
            } catch (Exception e) {
                setAngle = -1.0;
            }
            if (setAngle < 0.0 || setAngle >= 400.0) {
                DialogUtils.showMessageDialog( this.context, this.context.getResources().getString(R.string.invalidha),
                        this.context.getResources().getString(R.string.error));
                return false;
            }
            // Gon values get four decimals, so "12.5" becomes "12.5000" and later "125000", a
            // fixed-point count of ten-thousandths.
            strHa = String.format( Locale.US, "%.4f", setAngle );
        }

        /* 確認のトーストと設定 */
        String strMessage = String.format( "%s = %s",
                this.context.getResources().getString(R.string.settingha), strHa );
        // The toast shows strHa after formatting but before the decimal point is removed. It
        // appears even when a later branch skips the send.
        Toast.makeText( this.context, strMessage, Toast.LENGTH_LONG ).show();

        // Apart from the instrument type that receives the "/Dc" command, the decimal point is
        // stripped so that the digits act as a fixed-point count: gon "123.4567" becomes
        // "1234567".
        if (((MainActivity)context).bradeLio != MainActivity.TOTAL_STATION_SOKKIA) {
            // The Pentax instrument gets no command. The value is shown in a message
            // dialog instead, still with its decimal point, and true is returned.
            if (((MainActivity)context).bradeLio == MainActivity.TOTAL_STATION_PENTAX) {
                // setAngle is parsed again from the formatted text because the degree branch never
                // set it, and a parse failure leaves 0.0. The dialog's unit label comes from the
                // app-wide MainActivity.angleUnits selection, not from the angleUnit argument.
                setAngle = 0.0;
                try{ setAngle = Double.parseDouble(strHa); } catch( Exception ignored ) {}
                String message = String.format( this.context.getResources().getString(R.string.pentax_setha),
                        SurveyMath.formatAngleWithUnit( setAngle, ((MainActivity)context).angleUnitNames[MainActivity.angleUnits] ) );
                DialogUtils.showMessageDialog((MainActivity)this.context, message ,
                        ((MainActivity)context).getResources().getString(R.string.message) );
                return true;
            }
            strHa = strHa.replace(".", "");
        }

        // The value is framed as "J+", the digits and the unit letter, for example "J+1234567g".
        // Only the branch that first writes a lone 'J' uses this frame.
        String strSendHa = String.format( Locale.US, "J+%s%c", strHa, angleUnit.charAt(0) );
        // The bare 'J' and the framed string go out as two separate writes, in that order,
        // followed by a 200 ms delay on the same service.
        byte[] cmdValueJ = { 'J' };         /* Set Horizontal Angle */
        byte[] cmdValueHa = strSendHa.getBytes();

        /* トータルステーションを選択 */
        if (((MainActivity)context).bluetoothService != null)
            ((MainActivity)context).bluetoothService.setStationType( ((MainActivity)context).bradeLio );
        // Both services are told the instrument type before any bytes go out, whether or not they
        // are connected.
        if (((MainActivity)context).usbService != null)
            ((MainActivity)context).usbService.setStationType( ((MainActivity)context).bradeLio );

        /* Bluetooth接続のトータルステーションのコマンド送信 */
        if (((MainActivity)context).bluetoothService != null
                && ((MainActivity)context).bluetoothService.getState() == 3){
            // Bluetooth takes precedence. When both links are connected only this branch runs,
            // because the USB test sits in the else.
            if (((MainActivity)context).bradeLio == MainActivity.TOTAL_STATION_TOPCON) {
                /* Topconのトータルステーション */
                ((MainActivity)context).bluetoothService.write( cmdValueJ );
                ((MainActivity)context).bluetoothService.write( cmdValueHa );
                ((MainActivity)context).bluetoothService.delay( 200L );
            } else if (((MainActivity)context).bradeLio == MainActivity.TOTAL_STATION_NIKON) {
                // Integer.parseInt needs the dot-free digits, and "%07d" zero-pads them to seven
                // places, so gon 12.3456 arrives as "123456" and is sent as "!HAN0123456". If the
                // text does not parse as an int, the write is skipped and the method still returns
                // true.
                try{
                    /* Nikonのトータルステーション */
                    int iHa = Integer.parseInt(strHa);
                    byte[] cmdValueHA = String.format(Locale.US, "!HAN%07d", iHa ).getBytes();
                    ((MainActivity)context).bluetoothService.write( cmdValueHA );
                    ((MainActivity)context).bluetoothService.delay( 200L );
                }catch( Exception e ){
                }
            }else if (((MainActivity)context).bradeLio == MainActivity.TOTAL_STATION_LEICA) {
                // The same fixed-point digits are zero-padded to seven and followed by a literal
                // '0' and a space: 1234567 becomes "PUT/21...4+12345670 ". A parse failure here
                // also skips the write without a message.
                try{
                    /* Leicaのトータルステーション */
                    int iSetHa = Integer.parseInt( strHa );
                    byte[] cmdSetHa = String.format( Locale.US,"PUT/21...4+%07d0 ", iSetHa ).getBytes();
                    ((MainActivity)context).bluetoothService.write( cmdSetHa );
                    ((MainActivity)context).bluetoothService.delay( 200L );
                }catch( Exception e ){
                }
            }else if (((MainActivity)context).bradeLio == MainActivity.TOTAL_STATION_SOKKIA) {
                /* Sokkiaのトータルステーション */
                byte[] cmdSetHa = String.format( Locale.US,"/Dc %s,", strHa ).getBytes();
                ((MainActivity)context).bluetoothService.write( cmdSetHa );
                ((MainActivity)context).bluetoothService.delay( 200L );
            }
        } else if (((MainActivity)context).usbService != null
                && ((MainActivity)context).usbService.getState() == 4){
            /* USBシリアルのトータルステーションのコマンド送信 */
            if (((MainActivity)context).bradeLio == MainActivity.TOTAL_STATION_TOPCON) {
                ((MainActivity)context).usbService.write( cmdValueJ );
                ((MainActivity)context).usbService.write( cmdValueHa );
                ((MainActivity)context).usbService.delay( 200L );
            }else if (((MainActivity)context).bradeLio == MainActivity.TOTAL_STATION_NIKON) {
                // This mirrors the Bluetooth branch byte for byte over the USB service. It runs
                // only when Bluetooth was not connected.
                try {
                    int iHa = Integer.parseInt( strHa );
                    byte[] cmdValueHA = String.format( Locale.US, "!HAN%07d", iHa ).getBytes();
                    ((MainActivity)context).usbService.write( cmdValueHA );
                    ((MainActivity)context).usbService.delay( 200L );

                } catch ( Exception e ) {

                }
            }else if (((MainActivity)context).bradeLio == MainActivity.TOTAL_STATION_LEICA) {
                try {
                    int iSetHa = Integer.parseInt( strHa );
                    byte[] cmdSetHa = String.format( Locale.US,"PUT/21...4+%07d0 ", iSetHa ).getBytes();
                    ((MainActivity)context).usbService.write( cmdSetHa );
                    ((MainActivity)context).usbService.delay( 200L );
                } catch ( Exception e ) {

                }
            }else if (((MainActivity)context).bradeLio == MainActivity.TOTAL_STATION_SOKKIA) {
                /* Sokkiaのトータルステーション */
                byte[] cmdSetHa = String.format( Locale.US,"/Dc %s,", strHa ).getBytes();
                ((MainActivity)context).usbService.write( cmdSetHa );
                ((MainActivity)context).usbService.delay( 200L );
            }
        }

        // true means only that a link was connected at the start and the value passed validation.
        // No reply is read, so the instrument's acceptance is never checked.
        return true;
    }

    /**
     * 観測データ(鉛直角)を取得 \n
     * @return 観測データ(鉛直角)
     */
    public double getNorth(){
        // Filled by both read methods; it keeps its previous value when a read fails.
        return north;
    }
    /**
     * 観測データ(斜距離)を取得 \n
     * @return 観測データ(斜距離)
     */
    public double getSlopeDistance(){
        // Returns the distance from the last successful readExtendedMeasurement, or 0.0 if none
        // has succeeded yet.
        return slopeDistance;
    }
    /**
     * 観測データ(水平距離)を取得 \n
     * @return 観測データ(水平距離)
     */
    public double getHorizontalDistance(){
        // Returns the value computed in readExtendedMeasurement, not one reported by the
        // instrument.
        return horizontalDistance;
    }

    /**
     * 観測データ(距離)の単位を取得 \n
     * @return 観測データ(距離)の単位
     */
    public String getHeightUnit(){
        // Only readExtendedMeasurement assigns this, so it stays null after any number of plain
        // angle reads.
        return heightUnit;
    }

    /**
     * 観測データの単位を取得 \n
     * @return 観測データの単位
     */
    public String getUnit(){
        // Set by both read methods. For the instrument types answering the 'B' or 'e'/'a'
        // requests, it falls back to the app-wide angle unit unless the reply's unit text is
        // longer than one character.
        return unit;
    }

    /* 角度を読み取り、鉛直角を判定する */
    public boolean isSurveyValid(){
        // Each call sends a fresh query, so calling this and isSurveyAltValid one after the other
        // takes two separate readings.
        boolean ret = readMeasurement();
        // && short-circuits, so the half-turn test runs only after a successful read and never on
        // values left from a failed one.
        ret = ret && SurveyMath.isBelowHalfTurn(this.getNorth(),this.getUnit());
        return ret;
    }

    /* 角度を読み取り、鉛直角を判定する(反転側) */
    public boolean isSurveyAltValid(){
        boolean ret = readMeasurement();
        // Differs from isSurveyValid only in the SurveyMath test applied to north and unit.
        ret = ret && SurveyMath.isAtOrAboveHalfTurn(this.getNorth(),this.getUnit());
        return ret;
    }


    /* 接続中のトータルステーションから水平角・鉛直角を読み取る */
    public boolean readMeasurement() {
        // Returns false without a dialog when no link is connected, and false with a dialog when
        // the reply is too short. Otherwise it returns true, including when bradeLio matches
        // none of the branches. Locals start empty or zero-filled so the checks after the exchange
        // always see a defined value.
        String strValue = "";
        String strHA = "";
        String strVA = "";
        String strSV = "";
        double[] data21 = new double[2];
        double[] data22 = new double[2];
        double haValue = 0.0;
        double vaValue = 0.0;
        // recordUnit starts as two null entries. Only the branches that parse unit text replace
        // it, and only the 'B' and 'e' branches read recordUnit[0] later.
        String[] recordUnit = new String[2];
        double[] dataB = new double[3];
        double[] dataA = new double[2];

        /* トータルステーションを選択 */
        if (((MainActivity)context).bluetoothService != null)
            ((MainActivity)context).bluetoothService.setStationType( ((MainActivity)context).bradeLio );
        // As in applySetting, both services get the instrument type before the connection test,
        // even one that is not connected.
        if (((MainActivity)context).usbService != null)
            ((MainActivity)context).usbService.setStationType( ((MainActivity)context).bradeLio );

        boolean isBtConnected = (((MainActivity)context).bluetoothService != null
                && ((MainActivity)context).bluetoothService.getState() == 3);
        boolean isUsbConnected = (((MainActivity)context).usbService != null
                && ((MainActivity)context).usbService.getState() == 4);

        // Command bytes for every instrument type are built up front, and each branch below writes
        // only its own subset.
        byte[] cmdValueZ10 = { 'Z', '1', '0' };
        byte[] cmdValueC = { 'C' };
        byte[] cmdValueHA = { '?', 'H', 'A', 'N' }; /* Get Horizontal Angle */
        byte[] cmdValueVA = { '?', 'V', 'A', 'N' }; /* Get Vertical Angle */
        byte[] cmdValueCND= { '?', 'C', 'N', 'D' }; /* Get Condition of Unit */
        byte[] cmdValueGET_21 = {'G','E','T','/','M','/','W','I','2','1'};
        byte[] cmdValueGET_22 = {'G','E','T','/','M','/','W','I','2','2'};
        // A single NUL byte, written after 'B' in the exchange that reads the data line.
        byte[] cmdValueNul= { 0x00 };
        byte[] cmdValueB= { 'B' };
        byte[] cmdValueE = { 'e' };

        /* Bluetooth接続のトータルステーションのコマンド送信 */
        if (isBtConnected){
            // 'Z10' and then 'C' are written back to back, and the whole reply lands in strValue.
            // Unlike the other branches nothing is parsed here; the checks and parsing happen
            // after the connection branches.
            if (((MainActivity)context).bradeLio == MainActivity.TOTAL_STATION_TOPCON) {
                /* Topconのトータルステーション */
                ((MainActivity)context).bluetoothService.write( cmdValueZ10 );
                ((MainActivity)context).bluetoothService.write( cmdValueC );
                strValue = ((MainActivity)context).bluetoothService.readTopconData();
                ((MainActivity)context).bluetoothService.delay( 200L );
            } else if (((MainActivity)context).bradeLio == MainActivity.TOTAL_STATION_NIKON) {
                /* Nikonのトータルステーション */
                ((MainActivity)context).bluetoothService.write( cmdValueHA );
                // Three query and reply pairs run strictly in order, each reply read before the
                // next query is written.
                strHA = ((MainActivity)context).bluetoothService.readNikonResponse( 15000L );
                ((MainActivity)context).bluetoothService.write( cmdValueVA );
                strVA = ((MainActivity)context).bluetoothService.readNikonResponse( 15000L );
                ((MainActivity)context).bluetoothService.write( cmdValueCND );
                strSV = ((MainActivity)context).bluetoothService.readNikonResponse( 15000L );
                ((MainActivity)context).bluetoothService.delay( 200L );
                // The condition reply is parsed first because parseMeasurement needs its units to
                // interpret the HA and VA replies.
                recordUnit = SurveyMath.parseRecordUnits("CND", strSV );
                haValue = SurveyMath.parseMeasurement("HA", strHA, recordUnit);
                vaValue = SurveyMath.parseMeasurement("VA", strVA, recordUnit);
            }else if (((MainActivity)context).bradeLio == MainActivity.TOTAL_STATION_LEICA) {
                /* Leicaのトータルステーション */
                ((MainActivity)context).bluetoothService.write( cmdValueGET_21 );
                strHA = ((MainActivity)context).bluetoothService.readLeicaResponse( 15000L );
                ((MainActivity)context).bluetoothService.write( cmdValueGET_22 );
                strVA = ((MainActivity)context).bluetoothService.readLeicaResponse( 15000L );
                ((MainActivity)context).bluetoothService.delay( 200L );
                // Each code is looked up in the first reply and, if it is absent there (null), in
                // the second. This way it does not matter which reply carries which code.
                data21 = SurveyMath.parseCodeData( "21.", strHA );
                if (data21 == null) {
                    data21 = SurveyMath.parseCodeData( "21.", strVA );
                }
                data22 = SurveyMath.parseCodeData( "22.", strHA );
                if (data22 == null) {
                    data22 = SurveyMath.parseCodeData( "22.", strVA );
                }
            } else if (((MainActivity)context).bradeLio == MainActivity.TOTAL_STATION_SOKKIA) {
                /* Sokkiaのトータルステーション */
                ((MainActivity)context).bluetoothService.write( cmdValueB );
                // The reply to 'B' goes into strVA and supplies the units; the reply to the NUL
                // byte goes into strHA and is the data line. The variables here hold those
                // contents regardless of their names.
                strVA = ((MainActivity)context).bluetoothService.readSokkiaResponse( 2000L );
                ((MainActivity)context).bluetoothService.write( cmdValueNul );
                strHA = ((MainActivity)context).bluetoothService.readSokkiaResponse( 15000L );
                dataB = SurveyMath.parseCoordinateLine(strHA);
                recordUnit = SurveyMath.parseCsvUnits("B", strVA);
            } else if (((MainActivity)context).bradeLio == MainActivity.TOTAL_STATION_PENTAX) {
                /* Pentaxのトータルステーション */
                ((MainActivity)context).bluetoothService.write( cmdValueE );
                // One 'e' request yields a single reply, and both the units and the two angles are
                // parsed from it.
                strHA = ((MainActivity)context).bluetoothService.readPentaxResponse( 10000L );
                ((MainActivity)context).bluetoothService.delay( 200L );
                recordUnit = SurveyMath.parseCodeUnits(strHA);
                dataA = SurveyMath.parseHorizontalVertical(strHA);
            }
        }
        /* USBシリアルのトータルステーションのコマンド送信 */
        else if (isUsbConnected){
            // The same exchanges run over USB. Because the Bluetooth test ran first, this branch
            // is taken only when Bluetooth is not connected.
            if (((MainActivity)context).bradeLio == MainActivity.TOTAL_STATION_TOPCON) {
                /* Topconのトータルステーション */
                ((MainActivity)context).usbService.write( cmdValueZ10 );
                ((MainActivity)context).usbService.write( cmdValueC );
                strValue = ((MainActivity)context).usbService.readTopconData();
                ((MainActivity)context).usbService.delay( 200L );
            } else if (((MainActivity)context).bradeLio == MainActivity.TOTAL_STATION_NIKON) {
                /* Nikonのトータルステーション */
                ((MainActivity)context).usbService.write( cmdValueHA );
                strHA = ((MainActivity)context).usbService.readNikonResponse( 15000L );
                ((MainActivity)context).usbService.write( cmdValueVA );
                strVA = ((MainActivity)context).usbService.readNikonResponse( 15000L );
                ((MainActivity)context).usbService.write( cmdValueCND );
                strSV = ((MainActivity)context).usbService.readNikonResponse( 15000L );
                ((MainActivity)context).usbService.delay( 200L );
                recordUnit = SurveyMath.parseRecordUnits("CND", strSV );
                haValue = SurveyMath.parseMeasurement("HA", strHA, recordUnit);
                vaValue = SurveyMath.parseMeasurement("VA", strVA, recordUnit);
            }else if (((MainActivity)context).bradeLio == MainActivity.TOTAL_STATION_LEICA) {
                /* Leicaのトータルステーション */
                ((MainActivity)context).usbService.write( cmdValueGET_21 );
                strHA = ((MainActivity)context).usbService.readLeicaResponse( 15000L );
                ((MainActivity)context).usbService.write( cmdValueGET_22 );
                strVA = ((MainActivity)context).usbService.readLeicaResponse( 15000L );
                ((MainActivity)context).usbService.delay( 200L );
                data21 = SurveyMath.parseCodeData( "21.", strHA );
                if (data21 == null) {
                    data21 = SurveyMath.parseCodeData( "21.", strVA );
                }
                data22 = SurveyMath.parseCodeData( "22.", strHA );
                if (data22 == null) {
                    data22 = SurveyMath.parseCodeData( "22.", strVA );
                }
            } else if (((MainActivity)context).bradeLio == MainActivity.TOTAL_STATION_SOKKIA) {
                /* Sokkiaのトータルステーション */
                ((MainActivity)context).usbService.write( cmdValueB );
                strVA = ((MainActivity)context).usbService.readSokkiaResponse( 2000L );
                ((MainActivity)context).usbService.write( cmdValueNul );
                strHA = ((MainActivity)context).usbService.readSokkiaResponse( 15000L );
                ((MainActivity)context).usbService.delay( 200L );
                dataB = SurveyMath.parseCoordinateLine(strHA);
                recordUnit = SurveyMath.parseCsvUnits("B", strVA);
            } else if (((MainActivity)context).bradeLio == MainActivity.TOTAL_STATION_PENTAX) {
                /* Pentaxのトータルステーション */
                ((MainActivity)context).usbService.write( cmdValueE );
                strHA = ((MainActivity)context).usbService.readPentaxResponse( 10000L );
                ((MainActivity)context).usbService.delay( 200L );
                recordUnit = SurveyMath.parseCodeUnits(strHA);
                dataA = SurveyMath.parseHorizontalVertical(strHA);
            }
        }
        else {
        /* トータルステーション未接続の場合、処理しない。*/
            return false;
        }

        /* データをパースする */
        if (((MainActivity)context).bradeLio == MainActivity.TOTAL_STATION_TOPCON) {
            // Fewer than five characters, or a reply without the leading '<', counts as no data.
            if (strValue.length() < 5 || strValue.charAt(0) != '<') {
                String strMsg = String.format( ((MainActivity)context).getResources().getString(R.string.nodatats) );
                DialogUtils.showMessageDialog((MainActivity)this.context, strMsg ,
                        ((MainActivity)context).getResources().getString(R.string.measure) );
                return false;
            }
            if (strValue.charAt(0) == '<') {
                // substring(1) drops the '<', and both '+' and '-' split, so signs are discarded.
                // For example "<0901234+1234567+d" gives {"0901234", "1234567", "d"}, which is
                // stored as north 90.1234 and east 123.4567 in degrees.
                String strA[] = strValue.substring(1).split( "[+-]" );
                double east = 0.0;
                double north = 0.0;
                try{
                    // strA[0] goes to north and strA[1] to east. A value that fails to parse makes
                    // the reply invalid.
                    east = Double.parseDouble( strA[1] );
                    north = Double.parseDouble( strA[0] );
                }catch( Exception e ){
                    DialogUtils.showMessageDialog((MainActivity)this.context,
                            ((MainActivity)context).getResources().getString(R.string.invaliddatats),
                            ((MainActivity)context).getResources().getString(R.string.measure) );
                    return false;
                }
                String azimuthUnit;
                // Gon and degree readings carry four implied decimals and mil readings three, so
                // "1234567" is 123.4567 in gon and 1234.567 in mil. angleUnitNames index 1 pairs
                // with 'g', 2 with 'm' and 0 with 'd'. An unknown letter is read as degrees, the
                // parsers' default.
                if (strA[2].contains("g")) {
                    azimuthUnit = ((MainActivity)context).angleUnitNames[1];
                    east /= 10000;
                    north /= 10000;
                } else if (strA[2].contains("m")) {
                    azimuthUnit = ((MainActivity)context).angleUnitNames[2];
                    east /= 1000;
                    north /= 1000;
                } else if (strA[2].contains("d")) {
                    azimuthUnit = ((MainActivity)context).angleUnitNames[0];
                    east /= 10000;
                    north /= 10000;
                } else {
                    azimuthUnit = ((MainActivity)context).angleUnitNames[0];
                    east /= 10000;
                    north /= 10000;
                }
                // The fields are written only after parsing and scaling succeed. slopeDistance,
                // horizontalDistance and heightUnit keep their old values.
                this.east = east;
                this.north = north;
                this.unit = azimuthUnit;
            }
        } else if (((MainActivity)context).bradeLio == MainActivity.TOTAL_STATION_NIKON) {
            // Only the lengths of the HA and VA replies are checked; the condition reply is not.
            // The values were already parsed above, whatever the lengths.
            if (strHA.length() < 5 || strVA.length() < 5) {
                String strMsg = String.format(((MainActivity) this.context).getResources().getString(R.string.invaliddatats));
                DialogUtils.showMessageDialog((MainActivity)this.context, strMsg,
                        ((MainActivity) context).getResources().getString(R.string.measure));
                return false;
            }
            this.east  = haValue;
            this.north = vaValue;
            // recordUnit[0], from the condition reply, becomes the angle unit name as it is.
            this.unit = recordUnit[0];
        } else if (((MainActivity)context).bradeLio == MainActivity.TOTAL_STATION_LEICA) {
            // The read fails if either code was found in neither reply.
            if (data21 == null || data22 == null) {
                String strMsg = String.format(((MainActivity) this.context).getResources().getString(R.string.invaliddatats));
                DialogUtils.showMessageDialog((MainActivity)this.context, strMsg,
                        ((MainActivity) context).getResources().getString(R.string.measure));
                return false;
            }
            this.east  = data21[0];
            this.north = data22[0];
            // data21[1] is used as an index into angleUnitNames after truncation by the int cast.
            // For example 1.0 selects angleUnitNames[1], the entry the 'g' branch uses elsewhere.
            // The vertical angle shares that unit.
            this.unit  = ((MainActivity)context).angleUnitNames[(int)data21[1]];
        } else if (((MainActivity)context).bradeLio == MainActivity.TOTAL_STATION_SOKKIA) {
            // Only the data line's length is checked, and dataB was already parsed from it above.
            if (strHA.length() < 5) {
                String strMsg = String.format(((MainActivity) this.context).getResources().getString(R.string.invaliddatats));
                DialogUtils.showMessageDialog((MainActivity)this.context, strMsg,
                        ((MainActivity) context).getResources().getString(R.string.measure));
                return false;
            }
            // dataB[2] is stored as east and dataB[1] as north. dataB[0] is used only by the
            // extended read, where it is the slope distance.
            this.east  = dataB[2];
            this.north = dataB[1];
            // The app-wide MainActivity.angleUnits name is the default. Unit text from the reply
            // replaces it only when longer than one character, so "" or a single letter keeps the
            // default.
            String angleUnit = ((MainActivity)context).angleUnitNames[MainActivity.angleUnits];
            if (recordUnit[0].length() > 1) {
                angleUnit = recordUnit[0];
            }
            this.unit = angleUnit;
        } else if (((MainActivity)context).bradeLio == MainActivity.TOTAL_STATION_PENTAX) {
            // This reply needs at least three characters, a lower minimum than the other
            // instrument types.
            if (strHA.length() < 3) {
                String strMsg = String.format(((MainActivity) this.context).getResources().getString(R.string.invaliddatats));
                DialogUtils.showMessageDialog((MainActivity)this.context, strMsg,
                        ((MainActivity) context).getResources().getString(R.string.measure));
                return false;
            }
            // dataA[0] and dataA[1] come from parseHorizontalVertical on the same reply that
            // supplied the units.
            this.east  = dataA[0];
            this.north = dataA[1];
            // The unit follows the same default-and-override rule as the branch above.
            String angleUnit = ((MainActivity)context).angleUnitNames[MainActivity.angleUnits];
            if (recordUnit[0].length() > 1) {
                angleUnit = recordUnit[0];
            }
            this.unit = angleUnit;
        }

        return true;
    }

    /* 接続中のトータルステーションから角度と距離を読み取る */
    public boolean readExtendedMeasurement() {
        // Follows the same send-then-parse structure as readMeasurement but also reads a slope
        // distance and derives the horizontal distance. It is the only method that sets
        // slopeDistance, horizontalDistance and heightUnit. It returns false without a dialog when
        // neither link is connected, and true when bradeLio matches no branch.
        String strValue = "";
        String strHA = "";
        String strVA = "";
        String strSD = "";
        String strSV = "";
        double[] data21 = new double[2];
        double[] data22 = new double[2];
        double[] data31 = new double[2];
        double haValue = 0.0;
        double vaValue = 0.0;
        double sdValue = 0.0;
        String[] recordUnit = new String[2];
        double[] dataB = new double[3];
        // Three slots here, because parseSlopeRecord also returns a distance.
        double[] dataA = new double[3];

        /* トータルステーションを選択 */
        if (((MainActivity)context).bluetoothService != null)
            ((MainActivity)context).bluetoothService.setStationType( ((MainActivity)context).bradeLio );
        if (((MainActivity)context).usbService != null)
            ((MainActivity)context).usbService.setStationType( ((MainActivity)context).bradeLio );

        boolean isBtConnected = (((MainActivity)context).bluetoothService != null
                && ((MainActivity)context).bluetoothService.getState() == 3);
        boolean isUsbConnected = (((MainActivity)context).usbService != null
                && ((MainActivity)context).usbService.getState() == 4);

        // 'Z34' takes the place of the angle-only read's 'Z10', and the reply is read with the
        // distance-specific read call.
        byte[] cmdValueZ34 = { 'Z', '3', '4' };
        byte[] cmdValueC = { 'C' };
        byte[] cmdValueHA = { '?', 'H', 'A', 'N' }; /* Get Horizontal Angle */
        byte[] cmdValueVA = { '?', 'V', 'A', 'N' }; /* Get Vertical Angle */
        byte[] cmdValueSD = { '?', 'S', 'D', 'S' }; /* Get Slant Distance */
        byte[] cmdValueMSR={ '$', 'M', 'S', 'R' };
        byte[] cmdValueCND= { '?', 'C', 'N', 'D' }; /* Get Condition of Unit */
        byte[] cmdValueGET_21 = {'G','E','T','/','M','/','W','I','2','1'};
        byte[] cmdValueGET_22 = {'G','E','T','/','M','/','W','I','2','2'};
        byte[] cmdValueGET_31 = {'G','E','T','/','M','/','W','I','3','1'};
        // These two control bytes are written before and after the data read in the exchange that
        // starts with 'B'.
        byte[] cmdValueV17 = { 0x11 };
        byte[] cmdValueV18 = { 0x12 };
        byte[] cmdValueB = { 'B' };
        byte[] cmdValueA = { 'a' };

        /* Bluetooth接続のトータルステーションのコマンド送信 */
        if (isBtConnected){
            if (((MainActivity)context).bradeLio == MainActivity.TOTAL_STATION_TOPCON) {
                /* Topconのトータルステーション */
                ((MainActivity)context).bluetoothService.write( cmdValueZ34 );
                ((MainActivity)context).bluetoothService.write( cmdValueC );
                strValue = ((MainActivity)context).bluetoothService.readTopconDistanceData();
                ((MainActivity)context).bluetoothService.delay( 200L );
            } else if (((MainActivity)context).bradeLio == MainActivity.TOTAL_STATION_NIKON) {
                /* Nikonのトータルステーション */
                ((MainActivity)context).bluetoothService.write( cmdValueMSR );
                ((MainActivity)context).bluetoothService.readNikonResponse( 8000L );
                ((MainActivity)context).bluetoothService.write( cmdValueHA );
                // '$MSR' is written first and its reply is read and discarded. Only then are HA,
                // VA and SD queried, and the distance reply gets the longest wait (30000).
                strHA = ((MainActivity)context).bluetoothService.readNikonResponse( 15000L );
                ((MainActivity)context).bluetoothService.write( cmdValueVA );
                strVA = ((MainActivity)context).bluetoothService.readNikonResponse( 15000L );
                ((MainActivity)context).bluetoothService.write( cmdValueSD );
                strSD = ((MainActivity)context).bluetoothService.readNikonResponse( 30000L );
                ((MainActivity)context).bluetoothService.write( cmdValueCND );
                strSV = ((MainActivity)context).bluetoothService.readNikonResponse( 15000L );
                ((MainActivity)context).bluetoothService.delay( 200L );
                recordUnit = SurveyMath.parseRecordUnits("CND", strSV );
                haValue = SurveyMath.parseMeasurement("HA", strHA, recordUnit);
                vaValue = SurveyMath.parseMeasurement("VA", strVA, recordUnit);
                // The distance is parsed with the same condition-reply units as the two angles.
                sdValue = SurveyMath.parseMeasurement("SD", strSD, recordUnit);
            }else if (((MainActivity)context).bradeLio == MainActivity.TOTAL_STATION_LEICA) {
                /* Leicaのトータルステーション */
                ((MainActivity)context).bluetoothService.write( cmdValueGET_21 );
                strHA = ((MainActivity)context).bluetoothService.readLeicaResponse( 15000L );
                ((MainActivity)context).bluetoothService.write( cmdValueGET_22 );
                strVA = ((MainActivity)context).bluetoothService.readLeicaResponse( 15000L );
                ((MainActivity)context).bluetoothService.write( cmdValueGET_31 );
                strSD = ((MainActivity)context).bluetoothService.readLeicaResponse( 30000L );
                // Each of codes 21, 22 and 31 is searched for in the three replies in order,
                // stopping at the first reply that contains it.
                data21 = SurveyMath.parseCodeData( "21.", strHA );
                if (data21 == null) {
                    data21 = SurveyMath.parseCodeData( "21.", strVA );
                    if (data21 == null) {
                        data21 = SurveyMath.parseCodeData( "21.", strSD );
                    }
                }
                data22 = SurveyMath.parseCodeData( "22.", strHA );
                if (data22 == null) {
                    data22 = SurveyMath.parseCodeData( "22.", strVA );
                    if (data22 == null) {
                        data22 = SurveyMath.parseCodeData( "22.", strSD );
                    }
                }
                data31 = SurveyMath.parseCodeData( "31.", strHA );
                if (data31 == null) {
                    data31 = SurveyMath.parseCodeData( "31.", strVA );
                    if (data31 == null) {
                        data31 = SurveyMath.parseCodeData( "31.", strSD );
                    }
                }
            } else if (((MainActivity)context).bradeLio == MainActivity.TOTAL_STATION_SOKKIA) {
                /* Sokkiaのトータルステーション */
                ((MainActivity)context).bluetoothService.write( cmdValueB );
                // The 'B' reply goes into strSD and supplies the units. The reply after 0x11 is
                // the data line, and 0x12 is written afterwards without reading a reply.
                strSD = ((MainActivity)context).bluetoothService.readSokkiaResponse( 2000L );
                ((MainActivity)context).bluetoothService.write( cmdValueV17 );
                strHA = ((MainActivity)context).bluetoothService.readSokkiaResponse( 20000L );
                ((MainActivity)context).bluetoothService.write( cmdValueV18 );
                ((MainActivity)context).bluetoothService.delay( 200L );
                dataB = SurveyMath.parseCoordinateLine(strHA);
                recordUnit = SurveyMath.parseCsvUnits("B", strSD);
            } else if (((MainActivity)context).bradeLio == MainActivity.TOTAL_STATION_PENTAX) {
                /* Pentaxのトータルステーション */
                ((MainActivity)context).bluetoothService.write( cmdValueA );
                // The 'a' request gets a longer wait (25000) than the angle-only 'e' request
                // (10000).
                strHA = ((MainActivity)context).bluetoothService.readPentaxResponse( 25000L );
                ((MainActivity)context).bluetoothService.delay( 200L );
                recordUnit = SurveyMath.parseCodeUnits(strHA);
                dataA = SurveyMath.parseSlopeRecord(strHA);
            }
        }
        /* USBシリアルのトータルステーションのコマンド送信 */
        else if ( isUsbConnected ) {
            if (((MainActivity)context).bradeLio == MainActivity.TOTAL_STATION_TOPCON) {
                /* Topconのトータルステーション */
                ((MainActivity)context).usbService.write(cmdValueZ34);
                ((MainActivity)context).usbService.write(cmdValueC);
                strValue = ((MainActivity) context).usbService.readTopconDistanceData();
                ((MainActivity) context).usbService.delay(200L);
            } else if (((MainActivity)context).bradeLio == MainActivity.TOTAL_STATION_NIKON) {
                /* Nikonのトータルステーション */
                ((MainActivity)context).usbService.write( cmdValueMSR );
                ((MainActivity)context).usbService.readNikonResponse( 8000L );
                ((MainActivity)context).usbService.write( cmdValueHA );
                strHA = ((MainActivity)context).usbService.readNikonResponse( 15000L );
                ((MainActivity)context).usbService.write( cmdValueVA );
                strVA = ((MainActivity)context).usbService.readNikonResponse( 15000L );
                ((MainActivity)context).usbService.write( cmdValueSD );
                strSD = ((MainActivity)context).usbService.readNikonResponse( 30000L );
                ((MainActivity)context).usbService.write( cmdValueCND );
                strSV = ((MainActivity)context).usbService.readNikonResponse( 15000L );
                ((MainActivity)context).usbService.delay( 200L );
                recordUnit = SurveyMath.parseRecordUnits("CND", strSV );
                haValue = SurveyMath.parseMeasurement("HA", strHA, recordUnit);
                vaValue = SurveyMath.parseMeasurement("VA", strVA, recordUnit);
                sdValue = SurveyMath.parseMeasurement("SD", strSD, recordUnit);
            }else if (((MainActivity)context).bradeLio == MainActivity.TOTAL_STATION_LEICA) {
                /* Leicaのトータルステーション */
                ((MainActivity)context).usbService.write( cmdValueGET_21 );
                strHA = ((MainActivity)context).usbService.readLeicaResponse( 15000L );
                ((MainActivity)context).usbService.write( cmdValueGET_22 );
                strVA = ((MainActivity)context).usbService.readLeicaResponse( 15000L );
                ((MainActivity)context).usbService.write( cmdValueGET_31 );
                strSD = ((MainActivity)context).usbService.readLeicaResponse( 30000L );
                ((MainActivity)context).usbService.delay( 200L );
                data21 = SurveyMath.parseCodeData( "21.", strHA );
                if (data21 == null) {
                    data21 = SurveyMath.parseCodeData( "21.", strVA );
                    if (data21 == null) {
                        data21 = SurveyMath.parseCodeData( "21.", strSD );
                    }
                }
                data22 = SurveyMath.parseCodeData( "22.", strHA );
                if (data22 == null) {
                    data22 = SurveyMath.parseCodeData( "22.", strVA );
                    if (data22 == null) {
                        data22 = SurveyMath.parseCodeData( "22.", strSD );
                    }
                }
                data31 = SurveyMath.parseCodeData( "31.", strHA );
                if (data31 == null) {
                    data31 = SurveyMath.parseCodeData( "31.", strVA );
                    if (data31 == null) {
                        data31 = SurveyMath.parseCodeData( "31.", strSD );
                    }
                }
            } else if (((MainActivity)context).bradeLio == MainActivity.TOTAL_STATION_SOKKIA) {
                /* Sokkiaのトータルステーション */
                ((MainActivity)context).usbService.write( cmdValueB );
                strSD = ((MainActivity)context).usbService.readSokkiaResponse( 2000L );
                ((MainActivity)context).usbService.write( cmdValueB );
                strSD = ((MainActivity)context).usbService.readSokkiaResponse( 2000L );
                ((MainActivity)context).usbService.write( cmdValueV17 );
                strHA = ((MainActivity)context).usbService.readSokkiaResponse( 20000L );
                ((MainActivity)context).usbService.write( cmdValueV18 );
                ((MainActivity)context).usbService.delay( 200L );
                dataB = SurveyMath.parseCoordinateLine(strHA);
                recordUnit = SurveyMath.parseCsvUnits("B", strSD);
            } else if (((MainActivity)context).bradeLio == MainActivity.TOTAL_STATION_PENTAX) {
                /* Pentaxのトータルステーション */
                ((MainActivity)context).usbService.write( cmdValueA );
                strHA = ((MainActivity)context).usbService.readPentaxResponse( 25000L );
                ((MainActivity)context).usbService.delay( 200L );
                recordUnit = SurveyMath.parseCodeUnits(strHA);
                dataA = SurveyMath.parseSlopeRecord(strHA);
            }
        }
        else {
            /* トータルステーション未接続の場合、処理しない。*/
            return false;
        }

        /* データをパースする */
        if (((MainActivity)context).bradeLio == MainActivity.TOTAL_STATION_TOPCON) {
            // This reply must start with '?' rather than the '<' of the angle-only read, and it
            // must be at least five characters long.
            if (strValue.length() < 5 || strValue.charAt(0) != '?') {
                String strMsg = String.format( this.context.getResources().getString(R.string.nodatats) );
                DialogUtils.showMessageDialog( this.context, strMsg,
                        this.context.getResources().getString(R.string.measure) );
                return false;
            }
            // substring(2) skips the two-character header.
            if (strValue.charAt(0) == '?') {
                String strData = strValue.substring(2);
                // strUnits keeps the letters. The code reads the distance letter from strUnits[0]
                // and the angle letter from strUnits[1].
                String[] strUnits = strData.split( "[+-]" );
                // Every non-digit, including letters and '.', becomes '+'. As a result, a letter
                // right after digits splits like a sign, and adjacent separators leave empty
                // entries in the array.
                String[] strNums = strData.replaceAll( "[^\\d]", "+" ).split( "[+-]" );
                double haRaw = 0.0;
                double vaRaw = 0.0;
                double sdRaw = 0.0;
                double sd2Raw = 0.0;
                // strNums[0] is the slope, [1] the vertical angle, [2] the horizontal angle and
                // [4] a second distance. They are parsed in the order 2, 1, 0, 4, so the first
                // failure leaves the rest at 0.0 and the method continues with those zeros.
                try{
                    haRaw = Double.parseDouble( strNums[2] );
                    vaRaw = Double.parseDouble( strNums[1] );
                    sdRaw = Double.parseDouble( strNums[0] );
                    sd2Raw = Double.parseDouble( strNums[4] );
                }catch( Exception e ){
                }
                /* 距離の単位 (f: フィート, i: フィート・インチ, m: メートル) */
                double slope;
                String distUnit;
                // The first field's letter picks the distance scale. 'f', 'm' or no known letter
                // divide by 1000 (12345 gives 12.345), while 'i' reads feet, inches and eighths.
                if (strUnits[0].contains("f")) {
                    slope = sdRaw / 1000.0;
                    double secondDistance = sd2Raw / 1000.0;
                    distUnit = ((MainActivity)context).distanceUnitNames[1];
                } else if (strUnits[0].contains("i")) {
                    distUnit = ((MainActivity)context).distanceUnitNames[2];
                    if (strNums[0].length() > 3) {
                        slope = 0.0;
                        try{
                            /* フィート + インチ(2桁) + 1/8インチ(1桁) */
                            String strFeet = strNums[0].substring( 0, strNums[0].length() - 3 );
                            String strInch = strNums[0].substring( strNums[0].length() - 3, strNums[0].length() - 1 );
                            String strEighth = strNums[0].substring( strNums[0].length() - 1 );
                            int feet = Integer.parseInt( strFeet );
                            slope = Integer.parseInt( strInch ) + feet * 12.0 + Integer.parseInt( strEighth ) / 8.0;
                        }catch( Exception e ){
                        }
                    } else {
                        // A field of three digits or fewer has no room for a feet part, so the
                        // slope becomes 0.0.
                        slope = 0.0;
                    }
                    if (strNums[4].length() > 3) {
                        try{
                            String strFeet = strNums[4].substring( 0, strNums[4].length() - 3 );
                            String strInch = strNums[4].substring( strNums[4].length() - 3, strNums[4].length() - 1 );
                            String strEighth = strNums[4].substring( strNums[4].length() - 1 );
                            double secondDistance = Integer.parseInt( strFeet ) * 12.0 + Integer.parseInt( strInch )
                                    + Integer.parseInt( strEighth ) / 8.0;
                        }catch( Exception e ){
                        }
                    }
                } else if (strUnits[0].contains("m")) {
                    slope = sdRaw / 1000.0;
                    double secondDistance = sd2Raw / 1000.0;
                    distUnit = ((MainActivity)context).distanceUnitNames[0];
                } else {
                    slope = sdRaw / 1000.0;
                    double secondDistance = sd2Raw / 1000.0;
                    // Without a known letter, the distance unit name is the empty string, not a
                    // table entry.
                    distUnit = "";
                }
                String angleUnit;
                double horizontalAngle;
                double verticalAngle;
                // The angle scale matches the angle-only read: gon and degree values are divided
                // by 10000, mil values by 1000.
                if (strUnits[1].contains("g")) {
                    angleUnit = ((MainActivity)context).angleUnitNames[1];
                    horizontalAngle = haRaw / 10000.0;
                    verticalAngle = vaRaw / 10000.0;
                } else if (strUnits[1].contains("m")) {
                    angleUnit = ((MainActivity)context).angleUnitNames[2];
                    horizontalAngle = haRaw / 1000.0;
                    verticalAngle = vaRaw / 1000.0;
                } else if (strUnits[1].contains("d")) {
                    angleUnit = ((MainActivity)context).angleUnitNames[0];
                    horizontalAngle = haRaw / 10000.0;
                    verticalAngle = vaRaw / 10000.0;
                } else {
                    horizontalAngle = haRaw / 10000.0;
                    verticalAngle = vaRaw / 10000.0;
                    angleUnit = ((MainActivity)context).angleUnitNames[0];
                }
                // The vertical angle goes through SurveyMath.dmsToDecimal only when the unit name
                // starts with 'd'. SurveyMath.northingOffset then combines it with the slope and
                // the unit name into verticalDist.
                double verticalDist = SurveyMath.northingOffset(
                        angleUnit.charAt(0) == 'd' ? SurveyMath.dmsToDecimal(verticalAngle) : verticalAngle, slope, angleUnit );
                // Pythagoras: a slope of 10.0 with a verticalDist of 6.0 gives 8.0. When
                // |verticalDist| exceeds the slope, Math.sqrt returns NaN, and that NaN is stored.
                double horizontalDist = Math.sqrt( slope * slope - verticalDist * verticalDist );
                // All six fields are written together, and only on this success path.
                this.heightUnit = distUnit;
                this.unit = angleUnit;
                this.east = horizontalAngle;
                this.north = verticalAngle;
                this.slopeDistance = slope;
                this.horizontalDistance = horizontalDist;
            }
        } else if (((MainActivity)context).bradeLio == MainActivity.TOTAL_STATION_NIKON) {
            // All three measurement replies must be at least five characters long; the condition
            // reply is not length-checked.
            if (strHA.length() < 5 || strVA.length() < 5 || strSD.length() < 5) {
                String strMsg = String.format( this.context.getResources().getString(R.string.nodatats) );
                DialogUtils.showMessageDialog( this.context, strMsg,
                        this.context.getResources().getString(R.string.measure) );
                return false;
            }
            // recordUnit[0] is the angle unit and recordUnit[1] the distance unit, both from the
            // condition reply.
            String angleUnit = recordUnit[0];
            String distUnit = recordUnit[1];
            double verticalDist = SurveyMath.northingOffset(
                    angleUnit.charAt(0) == 'd' ? SurveyMath.dmsToDecimal(vaValue) : vaValue, sdValue, recordUnit[0] );
            double horizontalDist = Math.sqrt( sdValue * sdValue - verticalDist * verticalDist );
            this.heightUnit = distUnit;
            this.unit = angleUnit;
            this.east = haValue;
            this.north = vaValue;
            this.slopeDistance = sdValue;
            this.horizontalDistance = horizontalDist;
        } else if (((MainActivity)context).bradeLio == MainActivity.TOTAL_STATION_LEICA) {
            // All three codes must be found, and any missing code fails with the no-data dialog.
            if (data21 == null || data22 == null || data31 == null) {
                String strMsg = String.format( this.context.getResources().getString(R.string.nodatats) );
                DialogUtils.showMessageDialog( this.context, strMsg,
                        this.context.getResources().getString(R.string.measure) );
                return false;
            }
            double horizontalAngle = data21[0];
            double verticalAngle = data22[0];
            double slope = data31[0];
            double verticalDist = SurveyMath.northingOffset(
                    ((MainActivity)context).angleUnitNames[(int)data21[1]].charAt(0) == 'd'
                            ? SurveyMath.dmsToDecimal(verticalAngle) : verticalAngle,
                    slope, ((MainActivity)context).angleUnitNames[(int)data21[1]] );
            double horizontalDist = Math.sqrt( slope * slope - verticalDist * verticalDist );
            String angleUnit = ((MainActivity)context).angleUnitNames[(int)data21[1]];
            // data31[1] indexes distanceUnitNames the same way data21[1] indexes angleUnitNames.
            this.heightUnit = ((MainActivity)context).distanceUnitNames[(int)data31[1]];
            this.unit = angleUnit;
            this.east = horizontalAngle;
            this.north = verticalAngle;
            this.slopeDistance = slope;
            this.horizontalDistance = horizontalDist;
        } else if (((MainActivity)context).bradeLio == MainActivity.TOTAL_STATION_SOKKIA) {
            if (strHA.length() < 5) {
                String strMsg = String.format( this.context.getResources().getString(R.string.nodatats) );
                DialogUtils.showMessageDialog( this.context, strMsg,
                        this.context.getResources().getString(R.string.measure) );
                return false;
            }
            // dataB holds the slope, vertical angle and horizontal angle in slots 0, 1 and 2.
            double horizontalAngle = dataB[2];
            double verticalAngle = dataB[1];
            double slope = dataB[0];
            String angleUnit = ((MainActivity)context).angleUnitNames[MainActivity.angleUnits];
            String distUnit = ((MainActivity)context).distanceUnitNames[MainActivity.distanceUnits];
            if (recordUnit[0].length() > 1) {
                angleUnit = recordUnit[0];
            }
            // The distance unit follows the same rule as the angle unit: reply text longer than
            // one character wins, otherwise the name for the app-wide MainActivity.distanceUnits
            // is used.
            String distanceUnit = recordUnit[1].length() > 1 ? recordUnit[1] : distUnit;
            double verticalDist = SurveyMath.northingOffset(
                    angleUnit.charAt(0) == 'd' ? SurveyMath.dmsToDecimal(verticalAngle) : verticalAngle, slope, angleUnit );
            double horizontalDist = Math.sqrt( slope * slope - verticalDist * verticalDist );
            this.heightUnit = distanceUnit;
            this.unit = angleUnit;
            this.east = horizontalAngle;
            this.north = verticalAngle;
            this.slopeDistance = slope;
            this.horizontalDistance = horizontalDist;
        } else if (((MainActivity)context).bradeLio == MainActivity.TOTAL_STATION_PENTAX) {
            // As in the angle-only read, a three-character minimum applies to this reply.
            if (strHA.length() < 3) {
                String strMsg = String.format( this.context.getResources().getString(R.string.nodatats) );
                DialogUtils.showMessageDialog( this.context, strMsg,
                        this.context.getResources().getString(R.string.measure) );
                return false;
            }
            // dataA, from parseSlopeRecord, holds the horizontal angle, vertical angle and slope
            // in slots 0, 1 and 2, the reverse of dataB's order.
            double horizontalAngle = dataA[0];
            double verticalAngle = dataA[1];
            double slope = dataA[2];
            String angleUnit = ((MainActivity)context).angleUnitNames[MainActivity.angleUnits];
            String distUnit = ((MainActivity)context).distanceUnitNames[MainActivity.distanceUnits];
            if (recordUnit[0].length() > 1) {
                angleUnit = recordUnit[0];
            }
            String distanceUnit = recordUnit[1].length() > 1 ? recordUnit[1] : distUnit;
            double verticalDist = SurveyMath.northingOffset(
                    angleUnit.charAt(0) == 'd' ? SurveyMath.dmsToDecimal(verticalAngle) : verticalAngle, slope, angleUnit );
            double horizontalDist = Math.sqrt( slope * slope - verticalDist * verticalDist );
            this.heightUnit = distanceUnit;
            this.unit = angleUnit;
            this.east = horizontalAngle;
            this.north = verticalAngle;
            this.slopeDistance = slope;
            this.horizontalDistance = horizontalDist;
        }

    // Also true when bradeLio matches no branch: in that case nothing is sent and no field
    // changes.
    return true;
    }
}
