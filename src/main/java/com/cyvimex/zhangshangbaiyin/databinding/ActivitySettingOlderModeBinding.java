/*
 * Holds the views of the activity_setting_older_mode layout: two RelativeLayout rows, rlOlder and
 * rlStandard, each paired by name with an ImageView, plus rlFinish, the appcompat Toolbar and a
 * title TextView. Either inflate method builds the tree and hands its root to bind. bind finds the
 * seven children by id in declaration order and casts the root into settingMain. It then either
 * builds the binding or throws a NullPointerException with the resource name of the first id it
 * could not find. Which arrow is shown is not decided here; the binding only stores references.
 */
package com.cyvimex.zhangshangbaiyin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvimex.zhangshangbaiyin.R;

/**
 * Final class with final fields: a binding is tied to one view tree for its whole life, so a new
 * tree needs a new bind call.
 */
public final class ActivitySettingOlderModeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * icArrowOlder and icArrowStandard are plain ImageViews; their visibility is not touched here
   * and stays as the layout sets it.
   */
  @NonNull
  public final ImageView icArrowOlder;

  @NonNull
  public final ImageView icArrowStandard;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlOlder;

  @NonNull
  public final RelativeLayout rlStandard;

  @NonNull
  public final LinearLayout settingMain;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvTitle;

  public ActivitySettingOlderModeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icArrowOlder, @NonNull ImageView icArrowStandard,
      @NonNull RelativeLayout rlFinish, @NonNull RelativeLayout rlOlder,
      @NonNull RelativeLayout rlStandard, @NonNull LinearLayout settingMain,
      @NonNull Toolbar toolBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icArrowOlder = icArrowOlder;
    this.icArrowStandard = icArrowStandard;
    this.rlFinish = rlFinish;
    this.rlOlder = rlOlder;
    this.rlStandard = rlStandard;
    this.settingMain = settingMain;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means no parent LayoutParams are generated for the root.
   */
  @NonNull
  public static ActivitySettingOlderModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingOlderModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding by hand keeps root as the LinearLayout bind
    // expects; with attach true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_setting_older_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingOlderModeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ic_arrow_older;
      ImageView icArrowOlder = ViewBindings.findChildViewById(rootView, id);
      if (icArrowOlder == null) {
        break missingId;
      }

      id = R.id.ic_arrow_standard;
      ImageView icArrowStandard = ViewBindings.findChildViewById(rootView, id);
      if (icArrowStandard == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_older;
      RelativeLayout rlOlder = ViewBindings.findChildViewById(rootView, id);
      if (rlOlder == null) {
        break missingId;
      }

      id = R.id.rl_standard;
      RelativeLayout rlStandard = ViewBindings.findChildViewById(rootView, id);
      if (rlStandard == null) {
        break missingId;
      }

      // The only field not found by id: findChildViewById skips the root, so the root is cast
      // directly.
      LinearLayout settingMain = (LinearLayout) rootView;

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivitySettingOlderModeBinding((LinearLayout) rootView, icArrowOlder,
          icArrowStandard, rlFinish, rlOlder, rlStandard, settingMain, toolBar, tvTitle);
    }
    // For an absent rl_standard, the first four lookups succeed, id holds rl_standard's value, and
    // the message ends in :id/rl_standard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
