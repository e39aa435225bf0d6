/*
 * Drives a drawer screen made of three statistic counters, five clickable entries and an included
 * header layout. setStatistics and setClickListener set bits in mDirtyFlags. executeBindings
 * snapshots them, turns the three counts into strings and, on a full rebind only, attaches the
 * five ClickCallback listeners. Each ClickCallback reports back through onClick with its source
 * id, and every id forwards the tap to whatever clickListener is set at that moment. The included
 * header binding is invalidated, checked for pending work, given the lifecycle owner and executed
 * together with this one.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.callback.ClickCallback;
import app.util.ViewAdapters;
import com.brimemex.focuscafe.R;

public class MainDrawerBinding extends FragMineBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Reserves 15 slots for the views in the layout. Slot 1, the LinearLayout ll, hosts the
        // main_drawer_header include, and that include's binding object lands in slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, new String[] { "main_drawer_header" }, new int[] { 10 },
                new int[] { R.layout.main_drawer_header });
        // Views that have ids but no bound expressions. They take slots 11 to 14 so the superclass
        // can still reach them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_this_week, 11);
        sViewsWithIds.put(R.id.iv_right, 12);
        sViewsWithIds.put(R.id.tv_about, 13);
        sViewsWithIds.put(R.id.tv_version, 14);
    }

    /**
     * Lock-guarded pending bits: 0x1 for a header change, 0x2 for the click listener, 0x4 for the
     * statistics and 0x8 for a full rebind.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mSettingsClickListener;
    @Nullable
    public final android.view.View.OnClickListener mProfileClickListener;
    @Nullable
    public final android.view.View.OnClickListener mAboutClickListener;
    @Nullable
    public final android.view.View.OnClickListener mHomeClickListener;
    @Nullable
    public final android.view.View.OnClickListener mFeedbackClickListener;

    public MainDrawerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public MainDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the included header binding is observed as local
        // field 0, which onFieldChange routes to onChangeHeaderBinding.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[8]
                , (app.databinding2.MainDrawerHeaderBinding) bindings[10]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.LinearLayout) bindings[1]
                , (com.yy.mobile.rollingtextview.RollingTextView) bindings[4]
                , (com.yy.mobile.rollingtextview.RollingTextView) bindings[3]
                , (com.yy.mobile.rollingtextview.RollingTextView) bindings[5]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[14]
        );
        this.fl0.setTag(null);
        this.fl1.setTag(null);
        this.ll.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.tvFollowCount.setTag(null);
        this.tvFansCount.setTag(null);
        this.tvLikeCount.setTag(null);
        this.tvProfile.setTag(null);
        this.tvPro.setTag(null);
        this.tvVip.setTag(null);
        setRootTag(root);
        // listeners
        mSettingsClickListener = new ClickCallback(this, 2);
        mProfileClickListener = new ClickCallback(this, 5);
        mAboutClickListener = new ClickCallback(this, 3);
        mHomeClickListener = new ClickCallback(this, 1);
        mFeedbackClickListener = new ClickCallback(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Resets the header as well, so a full rebind of the drawer also redraws the included
        // layout.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header alone counts as pending for the drawer, so a pass still runs
        // and reaches executeBindingsOn.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 sets the click listener and id 2 sets the statistics. Anything else returns false.
        if (4 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (2 == variableId) {
            setStatistics((com.brimemex.focuscafe.network.resultbeans.BasicStatistics) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatistics(@Nullable com.brimemex.focuscafe.network.resultbeans.BasicStatistics Statistics) {
        this.statistics = Statistics;
        synchronized(this) {
            // ORs in the statistics bit, leaving any other pending bits in place.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included header binding uses the same lifecycle as this one.
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header binding, is observed. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBinding((app.databinding2.MainDrawerHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderBinding(app.databinding2.MainDrawerHeaderBinding HeaderBinding, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String TaskStatisticFinish = null;
        java.lang.String TaskStatisticsItemDuration = null;
        com.brimemex.focuscafe.network.resultbeans.BasicStatistics Statistics = this.statistics;
        java.lang.String TaskStatisticFocus = null;

        // Mask 0xc is the statistics bit 0x4 plus the full-rebind bit 0x8. A null statistics
        // object leaves all three counts at 0, so each counter shows "0". A value such as
        // coffeeCount 12 becomes the text "12".
        if ((dirtyFlags & 0xcL) != 0) {



                int finishedTaskCount = 0;
                int coffeeCount = 0;
                int focusTime = 0;
                if (Statistics != null) {
                    // read Statistics.finishedTaskCount
                    finishedTaskCount = Statistics.getFinishedTaskCount();
                    // read Statistics.coffeeCount
                    coffeeCount = Statistics.getCoffeeCount();
                    // read Statistics.focusTime
                    focusTime = Statistics.getFocusTime();
                }


                // read String.valueOf(Statistics.finishedTaskCount)
                TaskStatisticFinish = java.lang.String.valueOf(finishedTaskCount);
                // read String.valueOf(Statistics.coffeeCount)
                TaskStatisticsItemDuration = java.lang.String.valueOf(coffeeCount);
                // read String.valueOf(Statistics.focusTime)
                TaskStatisticFocus = java.lang.String.valueOf(focusTime);
        }
        // Click wiring depends only on the full-rebind bit. The listener bit 0x2 is not tested
        // here because onClick reads clickListener when the tap happens.
        if ((dirtyFlags & 0x8L) != 0) {

            ViewAdapters.setOnClick(this.fl0, mHomeClickListener);
            ViewAdapters.setOnClick(this.fl1, mFeedbackClickListener);
            ViewAdapters.setOnClick(this.tvProfile, mAboutClickListener);
            ViewAdapters.setOnClick(this.tvPro, mProfileClickListener);
            ViewAdapters.setOnClick(this.tvVip, mSettingsClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Mapping: the coffee count goes to tvFollowCount, the focus time to tvFansCount and
            // the finished task count to tvLikeCount.
            this.tvFollowCount.setText(TaskStatisticsItemDuration);
            this.tvFansCount.setText(TaskStatisticFocus);
            this.tvLikeCount.setText(TaskStatisticFinish);
        }
        // Runs any pending header bindings in the same pass, after this layout's own views are
        // set.
        executeBindingsOn(includedLayout);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = this.clickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // Every case does the same thing: it forwards the tap to the current clickListener if one
        // is set. A source id outside 1 to 5 does nothing. Because all five entries share one
        // listener, that listener can tell them apart only by the view it is given.
        switch(sourceId) {
            case 2: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
