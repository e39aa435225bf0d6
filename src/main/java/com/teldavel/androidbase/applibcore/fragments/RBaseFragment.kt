package com.teldavel.androidbase.applibcore.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import app.loading.LoadingView
import com.teldavel.androidbase.applibcore.app.configs.AppConfig

/**
 * Fragment base, also usable as a dialog: the content view comes from initContentView and the data
 * is set up once the view exists.
 */
abstract class RBaseFragment : DialogFragment() {

    private var loading: LoadingView? = null

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun initContentView(inflater: LayoutInflater, container: ViewGroup?): View

    abstract fun initData(savedInstanceState: Bundle?)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = initContentView(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData(savedInstanceState)
    }

    fun showLoading(obj: Any? = null) {
        // Made once from the AppConfig factory on the host activity and reused.
        if (loading == null) loading = AppConfig.getInstance().loadingFactory.create(requireActivity())
        loading?.showLoading(obj)
    }

    fun dismissLoading() {
        loading?.hideLoading()
    }
}
