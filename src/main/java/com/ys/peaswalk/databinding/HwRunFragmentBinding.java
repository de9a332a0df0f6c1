/*
 * Binds the hw_run_fragment layout, whose root is a LinearLayoutCompat, into a holder for a list,
 * four top rows and five text views. inflate builds the tree and calls bind. bind looks up ten
 * child ids in a fixed order, stops at the first that findViewById cannot resolve, and reports it
 * by resource name in a NullPointerException. Every public field is non-null once construction
 * succeeds, so callers can use them without checks.
 */
package com.ys.peaswalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ys.peaswalk.R;

public final class HwRunFragmentBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the cast in bind fixes its type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvHome;

  @NonNull
  public final LinearLayout topLayout1;

  @NonNull
  public final LinearLayout topLayout2;

  @NonNull
  public final LinearLayout topLayout3;

  @NonNull
  public final LinearLayout topLayout4;

  @NonNull
  public final AppCompatTextView tvBottom1;

  @NonNull
  public final AppCompatTextView tvBottom2;

  @NonNull
  public final AppCompatTextView tvBottom3;

  @NonNull
  public final AppCompatTextView tvStart;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private HwRunFragmentBinding(@NonNull LinearLayoutCompat rootView, @NonNull RecyclerView rvHome,
      @NonNull LinearLayout topLayout1, @NonNull LinearLayout topLayout2,
      @NonNull LinearLayout topLayout3, @NonNull LinearLayout topLayout4,
      @NonNull AppCompatTextView tvBottom1, @NonNull AppCompatTextView tvBottom2,
      @NonNull AppCompatTextView tvBottom3, @NonNull AppCompatTextView tvStart,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rvHome = rvHome;
    this.topLayout1 = topLayout1;
    this.topLayout2 = topLayout2;
    this.topLayout3 = topLayout3;
    this.topLayout4 = topLayout4;
    this.tvBottom1 = tvBottom1;
    this.tvBottom2 = tvBottom2;
    this.tvBottom3 = tvBottom3;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the view is created without parent layout parameters and
   * left unattached.
   */
  @NonNull
  public static HwRunFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HwRunFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here regardless of attachToParent, because the addView below does the
    // attaching. parent must be non-null when that flag is true.
    View root = inflater.inflate(R.layout.hw_run_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HwRunFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the error names the earliest:
      // rv_home before top_ll_1, and so on.
      id = R.id.rv_home;
      RecyclerView rvHome = rootView.findViewById(id);
      if (rvHome == null) {
        break missingId;
      }

      id = R.id.top_ll_1;
      LinearLayout topLayout1 = rootView.findViewById(id);
      if (topLayout1 == null) {
        break missingId;
      }

      id = R.id.top_ll_2;
      LinearLayout topLayout2 = rootView.findViewById(id);
      if (topLayout2 == null) {
        break missingId;
      }

      id = R.id.top_ll_3;
      LinearLayout topLayout3 = rootView.findViewById(id);
      if (topLayout3 == null) {
        break missingId;
      }

      id = R.id.top_ll_4;
      LinearLayout topLayout4 = rootView.findViewById(id);
      if (topLayout4 == null) {
        break missingId;
      }

      id = R.id.tv_bottom1;
      AppCompatTextView tvBottom1 = rootView.findViewById(id);
      if (tvBottom1 == null) {
        break missingId;
      }

      id = R.id.tv_bottom2;
      AppCompatTextView tvBottom2 = rootView.findViewById(id);
      if (tvBottom2 == null) {
        break missingId;
      }

      id = R.id.tv_bottom3;
      AppCompatTextView tvBottom3 = rootView.findViewById(id);
      if (tvBottom3 == null) {
        break missingId;
      }

      id = R.id.tv_start;
      AppCompatTextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is taken as given rather than found by id. It must be a LinearLayoutCompat, or
      // this cast throws ClassCastException.
      return new HwRunFragmentBinding((LinearLayoutCompat) rootView, rvHome, topLayout1, topLayout2,
          topLayout3, topLayout4, tvBottom1, tvBottom2, tvBottom3, tvStart, tvTitle);
    }
    // Example: if only tv_start is absent, eight lookups succeed before it, id is R.id.tv_start
    // here, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
