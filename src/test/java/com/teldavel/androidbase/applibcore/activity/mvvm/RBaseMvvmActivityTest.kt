package com.teldavel.androidbase.applibcore.activity.mvvm

import android.app.Application
import android.os.Bundle
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import app.loading.LoadingDialog
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseViewModel
import com.teldavel.androidbase.applibcore.RBaseViewModel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RBaseMvvmActivityTest {

    class PageViewModel(app: Application) : BaseViewModel(app)

    // Renames the type parameters, so the VM has to be followed through two generic levels.
    open class MidActivity<B : ViewDataBinding, M : RBaseViewModel> : RBaseMvvmActivity<B, M>() {
        override fun getViewLayoutId() = 0
        override fun init(savedInstanceState: Bundle?) {}
        override fun beforeCreated() = setTheme(R.style.AppTheme)
        // No layout is bound here: the test is about the view model and its events.
        override fun initContentView() = setContentView(FrameLayout(this))
    }

    class PageActivity : MidActivity<ViewDataBinding, PageViewModel>()

    @Test
    fun viewModelOfSubclassDrivesLoadingDialog() {
        val activity = Robolectric.buildActivity(PageActivity::class.java).setup().get()
        assertTrue(activity.viewModel is PageViewModel)

        activity.viewModel.showLoading()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is LoadingDialog && dialog.isShowing)

        activity.viewModel.hideLoading()
        assertFalse(dialog.isShowing)
    }
}
