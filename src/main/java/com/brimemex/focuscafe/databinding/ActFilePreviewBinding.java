package com.brimemex.focuscafe.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.databinding2.TitleBarBinding;
import com.brimemex.focuscafe.widget.filepreview.FilePreviewViewModel;

/**
 * Binding of act_file_preview: the title bar (file name, "more" button), the reader's container and
 * the panel for files that can not be previewed, with its "open with" button.
 */
public abstract class ActFilePreviewBinding extends ViewDataBinding {
    public final TitleBarBinding titleBar;
    public final FrameLayout flContainer;
    public final LinearLayout llUnknown;
    public final TextView tvFileName;
    public final TextView tvOpen;

    @Bindable
    protected FilePreviewViewModel mViewModel;
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected String mFileName;

    protected ActFilePreviewBinding(Object bindingComponent, View root, int localFieldCount, TitleBarBinding titleBar,
            FrameLayout flContainer, LinearLayout llUnknown, TextView tvFileName, TextView tvOpen) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.flContainer = flContainer;
        this.llUnknown = llUnknown;
        this.tvFileName = tvFileName;
        this.tvOpen = tvOpen;
    }

    public abstract void setViewModel(@Nullable FilePreviewViewModel viewModel);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setFileName(@Nullable String fileName);
}
