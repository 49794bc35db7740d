package dialog;

import android.app.ProgressDialog;
import android.content.Context;

/** Makes the app's progress dialogs. */
public class ProgressDialogFactory {

    public static ProgressDialog create(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        return dialog;
    }
}
