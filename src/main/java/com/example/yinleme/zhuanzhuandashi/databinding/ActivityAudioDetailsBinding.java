/*
 * Maps the views of the activity_audio_details layout to typed final fields, so callers reach them
 * without their own lookups. inflate builds the view tree and then hands it to bind. bind looks up
 * each of the twelve child views by id in field order and builds the holder only when all of them
 * exist. If any view is absent, bind throws an exception that names the first missing id. A layout
 * that lacks a view therefore fails when it is bound, not later when the view is used. getRoot
 * returns the top LinearLayout for use with setContentView.
 */
package com.example.yinleme.zhuanzhuandashi.databinding;

import android.view.LayoutInflater;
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

public final class ActivityAudioDetailsBinding implements ViewBinding {
  /**
   * The inflated top view. It is cast to LinearLayout when constructed, so the layout root must be
   * a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityAudioDetailsAlltime;

  @NonNull
  public final ImageView activityAudioDetailsBack;

  @NonNull
  public final ImageView activityAudioDetailsBtn;

  @NonNull
  public final TextView activityAudioDetailsEnd;

  @NonNull
  public final EditText activityAudioDetailsName;

  @NonNull
  public final TextView activityAudioDetailsNameEnd;

  @NonNull
  public final TextView activityAudioDetailsNowtime;

  @NonNull
  public final TextView activityAudioDetailsOk;

  @NonNull
  public final ProgressBar activityAudioDetailsProgressbar;

  @NonNull
  public final RecyclerView activityAudioDetailsRv;

  /**
   * The layout element with id audio_view must be a VideoPlayerIJK. findChildViewById's generic
   * result is cast on assignment, so a different view type fails with ClassCastException.
   */
  @NonNull
  public final VideoPlayerIJK audioView;

  /**
   * Declared as plain View, so any view type under this id is accepted.
   */
  @NonNull
  public final View layoutStatusHeight;

  private ActivityAudioDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityAudioDetailsAlltime, @NonNull ImageView activityAudioDetailsBack,
      @NonNull ImageView activityAudioDetailsBtn, @NonNull TextView activityAudioDetailsEnd,
      @NonNull EditText activityAudioDetailsName, @NonNull TextView activityAudioDetailsNameEnd,
      @NonNull TextView activityAudioDetailsNowtime, @NonNull TextView activityAudioDetailsOk,
      @NonNull ProgressBar activityAudioDetailsProgressbar,
      @NonNull RecyclerView activityAudioDetailsRv, @NonNull VideoPlayerIJK audioView,
      @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.activityAudioDetailsAlltime = activityAudioDetailsAlltime;
    this.activityAudioDetailsBack = activityAudioDetailsBack;
    this.activityAudioDetailsBtn = activityAudioDetailsBtn;
    this.activityAudioDetailsEnd = activityAudioDetailsEnd;
    this.activityAudioDetailsName = activityAudioDetailsName;
    this.activityAudioDetailsNameEnd = activityAudioDetailsNameEnd;
    this.activityAudioDetailsNowtime = activityAudioDetailsNowtime;
    this.activityAudioDetailsOk = activityAudioDetailsOk;
    this.activityAudioDetailsProgressbar = activityAudioDetailsProgressbar;
    this.activityAudioDetailsRv = activityAudioDetailsRv;
    this.audioView = audioView;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same view passed to bind, already cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityAudioDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches explicitly below. A non-null parent is still used to
    // resolve the root's layout params.
    View root = inflater.inflate(R.layout.activity_audio_details, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup sets id before searching, so after any break id holds the view that was missing.
    // The success path returns inside the block, so the code after it runs only on a miss.
    missingId: {
      id = R.id.activity_audio_details_alltime;
      // findChildViewById searches beneath rootView and returns null when no view has this id.
      TextView activityAudioDetailsAlltime = ViewBindings.findChildViewById(rootView, id);
      if (activityAudioDetailsAlltime == null) {
        break missingId;
      }

      id = R.id.activity_audio_details_back;
      ImageView activityAudioDetailsBack = ViewBindings.findChildViewById(rootView, id);
      if (activityAudioDetailsBack == null) {
        break missingId;
      }

      id = R.id.activity_audio_details_btn;
      ImageView activityAudioDetailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityAudioDetailsBtn == null) {
        break missingId;
      }

      id = R.id.activity_audio_details_end;
      TextView activityAudioDetailsEnd = ViewBindings.findChildViewById(rootView, id);
      if (activityAudioDetailsEnd == null) {
        break missingId;
      }

      id = R.id.activity_audio_details_name;
      EditText activityAudioDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (activityAudioDetailsName == null) {
        break missingId;
      }

      id = R.id.activity_audio_details_name_end;
      TextView activityAudioDetailsNameEnd = ViewBindings.findChildViewById(rootView, id);
      if (activityAudioDetailsNameEnd == null) {
        break missingId;
      }

      id = R.id.activity_audio_details_nowtime;
      TextView activityAudioDetailsNowtime = ViewBindings.findChildViewById(rootView, id);
      if (activityAudioDetailsNowtime == null) {
        break missingId;
      }

      id = R.id.activity_audio_details_ok;
      TextView activityAudioDetailsOk = ViewBindings.findChildViewById(rootView, id);
      if (activityAudioDetailsOk == null) {
        break missingId;
      }

      id = R.id.activity_audio_details_progressbar;
      ProgressBar activityAudioDetailsProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (activityAudioDetailsProgressbar == null) {
        break missingId;
      }

      id = R.id.activity_audio_details_rv;
      RecyclerView activityAudioDetailsRv = ViewBindings.findChildViewById(rootView, id);
      if (activityAudioDetailsRv == null) {
        break missingId;
      }

      // For example, if audio_view is absent, the first ten lookups succeed and the break leaves
      // id equal to R.id.audio_view.
      id = R.id.audio_view;
      VideoPlayerIJK audioView = ViewBindings.findChildViewById(rootView, id);
      if (audioView == null) {
        break missingId;
      }

      id = R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // The cast happens only after all twelve views are found, so a missing view is reported
      // before a wrong root type.
      return new ActivityAudioDetailsBinding((LinearLayout) rootView, activityAudioDetailsAlltime,
          activityAudioDetailsBack, activityAudioDetailsBtn, activityAudioDetailsEnd,
          activityAudioDetailsName, activityAudioDetailsNameEnd, activityAudioDetailsNowtime,
          activityAudioDetailsOk, activityAudioDetailsProgressbar, activityAudioDetailsRv,
          audioView, layoutStatusHeight);
    }
    // getResourceName gives the package:id/entry form. In the audio_view case the message ends
    // with id/audio_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
