package com.qianfanyun.base.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wangjing.utilslibrary.DensityUtils;

/**
 * A message with one or two buttons (OK, and Cancel when a cancel text is given). Both buttons
 * close the dialog until the caller sets its own listeners.
 */
public class Custom2btnDialog extends Dialog {

    private final TextView contentView;
    private final Button okButton;
    private final Button cancelView;

    public Custom2btnDialog(Context context) {
        super(context);
        int pad = DensityUtils.dp2px(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        contentView = new TextView(context);
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(0, 0, 0, pad);
        LinearLayout buttons = new LinearLayout(context);
        cancelView = new Button(context);
        okButton = new Button(context);
        buttons.addView(cancelView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(okButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(contentView);
        root.addView(buttons);
        setContentView(root);
        okButton.setOnClickListener(v -> dismiss());
        cancelView.setOnClickListener(v -> dismiss());
    }

    /** Shows the message with an OK button only. */
    public void showInfo(String message, String ok) {
        showInfo(message, ok, null);
    }

    /** Shows the message with OK and, for a non-null cancel text, Cancel. */
    public void showInfo(String message, String ok, String cancel) {
        contentView.setText(message);
        okButton.setText(ok);
        cancelView.setText(cancel);
        cancelView.setVisibility(cancel == null ? View.GONE : View.VISIBLE);
        show();
    }

    public TextView getContentView() {
        return contentView;
    }

    public Button getOkButton() {
        return okButton;
    }

    public Button getCancelView() {
        return cancelView;
    }
}
