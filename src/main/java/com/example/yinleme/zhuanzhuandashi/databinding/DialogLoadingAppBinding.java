/*
 * Holds typed references to the three views of the dialog_loading_app layout. inflate inflates the
 * layout and passes its root to bind. bind finds each view by id, throws on the first one missing,
 * and otherwise builds the binding.
 */
package com.example.yinleme.zhuanzhuandashi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.yinleme.zhuanzhuandashi.R;

public final class DialogLoadingAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogLoadingText;

  @NonNull
  public final LinearLayout dialogLoadingTextHint;

  @NonNull
  public final ImageView loading;

  /**
   * Private, so bind is the only way to build an instance, and it does so only after all three
   * views are found.
   */
  private DialogLoadingAppBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogLoadingText, @NonNull LinearLayout dialogLoadingTextHint,
      @NonNull ImageView loading) {
    this.rootView = rootView;
    this.dialogLoadingText = dialogLoadingText;
    this.dialogLoadingTextHint = dialogLoadingTextHint;
    this.loading = loading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the inflated root, not parent; attaching is done by addView
    // only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_loading_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingAppBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // A missing view breaks to the throw with id still holding its id; if only loading is absent,
    // id equals R.id.loading.
    missingId: {
      id = R.id.dialog_loading_text;
      TextView dialogLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoadingText == null) {
        break missingId;
      }

      id = R.id.dialog_loading_text_hint;
      LinearLayout dialogLoadingTextHint = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoadingTextHint == null) {
        break missingId;
      }

      id = R.id.loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DialogLoadingAppBinding((LinearLayout) rootView, dialogLoadingText,
          dialogLoadingTextHint, loading);
    }
    // The resource name makes the message name the missing view rather than show a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
