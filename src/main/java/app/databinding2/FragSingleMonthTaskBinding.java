/*
 * Gives typed access to the single RecyclerView of the frag_single_month_task layout. It also
 * holds two bindable variables, an AddPlanViewModel and a click listener. Inflate overloads create
 * the views and bind overloads wrap views that already exist. Every path reaches ViewDataBinding
 * with R.layout.frag_single_month_task and casts the result. The setters are abstract and are
 * supplied by the layout-specific subclass.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.plan.add.AddPlanViewModel;

public abstract class FragSingleMonthTaskBinding extends ViewDataBinding {
  /**
   * Shares the AddPlanViewModel type, so this layout can be bound to the same view model instance
   * that other plan screens use.
   */
  @Bindable

  public AddPlanViewModel viewModel;
  @Bindable

  public View.OnClickListener clickListener;
  /**
   * The only view exposed. Its adapter and layout manager are set outside this class.
   */
  @NonNull

  public final RecyclerView recyclerView;
  /**
   * Apart from the root, only the RecyclerView is passed in. The super call records the root and
   * the number of observed local fields.
   */
  public FragSingleMonthTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  /**
   * Implemented by the subclass. getViewModel only reads the field, so it returns null until a
   * value has been stored.
   */
  public abstract void setViewModel(@Nullable AddPlanViewModel viewModel);

  @Nullable
  public AddPlanViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragSingleMonthTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component, which can be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragSingleMonthTaskBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object _bindingComponent) {
    // Returns a detached tree, because there is no parent and attachToRoot is false.
    return (FragSingleMonthTaskBinding)ViewDataBinding.inflateInternal(inflater, R.layout.frag_single_month_task, null, false, _bindingComponent);
  }

  @NonNull
  public static FragSingleMonthTaskBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the fragment's container with attachToRoot false so that layout params are resolved and
    // the fragment manager can add the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragSingleMonthTaskBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable Object _bindingComponent) {
    return (FragSingleMonthTaskBinding)ViewDataBinding.inflateInternal(inflater, R.layout.frag_single_month_task, root, attachToRoot, _bindingComponent);
  }

  /**
   * The view must be the root of a frag_single_month_task layout, or the cast below fails.
   */
  public static FragSingleMonthTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragSingleMonthTaskBinding bind(@NonNull View view,
                                                @Nullable Object _bindingComponent) {
    return (FragSingleMonthTaskBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.frag_single_month_task);
  }
}
