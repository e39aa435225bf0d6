/*
 * Declares the typed view fields, bindable variables and factory methods for the act_group_member
 * layout, while a concrete subclass supplies the setters for the view model and the click handler.
 * The inflate overloads inflate the layout through the data binding library and cast the result to
 * this type. bind does the same for a view that is already inflated. The overloads without a
 * component argument fall back to the library's default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.brimemex.focuscafe.module.main.message.groupinfo.GroupInfoViewModel;

public abstract class ActGroupMemberBinding extends ViewDataBinding {
    /**
     * Backing field read by getViewModel.
     */
    @androidx.databinding.Bindable
    public GroupInfoViewModel mViewModel;
  @androidx.databinding.Bindable
  public android.view.View.OnClickListener mClickHandler;
    @NonNull
    public final TitleBarBinding includeEmptyError;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMembers;
  public ActGroupMemberBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleBarBinding includeEmptyError, androidx.recyclerview.widget.RecyclerView rvMembers) {
        super(_bindingComponent, _root, _localFieldCount);
    this.includeEmptyError = includeEmptyError;
    // Links the included binding to this one as its containing binding, so the two are managed
    // together rather than apart.
    setContainedBinding(this.includeEmptyError);
    this.rvMembers = rvMembers;
  }
  public abstract void setViewModel(@Nullable GroupInfoViewModel viewModel);
    @Nullable
    public GroupInfoViewModel getViewModel() {
        return mViewModel;
    }
  public abstract void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler);
    @Nullable
    public android.view.View.OnClickListener getClickHandler() {
        return mClickHandler;
    }
  /**
   * Uses the default binding component; root may be null when attachToRoot is false.
   */
  @NonNull
  public static ActGroupMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActGroupMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return (ActGroupMemberBinding)ViewDataBinding.inflateInternal(inflater, com.brimemex.focuscafe.R.layout.act_group_member, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent and without attaching, so no parent's layout parameters are applied to
   * the root.
   */
  @Deprecated
  @NonNull
  public static ActGroupMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      return (ActGroupMemberBinding)ViewDataBinding.inflateInternal(inflater, com.brimemex.focuscafe.R.layout.act_group_member, null, false, component);
  }
  /**
   * Returns the binding for a view already inflated from act_group_member, using the default
   * component.
   */
  public static ActGroupMemberBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActGroupMemberBinding bind(@NonNull View view, @Nullable Object component) {
      return (ActGroupMemberBinding)ViewDataBinding.bind(component, view, com.brimemex.focuscafe.R.layout.act_group_member);
  }
}
