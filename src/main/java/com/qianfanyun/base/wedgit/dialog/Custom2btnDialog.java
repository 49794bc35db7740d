package com.qianfanyun.base.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wangjing.utilslibrary.DensityUtils;

/** A message with a confirm and a cancel button; the caller sets what each button does. */
public class Custom2btnDialog extends Dialog {

    private final TextView contentView;
    private final TextView confirmView;
    private final TextView cancelView;

    public Custom2btnDialog(Context context) {
        super(context);
        int pad = DensityUtils.dp2px(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        contentView = new TextView(context);
        contentView.setGravity(Gravity.CENTER);
        root.addView(contentView);
        LinearLayout buttons = new LinearLayout(context);
        cancelView = new TextView(context);
        confirmView = new TextView(context);
        for (TextView button : new TextView[]{cancelView, confirmView}) {
            button.setGravity(Gravity.CENTER);
            button.setPadding(pad, pad, pad, 0);
            buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(buttons);
        setContentView(root);
        cancelView.setOnClickListener(v -> dismiss());
        confirmView.setOnClickListener(v -> dismiss());
    }

    /** Shows the message with the two buttons' texts. */
    public void showInfo(String msg, String ok, String cancel) {
        contentView.setText(msg);
        confirmView.setText(ok);
        cancelView.setText(cancel);
        show();
    }

    public TextView getContentView() {
        return contentView;
    }

    public TextView getConfirmView() {
        return confirmView;
    }

    public TextView getCancelView() {
        return cancelView;
    }
}
