/*
 * Gives typed access to every view in the activity_person_detail layout, with each view checked to
 * exist, so callers need no repeated id lookups. Control enters through either inflate overload,
 * which inflates the layout and hands the root to bind, or through bind directly with a tree that
 * is already inflated. bind finds each required child by id in a fixed order and stops at the
 * first one that is absent; otherwise it passes them all to the constructor, which stores them in
 * public final fields. The object keeps no other state, and rootContainer and rootView refer to
 * the same LinearLayout.
 */
package com.cyvimex.zhangshangbaiyin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvimex.zhangshangbaiyin.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every field is final,
 * so an instance never changes after bind builds it.
 */
public final class ActivityPersonDetailBinding implements ViewBinding {
  /**
   * Top of the bound layout. bind casts the view it was given to LinearLayout, so a layout whose
   * root is some other view type throws ClassCastException instead of producing a binding.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrowAuth;

  @NonNull
  public final View authLine;

  @NonNull
  public final RelativeLayout authView;

  @NonNull
  public final RelativeLayout avatarView;

  @NonNull
  public final RelativeLayout birthdayView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final RelativeLayout genderView;

  @NonNull
  public final ImageView icAddressForward;

  @NonNull
  public final ImageView icBirthdayForward;

  @NonNull
  public final ImageView icChatForward;

  @NonNull
  public final ImageView iconAuth;

  @NonNull
  public final ImageView iconAvatarForward;

  @NonNull
  public final ImageView iconGenderForward;

  @NonNull
  public final ImageView iconLevelForward;

  @NonNull
  public final ImageView iconPhoneForward;

  @NonNull
  public final ImageView iconSignatureForward;

  @NonNull
  public final ImageView iconUsernameForward;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView ivAuditPersonDetail;

  @NonNull
  public final RelativeLayout jinbiView;

  @NonNull
  public final RelativeLayout levelView;

  @NonNull
  public final LinearLayout llAuthList;

  @NonNull
  public final View longLine;

  /**
   * Not looked up by id: bind assigns it the root view itself, so this field and rootView are the
   * same LinearLayout instance, and changes made through either show in both.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final RelativeLayout phoneView;

  /**
   * Bound from the id register_time, which lacks the _view ending its neighbouring ids use, so a
   * search for the id by this field's name will not find it.
   */
  @NonNull
  public final RelativeLayout registerTimeView;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlItemChat;

  @NonNull
  public final RelativeLayout rlUsername;

  @NonNull
  public final View shortLine;

  @NonNull
  public final RelativeLayout signatureView;

  /**
   * Each TextView field from here on, named xxxText, is bound from the matching tv_ id; for
   * example addressText comes from tv_address and phoneNumText from tv_phone_num.
   */
  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView authText;

  @NonNull
  public final TextView authNameText;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final TextView chatText;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final TextView goAuthText;

  @NonNull
  public final TextView jinbiText;

  /**
   * Bound from the id spelled tv_jinbi_lalbel, so the layout's id must keep exactly that spelling
   * or bind throws for this view.
   */
  @NonNull
  public final TextView jinbiLabelText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView phoneNumText;

  @NonNull
  public final TextView registerNameText;

  @NonNull
  public final TextView registerTimeText;

  @NonNull
  public final TextView renameText;

  @NonNull
  public final TextView signatureText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView userLevelText;

  @NonNull
  public final TextView usernameText;

  @NonNull
  public final TextView usernameStrText;

  @NonNull
  public final TextView weiwangLabelText;

  /**
   * Distinct from longLine and shortLine: these two come from the ids v_long_line and
   * v_short_line, those two from long_line and short_line, so the layout holds four separate line
   * views.
   */
  @NonNull
  public final View vLongLine;

  @NonNull
  public final View vShortLine;

  @NonNull
  public final RelativeLayout weiwangView;

  /**
   * Stores each view unchanged. The argument order must match the single call in bind exactly:
   * many parameters share a type (dozens of TextViews, several Views), so a swapped pair still
   * compiles but binds the wrong view to a field.
   */
  public ActivityPersonDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowAuth,
      @NonNull View authLine, @NonNull RelativeLayout authView, @NonNull RelativeLayout avatarView,
      @NonNull RelativeLayout birthdayView, @NonNull Button btnNext,
      @NonNull RelativeLayout genderView, @NonNull ImageView icAddressForward,
      @NonNull ImageView icBirthdayForward, @NonNull ImageView icChatForward,
      @NonNull ImageView iconAuth, @NonNull ImageView iconAvatarForward,
      @NonNull ImageView iconGenderForward, @NonNull ImageView iconLevelForward,
      @NonNull ImageView iconPhoneForward, @NonNull ImageView iconSignatureForward,
      @NonNull ImageView iconUsernameForward, @NonNull ImageView imgHead,
      @NonNull ImageView ivAuditPersonDetail, @NonNull RelativeLayout jinbiView,
      @NonNull RelativeLayout levelView, @NonNull LinearLayout llAuthList, @NonNull View longLine,
      @NonNull LinearLayout rootContainer, @NonNull RelativeLayout phoneView,
      @NonNull RelativeLayout registerTimeView, @NonNull RelativeLayout rlAddress,
      @NonNull RelativeLayout rlFinish, @NonNull RelativeLayout rlItemChat,
      @NonNull RelativeLayout rlUsername, @NonNull View shortLine,
      @NonNull RelativeLayout signatureView, @NonNull TextView addressText,
      @NonNull TextView authText, @NonNull TextView authNameText, @NonNull TextView birthdayText,
      @NonNull TextView chatText, @NonNull TextView genderText, @NonNull TextView goAuthText,
      @NonNull TextView jinbiText, @NonNull TextView jinbiLabelText, @NonNull TextView levelText,
      @NonNull TextView percentText, @NonNull TextView phoneText, @NonNull TextView phoneNumText,
      @NonNull TextView registerNameText, @NonNull TextView registerTimeText,
      @NonNull TextView renameText, @NonNull TextView signatureText, @NonNull TextView titleText,
      @NonNull TextView userLevelText, @NonNull TextView usernameText,
      @NonNull TextView usernameStrText, @NonNull TextView weiwangLabelText,
      @NonNull View vLongLine, @NonNull View vShortLine, @NonNull RelativeLayout weiwangView) {
    this.rootView = rootView;
    this.arrowAuth = arrowAuth;
    this.authLine = authLine;
    this.authView = authView;
    this.avatarView = avatarView;
    this.birthdayView = birthdayView;
    this.btnNext = btnNext;
    this.genderView = genderView;
    this.icAddressForward = icAddressForward;
    this.icBirthdayForward = icBirthdayForward;
    this.icChatForward = icChatForward;
    this.iconAuth = iconAuth;
    this.iconAvatarForward = iconAvatarForward;
    this.iconGenderForward = iconGenderForward;
    this.iconLevelForward = iconLevelForward;
    this.iconPhoneForward = iconPhoneForward;
    this.iconSignatureForward = iconSignatureForward;
    this.iconUsernameForward = iconUsernameForward;
    this.imgHead = imgHead;
    this.ivAuditPersonDetail = ivAuditPersonDetail;
    this.jinbiView = jinbiView;
    this.levelView = levelView;
    this.llAuthList = llAuthList;
    this.longLine = longLine;
    this.rootContainer = rootContainer;
    this.phoneView = phoneView;
    this.registerTimeView = registerTimeView;
    this.rlAddress = rlAddress;
    this.rlFinish = rlFinish;
    this.rlItemChat = rlItemChat;
    this.rlUsername = rlUsername;
    this.shortLine = shortLine;
    this.signatureView = signatureView;
    this.addressText = addressText;
    this.authText = authText;
    this.authNameText = authNameText;
    this.birthdayText = birthdayText;
    this.chatText = chatText;
    this.genderText = genderText;
    this.goAuthText = goAuthText;
    this.jinbiText = jinbiText;
    this.jinbiLabelText = jinbiLabelText;
    this.levelText = levelText;
    this.percentText = percentText;
    this.phoneText = phoneText;
    this.phoneNumText = phoneNumText;
    this.registerNameText = registerNameText;
    this.registerTimeText = registerTimeText;
    this.renameText = renameText;
    this.signatureText = signatureText;
    this.titleText = titleText;
    this.userLevelText = userLevelText;
    this.usernameText = usernameText;
    this.usernameStrText = usernameStrText;
    this.weiwangLabelText = weiwangLabelText;
    this.vLongLine = vLongLine;
    this.vShortLine = vShortLine;
    this.weiwangView = weiwangView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind was given, the view to use when the whole inflated
    // screen is needed rather than one child.
    return rootView;
  }

  @NonNull
  public static ActivityPersonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the only combination in which the
    // null parent is never dereferenced; the root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, and bind works on that root. Passing parent still lets the inflater build the
    // root's LayoutParams from that container.
    View root = inflater.inflate(R.layout.activity_person_detail, parent, false);
    // attachToParent true requires a non-null parent: addView is called on it directly, so a null
    // parent throws NullPointerException here, after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing the exception comes only once
    // the root is already a child of the parent.
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose root is a LinearLayout, including one inflated elsewhere; it
   * inflates nothing itself and only searches and casts.
   */
  @NonNull
  public static ActivityPersonDetailBinding bind(@NonNull View rootView) {
    // Every view is required; the first one missing breaks out and is reported by its id.
    int id;
    // The labelled block holds the only success path: returning from inside it skips the throw
    // below, while each break leaves id holding the resource id of the view not found. For
    // example, if tv_percent is absent, every lookup through tv_level succeeds, id becomes
    // R.id.tv_percent, the null check breaks, and the message names that resource.
    missingId: {
      // id is reassigned before every lookup, so the order of these lookups decides which view is
      // reported when several are missing.
      id = R.id.arrow_auth;
      // findChildViewById searches the subtree under rootView and returns null when no view has
      // the id. The generic result is cast on assignment, so a view of the wrong class under the
      // right id throws ClassCastException rather than breaking out.
      ImageView arrowAuth = ViewBindings.findChildViewById(rootView, id);
      if (arrowAuth == null) {
        break missingId;
      }

      id = R.id.auth_line;
      View authLine = ViewBindings.findChildViewById(rootView, id);
      if (authLine == null) {
        break missingId;
      }

      id = R.id.auth_view;
      RelativeLayout authView = ViewBindings.findChildViewById(rootView, id);
      if (authView == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      RelativeLayout avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.birthday_view;
      RelativeLayout birthdayView = ViewBindings.findChildViewById(rootView, id);
      if (birthdayView == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.gender_view;
      RelativeLayout genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = R.id.ic_address_forward;
      ImageView icAddressForward = ViewBindings.findChildViewById(rootView, id);
      if (icAddressForward == null) {
        break missingId;
      }

      id = R.id.ic_birthday_forward;
      ImageView icBirthdayForward = ViewBindings.findChildViewById(rootView, id);
      if (icBirthdayForward == null) {
        break missingId;
      }

      id = R.id.ic_chat_forward;
      ImageView icChatForward = ViewBindings.findChildViewById(rootView, id);
      if (icChatForward == null) {
        break missingId;
      }

      id = R.id.icon_auth;
      ImageView iconAuth = ViewBindings.findChildViewById(rootView, id);
      if (iconAuth == null) {
        break missingId;
      }

      id = R.id.icon_avatar_forward;
      ImageView iconAvatarForward = ViewBindings.findChildViewById(rootView, id);
      if (iconAvatarForward == null) {
        break missingId;
      }

      id = R.id.icon_gender_forward;
      ImageView iconGenderForward = ViewBindings.findChildViewById(rootView, id);
      if (iconGenderForward == null) {
        break missingId;
      }

      id = R.id.icon_level_forward;
      ImageView iconLevelForward = ViewBindings.findChildViewById(rootView, id);
      if (iconLevelForward == null) {
        break missingId;
      }

      id = R.id.icon_phone_forward;
      ImageView iconPhoneForward = ViewBindings.findChildViewById(rootView, id);
      if (iconPhoneForward == null) {
        break missingId;
      }

      id = R.id.icon_signature_forward;
      ImageView iconSignatureForward = ViewBindings.findChildViewById(rootView, id);
      if (iconSignatureForward == null) {
        break missingId;
      }

      id = R.id.icon_username_forward;
      ImageView iconUsernameForward = ViewBindings.findChildViewById(rootView, id);
      if (iconUsernameForward == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.iv_audit_person_detail;
      ImageView ivAuditPersonDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivAuditPersonDetail == null) {
        break missingId;
      }

      id = R.id.jinbi_view;
      RelativeLayout jinbiView = ViewBindings.findChildViewById(rootView, id);
      if (jinbiView == null) {
        break missingId;
      }

      id = R.id.level_view;
      RelativeLayout levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.ll_auth_list;
      LinearLayout llAuthList = ViewBindings.findChildViewById(rootView, id);
      if (llAuthList == null) {
        break missingId;
      }

      id = R.id.long_line;
      View longLine = ViewBindings.findChildViewById(rootView, id);
      if (longLine == null) {
        break missingId;
      }

      // The root is taken as it is rather than searched for. This cast comes after the lookups
      // above, so a missing child is reported before a root of the wrong type is detected.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.phone_view;
      RelativeLayout phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.register_time;
      RelativeLayout registerTimeView = ViewBindings.findChildViewById(rootView, id);
      if (registerTimeView == null) {
        break missingId;
      }

      id = R.id.rl_address;
      RelativeLayout rlAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_item_chat;
      RelativeLayout rlItemChat = ViewBindings.findChildViewById(rootView, id);
      if (rlItemChat == null) {
        break missingId;
      }

      id = R.id.rl_username;
      RelativeLayout rlUsername = ViewBindings.findChildViewById(rootView, id);
      if (rlUsername == null) {
        break missingId;
      }

      id = R.id.short_line;
      View shortLine = ViewBindings.findChildViewById(rootView, id);
      if (shortLine == null) {
        break missingId;
      }

      id = R.id.signature_view;
      RelativeLayout signatureView = ViewBindings.findChildViewById(rootView, id);
      if (signatureView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView authText = ViewBindings.findChildViewById(rootView, id);
      if (authText == null) {
        break missingId;
      }

      id = R.id.tv_auth_name;
      TextView authNameText = ViewBindings.findChildViewById(rootView, id);
      if (authNameText == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView birthdayText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView chatText = ViewBindings.findChildViewById(rootView, id);
      if (chatText == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }

      id = R.id.tv_go_auth;
      TextView goAuthText = ViewBindings.findChildViewById(rootView, id);
      if (goAuthText == null) {
        break missingId;
      }

      id = R.id.tv_jinbi;
      TextView jinbiText = ViewBindings.findChildViewById(rootView, id);
      if (jinbiText == null) {
        break missingId;
      }

      id = R.id.tv_jinbi_lalbel;
      TextView jinbiLabelText = ViewBindings.findChildViewById(rootView, id);
      if (jinbiLabelText == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView phoneNumText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumText == null) {
        break missingId;
      }

      id = R.id.tv_register_name;
      TextView registerNameText = ViewBindings.findChildViewById(rootView, id);
      if (registerNameText == null) {
        break missingId;
      }

      id = R.id.tv_register_time;
      TextView registerTimeText = ViewBindings.findChildViewById(rootView, id);
      if (registerTimeText == null) {
        break missingId;
      }

      id = R.id.tv_rename;
      TextView renameText = ViewBindings.findChildViewById(rootView, id);
      if (renameText == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView signatureText = ViewBindings.findChildViewById(rootView, id);
      if (signatureText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_user_level;
      TextView userLevelText = ViewBindings.findChildViewById(rootView, id);
      if (userLevelText == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView usernameText = ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      id = R.id.tv_username_str;
      TextView usernameStrText = ViewBindings.findChildViewById(rootView, id);
      if (usernameStrText == null) {
        break missingId;
      }

      id = R.id.tv_weiwang_label;
      TextView weiwangLabelText = ViewBindings.findChildViewById(rootView, id);
      if (weiwangLabelText == null) {
        break missingId;
      }

      id = R.id.v_long_line;
      View vLongLine = ViewBindings.findChildViewById(rootView, id);
      if (vLongLine == null) {
        break missingId;
      }

      id = R.id.v_short_line;
      View vShortLine = ViewBindings.findChildViewById(rootView, id);
      if (vShortLine == null) {
        break missingId;
      }

      id = R.id.weiwang_view;
      RelativeLayout weiwangView = ViewBindings.findChildViewById(rootView, id);
      if (weiwangView == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, so each argument is non-null, which
      // the @NonNull fields rely on. The root is cast again for the rootView parameter; it is the
      // same object already held in rootContainer.
      return new ActivityPersonDetailBinding((LinearLayout) rootView, arrowAuth, authLine,
          authView, avatarView, birthdayView, btnNext, genderView, icAddressForward,
          icBirthdayForward, icChatForward, iconAuth, iconAvatarForward, iconGenderForward,
          iconLevelForward, iconPhoneForward, iconSignatureForward, iconUsernameForward, imgHead,
          ivAuditPersonDetail, jinbiView, levelView, llAuthList, longLine, rootContainer,
          phoneView, registerTimeView, rlAddress, rlFinish, rlItemChat, rlUsername, shortLine,
          signatureView, addressText, authText, authNameText, birthdayText, chatText, genderText,
          goAuthText, jinbiText, jinbiLabelText, levelText, percentText, phoneText, phoneNumText,
          registerNameText, registerTimeText, renameText, signatureText, titleText, userLevelText,
          usernameText, usernameStrText, weiwangLabelText, vLongLine, vShortLine, weiwangView);
    }
    // Turns the numeric id into its full resource name (package, type and entry) so the message
    // names the view, for example a name ending in :id/btn_next, instead of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an unchecked NullPointerException rather than returning null, so a caller gets either
    // a complete binding or an exception, never a binding with some views missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
