package com.cyvimex.zhangshangbaiyin.wedgit;

import android.content.Context;

import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

/** The login and registration pages' two-button dialog. */
public class RegistDialogHelper extends Custom2btnDialog {

    /**
     * Adds nothing to Custom2btnDialog; the login pages build it under this name.
     */
    public RegistDialogHelper(Context context) {
        super(context);
    }
}
