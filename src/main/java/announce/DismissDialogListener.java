/*
 * Closes the dialog it was built with and does nothing else.
 */
package announce;

import android.app.Dialog;
import android.view.View;

/** Cancel, no and OK buttons that only close their dialog. */
public class DismissDialogListener implements View.OnClickListener {
    private final Dialog dialog;

    public DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
