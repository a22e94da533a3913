/*
 * Builds and shows Android alert dialogs for plain messages, errors, OK/cancel confirmations and a
 * measure/cancel choice, and finds a field-book record by its station pair. Each dialog method
 * fills an AlertDialog.Builder from the given context with a title, the message and button labels
 * taken from string resources, then shows it. Three of the four then centre the message text. Only
 * showMessageDialog checks the calling thread, and it re-posts itself to the main looper when
 * called from elsewhere.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.bradelio.cadastral.demo.R;

import java.util.ArrayList;

/**
 * Shared AlertDialog helpers and a field-book record lookup.
 */
public class DialogUtils
{
    /**
     * Scans in list order and returns the first record whose occupied station and foresight both
     * equal the given strings, so with duplicate pairs the earliest wins. An empty list or no
     * match gives null. equals is called on each record's own values, so those must not be null.
     */
    public static FieldBookRecord findByKeys(String occupied, String sight, ArrayList<FieldBookRecord> records) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).getOccupiedStation().equals(occupied) && records.get(i).getForesight().equals(sight))
                return records.get(i);
        }
        return null;
    }

    /** A reading taken off the main thread shows its message there, unless its screen has gone. */
    public static void showMessageDialog(final Context context, final String message, final String title) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // The cast requires context to be an Activity; if that activity was destroyed
                    // before the posted task ran, nothing is shown.
                    if (!((Activity) context).isDestroyed())
                        showMessageDialog(context, message, title);
                }
            });
            return;
        }
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);
        // A null listener leaves the OK button only to dismiss the dialog.
        dialogBuilder.setPositiveButton(context.getResources().getString(R.string.okstr), null);
        final AlertDialog dialog = dialogBuilder.show();
        // The message view exists only once the dialog is shown, so it is looked up after show().
        final TextView messageText = (TextView)dialog.findViewById(android.R.id.message);
        messageText.setGravity(Gravity.CENTER);
    }

    /**
     * Uses the error string as the title and, unlike the other dialogs, leaves the message text at
     * its default gravity.
     */
    public static void showErrorDialog(Context context, String message) {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setTitle(context.getResources().getString(R.string.error));
        dialogBuilder.setMessage(message);
        dialogBuilder.setPositiveButton(context.getResources().getString(R.string.okstr), null);
        dialogBuilder.show();
    }

    /**
     * funcOk and funcCancel run on the matching button; either may be null, which makes that
     * button only dismiss.
     */
    public static void showOkCancelDialog(Context context, String message, String title,
                                          DialogInterface.OnClickListener funcOk, DialogInterface.OnClickListener funcCancel) {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);
        dialogBuilder.setPositiveButton(context.getResources().getString(R.string.okstr), funcOk);
        dialogBuilder.setNegativeButton(context.getResources().getString(R.string.cancelstr), funcCancel);
        final AlertDialog dialog = dialogBuilder.show();
        final TextView messageText = (TextView)dialog.findViewById(android.R.id.message);
        messageText.setGravity(Gravity.CENTER);
    }

    /**
     * Same layout as showOkCancelDialog, but the positive button carries the butMeas label and
     * calls funcMeas.
     */
    public static void showMeasureDialog(Context context, String message, String title,
                                         DialogInterface.OnClickListener funcMeas, DialogInterface.OnClickListener funcCancel) {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);
        dialogBuilder.setPositiveButton(context.getResources().getString(R.string.butMeas), funcMeas);
        dialogBuilder.setNegativeButton(context.getResources().getString(R.string.cancelstr), funcCancel);
        final AlertDialog dialog = dialogBuilder.show();
        final TextView messageText = (TextView)dialog.findViewById(android.R.id.message);
        messageText.setGravity(Gravity.CENTER);
    }
}
