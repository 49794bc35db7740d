package com.qianfanyun.base.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A dialog with a message and two buttons: confirm and cancel (cancel closes it). */
public class Custom2btnDialog extends Dialog {

    private final TextView content;
    private final TextView confirm;
    private final TextView cancel;

    public Custom2btnDialog(Context context) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        content = new TextView(context);
        confirm = new TextView(context);
        cancel = new TextView(context);
        box.addView(content);
        box.addView(confirm);
        box.addView(cancel);
        setContentView(box);
        cancel.setOnClickListener(v -> dismiss());
    }

    public void showInfo(String message, String confirmText, String cancelText) {
        content.setText(message);
        confirm.setText(confirmText);
        cancel.setText(cancelText);
        show();
    }

    public TextView getContentView() {
        return content;
    }

    public TextView getConfirmView() {
        return confirm;
    }

    public TextView getCancelView() {
        return cancel;
    }
}
