package com.cyvimex.zhangshangbaiyin.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cyvimex.zhangshangbaiyin.R;

/** A notice dialog: title, message and one button, each set through the chain. */
public class AlertDialogBuilder extends Dialog {

    private final TextView tvTitle;
    private final TextView tvMessage;
    private final TextView tvButton;

    private AlertDialogBuilder(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_alert_builder);
        tvTitle = findViewById(R.id.tv_alert_title);
        tvMessage = findViewById(R.id.tv_alert_message);
        tvButton = findViewById(R.id.tv_alert_button);
        tvButton.setOnClickListener(v -> dismiss());
    }

    public static AlertDialogBuilder create(Context context) {
        return new AlertDialogBuilder(context);
    }

    public AlertDialogBuilder setTitleText(String title) {
        tvTitle.setText(title);
        return this;
    }

    public AlertDialogBuilder setMessageText(String message) {
        tvMessage.setText(message);
        return this;
    }

    public AlertDialogBuilder setMessageColor(int color) {
        tvMessage.setTextColor(color);
        return this;
    }

    public AlertDialogBuilder setButtonText(String text) {
        tvButton.setText(text);
        return this;
    }

    public AlertDialogBuilder setButtonColor(int color) {
        tvButton.setTextColor(color);
        return this;
    }

    public void setOnButtonClickListener(View.OnClickListener listener) {
        tvButton.setOnClickListener(listener);
    }
}
