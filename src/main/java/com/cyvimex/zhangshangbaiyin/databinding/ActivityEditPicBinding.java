/*
 * Ties the activity_edit_pic layout to typed fields. inflate loads the layout and hands its root
 * to bind, which looks up nineteen views by ID in a fixed order and builds the binding only when
 * all are found, so a binding from bind never holds a null view. The constructor just stores what
 * it is given, and getRoot returns the root for use as the content view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvimex.zhangshangbaiyin.R;
import com.cyvimex.zhangshangbaiyin.activity.photo.editpic.core.ColorGroup;
import com.cyvimex.zhangshangbaiyin.activity.photo.editpic.core.EditImageView;

/**
 * Binds the picture editor's layout: the editing view, the tool bar with its doodle and mosaic
 * panels, the clip bar and the top bar's close and done buttons.
 */
public final class ActivityEditPicBinding implements ViewBinding {
  /**
   * The layout's root, the same view that was passed to bind.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Each field below holds the view bind found under the matching snake_case ID, e.g. btnUndo from
   * R.id.btn_undo, and is set once by the constructor.
   */
  @NonNull
  public final ImageView btnUndo;

  @NonNull
  public final LinearLayout clipLayout;

  /**
   * Declared as ColorGroup, so the view at R.id.color_group must be of that class or a subclass;
   * otherwise bind fails with a ClassCastException rather than the missing-ID error.
   */
  @NonNull
  public final ColorGroup colorGroup;

  @NonNull
  public final LinearLayout doodleLayout;

  /**
   * The same rule holds here: the view at R.id.img_view must be an EditImageView.
   */
  @NonNull
  public final EditImageView imgView;

  @NonNull
  public final ImageView ivClubCancel;

  @NonNull
  public final ImageView ivClubFinish;

  @NonNull
  public final ImageView ivFinishActivty;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final LinearLayout mosaicLayout;

  @NonNull
  public final LinearLayout toolLayout;

  @NonNull
  public final TextView tuya;

  @NonNull
  public final TextView tvClub;

  @NonNull
  public final TextView tvLastFinish;

  @NonNull
  public final TextView tvMask;

  /**
   * An ImageView, like btnUndo and the other iv fields, so the view at R.id.tv_msk_back must be an
   * ImageView.
   */
  @NonNull
  public final ImageView tvMskBack;

  @NonNull
  public final TextView tvMskStyleOne;

  @NonNull
  public final TextView tvMskStyleTwo;

  @NonNull
  public final TextView tvOriginal;

  public ActivityEditPicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnUndo,
      @NonNull LinearLayout clipLayout, @NonNull ColorGroup colorGroup,
      @NonNull LinearLayout doodleLayout, @NonNull EditImageView imgView,
      @NonNull ImageView ivClubCancel, @NonNull ImageView ivClubFinish,
      @NonNull ImageView ivFinishActivty, @NonNull ImageView ivRotate,
      @NonNull LinearLayout mosaicLayout, @NonNull LinearLayout toolLayout, @NonNull TextView tuya,
      @NonNull TextView tvClub, @NonNull TextView tvLastFinish, @NonNull TextView tvMask,
      @NonNull ImageView tvMskBack, @NonNull TextView tvMskStyleOne,
      @NonNull TextView tvMskStyleTwo, @NonNull TextView tvOriginal) {
    this.rootView = rootView;
    this.btnUndo = btnUndo;
    this.clipLayout = clipLayout;
    this.colorGroup = colorGroup;
    this.doodleLayout = doodleLayout;
    this.imgView = imgView;
    this.ivClubCancel = ivClubCancel;
    this.ivClubFinish = ivClubFinish;
    this.ivFinishActivty = ivFinishActivty;
    this.ivRotate = ivRotate;
    this.mosaicLayout = mosaicLayout;
    this.toolLayout = toolLayout;
    this.tuya = tuya;
    this.tvClub = tvClub;
    this.tvLastFinish = tvLastFinish;
    this.tvMask = tvMask;
    this.tvMskBack = tvMskBack;
    this.tvMskStyleOne = tvMskStyleOne;
    this.tvMskStyleTwo = tvMskStyleTwo;
    this.tvOriginal = tvOriginal;
  }

  /**
   * Satisfies ViewBinding and returns the root as its declared RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes in the XML are not turned into
   * LayoutParams.
   */
  @NonNull
  public static ActivityEditPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches afterwards. Attaching inside inflate
    // would return the parent, but bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_edit_pic, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the views of this layout; the first one that is not found under rootView ends the
   * method with a NullPointerException naming its ID.
   */
  @NonNull
  public static ActivityEditPicBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a failed lookup breaks out it names the
    // missing view for the message below.
    int id;
    // A labelled block: a failed lookup breaks out of it, skips the constructor call and falls
    // through to the throw. Only a pass in which all nineteen lookups succeed returns.
    missingId: {
      id = R.id.btn_undo;
      ImageView btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.clip_layout;
      LinearLayout clipLayout = ViewBindings.findChildViewById(rootView, id);
      if (clipLayout == null) {
        break missingId;
      }

      id = R.id.color_group;
      ColorGroup colorGroup = ViewBindings.findChildViewById(rootView, id);
      if (colorGroup == null) {
        break missingId;
      }

      id = R.id.doodle_layout;
      LinearLayout doodleLayout = ViewBindings.findChildViewById(rootView, id);
      if (doodleLayout == null) {
        break missingId;
      }

      id = R.id.img_view;
      EditImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.iv_club_cancel;
      ImageView ivClubCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivClubCancel == null) {
        break missingId;
      }

      id = R.id.iv_club_finish;
      ImageView ivClubFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivClubFinish == null) {
        break missingId;
      }

      id = R.id.iv_finish_activty;
      ImageView ivFinishActivty = ViewBindings.findChildViewById(rootView, id);
      if (ivFinishActivty == null) {
        break missingId;
      }

      id = R.id.iv_rotate;
      ImageView ivRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivRotate == null) {
        break missingId;
      }

      id = R.id.mosaic_layout;
      LinearLayout mosaicLayout = ViewBindings.findChildViewById(rootView, id);
      if (mosaicLayout == null) {
        break missingId;
      }

      id = R.id.tool_layout;
      LinearLayout toolLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolLayout == null) {
        break missingId;
      }

      id = R.id.tuya;
      TextView tuya = ViewBindings.findChildViewById(rootView, id);
      if (tuya == null) {
        break missingId;
      }

      id = R.id.tv_club;
      TextView tvClub = ViewBindings.findChildViewById(rootView, id);
      if (tvClub == null) {
        break missingId;
      }

      id = R.id.tv_last_finish;
      TextView tvLastFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvLastFinish == null) {
        break missingId;
      }

      id = R.id.tv_mask;
      TextView tvMask = ViewBindings.findChildViewById(rootView, id);
      if (tvMask == null) {
        break missingId;
      }

      id = R.id.tv_msk_back;
      ImageView tvMskBack = ViewBindings.findChildViewById(rootView, id);
      if (tvMskBack == null) {
        break missingId;
      }

      id = R.id.tv_msk_style_one;
      TextView tvMskStyleOne = ViewBindings.findChildViewById(rootView, id);
      if (tvMskStyleOne == null) {
        break missingId;
      }

      id = R.id.tv_msk_style_two;
      TextView tvMskStyleTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvMskStyleTwo == null) {
        break missingId;
      }

      id = R.id.tv_original;
      TextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginal == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityEditPicBinding((RelativeLayout) rootView, btnUndo, clipLayout, colorGroup,
          doodleLayout, imgView, ivClubCancel, ivClubFinish, ivFinishActivty, ivRotate,
          mosaicLayout, toolLayout, tuya, tvClub, tvLastFinish, tvMask, tvMskBack, tvMskStyleOne,
          tvMskStyleTwo, tvOriginal);
    }
    // getResourceName returns the name in the form package:id/name, so the message says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
