package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.task.detail.TaskDetailViewModel;

/**
 * Abstract binding for act_task_detail, with a view model and a click listener as its variables.
 * Subclasses supply the setters, and the getters return the last value set or null.
 */
public abstract class ActTaskDetailBinding extends ViewDataBinding {

    @d.b.l0
    public final ConstraintLayout layoutTop;
    @d.b.l0
    public final ConstraintLayout layoutMiddle;
    @d.b.l0
    public final ConstraintLayout layoutBottom;
    @d.b.l0
    public final FrameLayout frameTitle;
    @d.b.l0
    public final ConstraintLayout layoutDate;
    @d.b.l0
    public final FrameLayout frameDescription;
    @d.b.l0
    public final FrameLayout frameDate;
    @d.b.l0
    public final FrameLayout framePriority;
    @d.b.l0
    public final FrameLayout frameTime;
    @d.b.l0
    public final FrameLayout frameRepeat;
    /**
     * emptyErrorBinding is the one nested binding here; the constructor registers it as a child.
     */
    @d.b.l0
    public final EmptyErrorBinding emptyErrorBinding;
    @d.b.l0
    public final ImageView ivBack;
    @d.b.l0
    public final ImageView ivDelete;
    @d.b.l0
    public final ImageView ivPriority;
    @d.b.l0
    public final ImageView ivTime;
    @d.b.l0
    public final ImageView ivRepeat;
    @d.b.l0
    public final ImageView ivProps;
    @d.b.l0
    public final ImageView ivCoffee;
    @d.b.l0
    public final NestedScrollView scrollView;
    @d.b.l0
    public final RecyclerView recyclerView;
    @d.b.l0
    public final TextView tvTitle;
    @d.b.l0
    public final TextView tvDescription;
    @d.b.l0
    public final TextView tvPriority;
    @d.b.l0
    public final TextView tvTime;
    @d.b.l0
    public final TextView tvRepeat;
    @d.b.l0
    public final TextView tvProps;
    @d.b.l0
    public final AppCompatEditText etInput;
    @d.b.l0
    public final TextView tvCoffee;
    @d.b.l0
    public final TextView tvSave;
    @d.b.l0
    public final TextView tvCancel;
    @d.b.l0
    public final TextView tvHint;
    @d.b.l0
    public final View divider;
    @d.b.l0
    public final TextView tvLabel;
    @d.b.l0
    public final AppCompatEditText etNote;
    /**
     * These bound fields stay null until the matching setter runs.
     */
    @d.l.c
    public View.OnClickListener clickListener;
    @d.l.c
    public TaskDetailViewModel viewModel;

    /**
     * The parameters arrive in the order the layout declares them, and each is stored unchanged in
     * its field. Reordering them breaks the subclass's positional call.
     */
    public ActTaskDetailBinding(Object _bindingComponent, View _root,
                                   int _localFieldCount, ConstraintLayout layoutTop,
                                   ConstraintLayout layoutMiddle, ConstraintLayout layoutBottom,
                                   FrameLayout frameTitle, ConstraintLayout layoutDate,
                                   FrameLayout frameDescription, FrameLayout frameDate,
                                   FrameLayout framePriority, FrameLayout frameTime,
                                   FrameLayout frameRepeat, EmptyErrorBinding emptyErrorBinding,
                                   ImageView ivBack, ImageView ivDelete,
                                   ImageView ivPriority, ImageView ivTime,
                                   ImageView ivRepeat, ImageView ivProps,
                                   ImageView ivCoffee, NestedScrollView scrollView,
                                   RecyclerView recyclerView, TextView tvTitle,
                                   TextView tvDescription, TextView tvPriority,
                                   TextView tvTime, TextView tvRepeat,
                                   TextView tvProps, AppCompatEditText etInput,
                                   TextView tvCoffee, TextView tvSave,
                                   TextView tvCancel, TextView tvHint,
                                   View divider, TextView tvLabel,
                                   AppCompatEditText etNote) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTop = layoutTop;
        this.layoutMiddle = layoutMiddle;
        this.layoutBottom = layoutBottom;
        this.frameTitle = frameTitle;
        this.layoutDate = layoutDate;
        this.frameDescription = frameDescription;
        this.frameDate = frameDate;
        this.framePriority = framePriority;
        this.frameTime = frameTime;
        this.frameRepeat = frameRepeat;
        this.emptyErrorBinding = emptyErrorBinding;
        // Registering the include lets it be invalidated and executed along with this binding.
        x0(this.emptyErrorBinding);
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.ivPriority = ivPriority;
        this.ivTime = ivTime;
        this.ivRepeat = ivRepeat;
        this.ivProps = ivProps;
        this.ivCoffee = ivCoffee;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.tvPriority = tvPriority;
        this.tvTime = tvTime;
        this.tvRepeat = tvRepeat;
        this.tvProps = tvProps;
        this.etInput = etInput;
        this.tvCoffee = tvCoffee;
        this.tvSave = tvSave;
        this.tvCancel = tvCancel;
        this.tvHint = tvHint;
        this.divider = divider;
        this.tvLabel = tvLabel;
        this.etNote = etNote;
    }

    public abstract void setViewModel(@d.b.n0 TaskDetailViewModel viewModel);

    public abstract void setClickListener(@d.b.n0 View.OnClickListener listener);

    @d.b.n0
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @d.b.n0
    public TaskDetailViewModel getViewModel() {
        return viewModel;
    }

    @d.b.l0
    public static ActTaskDetailBinding inflate(@d.b.l0 LayoutInflater inflater) {
        // Falls back to the default component returned by d.l.m_2.i().
        return inflate(inflater, d.l.m_2.i());
    }

    @d.b.l0
    public static ActTaskDetailBinding inflate(@d.b.l0 LayoutInflater inflater, @d.b.n0 ViewGroup root,
                                               boolean attachToRoot) {
        // With attachToRoot true, root must be non-null for the inflated view to be attached.
        return inflate(inflater, root, attachToRoot, d.l.m_2.i());
    }

    @d.b.l0
    @Deprecated
    public static ActTaskDetailBinding inflate(@d.b.l0 LayoutInflater inflater, @d.b.n0 ViewGroup root,
                                               boolean attachToRoot, @d.b.n0 Object component) {
        // The cast relies on act_task_detail being bound to a subclass of this type.
        return (ActTaskDetailBinding) ViewDataBinding.U(inflater, R.layout.act_task_detail, root, attachToRoot, component);
    }

    @d.b.l0
    @Deprecated
    public static ActTaskDetailBinding inflate(@d.b.l0 LayoutInflater inflater, @d.b.n0 Object component) {
        // This overload never attaches and passes a null parent, so layout params from a parent
        // are not applied.
        return (ActTaskDetailBinding) ViewDataBinding.U(inflater, R.layout.act_task_detail, null, false, component);
    }

    /**
     * For a view already inflated from act_task_detail.
     */
    public static ActTaskDetailBinding bind(@d.b.l0 View view) {
        return bind(view, d.l.m_2.i());
    }

    @Deprecated
    public static ActTaskDetailBinding bind(@d.b.l0 View view, @d.b.n0 Object component) {
        // The cast fails if the view comes from a different layout.
        return (ActTaskDetailBinding) ViewDataBinding.k(component, view, R.layout.act_task_detail);
    }
}
