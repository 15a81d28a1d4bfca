/*
 * Holds typed references to the views of the activity_video_details layout, so callers reach each
 * view through a field instead of a lookup. An instance comes from inflate, which inflates the
 * layout and passes its root to bind, or from bind on a view that is already inflated. bind looks
 * up twenty-one child views by id in a fixed order and stops at the first absent one, throwing an
 * exception that names it. Only when every lookup succeeds does it call the private constructor.
 * Every field is final and set once, so a binding never changes after it is built.
 */
package com.example.yinleme.zhuanzhuandashi.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.yinleme.zhuanzhuandashi.R;
import com.example.yinleme.zhuanzhuandashi.manager.VideoPlayerIJK;

/**
 * Implementing ViewBinding lets code that handles any binding get the root through getRoot without
 * knowing this layout's fields.
 */
public final class ActivityVideoDetailsBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts whatever root it receives to LinearLayout, so the
   * layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityVideoDetailsAlltime;

  @NonNull
  public final ImageView activityVideoDetailsBack;

  @NonNull
  public final TextView activityVideoDetailsBit;

  @NonNull
  public final LinearLayout activityVideoDetailsBitLayout;

  @NonNull
  public final ImageView activityVideoDetailsBtn;

  @NonNull
  public final TextView activityVideoDetailsEnd;

  @NonNull
  public final LinearLayout activityVideoDetailsFenbianlvLayout;

  @NonNull
  public final ImageView activityVideoDetailsFengmian;

  @NonNull
  public final TextView activityVideoDetailsFrame;

  @NonNull
  public final LinearLayout activityVideoDetailsFrameLayout;

  /**
   * Typed as EditText rather than TextView, so callers can read and change user-entered text
   * through it without a cast.
   */
  @NonNull
  public final EditText activityVideoDetailsName;

  @NonNull
  public final TextView activityVideoDetailsNameEnd;

  @NonNull
  public final TextView activityVideoDetailsNowtime;

  @NonNull
  public final TextView activityVideoDetailsOk;

  @NonNull
  public final ProgressBar activityVideoDetailsProgressbar;

  /**
   * Nothing here sets an adapter or layout manager; the caller must attach both before the list
   * shows anything.
   */
  @NonNull
  public final RecyclerView activityVideoDetailsRv;

  @NonNull
  public final TextView activityVideoDetailsSize;

  @NonNull
  public final TextView activityVideoDetailsTitle;

  /**
   * Typed as plain View, so bind accepts any view class carrying this id and callers get only View
   * methods.
   */
  @NonNull
  public final View layoutStatusHeight;

  /**
   * Both the SurfaceView and the VideoPlayerIJK are held here, but this class only stores them;
   * any wiring between them is up to the caller.
   */
  @NonNull
  public final SurfaceView videoShow;

  @NonNull
  public final VideoPlayerIJK videoView;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup returned a non-null view.
   */
  private ActivityVideoDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityVideoDetailsAlltime, @NonNull ImageView activityVideoDetailsBack,
      @NonNull TextView activityVideoDetailsBit,
      @NonNull LinearLayout activityVideoDetailsBitLayout, @NonNull ImageView activityVideoDetailsBtn,
      @NonNull TextView activityVideoDetailsEnd,
      @NonNull LinearLayout activityVideoDetailsFenbianlvLayout,
      @NonNull ImageView activityVideoDetailsFengmian, @NonNull TextView activityVideoDetailsFrame,
      @NonNull LinearLayout activityVideoDetailsFrameLayout,
      @NonNull EditText activityVideoDetailsName, @NonNull TextView activityVideoDetailsNameEnd,
      @NonNull TextView activityVideoDetailsNowtime, @NonNull TextView activityVideoDetailsOk,
      @NonNull ProgressBar activityVideoDetailsProgressbar,
      @NonNull RecyclerView activityVideoDetailsRv, @NonNull TextView activityVideoDetailsSize,
      @NonNull TextView activityVideoDetailsTitle, @NonNull View layoutStatusHeight,
      @NonNull SurfaceView videoShow, @NonNull VideoPlayerIJK videoView) {
    this.rootView = rootView;
    this.activityVideoDetailsAlltime = activityVideoDetailsAlltime;
    this.activityVideoDetailsBack = activityVideoDetailsBack;
    this.activityVideoDetailsBit = activityVideoDetailsBit;
    this.activityVideoDetailsBitLayout = activityVideoDetailsBitLayout;
    this.activityVideoDetailsBtn = activityVideoDetailsBtn;
    this.activityVideoDetailsEnd = activityVideoDetailsEnd;
    this.activityVideoDetailsFenbianlvLayout = activityVideoDetailsFenbianlvLayout;
    this.activityVideoDetailsFengmian = activityVideoDetailsFengmian;
    this.activityVideoDetailsFrame = activityVideoDetailsFrame;
    this.activityVideoDetailsFrameLayout = activityVideoDetailsFrameLayout;
    this.activityVideoDetailsName = activityVideoDetailsName;
    this.activityVideoDetailsNameEnd = activityVideoDetailsNameEnd;
    this.activityVideoDetailsNowtime = activityVideoDetailsNowtime;
    this.activityVideoDetailsOk = activityVideoDetailsOk;
    this.activityVideoDetailsProgressbar = activityVideoDetailsProgressbar;
    this.activityVideoDetailsRv = activityVideoDetailsRv;
    this.activityVideoDetailsSize = activityVideoDetailsSize;
    this.activityVideoDetailsTitle = activityVideoDetailsTitle;
    this.layoutStatusHeight = layoutStatusHeight;
    this.videoShow = videoShow;
    this.videoView = videoView;
  }

  /**
   * Returns the same view that was passed to bind; this is the view to give to setContentView or
   * to add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no ViewGroup to build LayoutParams from, so the root's layout_
   * attributes take no effect until the view is added somewhere.
   */
  @NonNull
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so parent only supplies LayoutParams and the call
    // returns the inflated root itself; with true it would return parent, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.activity_video_details, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root is bound exactly as an existing view would be, so both entry
    // points apply the same checks.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, for example a root inflated elsewhere;
   * findChildViewById searches rootView's descendants.
   */
  @NonNull
  public static ActivityVideoDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // A break from this labeled block skips the return and lands on the throw below, with id still
    // holding the id whose lookup failed.
    missingId: {
      // Lookups run in this fixed order; if alltime is found but back is not, id equals
      // R.id.activity_video_details_back when the block breaks, and only that view is named.
      id = R.id.activity_video_details_alltime;
      TextView activityVideoDetailsAlltime = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoDetailsAlltime == null) {
        break missingId;
      }

      id = R.id.activity_video_details_back;
      ImageView activityVideoDetailsBack = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoDetailsBack == null) {
        break missingId;
      }

      id = R.id.activity_video_details_bit;
      TextView activityVideoDetailsBit = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoDetailsBit == null) {
        break missingId;
      }

      id = R.id.activity_video_details_bit_layout;
      LinearLayout activityVideoDetailsBitLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoDetailsBitLayout == null) {
        break missingId;
      }

      id = R.id.activity_video_details_btn;
      ImageView activityVideoDetailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoDetailsBtn == null) {
        break missingId;
      }

      id = R.id.activity_video_details_end;
      TextView activityVideoDetailsEnd = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoDetailsEnd == null) {
        break missingId;
      }

      id = R.id.activity_video_details_fenbianlv_layout;
      LinearLayout activityVideoDetailsFenbianlvLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoDetailsFenbianlvLayout == null) {
        break missingId;
      }

      id = R.id.activity_video_details_fengmian;
      ImageView activityVideoDetailsFengmian = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoDetailsFengmian == null) {
        break missingId;
      }

      id = R.id.activity_video_details_frame;
      TextView activityVideoDetailsFrame = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoDetailsFrame == null) {
        break missingId;
      }

      id = R.id.activity_video_details_frame_layout;
      LinearLayout activityVideoDetailsFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoDetailsFrameLayout == null) {
        break missingId;
      }

      id = R.id.activity_video_details_name;
      EditText activityVideoDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoDetailsName == null) {
        break missingId;
      }

      id = R.id.activity_video_details_name_end;
      TextView activityVideoDetailsNameEnd = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoDetailsNameEnd == null) {
        break missingId;
      }

      id = R.id.activity_video_details_nowtime;
      TextView activityVideoDetailsNowtime = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoDetailsNowtime == null) {
        break missingId;
      }

      id = R.id.activity_video_details_ok;
      TextView activityVideoDetailsOk = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoDetailsOk == null) {
        break missingId;
      }

      id = R.id.activity_video_details_progressbar;
      ProgressBar activityVideoDetailsProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoDetailsProgressbar == null) {
        break missingId;
      }

      id = R.id.activity_video_details_rv;
      RecyclerView activityVideoDetailsRv = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoDetailsRv == null) {
        break missingId;
      }

      id = R.id.activity_video_details_size;
      TextView activityVideoDetailsSize = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoDetailsSize == null) {
        break missingId;
      }

      id = R.id.activity_video_details_title;
      TextView activityVideoDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoDetailsTitle == null) {
        break missingId;
      }

      // The same id is looked up by the yu_lan binding, so both layouts must declare a view with
      // it.
      id = R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      id = R.id.video_show;
      SurfaceView videoShow = ViewBindings.findChildViewById(rootView, id);
      if (videoShow == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoPlayerIJK videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityVideoDetailsBinding((LinearLayout) rootView, activityVideoDetailsAlltime,
          activityVideoDetailsBack, activityVideoDetailsBit, activityVideoDetailsBitLayout,
          activityVideoDetailsBtn, activityVideoDetailsEnd, activityVideoDetailsFenbianlvLayout,
          activityVideoDetailsFengmian, activityVideoDetailsFrame, activityVideoDetailsFrameLayout,
          activityVideoDetailsName, activityVideoDetailsNameEnd, activityVideoDetailsNowtime,
          activityVideoDetailsOk, activityVideoDetailsProgressbar, activityVideoDetailsRv,
          activityVideoDetailsSize, activityVideoDetailsTitle, layoutStatusHeight, videoShow,
          videoView);
    }
    // getResourceName turns the int id into its package:type/entry form, such as a name ending in
    // id/activity_video_details_back, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
