/*
 * Holds typed references to the views of the activity_video_yu_lan layout. inflate inflates the
 * layout and hands its root to bind, and bind can also be called on a view that is already
 * inflated. bind looks up thirteen child views by id in a fixed order, throws on the first one
 * missing, and builds the binding through the private constructor only when all are present. The
 * fields are final, so a binding stays fixed to the views it found.
 */
package com.example.yinleme.zhuanzhuandashi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.yinleme.zhuanzhuandashi.R;
import com.example.yinleme.zhuanzhuandashi.manager.VideoPlayerIJK;
import com.example.yinleme.zhuanzhuandashi.widget.GifImageView;

public final class ActivityVideoYuLanBinding implements ViewBinding {
  /**
   * The top-level view; bind casts the root it is given to LinearLayout, so the layout's root
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityVideoYuLanAlltime;

  @NonNull
  public final ImageView activityVideoYuLanAndio;

  @NonNull
  public final ImageView activityVideoYuLanBack;

  @NonNull
  public final ImageView activityVideoYuLanBtn;

  @NonNull
  public final TextView activityVideoYuLanFenxiang;

  @NonNull
  public final ImageView activityVideoYuLanImage;

  /**
   * Typed as GifImageView rather than ImageView, so the lookup result is assigned without a cast
   * and callers get that class's methods directly.
   */
  @NonNull
  public final GifImageView activityVideoYuLanImage1;

  @NonNull
  public final TextView activityVideoYuLanNowtime;

  @NonNull
  public final ProgressBar activityVideoYuLanProgressbar;

  @NonNull
  public final TextView activityVideoYuLanTitle;

  /**
   * Typed as RelativeLayout, so any view placed under this id must be a RelativeLayout or a
   * subclass of it.
   */
  @NonNull
  public final RelativeLayout activityVideoYuLanVideo;

  @NonNull
  public final View layoutStatusHeight;

  @NonNull
  public final VideoPlayerIJK videoYuLanView;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityVideoYuLanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityVideoYuLanAlltime, @NonNull ImageView activityVideoYuLanAndio,
      @NonNull ImageView activityVideoYuLanBack, @NonNull ImageView activityVideoYuLanBtn,
      @NonNull TextView activityVideoYuLanFenxiang, @NonNull ImageView activityVideoYuLanImage,
      @NonNull GifImageView activityVideoYuLanImage1, @NonNull TextView activityVideoYuLanNowtime,
      @NonNull ProgressBar activityVideoYuLanProgressbar, @NonNull TextView activityVideoYuLanTitle,
      @NonNull RelativeLayout activityVideoYuLanVideo, @NonNull View layoutStatusHeight,
      @NonNull VideoPlayerIJK videoYuLanView) {
    this.rootView = rootView;
    this.activityVideoYuLanAlltime = activityVideoYuLanAlltime;
    this.activityVideoYuLanAndio = activityVideoYuLanAndio;
    this.activityVideoYuLanBack = activityVideoYuLanBack;
    this.activityVideoYuLanBtn = activityVideoYuLanBtn;
    this.activityVideoYuLanFenxiang = activityVideoYuLanFenxiang;
    this.activityVideoYuLanImage = activityVideoYuLanImage;
    this.activityVideoYuLanImage1 = activityVideoYuLanImage1;
    this.activityVideoYuLanNowtime = activityVideoYuLanNowtime;
    this.activityVideoYuLanProgressbar = activityVideoYuLanProgressbar;
    this.activityVideoYuLanTitle = activityVideoYuLanTitle;
    this.activityVideoYuLanVideo = activityVideoYuLanVideo;
    this.layoutStatusHeight = layoutStatusHeight;
    this.videoYuLanView = videoYuLanView;
  }

  /**
   * Returns the root passed to bind; this is the view to set as content or add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied until the view is
   * added to a container.
   */
  @NonNull
  public static ActivityVideoYuLanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoYuLanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than parent, which is the view
    // bind must search.
    View root = inflater.inflate(R.layout.activity_video_yu_lan, parent, false);
    // Attaching happens only here, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the descendants of rootView, so this also works on a root inflated
   * elsewhere.
   */
  @NonNull
  public static ActivityVideoYuLanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block to the throw below, leaving id set to the id that
    // was not found.
    missingId: {
      id = R.id.activity_video_yu_lan_alltime;
      TextView activityVideoYuLanAlltime = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoYuLanAlltime == null) {
        break missingId;
      }

      id = R.id.activity_video_yu_lan_andio;
      ImageView activityVideoYuLanAndio = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoYuLanAndio == null) {
        break missingId;
      }

      id = R.id.activity_video_yu_lan_back;
      ImageView activityVideoYuLanBack = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoYuLanBack == null) {
        break missingId;
      }

      id = R.id.activity_video_yu_lan_btn;
      ImageView activityVideoYuLanBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoYuLanBtn == null) {
        break missingId;
      }

      id = R.id.activity_video_yu_lan_fenxiang;
      TextView activityVideoYuLanFenxiang = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoYuLanFenxiang == null) {
        break missingId;
      }

      id = R.id.activity_video_yu_lan_image;
      ImageView activityVideoYuLanImage = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoYuLanImage == null) {
        break missingId;
      }

      // If image is found but image1 is not, id holds R.id.activity_video_yu_lan_image1 at the
      // break, so the exception names image1.
      id = R.id.activity_video_yu_lan_image1;
      GifImageView activityVideoYuLanImage1 = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoYuLanImage1 == null) {
        break missingId;
      }

      id = R.id.activity_video_yu_lan_nowtime;
      TextView activityVideoYuLanNowtime = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoYuLanNowtime == null) {
        break missingId;
      }

      id = R.id.activity_video_yu_lan_progressbar;
      ProgressBar activityVideoYuLanProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoYuLanProgressbar == null) {
        break missingId;
      }

      id = R.id.activity_video_yu_lan_title;
      TextView activityVideoYuLanTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoYuLanTitle == null) {
        break missingId;
      }

      id = R.id.activity_video_yu_lan_video;
      RelativeLayout activityVideoYuLanVideo = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoYuLanVideo == null) {
        break missingId;
      }

      // The same id is required by the video details binding, so both layouts must declare a view
      // with it.
      id = R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      id = R.id.video_yu_lan_view;
      VideoPlayerIJK videoYuLanView = ViewBindings.findChildViewById(rootView, id);
      if (videoYuLanView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast fails with ClassCastException
      // if the root is not a LinearLayout.
      return new ActivityVideoYuLanBinding((LinearLayout) rootView, activityVideoYuLanAlltime,
          activityVideoYuLanAndio, activityVideoYuLanBack, activityVideoYuLanBtn,
          activityVideoYuLanFenxiang, activityVideoYuLanImage, activityVideoYuLanImage1,
          activityVideoYuLanNowtime, activityVideoYuLanProgressbar, activityVideoYuLanTitle,
          activityVideoYuLanVideo, layoutStatusHeight, videoYuLanView);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
