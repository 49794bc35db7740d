/*
 * The second constructor looks up seventeen views in the given root, stores each in the activity's
 * field of the same name, then attaches one debouncing listener to each clickable id. unbind
 * undoes both steps in the same order. Both kinds of lookup use ButterKnife's required-view
 * helpers, so a layout missing any of these ids fails during construction, and the quoted field or
 * method text names the lookup that failed. Each binding is meant to be unbound exactly once,
 * after which it holds no reference to the activity.
 */
package com.cyvimex.zhangshangbaiyin.newforum.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvimex.zhangshangbaiyin.R;
import com.cyvimex.zhangshangbaiyin.newforum.widget.ExpressionView;

/**
 * Binds NewForumPublishActivity's views from its layout and routes its thirteen clicks to
 * onViewClicked.
 */
public class NewForumPublishActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here marks the binding as already cleared.
   */
  private NewForumPublishActivity target;

  /**
   * Holds the thirteen views given click listeners, in the order of the ids array, so unbind
   * detaches exactly those listeners.
   */
  private final View[] clickViews;

  @UiThread
  public NewForumPublishActivity_ViewBinding(NewForumPublishActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set;
    // otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewForumPublishActivity_ViewBinding(final NewForumPublishActivity target, View source) {
    this.target = target;

    target.publishForumTitle = Utils.findRequiredViewAsType(source, R.id.publish_forum_title, "field 'publishForumTitle'", TextView.class);
    target.ivAt = Utils.findRequiredViewAsType(source, R.id.iv_at, "field 'ivAt'", ImageView.class);
    target.ivEmoje = Utils.findRequiredViewAsType(source, R.id.iv_emoje, "field 'ivEmoje'", ImageView.class);
    target.ivHuati = Utils.findRequiredViewAsType(source, R.id.iv_huati, "field 'ivHuati'", ImageView.class);
    target.ivFengmian = Utils.findRequiredViewAsType(source, R.id.iv_fengmian, "field 'ivFengmian'", ImageView.class);
    target.ivZaiyao = Utils.findRequiredViewAsType(source, R.id.iv_zaiyao, "field 'ivZaiyao'", ImageView.class);
    target.ivYingyue = Utils.findRequiredViewAsType(source, R.id.iv_yingyue, "field 'ivYingyue'", ImageView.class);
    target.ivDashang = Utils.findRequiredViewAsType(source, R.id.iv_dashang, "field 'ivDashang'", ImageView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tv_choose_address = Utils.findRequiredViewAsType(source, R.id.tv_choose_address, "field 'tv_choose_address'", TextView.class);
    target.iv_delete_address = Utils.findRequiredViewAsType(source, R.id.iv_delete_address, "field 'iv_delete_address'", ImageView.class);
    target.tv_choose_watch_limit = Utils.findRequiredViewAsType(source, R.id.tv_choose_watch_limit, "field 'tv_choose_watch_limit'", TextView.class);
    target.expression_view = Utils.findRequiredViewAsType(source, R.id.expression_view, "field 'expression_view'", ExpressionView.class);
    target.activityPublish = Utils.findRequiredViewAsType(source, R.id.activity_publish, "field 'activityPublish'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_forum_preview = Utils.findRequiredViewAsType(source, R.id.tv_forum_preview, "field 'tv_forum_preview'", TextView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);

    // Several of these ids are also bound as fields above, while tv_cancel is only clickable and
    // has no field. This order decides only the order of clickViews.
    int[] ids = {R.id.iv_at, R.id.iv_delete_address, R.id.iv_emoje, R.id.iv_fengmian, R.id.iv_huati, R.id.iv_yingyue, R.id.iv_zaiyao, R.id.iv_dashang, R.id.publish_forum_title, R.id.tv_cancel, R.id.tv_choose_address, R.id.tv_choose_watch_limit, R.id.tv_forum_preview};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // An untyped lookup, since a click target only needs to be a View. The message names
      // onViewClicked, so a missing id points at the click handler rather than at a field.
      View view = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      clickViews[i] = view;
      // The debouncing listener ignores a click that comes right after another one, so a quick
      // double tap reaches onViewClicked only once. v is the tapped view itself.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    NewForumPublishActivity target = this.target;
    // The target field is nulled on the first call, so a second unbind throws here instead of
    // clearing fields on an activity that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publishForumTitle = null;
    target.ivAt = null;
    target.ivEmoje = null;
    target.ivHuati = null;
    target.ivFengmian = null;
    target.ivZaiyao = null;
    target.ivYingyue = null;
    target.ivDashang = null;
    target.llBottom = null;
    target.tv_choose_address = null;
    target.iv_delete_address = null;
    target.tv_choose_watch_limit = null;
    target.expression_view = null;
    target.activityPublish = null;
    target.recyclerView = null;
    target.tv_forum_preview = null;
    target.rlTitleBar = null;

    // Each anonymous listener captures the final target. Removing the listeners keeps these views
    // from holding on to the activity.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
  }
}
