/*
 * Holds the views of the activity_setting_notification layout: the rlFinish row, two of the
 * project's ToggleButtons found under setting_nodisturb and setting_umeng_push, and the appcompat
 * Toolbar. inflate builds the tree without attaching, adds it to the parent only when asked, and
 * passes the root to bind. bind checks the four ids in order and throws a NullPointerException
 * naming the first one that is absent, so a returned binding has every field set.
 */
package com.cyvimex.zhangshangbaiyin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvimex.zhangshangbaiyin.R;
import com.cyvimex.zhangshangbaiyin.wedgit.ToggleButton;

/**
 * 设置类型为消息通知的界面。
 */
public final class ActivitySettingNotificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final ToggleButton settingNodisturb;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout settingMain;

  @NonNull
  public final ToggleButton settingUmengPush;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Stores references only; no listener is set here, and no toggle state is read or written.
   */
  public ActivitySettingNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlFinish, @NonNull ToggleButton settingNodisturb,
      @NonNull LinearLayout settingMain, @NonNull ToggleButton settingUmengPush,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.rlFinish = rlFinish;
    this.settingNodisturb = settingNodisturb;
    this.settingMain = settingMain;
    this.settingUmengPush = settingUmengPush;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own root; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_setting_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rl_finish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.setting_nodisturb;
      ToggleButton settingNodisturb = ViewBindings.findChildViewById(rootView, id);
      if (settingNodisturb == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after rlFinish and
      // settingNodisturb have already been found.
      LinearLayout settingMain = (LinearLayout) rootView;

      id = R.id.setting_umeng_push;
      ToggleButton settingUmengPush = ViewBindings.findChildViewById(rootView, id);
      if (settingUmengPush == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      return new ActivitySettingNotificationBinding((LinearLayout) rootView, rlFinish, settingNodisturb,
          settingMain, settingUmengPush, toolBar);
    }
    // If setting_umeng_push were absent, the first two lookups and the cast would pass, id would
    // hold setting_umeng_push's value, and the message would name that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
