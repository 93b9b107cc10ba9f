/*
 * Holds one dialog and closes it when run; the isShowing check makes a late or repeated run do
 * nothing.
 */
package common;

import android.app.AlertDialog;

/** Closes the dialog if it is still open. */
public class DismissRunnable implements Runnable {
    public final AlertDialog dialog;

    public DismissRunnable(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
