/*
 * Inflates the layout R.layout.chatting_fragment under a FrameLayout root, looks up six required
 * child views by ID, and holds them in non-null final fields. inflate creates the view tree and
 * passes its root to bind. bind checks each ID in a fixed order and only calls the private
 * constructor once every view is found. If any view is absent, it throws instead of returning a
 * partial binding, so callers can use the fields without null checks.
 */
package com.brilanex.yutang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brilanex.yutang.R;

public final class ChattingFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ContentLoadingProgressBar progressCircular;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final ImageView sendButton;

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  private ChattingFragmentBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout bottom,
      @NonNull AppCompatEditText editText, @NonNull RecyclerView list,
      @NonNull ContentLoadingProgressBar progressCircular, @NonNull ImageView refreshButton,
      @NonNull ImageView sendButton) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.editText = editText;
    this.list = list;
    this.progressCircular = progressCircular;
    this.refreshButton = refreshButton;
    this.sendButton = sendButton;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ChattingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root view rather than the parent, which
    // is the view bind must search from.
    View root = inflater.inflate(R.layout.chatting_fragment, parent, false);
    if (attachToParent) {
      // Because the root is added here, a call with attachToParent true needs a non-null parent,
      // even though the parameter is marked nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so breaking out leaves id set to the first
    // missing view. For example, if both list and send_button are missing, the checks stop at list
    // and the error message names list.
    missingId: {
      id = R.id.bottom;
      ConstraintLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.edit_text;
      AppCompatEditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ContentLoadingProgressBar progressCircular = rootView.findViewById(id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      ImageView refreshButton = rootView.findViewById(id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.send_button;
      ImageView sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; any other root type throws ClassCastException
      // at this point.
      return new ChattingFragmentBinding((FrameLayout) rootView, bottom, editText, list,
          progressCircular, refreshButton, sendButton);
    }
    // getResourceName converts the numeric ID into its full resource name, so the exception
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
