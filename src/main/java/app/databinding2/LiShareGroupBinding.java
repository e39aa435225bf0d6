/*
 * Connects the li_share_group layout, a LinearLayout container with a SimpleDraweeView thumbnail
 * and a title text, to a ShareGroupItem and a ViewClickListeners. The static inflate overloads
 * create that layout and the bind overloads wrap a tree inflated from it. Both values are stored
 * in public fields that the getters return unchanged. The setters are abstract, so the concrete
 * subclass decides how the values are applied to the views.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.share.ShareGroupItem;
import app.ui.binding2.ViewClickListeners;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brimemex.focuscafe.R;

public abstract class LiShareGroupBinding extends ViewDataBinding {
  /**
   * Exposes the row's container so that callers can reach the group as a whole and not only the
   * thumbnail and title.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SimpleDraweeView thumbnailImage;

  @NonNull
  public final TextView titleText;

  /**
   * Nullable and set apart from mediaInfo. Assigning the field directly skips setShareTarget.
   */
  @Bindable
  public ShareGroupItem shareTarget;

  @Bindable
  public ViewClickListeners mediaInfo;

  /**
   * Each view argument goes to the field of matching name. All three types differ, so the order is
   * checked when the code compiles.
   */
  public LiShareGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, SimpleDraweeView thumbnailImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
  }

  /**
   * Abstract: the concrete subclass decides how the target fills thumbnailImage and titleText.
   */
  public abstract void setShareTarget(@Nullable ShareGroupItem shareTarget);

  @Nullable
  public ShareGroupItem getShareTarget() {
    return shareTarget;
  }

  /**
   * Abstract. getMediaInfo returns the stored field whether or not a subclass has applied it.
   */
  public abstract void setMediaInfo(@Nullable ViewClickListeners mediaInfo);

  @Nullable
  public ViewClickListeners getMediaInfo() {
    return mediaInfo;
  }

  @NonNull
  public static LiShareGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and leaves the parent and the attach choice to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiShareGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiShareGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates li_share_group under root, attaching it only if attachToRoot is true, and returns
    // that layout's binding.
    return ViewDataBinding.<LiShareGroupBinding>inflateInternal(inflater, R.layout.li_share_group, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LiShareGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiShareGroupBinding>inflateInternal(inflater, R.layout.li_share_group, null, false, component);
  }

  public static LiShareGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiShareGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view that was inflated from li_share_group.
    return (LiShareGroupBinding)bind(component, view, R.layout.li_share_group);
  }
}
