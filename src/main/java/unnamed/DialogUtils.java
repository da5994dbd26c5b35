/*
 * Static helpers for alert builders, toasts and one shared progress dialog. showProgress shows an
 * indeterminate loading dialog that the user cannot cancel and keeps it in the static field, and
 * closeMessage dismisses it and clears the field.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.remnet.driver.R;

public class DialogUtils {

    /**
     * The progress dialog on screen, if any; closeMessage closes it.
     */
    private static ProgressDialog progress;

    public static AlertDialog.Builder getBuilder(Context context) {
        return new AlertDialog.Builder(context);
    }

    public static void showToast(Context context, int message, boolean isLong) {
        Toast.makeText(context, message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void showProgress(Context context) {
        // Closing first means a second showProgress call does not leave the earlier dialog on
        // screen with nothing left to dismiss it.
        closeMessage();
        progress = ProgressDialog.show(context, null, context.getString(R.string.loading), true, false);
    }

    public static void closeMessage() {
        if (progress != null) {
            progress.dismiss();
            progress = null;
        }
    }
}
