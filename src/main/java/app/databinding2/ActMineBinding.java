/*
 * Holds typed references to the views of the act_mine layout: an avatar image, eight text rows,
 * three frame containers and an included title bar. It also declares three bindable variables: a
 * click listener, a text and a MineViewModel. The static bind and inflate overloads resolve to
 * ViewDataBinding with the act_mine layout id and cast the result, and the shorter ones pass the
 * default DataBindingComponent. The getters return the m-prefixed fields, while the setters are
 * abstract and implemented by a concrete subclass.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.mine.MineViewModel;

public abstract class ActMineBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView avatarView;

  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final TextView friendText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView logoutText;

  @NonNull
  public final FrameLayout menuContainer;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView settingText;

  /**
   * Wraps the included title bar layout; unlike the plain views, it is also registered as a
   * contained binding in the constructor.
   */
  @NonNull
  public final TitleBarBinding statusBinding;

  @NonNull
  public final FrameLayout drawerLayout;

  @NonNull
  public final TextView focusText;

  @NonNull
  public final TextView taskText;

  @Bindable
  public View.OnClickListener mClickListener;

  @Bindable
  public String mText;

  @Bindable
  public MineViewModel mViewModel;

  /**
   * The argument order does not follow the field declaration order. The drawer and two containers
   * come first, then the title bar and the avatar. The eight text views follow in this order:
   * nameText, levelText, coinText, focusText, taskText, friendText, settingText, logoutText. All
   * eight share one type, so a caller passing them in declaration order would compile and silently
   * attach the wrong view to each field.
   */
  public ActMineBinding(Object paramObject, View paramView, int paramInt, FrameLayout paramDrawerLayout, FrameLayout paramFrameLayout1, FrameLayout paramFrameLayout2, TitleBarBinding paramTitleBarBinding, SimpleDraweeView paramSimpleDraweeView, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4, TextView paramTextView5, TextView paramTextView6, TextView paramTextView7, TextView paramTextView8) {
    super(paramObject, paramView, paramInt);
    this.drawerLayout = paramDrawerLayout;
    this.avatarContainer = paramFrameLayout1;
    this.menuContainer = paramFrameLayout2;
    this.statusBinding = paramTitleBarBinding;
    // Without this registration, executing this binding would not also execute the included title
    // bar's pending bindings.
    setContainedBinding(paramTitleBarBinding);
    this.avatarView = paramSimpleDraweeView;
    this.nameText = paramTextView1;
    this.levelText = paramTextView2;
    this.coinText = paramTextView3;
    this.focusText = paramTextView4;
    this.taskText = paramTextView5;
    this.friendText = paramTextView6;
    this.settingText = paramTextView7;
    this.logoutText = paramTextView8;
  }

  @Deprecated
  public static ActMineBinding bind(@NonNull View paramView, @Nullable Object paramObject) {
    // The cast throws ClassCastException when the view's layout maps to a binding class other than
    // this one.
    return (ActMineBinding)ViewDataBinding.bind(paramObject, paramView, R.layout.act_mine);
  }

  public static ActMineBinding bind(@NonNull View paramView) {
    return bind(paramView, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActMineBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean, @Nullable Object paramObject) {
    // With attach true the root is added to the given parent, as LayoutInflater does; with a null
    // parent it comes back detached.
    return (ActMineBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.act_mine, paramViewGroup, paramBoolean, paramObject);
  }

  @NonNull
  @Deprecated
  public static ActMineBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable Object paramObject) {
    // Same as the four-argument form with a null parent and attach false, so no parent layout
    // params are applied to the root.
    return (ActMineBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.act_mine, null, false, paramObject);
  }

  @NonNull
  public static ActMineBinding inflate(@NonNull LayoutInflater paramLayoutInflater) {
    // The default component is null unless one was set through DataBindingUtil, and a null
    // component is passed on as is.
    return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActMineBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean) {
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return this.mClickListener;
  }

  @Nullable
  public String getText() {
    return this.mText;
  }

  @Nullable
  public MineViewModel getViewModel() {
    return this.mViewModel;
  }

  /**
   * The getter reads mClickListener directly, so what it returns depends on the subclass storing
   * the value there.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener paramOnClickListener);

  public abstract void setText(@Nullable String paramString);

  public abstract void setViewModel(@Nullable MineViewModel paramMineViewModel);
}
