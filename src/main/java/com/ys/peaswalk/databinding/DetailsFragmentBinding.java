/*
 * Holds typed references to the views of the details_fragment layout. inflate creates the layout
 * and passes the root to bind, which finds four required child views in a fixed order and builds
 * the holder, or throws naming the first one not found. Each field is set once in the private
 * constructor, and getRoot returns the RelativeLayout at the top of the layout.
 */
package com.ys.peaswalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ys.peaswalk.R;

public final class DetailsFragmentBinding implements ViewBinding {
  /**
   * The inflated layout's top view, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RelativeLayout tabLayout;

  @NonNull
  public final TextView tipsContentView;

  @NonNull
  public final TextView tipsTitleView;

  private DetailsFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeButton,
      @NonNull RelativeLayout tabLayout, @NonNull TextView tipsContentView,
      @NonNull TextView tipsTitleView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.tabLayout = tabLayout;
    this.tipsContentView = tipsContentView;
    this.tipsTitleView = tipsTitleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets false so the parent still supplies layout parameters, and the view is added
   * by hand only when requested. Passing attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static DetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close_iv;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.tab_rl;
      RelativeLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tips_content_tv;
      TextView tipsContentView = rootView.findViewById(id);
      if (tipsContentView == null) {
        break missingId;
      }

      id = R.id.tips_title_tv;
      TextView tipsTitleView = rootView.findViewById(id);
      if (tipsTitleView == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new DetailsFragmentBinding((RelativeLayout) rootView, closeButton, tabLayout,
          tipsContentView, tipsTitleView);
    }
    // Example: if tab_rl is absent, id still holds R.id.tab_rl here, and its full resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
