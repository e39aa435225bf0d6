/*
 * Binds a two-button dialog to a view model that exposes four LiveData values: primary and
 * secondary button data as ClickInfo, a title and a message. Each LiveData is registered in its
 * own observer slot, 0 to 3, and a change in slot n sets dirty bit 1 shifted left by n through
 * onFieldChange; the click handler and view model setters set 0x10 and 0x20. executeBindings masks
 * the snapshot separately for each value, so a change re-reads and rewrites only the views that
 * depend on it. A button is shown only when its ClickInfo is non-null, with that ClickInfo's label
 * as its text.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.util.ViewAdapters;
import app.widget.click.ClickInfo;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.widget.dialog.NorDialogViewModel;

@SuppressWarnings("unchecked")
public class NorDialogBinding extends DialogNormalBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    public static final SparseIntArray viewsWithIds;

    /**
     * Bits: 0x1 primary, 0x2 secondary, 0x4 labelOne, 0x8 labelTwo, 0x10 click handler, 0x20 view
     * model, 0x40 full refresh. Bits from 0x80 up are set only on the local copy in
     * executeBindings, to record which branch was taken.
     */
    public long dirtyFlags;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Mapped from slot 4; visible only when both buttons have data.
     */
    @NonNull
    public final View dividerView;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // v_line_h has no binding expression and is handed to the superclass from slot 6.
        viewsWithIds.put(R.id.v_line_h, 6);
    }

    public NorDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    public NorDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observer slots, one for each LiveData. Slot 3 is firstButton and slot 5 is
        // secondButton.
        super(bindingComponent, root, 4, (Button) bindings[3], (Button) bindings[5]
                , (TextView) bindings[2], (TextView) bindings[1], (View) bindings[6]);
        this.dirtyFlags = -1L;
        super
                .firstButton
                .setTag(null);
        super.secondButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerView = (View) bindings[4];
        this.dividerView.setTag(null);
        super
                .titleText
                .setTag(null);
        super.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids match the ids the setters pass to notifyPropertyChanged: 4 for the click handler and
        // 14 for the view model.
        if (4 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        } else if (14 == variableId) {
            setViewModel((NorDialogViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override

    public void invalidateAll() {
        synchronized (this) {
            // 0x40 on its own passes every mask in executeBindings, so all views are written.
            this.dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateLiveDataRegistration indexes in executeBindings: 0 primary, 1
        // secondary, 2 labelOne, 3 labelTwo.
        switch (localFieldId) {
            case 0: {
                return onChangePrimaryData((LiveData<ClickInfo>) object, fieldId);
            }
            case 1: {
                return onChangeSecondaryData((LiveData<ClickInfo>) object, fieldId);
            }
            case 2: {
                return onChangeLabelOne((LiveData<String>) object, fieldId);
            }
            case 3: {
                return onChangeLabelTwo((LiveData<String>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangePrimaryData(LiveData<ClickInfo> PrimaryData, int fieldId) {
        // Only a whole-value change (fieldId 0) marks the binding dirty and returns true to
        // schedule a rebind; the three handlers below follow the same rule with their own bits.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondaryData(LiveData<ClickInfo> SecondaryData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLabelOne(LiveData<String> LabelOne, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLabelTwo(LiveData<String> LabelTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized (this) {
            // Click wiring is redone only for 0x10 or 0x40 (mask 0x50).
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable NorDialogViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x20 is in every value mask, so a new model re-reads all four LiveData and rewrites
            // every view except the click wiring.
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelLabelTwoGetValue = null;
        int viewModelLabelTwoVisibleAndroidViewViewGONEViewVISIBLE = 0;
        ClickInfo viewModelSecondaryDataGetValue = null;
        LiveData<ClickInfo> viewModelPrimaryData = null;
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        java.lang.String viewModelPrimaryDataGetValueGetLabel = null;
        int viewModelPrimaryDataGetValueNotNullAndroidViewViewGONEViewVISIBLE = 0;
        boolean viewModelPrimaryDataGetValueNotNull = false;
        java.lang.String viewModelSecondaryDataGetValueGetLabel = null;
        ClickInfo viewModelPrimaryDataGetValue = null;
        int viewModelSecondaryDataGetValueNotNullAndroidViewViewGONEViewVISIBLE = 0;
        boolean viewModelSecondaryDataGetValueNotNull = false;
        com.brimemex.focuscafe.widget.dialog.NorDialogViewModel viewModel = this.viewModel;
        LiveData<java.lang.String> viewModelLabelOne = null;
        LiveData<ClickInfo> viewModelSecondaryData = null;
        java.lang.String viewModelLabelOneGetValue = null;
        LiveData<java.lang.String> viewModelLabelTwo = null;

        // 0x6f is every bit except the click handler's, so all reads are skipped when only the
        // handler changed.
        if ((dirtyFlags & 0x6fL) != 0) {


            // 0x61 is primary, view model or full refresh: the inputs of secondButton.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    viewModelPrimaryData = viewModel.getPrimaryData();
                } else {
                    viewModelPrimaryData = null;
                }
                // Registering null drops slot 0's previous LiveData, so an old model no longer
                // triggers rebinds.
                updateLiveDataRegistration(0, viewModelPrimaryData);


                if (viewModelPrimaryData != null) {
                    viewModelPrimaryDataGetValue = viewModelPrimaryData.getValue();
                } else {
                    viewModelPrimaryDataGetValue = null;
                }

                // Example: a non-null primary value gives VISIBLE and the ClickInfo's label; a
                // null value gives GONE and a null label.
                viewModelPrimaryDataGetValueNotNull = (viewModelPrimaryDataGetValue) != (null);
                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModelPrimaryDataGetValueNotNull) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }

                // read viewModel.primaryData.getValue()?.label

                viewModelPrimaryDataGetValueGetLabel = (viewModelPrimaryDataGetValue != null) ? viewModelPrimaryDataGetValue.getLabel() : null;
                viewModelPrimaryDataGetValueNotNullAndroidViewViewGONEViewVISIBLE = (viewModelPrimaryDataGetValueNotNull) ? View.VISIBLE : View.GONE;
            }
            // 0x63 also includes the primary bit, so the secondary data is re-read when only the
            // primary changed, because the divider needs both values.
            if ((dirtyFlags & 0x63L) != 0) {
                if (viewModel != null) {
                    viewModelSecondaryData = viewModel.getSecondaryData();
                } else {
                    viewModelSecondaryData = null;
                }
                updateLiveDataRegistration(1, viewModelSecondaryData);


                if (viewModelSecondaryData != null) {
                    viewModelSecondaryDataGetValue = viewModelSecondaryData.getValue();
                } else {
                    viewModelSecondaryDataGetValue = null;
                }

                // 0x62 leaves out the primary bit: the first button's label and visibility are
                // rewritten only for a secondary, view model or full-refresh change.
                if ((dirtyFlags & 0x62L) != 0) {
                    // read viewModel.secondaryData.getValue()?.label

                    viewModelSecondaryDataGetValueGetLabel = (viewModelSecondaryDataGetValue != null) ? viewModelSecondaryDataGetValue.getLabel() : null;
                }
                viewModelSecondaryDataGetValueNotNull = (viewModelSecondaryDataGetValue) != (null);
                if ((dirtyFlags & 0x63L) != 0) {
                    if (viewModelSecondaryDataGetValueNotNull) {
                        // 0x100 records that the secondary value is present, and it selects the
                        // primary re-read below.
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModelSecondaryDataGetValueNotNull) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                if ((dirtyFlags & 0x62L) != 0) {
                    // read viewModel.secondaryData.getValue() != null ? View.VISIBLE : View.GONE

                    viewModelSecondaryDataGetValueNotNullAndroidViewViewGONEViewVISIBLE = (viewModelSecondaryDataGetValueNotNull) ? View.VISIBLE : View.GONE;
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    viewModelLabelOne = viewModel.getLabelOne();
                } else {
                    viewModelLabelOne = null;
                }
                updateLiveDataRegistration(2, viewModelLabelOne);


                // read viewModel.labelOne.getValue()

                if (viewModelLabelOne != null) {
                    viewModelLabelOneGetValue = viewModelLabelOne.getValue();
                } else {
                    viewModelLabelOneGetValue = null;
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    viewModelLabelTwo = viewModel.getLabelTwo();
                } else {
                    viewModelLabelTwo = null;
                }
                updateLiveDataRegistration(3, viewModelLabelTwo);


                // read viewModel.labelTwo.getValue()

                if (viewModelLabelTwo != null) {
                    viewModelLabelTwoGetValue = viewModelLabelTwo.getValue();
                } else {
                    viewModelLabelTwoGetValue = null;
                }
            }
        }

        // the secondary data is present: the primary data is needed for the divider as well
        if ((dirtyFlags & 0x100L) != 0) {
            // Needed when only the secondary changed: the 0x61 block was skipped, so the primary
            // flag still holds its default false. Example: snapshot 0x2 with a non-null secondary
            // sets 0x100, and the primary is read here.
            if (viewModel != null) {
                viewModelPrimaryData = viewModel.getPrimaryData();
            }
            updateLiveDataRegistration(0, viewModelPrimaryData);

            // When primaryData is null, this falls back to the value read earlier, which is also
            // null unless the 0x61 block ran.
            viewModelPrimaryDataGetValueNotNull = ((viewModelPrimaryData != null ? viewModelPrimaryData.getValue() : viewModelPrimaryDataGetValue) != (null));
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModelPrimaryDataGetValueNotNull) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        }

        // the divider is shown only when both buttons have data
        if ((dirtyFlags & 0x63L) != 0) {
            // The primary flag is overwritten here only after secondButton's visibility was
            // already derived from it in the 0x61 block, so that button is unaffected. Example:
            // primary set and secondary null gives a GONE divider.
            if (!viewModelSecondaryDataGetValueNotNull) {
                viewModelPrimaryDataGetValueNotNull = false;
            }
            if ((dirtyFlags & 0x63L) != 0) {
                if (viewModelPrimaryDataGetValueNotNull) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            viewModelLabelTwoVisibleAndroidViewViewGONEViewVISIBLE = (viewModelPrimaryDataGetValueNotNull) ? View.VISIBLE : View.GONE;
        }

        // Both buttons share one handler, which tells them apart by the view passed to onClick.
        if ((dirtyFlags & 0x50L) != 0) {

            ViewAdapters.setCoffeeClickDelay(this.firstButton, clickHandler);
            ViewAdapters.setCoffeeClickDelay(this.secondButton, clickHandler);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // firstButton shows the secondary data and secondButton shows the primary.
            this.firstButton.setVisibility(viewModelSecondaryDataGetValueNotNullAndroidViewViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.firstButton, viewModelSecondaryDataGetValueGetLabel);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.secondButton.setVisibility(viewModelPrimaryDataGetValueNotNullAndroidViewViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.secondButton, viewModelPrimaryDataGetValueGetLabel);
        }
        if ((dirtyFlags & 0x63L) != 0) {

            this.dividerView.setVisibility(viewModelLabelTwoVisibleAndroidViewViewGONEViewVISIBLE);
        }
        // The title gets labelOne and the message gets labelTwo; each is rewritten only for its
        // own LiveData, a new model or a full refresh.
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelLabelOneGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.messageText, viewModelLabelTwoGetValue);
        }
    }

}
