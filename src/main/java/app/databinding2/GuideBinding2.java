package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.main.core.binding.callback.ClickCallback;
import app.util.ViewAdapters;
import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.splash.GuideViewModel;

public class GuideBinding2 extends GuideBinding implements ClickCallback.ClickHandler {

    @d.b.n0
    public static final ViewDataBinding.j_2 sIncludes = null;
    @d.b.n0
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The value is the index into the bindings array that Y fills; the constructor casts
        // bindings[2] to the ViewPager, so the two must stay in step.
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.radioGroup, 3);
        sViewsWithIds.put(R.id.radioLeft, 4);
        sViewsWithIds.put(R.id.radioCenter, 5);
        sViewsWithIds.put(R.id.radioRigth, 6);
        sViewsWithIds.put(R.id.radioForest, 7);
        sViewsWithIds.put(R.id.radioOrchard, 8);
    }
    @d.b.l0
    public final ConstraintLayout mRootLayout;
    @d.b.n0
    public final android.view.View.OnClickListener mClickListener;
    // -1 until the first binding pass; set bits mark what has to be rebound
    public long mDirtyFlags = -1L;

    public GuideBinding2(@d.b.n0 d.l.l_2 bindingComponent, @d.b.l0 View root) {
        // Nine slots, one per index 0 through 8 used below: root, button, and the seven views
        // listed in sViewsWithIds.
        this(bindingComponent, root, Y(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public GuideBinding2(d.l.l_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1],
                (RadioButton) bindings[4],
                (RadioButton) bindings[5],
                (RadioButton) bindings[6],
                (RadioButton) bindings[7],
                (RadioButton) bindings[8],
                (RadioGroup) bindings[3],
                (ViewPager) bindings[2]
        );
        this.button.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Runs before V so the first binding pass finds this binding attached to the root view.
        z0(root);
        mClickListener = new ClickCallback(this, 1);
        V();
    }

    @Override
    public boolean T() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void V() {
        synchronized (this) {
            // Bit 0x4 alone is the "everything" flag; it is the only bit n tests, so the click
            // listener is rebound only on a full rebind.
            mDirtyFlags = 0x4L;
        }
        n0();
    }

    @Override
    public boolean a0(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean S0(int variableId, @d.b.n0 Object variable) {
        boolean variableSet = true;
        // Ids 4 and 14 are this binding's variable ids; any other id returns false so the caller
        // knows the variable was not taken.
        if (4 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        } else if (14 == variableId) {
            setViewModel((GuideViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void n() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The button listener is the fixed mClickListener, not the handler, so a new handler (bit
        // 0x1) needs no rebind here.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewAdapters.setCoffeeClickDelay(this.button, mClickListener);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View view) {
        boolean hasClickHandler = false;
        // Read once into a local so a concurrent setClickHandler cannot null it between the check
        // and the call.
        android.view.View.OnClickListener clickHandler = mClickHandler;


        hasClickHandler = (clickHandler) != (null);
        if (hasClickHandler) {


            clickHandler.onClick(view);
        }
    }

    @Override
    public void setClickHandler(@d.b.n0 android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            // Marks the handler dirty even though n never tests 0x1; the click path reads
            // mClickHandler directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.n0();
    }

    @Override
    public void setViewModel(@d.b.n0 GuideViewModel ViewModel) {
        // Sets no dirty bit and notifies nothing, so changing the view model triggers no
        // rebinding.
        this.mViewModel = ViewModel;
    }
}
