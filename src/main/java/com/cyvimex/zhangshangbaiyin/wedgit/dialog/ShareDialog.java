/*
 * Builds a vertical action sheet from the builder's visibility flags and fills it for each shared
 * item. The constructor creates the title and three action rows, hides every action the builder
 * did not turn on, and wires the blacklist row. setShareData then sets the title, stores the
 * user's blacklist state, relabels that row and shows the sheet. A tap on the blacklist row reads
 * the stored state to choose between the callback's add and remove methods.
 */
package com.cyvimex.zhangshangbaiyin.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.wangjing.utilslibrary.DensityUtils;

import share.ShareDialogCallback;

/**
 * The share sheet of a page: the shared item's title, and the in-app actions the builder allows
 * (blacklist add or remove as the user's state says, cancel follow, report). Sharing to other
 * apps is done by those apps and is not part of this sheet.
 */
public class ShareDialog extends Dialog {

    private final TextView titleView;
    private final TextView blacklistView;
    private final TextView cancelFollowView;
    private final TextView reportView;
    /**
     * May be set at any time before a tap. While it is null, a blacklist tap only closes the
     * sheet.
     */
    private ShareDialogCallback callback;
    /**
     * Written by setShareData and read on each blacklist tap, so the callback that runs always
     * matches the label shown.
     */
    private boolean inBlacklist;

    private ShareDialog(ShareDialogBuilder builder) {
        super(builder.context);
        Context context = builder.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Converts 16dp to pixels for the screen density, for example 48px at 3x. Each row gets
        // half of it above and below.
        int pad = DensityUtils.dp2px(context, 16);
        root.setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        blacklistView = new TextView(context);
        cancelFollowView = new TextView(context);
        reportView = new TextView(context);
        cancelFollowView.setText("取消关注");
        reportView.setText("举报");
        for (TextView view : new TextView[]{titleView, blacklistView, cancelFollowView, reportView}) {
            view.setPadding(0, pad / 2, 0, pad / 2);
            root.addView(view);
        }
        // The builder's flags default to false, so an action shows only when its setter was called
        // with true.
        blacklistView.setVisibility(builder.showBlacklist ? View.VISIBLE : View.GONE);
        cancelFollowView.setVisibility(builder.showCancelFollow ? View.VISIBLE : View.GONE);
        reportView.setVisibility(builder.showReport ? View.VISIBLE : View.GONE);
        // Dismisses before checking the callback, so the sheet closes even when no callback is
        // set.
        blacklistView.setOnClickListener(v -> {
            dismiss();
            if (callback == null) {
                return;
            }
            if (inBlacklist) {
                callback.onRemoveFromBlacklist();
            } else {
                callback.onAddToBlacklist();
            }
        });
        setContentView(root);
    }

    /** Sets what is shared and the user it concerns, then shows the sheet. */
    public void setShareData(ShareEntity shareEntity, LocalShareEntity localEntity, Object extra) {
        titleView.setText(shareEntity.getTitle());
        // Example: for a user already in the blacklist this reads true, so the row says remove and
        // a tap calls onRemoveFromBlacklist.
        inBlacklist = localEntity.isInBlacklist();
        blacklistView.setText(inBlacklist ? "移出黑名单" : "加入黑名单");
        // This also shows the sheet, so the data must be set again on each opening. Call
        // setCallback before the user can tap.
        show();
    }

    public void setCallback(ShareDialogCallback callback) {
        this.callback = callback;
    }

    /**
     * Overrides the builder's choice on a sheet that is already built.
     */
    public void setCancelFollowVisible(boolean visible) {
        cancelFollowView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static class ShareDialogBuilder {
        private final Context context;
        private boolean showBlacklist;
        private boolean showCancelFollow;
        private boolean showReport;

        public ShareDialogBuilder(Context context, int from) {
            this.context = context;
        }

        public ShareDialogBuilder setShowBlacklist(boolean show) {
            showBlacklist = show;
            return this;
        }

        public ShareDialogBuilder setShowCancelFollow(boolean show) {
            showCancelFollow = show;
            return this;
        }

        public ShareDialogBuilder setShowReport(boolean show) {
            showReport = show;
            return this;
        }

        /**
         * The constructor reads the flags once, so changing the builder afterwards does not affect
         * a sheet already built.
         */
        public ShareDialog build() {
            return new ShareDialog(this);
        }
    }
}
