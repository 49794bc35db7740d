package dialog;

import android.app.Dialog;
import android.content.Context;

/** A dialog that asks the user to confirm. */
public class ConfirmDialog extends Dialog {

    public ConfirmDialog(Context context) {
        super(context);
    }
}
