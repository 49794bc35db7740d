/*
 * Shows a fixed prompt with agree and disagree texts stacked vertically. Disagree only closes the
 * dialog. The agree action is wired in showConfirm, and each call replaces the earlier listener,
 * so every showing runs the callback passed with it.
 */
package com.cyvimex.zhangshangbaiyin.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Asks the user to agree to the service agreement and privacy policy before going on. */
public class PrivacyConfirmDialog extends Dialog {

    private final TextView agree;

    public PrivacyConfirmDialog(Context context) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(context);
        message.setText("请阅读并同意《用户服务协议》和《隐私政策》");
        agree = new TextView(context);
        agree.setText("同意");
        TextView disagree = new TextView(context);
        disagree.setText("不同意");
        // Closes the dialog without running any callback.
        disagree.setOnClickListener(v -> dismiss());
        box.addView(message);
        box.addView(agree);
        box.addView(disagree);
        setContentView(box);
    }

    /** Shows the dialog; agreeing closes it and runs onAgree. */
    public void showConfirm(Function0<Unit> onAgree) {
        agree.setOnClickListener(v -> {
            // The dialog closes before onAgree runs.
            dismiss();
            onAgree.invoke();
        });
        show();
    }

    /**
     * Lets callers restyle or relabel the agree text. A click listener set on it here is replaced
     * by the next showConfirm.
     */
    public TextView getAgreeView() {
        return agree;
    }
}
