/*
 * Holds the views of the activity_setting_emchat layout: a RecyclerView, a ToggleButton of the
 * project's own class, the rlFinish row, the appcompat Toolbar and a title TextView. The two
 * inflate methods build the tree and pass its root to bind. bind looks up the five children by id
 * and throws a NullPointerException naming the first one that is absent. The root LinearLayout is
 * stored twice, as rootView and as settingMain.
 */
package com.cyvimex.zhangshangbaiyin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvimex.zhangshangbaiyin.R;
import com.cyvimex.zhangshangbaiyin.wedgit.ToggleButton;

/**
 * 设置类型为环信聊天的界面。
 */
public final class ActivitySettingEmchatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Only the RecyclerView reference is kept. Its adapter and layout manager are left to the
   * caller, and without a layout manager it lays out no items.
   */
  @NonNull
  public final RecyclerView recyclerViewEmchat;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final ToggleButton settingEasemobMsgSpeakerTogglebutton;

  @NonNull
  public final LinearLayout settingMain;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvTitle;

  public ActivitySettingEmchatBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewEmchat, @NonNull RelativeLayout rlFinish,
      @NonNull ToggleButton settingEasemobMsgSpeakerTogglebutton,
      @NonNull LinearLayout settingMain, @NonNull Toolbar toolBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerViewEmchat = recyclerViewEmchat;
    this.rlFinish = rlFinish;
    this.settingEasemobMsgSpeakerTogglebutton = settingEasemobMsgSpeakerTogglebutton;
    this.settingMain = settingMain;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingEmchatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingEmchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the layout's own root, then attaches by hand;
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_setting_emchat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingEmchatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.recyclerView_emchat;
      RecyclerView recyclerViewEmchat = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEmchat == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      // The assignment casts to the project's ToggleButton, so a different view class under this
      // id fails with ClassCastException before the null check.
      id = R.id.setting_easemob_msg_speaker_togglebutton;
      ToggleButton settingEasemobMsgSpeakerTogglebutton = ViewBindings.findChildViewById(rootView, id);
      if (settingEasemobMsgSpeakerTogglebutton == null) {
        break missingId;
      }

      // The root itself, cast rather than searched for, because findChildViewById only looks below
      // it.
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

      return new ActivitySettingEmchatBinding((LinearLayout) rootView, recyclerViewEmchat, rlFinish,
          settingEasemobMsgSpeakerTogglebutton, settingMain, toolBar, tvTitle);
    }
    // id still holds the lookup that broke the block. For example, an absent tv_title yields a
    // message ending in :id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
