package dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A dialog with a title, a message and one confirm button. */
public class ConfirmDialog extends Dialog {

    private final TextView title;
    private final TextView message;
    private final TextView confirm;

    public ConfirmDialog(Context context) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(context);
        message = new TextView(context);
        confirm = new TextView(context);
        box.addView(title);
        box.addView(message);
        box.addView(confirm);
        setContentView(box);
        confirm.setOnClickListener(v -> dismiss());
    }

    public void showMessage(String titleText, String messageText, String buttonText) {
        title.setText(titleText);
        title.setVisibility(TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);
        message.setText(messageText);
        confirm.setText(buttonText);
        show();
    }

    public View getConfirmButton() {
        return confirm;
    }
}
