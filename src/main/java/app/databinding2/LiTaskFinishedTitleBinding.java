/*
 * Gives typed access to the icon and title views of the li_task_finished_title row layout. It
 * holds a single bindable variable, a FinishedTitleItem, and has no click listener or view model.
 * Inflate overloads create a new row and bind overloads wrap an existing one. Every path passes
 * R.layout.li_task_finished_title to ViewDataBinding and casts the result. The one setter is
 * abstract and is supplied by the layout-specific subclass.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;

import app.task.list.item.FinishedTitleItem;

public abstract class LiTaskFinishedTitleBinding extends ViewDataBinding {
  /**
   * The only bindable variable, so everything shown in the row comes from this object.
   */
  @Bindable

  public FinishedTitleItem finishedItem;
  @NonNull

  public final ImageView iconImage;
  @NonNull

  public final TextView titleText;
  /**
   * Keeps the two row views. The super call records the root and the number of observed local
   * fields.
   */
  public LiTaskFinishedTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ImageView iconImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
  }
  /**
   * Abstract; getFinishedItem returns whatever the subclass stored in finishedItem, or null before
   * it is set.
   */
  public abstract void setFinishedItem(@Nullable FinishedTitleItem finishedItem);

  @Nullable
  public FinishedTitleItem getFinishedItem() {
    return finishedItem;
  }

  @NonNull
  public static LiTaskFinishedTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiTaskFinishedTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object _bindingComponent) {
    // No parent and attachToRoot false, so the row comes back detached.
    return (LiTaskFinishedTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.li_task_finished_title, null, false, _bindingComponent);
  }

  @NonNull
  public static LiTaskFinishedTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the list as root with false so the row gets the list's layout params and the list adds
    // it itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiTaskFinishedTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable Object _bindingComponent) {
    return (LiTaskFinishedTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.li_task_finished_title, root, attachToRoot, _bindingComponent);
  }

  /**
   * Expects a view inflated from li_task_finished_title.
   */
  public static LiTaskFinishedTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static LiTaskFinishedTitleBinding bind(@NonNull View view,
                                                @Nullable Object _bindingComponent) {
    return (LiTaskFinishedTitleBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.li_task_finished_title);
  }
}
