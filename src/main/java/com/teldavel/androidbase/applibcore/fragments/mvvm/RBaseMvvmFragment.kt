/*
 * Base fragment that connects a data-binding layout to a view model of the subclass's VM type.
 * initContentView inflates the layout into mBinding. initData gets the view model, sends its
 * loading and message events to the dialog and MessagePresenter, and then calls the subclass's
 * init. Subclasses can override getViewModelProvider and getOwner to change the factory or the
 * owning store.
 */
package com.teldavel.androidbase.applibcore.fragments.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.teldavel.androidbase.applibcore.RBaseViewModel
import com.teldavel.androidbase.applibcore.fragments.RBaseFragment
import com.teldavel.androidbase.common.app.ViewModelFactory
import com.teldavel.androidbase.utils.TypeArguments
import unnamed.MessagePresenter

abstract class RBaseMvvmFragment<T : ViewDataBinding, VM : RBaseViewModel> : RBaseFragment() {
    protected lateinit var mViewModel: VM
    protected lateinit var mBinding: T

    val binding: T get() = mBinding
    val viewModel: VM get() = mViewModel

    @LayoutRes
    abstract fun getViewLayoutId(): Int

    /**
     * Sends the base class's layout lookup to the layout id the subclass declares.
     */
    override fun getLayoutId(): Int = getViewLayoutId()

    abstract fun init(savedInstanceState: Bundle?)

    // Resolves the class bound to the VM type parameter by the concrete subclass
    private fun autoGetVMClazz(): Class<VM> =
        (TypeArguments.resolveClass(this, RBaseMvvmFragment::class.java, "VM") as Class<VM>)

    override fun initData(savedInstanceState: Bundle?) {
        // The resolved VM class is the key, so a repeat lookup in the same store returns the
        // stored instance.
        mViewModel = getViewModelProvider()[autoGetVMClazz()]
        mViewModel.attachOwner(this)
        // Shows or dismisses the loading dialog as the view model requests
        mViewModel.getUiEvents().getLoadingEvent().observe(this) {
            if (it) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
        mViewModel.getUiEvents().getMessageEvent().observe(this) { MessagePresenter.show(it) }
        mViewModel.initialize()
        lifecycle.addObserver(mViewModel)
        // Runs last, so subclass code can rely on mViewModel being set, initialized and observing
        // the lifecycle.
        init(savedInstanceState)
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToParent is false, so the root is returned without being added to the container.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    protected open fun getViewModelProvider(): ViewModelProvider =
        ViewModelProvider(getOwner(), ViewModelProvider.AndroidViewModelFactory(ViewModelFactory.get()))

    /**
     * Returning another owner, such as the host activity, lets fragments that use it share one
     * view model.
     */
    protected open fun getOwner(): ViewModelStoreOwner {
        return this
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
