package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;

import app.databinding2.DialogTaskDetailDeleteBinding;
import app.databinding2.InputBinding;
import app.databinding2.StudyBinding;
import app.databinding2.TaskTipBindingImpl;

import com.brimemex.focuscafe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The data-binding stand-in with the app's mapper and hand-kept bindings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBindingTest {
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    private static void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void taggedAndIdViewsFillTheirSlotsAndClicksReachTheListener() {
        DialogTaskDetailDeleteBinding binding = DialogTaskDetailDeleteBinding.inflate(inflater);
        assertTrue(binding instanceof TaskTipBindingImpl);
        // binding_1..4 by tag, tv_tip through sViewsWithIds
        assertEquals(R.id.tv_delete1, binding.confirmText.getId());
        assertEquals(R.id.tv_delete2, binding.titleText.getId());
        assertEquals(R.id.tv_delete3, binding.contentText.getId());
        assertEquals(R.id.tv_cancel, binding.cancelText.getId());
        assertEquals(R.id.tv_tip, binding.actionText.getId());

        List<Integer> clicked = new ArrayList<>();
        binding.setClickListener(v -> clicked.add(v.getId()));
        idleMainLooper();
        binding.contentText.performClick();
        binding.cancelText.performClick();
        assertEquals(List.of(R.id.tv_delete3, R.id.tv_cancel), clicked);
    }

    @Test
    public void includedTitleIsBoundToItsOwnBindingAndRunsWithItsHost() {
        StudyBinding binding = StudyBinding.inflate(inflater);
        assertTrue(binding.includedBar instanceof InputBinding);
        assertSame(binding.getRoot(), binding.includedBar.getRoot().getParent());
        assertEquals(R.id.tv_save, binding.statusText.getId());

        List<Integer> clicked = new ArrayList<>();
        binding.setClickHandler(v -> clicked.add(v.getId()));
        idleMainLooper();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.setting_partner),
                binding.includedBar.titleLabel.getText().toString());
        binding.includedBar.backButton.performClick();
        binding.statusText.performClick();
        assertEquals(List.of(R.id.iv_left, R.id.tv_save), clicked);
    }

    @Test
    public void liveDataFieldUpdatesItsViewOnlyWhileTheOwnerIsStarted() {
        TextBinding binding = new TextBinding(new TextView(RuntimeEnvironment.getApplication()));
        TestOwner owner = new TestOwner();
        owner.registry.setCurrentState(Lifecycle.State.CREATED);
        binding.setLifecycleOwner(owner);
        binding.setText(binding.data);
        idleMainLooper();
        binding.data.setValue("first");
        idleMainLooper();
        assertEquals("", binding.view.getText().toString());

        owner.registry.setCurrentState(Lifecycle.State.RESUMED);
        idleMainLooper();
        assertEquals("first", binding.view.getText().toString());
        binding.data.setValue("second");
        idleMainLooper();
        assertEquals("second", binding.view.getText().toString());
    }

    private static class TestOwner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    // The shape of a binding with one LiveData variable, as the app's bindings are written.
    private static class TextBinding extends ViewDataBinding {
        final MutableLiveData<String> data = new MutableLiveData<>();
        final TextView view;
        private MutableLiveData<String> text;
        private boolean dirty;

        TextBinding(TextView root) {
            super(null, root, 1);
            view = root;
        }

        void setText(MutableLiveData<String> text) {
            this.text = text;
            dirty = true;
            requestRebind();
        }

        @Override
        public void invalidateAll() {
            dirty = true;
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            return dirty;
        }

        @Override
        public boolean setVariable(int variableId, Object value) {
            return false;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            dirty = true;
            return true;
        }

        @Override
        protected void executeBindings() {
            dirty = false;
            updateLiveDataRegistration(0, text);
            view.setText(text == null ? null : text.getValue());
        }
    }
}
