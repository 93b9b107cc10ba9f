/*
 * A dialog button handler that cancels the dialog, whichever button was pressed.
 */
package common;

import android.content.DialogInterface;

public class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
