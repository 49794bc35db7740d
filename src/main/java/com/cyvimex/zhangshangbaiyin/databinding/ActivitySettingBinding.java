/*
 * Gives typed, final references to the views of the activity_setting layout, so callers need no
 * findViewById of their own. Either inflate method builds the view tree from that layout and hands
 * its root to bind. bind looks up every required child by id in a fixed order and stops at the
 * first one that is absent, throwing a NullPointerException that names it. The constructor is
 * called only when every lookup succeeds, so a binding obtained from bind holds no null fields.
 * The root doubles as settingMain: both fields point at the same LinearLayout.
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
import com.cyvimex.zhangshangbaiyin.wedgit.ToggleButton;

/**
 * 设置界面。
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The top-level view of the inflated layout and the value getRoot returns; bind sets it to the
   * same object as settingMain.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivOlderArrow;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlManageAccount;

  @NonNull
  public final RelativeLayout rlSettingAccount;

  @NonNull
  public final RelativeLayout rlSettingHelp;

  @NonNull
  public final RelativeLayout rlSettingLoginOrLogout;

  @NonNull
  public final RelativeLayout rlSettingPrivate;

  @NonNull
  public final RelativeLayout rlSettingPrivateProtect;

  @NonNull
  public final RelativeLayout rlSettingReward;

  @NonNull
  public final RelativeLayout rlSettingVideo;

  @NonNull
  public final RelativeLayout settingAppCollectInfo;

  @NonNull
  public final RelativeLayout settingAppExplain;

  @NonNull
  public final RelativeLayout settingAppInfo;

  /**
   * TextView found under the id setting_cache_num. This class only stores the reference and writes
   * no text into it, so any value shown comes from the code that holds the binding.
   */
  @NonNull
  public final TextView settingCacheNum;

  @NonNull
  public final RelativeLayout settingClearCache;

  @NonNull
  public final ImageView settingClearCacheIcon;

  @NonNull
  public final RelativeLayout settingClearChat;

  @NonNull
  public final ImageView settingClearChatIcon;

  @NonNull
  public final RelativeLayout settingDarkMode;

  @NonNull
  public final RelativeLayout settingFeedBack;

  @NonNull
  public final RelativeLayout settingFont;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it is identical to
   * rootView and any change made through one shows through the other.
   */
  @NonNull
  public final LinearLayout settingMain;

  @NonNull
  public final RelativeLayout settingMessage;

  @NonNull
  public final RelativeLayout settingNight;

  @NonNull
  public final RelativeLayout settingNotification;

  @NonNull
  public final RelativeLayout settingOlderMode;

  @NonNull
  public final RelativeLayout settingReadHistory;

  @NonNull
  public final RelativeLayout settingSdkCollectInfo;

  @NonNull
  public final RelativeLayout settingUpdate;

  /**
   * Typed as the project's ToggleButton from the wedgit package rather than
   * android.widget.ToggleButton, so callers get that class's own methods without a cast.
   */
  @NonNull
  public final ToggleButton tbNight;

  /**
   * The appcompat Toolbar, not the platform android.widget.Toolbar; the view under tool_bar must
   * be of this class or a subclass.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvSettingLoginOrLogout;

  public ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOlderArrow,
      @NonNull RelativeLayout rlFinish, @NonNull RelativeLayout rlManageAccount,
      @NonNull RelativeLayout rlSettingAccount, @NonNull RelativeLayout rlSettingHelp,
      @NonNull RelativeLayout rlSettingLoginOrLogout, @NonNull RelativeLayout rlSettingPrivate,
      @NonNull RelativeLayout rlSettingPrivateProtect, @NonNull RelativeLayout rlSettingReward,
      @NonNull RelativeLayout rlSettingVideo, @NonNull RelativeLayout settingAppCollectInfo,
      @NonNull RelativeLayout settingAppExplain, @NonNull RelativeLayout settingAppInfo,
      @NonNull TextView settingCacheNum, @NonNull RelativeLayout settingClearCache,
      @NonNull ImageView settingClearCacheIcon, @NonNull RelativeLayout settingClearChat,
      @NonNull ImageView settingClearChatIcon, @NonNull RelativeLayout settingDarkMode,
      @NonNull RelativeLayout settingFeedBack, @NonNull RelativeLayout settingFont,
      @NonNull LinearLayout settingMain, @NonNull RelativeLayout settingMessage,
      @NonNull RelativeLayout settingNight, @NonNull RelativeLayout settingNotification,
      @NonNull RelativeLayout settingOlderMode, @NonNull RelativeLayout settingReadHistory,
      @NonNull RelativeLayout settingSdkCollectInfo, @NonNull RelativeLayout settingUpdate,
      @NonNull ToggleButton tbNight, @NonNull Toolbar toolBar, @NonNull TextView tvSetting,
      @NonNull TextView tvSettingLoginOrLogout) {
    // Each assignment copies one reference; the fields are final, so a binding never switches to
    // other views after construction.
    this.rootView = rootView;
    this.ivOlderArrow = ivOlderArrow;
    this.rlFinish = rlFinish;
    this.rlManageAccount = rlManageAccount;
    this.rlSettingAccount = rlSettingAccount;
    this.rlSettingHelp = rlSettingHelp;
    this.rlSettingLoginOrLogout = rlSettingLoginOrLogout;
    this.rlSettingPrivate = rlSettingPrivate;
    this.rlSettingPrivateProtect = rlSettingPrivateProtect;
    this.rlSettingReward = rlSettingReward;
    this.rlSettingVideo = rlSettingVideo;
    this.settingAppCollectInfo = settingAppCollectInfo;
    this.settingAppExplain = settingAppExplain;
    this.settingAppInfo = settingAppInfo;
    this.settingCacheNum = settingCacheNum;
    this.settingClearCache = settingClearCache;
    this.settingClearCacheIcon = settingClearCacheIcon;
    this.settingClearChat = settingClearChat;
    this.settingClearChatIcon = settingClearChatIcon;
    this.settingDarkMode = settingDarkMode;
    this.settingFeedBack = settingFeedBack;
    this.settingFont = settingFont;
    this.settingMain = settingMain;
    this.settingMessage = settingMessage;
    this.settingNight = settingNight;
    this.settingNotification = settingNotification;
    this.settingOlderMode = settingOlderMode;
    this.settingReadHistory = settingReadHistory;
    this.settingSdkCollectInfo = settingSdkCollectInfo;
    this.settingUpdate = settingUpdate;
    this.tbNight = tbNight;
    this.toolBar = toolBar;
    this.tvSetting = tvSetting;
    this.tvSettingLoginOrLogout = tvSettingLoginOrLogout;
  }

  /**
   * Satisfies ViewBinding with a covariant LinearLayout return type, so callers can use the root
   * as a LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent the inflater does not turn the
   * root's layout_ attributes into LayoutParams.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or addView below throws a
   * NullPointerException. When parent is given but attachToParent is false, the parent only serves
   * to build the root's LayoutParams.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching, so the returned view is always the
    // layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // Attaching by hand after inflation gives the same tree as inflating with attach true, while
    // root still points at the new view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so if a lookup fails, the root has already been added to
    // the parent before the exception is thrown.
    return bind(root);
  }

  /**
   * Works on a view tree inflated elsewhere. rootView must be a LinearLayout and must contain each
   * required id among its descendants; otherwise this throws.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump straight to the error code after it with
    // break. Control never leaves the block normally, because its last statement returns.
    missingId: {
      // id always holds the id of the lookup in progress, so after a break it still names the view
      // that was not found, and the code below can report it.
      id = R.id.iv_older_arrow;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is cast to the declared type on assignment, so a view of the wrong class under this
      // id raises ClassCastException instead of reaching the null check.
      ImageView ivOlderArrow = ViewBindings.findChildViewById(rootView, id);
      // The first absent view ends the scan and later ids are not checked, so a layout lacking
      // several ids reports only the earliest one in this order.
      if (ivOlderArrow == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_manage_account;
      RelativeLayout rlManageAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlManageAccount == null) {
        break missingId;
      }

      id = R.id.rl_setting_account;
      RelativeLayout rlSettingAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingAccount == null) {
        break missingId;
      }

      id = R.id.rl_setting_help;
      RelativeLayout rlSettingHelp = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingHelp == null) {
        break missingId;
      }

      id = R.id.rl_setting_login_or_logout;
      RelativeLayout rlSettingLoginOrLogout = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingLoginOrLogout == null) {
        break missingId;
      }

      id = R.id.rl_setting_private;
      RelativeLayout rlSettingPrivate = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingPrivate == null) {
        break missingId;
      }

      id = R.id.rl_setting_private_protect;
      RelativeLayout rlSettingPrivateProtect = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingPrivateProtect == null) {
        break missingId;
      }

      id = R.id.rl_setting_reward;
      RelativeLayout rlSettingReward = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingReward == null) {
        break missingId;
      }

      id = R.id.rl_setting_video;
      RelativeLayout rlSettingVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingVideo == null) {
        break missingId;
      }

      id = R.id.setting_app_collect_info;
      RelativeLayout settingAppCollectInfo = ViewBindings.findChildViewById(rootView, id);
      if (settingAppCollectInfo == null) {
        break missingId;
      }

      id = R.id.setting_app_explain;
      RelativeLayout settingAppExplain = ViewBindings.findChildViewById(rootView, id);
      if (settingAppExplain == null) {
        break missingId;
      }

      id = R.id.setting_app_info;
      RelativeLayout settingAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (settingAppInfo == null) {
        break missingId;
      }

      id = R.id.setting_cache_num;
      TextView settingCacheNum = ViewBindings.findChildViewById(rootView, id);
      if (settingCacheNum == null) {
        break missingId;
      }

      id = R.id.setting_clear_cache;
      RelativeLayout settingClearCache = ViewBindings.findChildViewById(rootView, id);
      if (settingClearCache == null) {
        break missingId;
      }

      id = R.id.setting_clear_cache_icon;
      ImageView settingClearCacheIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingClearCacheIcon == null) {
        break missingId;
      }

      id = R.id.setting_clear_chat;
      RelativeLayout settingClearChat = ViewBindings.findChildViewById(rootView, id);
      if (settingClearChat == null) {
        break missingId;
      }

      id = R.id.setting_clear_chat_icon;
      ImageView settingClearChatIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingClearChatIcon == null) {
        break missingId;
      }

      id = R.id.setting_dark_mode;
      RelativeLayout settingDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (settingDarkMode == null) {
        break missingId;
      }

      id = R.id.setting_feed_back;
      RelativeLayout settingFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (settingFeedBack == null) {
        break missingId;
      }

      id = R.id.setting_font;
      RelativeLayout settingFont = ViewBindings.findChildViewById(rootView, id);
      if (settingFont == null) {
        break missingId;
      }

      // The root is taken by cast rather than by id, because findChildViewById does not match the
      // root itself; a root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout settingMain = (LinearLayout) rootView;

      id = R.id.setting_message;
      RelativeLayout settingMessage = ViewBindings.findChildViewById(rootView, id);
      if (settingMessage == null) {
        break missingId;
      }

      id = R.id.setting_night;
      RelativeLayout settingNight = ViewBindings.findChildViewById(rootView, id);
      if (settingNight == null) {
        break missingId;
      }

      id = R.id.setting_notification;
      RelativeLayout settingNotification = ViewBindings.findChildViewById(rootView, id);
      if (settingNotification == null) {
        break missingId;
      }

      id = R.id.setting_older_mode;
      RelativeLayout settingOlderMode = ViewBindings.findChildViewById(rootView, id);
      if (settingOlderMode == null) {
        break missingId;
      }

      id = R.id.setting_read_history;
      RelativeLayout settingReadHistory = ViewBindings.findChildViewById(rootView, id);
      if (settingReadHistory == null) {
        break missingId;
      }

      id = R.id.setting_sdk_collect_info;
      RelativeLayout settingSdkCollectInfo = ViewBindings.findChildViewById(rootView, id);
      if (settingSdkCollectInfo == null) {
        break missingId;
      }

      id = R.id.setting_update;
      RelativeLayout settingUpdate = ViewBindings.findChildViewById(rootView, id);
      if (settingUpdate == null) {
        break missingId;
      }

      id = R.id.tb_night;
      ToggleButton tbNight = ViewBindings.findChildViewById(rootView, id);
      if (tbNight == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_setting_login_or_logout;
      TextView tvSettingLoginOrLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingLoginOrLogout == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded; rootView and settingMain are passed as the
      // same object.
      return new ActivitySettingBinding((LinearLayout) rootView, ivOlderArrow, rlFinish,
          rlManageAccount, rlSettingAccount, rlSettingHelp, rlSettingLoginOrLogout,
          rlSettingPrivate, rlSettingPrivateProtect, rlSettingReward, rlSettingVideo,
          settingAppCollectInfo, settingAppExplain, settingAppInfo, settingCacheNum,
          settingClearCache, settingClearCacheIcon, settingClearChat, settingClearChatIcon,
          settingDarkMode, settingFeedBack, settingFont, settingMain, settingMessage, settingNight,
          settingNotification, settingOlderMode, settingReadHistory, settingSdkCollectInfo,
          settingUpdate, tbNight, toolBar, tvSetting, tvSettingLoginOrLogout);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if the
    // layout had no setting_font, the scan would pass the first twenty lookups and break at the
    // twenty-first. The message would then end in the app package followed by :id/setting_font.
    String missingId = rootView.getResources().getResourceName(id);
    // This is a NullPointerException rather than a checked exception, so callers such as inflate
    // need no throws clause; the failure propagates unless a caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
