package com.teldavel.androidbase.applibcore.activity.mvvm

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.teldavel.androidbase.applibcore.RBaseViewModel
import com.teldavel.androidbase.applibcore.activity.RBaseActivity
import com.teldavel.androidbase.common.app.ViewModelFactory
import com.teldavel.androidbase.utils.TypeArguments
import unnamed.MessagePresenter

/**
 * Activity base with data binding: the layout of getViewLayoutId is bound, the view model is the
 * class given for VM by the subclass, then initData and init run.
 */
abstract class RBaseMvvmActivity<T : ViewDataBinding, VM : RBaseViewModel> : RBaseActivity() {
    protected lateinit var mBinding: T
    protected lateinit var mViewModel: VM

    val binding: T get() = mBinding
    val viewModel: VM get() = mViewModel

    @LayoutRes
    abstract fun getViewLayoutId(): Int

    abstract fun init(savedInstanceState: Bundle?)

    open fun initData(savedInstanceState: Bundle?) {}

    /**
     * Runs before super.onCreate.
     */
    open fun beforeCreated() {}

    open fun shouldFitSystemWindows(): Boolean = false

    override fun getLayoutId(): Int = getViewLayoutId()

    override fun initView() {
        beforeCreated()
    }

    override fun initContentView() {
        mBinding = DataBindingUtil.setContentView(this, getLayoutId())
        mBinding.lifecycleOwner = this
        if (shouldFitSystemWindows()) {
            mBinding.root.fitsSystemWindows = true
        }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {}

    override fun onViewCreated(savedInstanceState: Bundle?) {
        @Suppress("UNCHECKED_CAST")
        val clazz = TypeArguments.resolveClass(this, RBaseMvvmActivity::class.java, "VM") as Class<VM>
        mViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(ViewModelFactory.get()))[clazz]
        mViewModel.attachOwner(this)
        mViewModel.getUiEvents().getLoadingEvent().observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        mViewModel.getUiEvents().getMessageEvent().observe(this) { MessagePresenter.show(it) }
        mViewModel.initialize()
        lifecycle.addObserver(mViewModel)
        initData(savedInstanceState)
        init(savedInstanceState)
    }
}
