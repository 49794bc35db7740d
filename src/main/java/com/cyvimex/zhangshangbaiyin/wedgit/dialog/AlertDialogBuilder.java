/*
 * Builds a simple dialog whose content is a vertical stack of three text views: title, message and
 * button. Callers get an instance from create and chain the setters to fill and colour the texts.
 * The button's action comes last, because setOnButtonClickListener returns nothing and ends the
 * chain. Showing and closing use the Dialog methods.
 */
package com.cyvimex.zhangshangbaiyin.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A dialog with a title, a message and one button, set up by chained setters. */
public class AlertDialogBuilder extends Dialog {

    private final TextView title;
    private final TextView message;
    private final TextView button;

    /**
     * Private, so create is the only way to get an instance. All three views are in place before
     * any setter runs.
     */
    private AlertDialogBuilder(Context context) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(context);
        message = new TextView(context);
        button = new TextView(context);
        box.addView(title);
        box.addView(message);
        box.addView(button);
        setContentView(box);
    }

    public static AlertDialogBuilder create(Context context) {
        return new AlertDialogBuilder(context);
    }

    public AlertDialogBuilder setTitleText(String text) {
        title.setText(text);
        return this;
    }

    public AlertDialogBuilder setMessageText(String text) {
        message.setText(text);
        return this;
    }

    public AlertDialogBuilder setMessageColor(int color) {
        message.setTextColor(color);
        return this;
    }

    public AlertDialogBuilder setButtonText(String text) {
        button.setText(text);
        return this;
    }

    public AlertDialogBuilder setButtonColor(int color) {
        button.setTextColor(color);
        return this;
    }

    /**
     * A click does not close the dialog on its own; the listener has to call dismiss.
     */
    public void setOnButtonClickListener(View.OnClickListener listener) {
        button.setOnClickListener(listener);
    }
}
