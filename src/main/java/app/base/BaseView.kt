/*
 * Contract for screens: supply a layout resource, set up views, and handle created and restored
 * state.
 */
package app.base

import android.os.Bundle
import androidx.annotation.LayoutRes

interface BaseView {

    fun initView()

    @LayoutRes
    fun getLayoutId(): Int

    fun onViewCreated(savedInstanceState: Bundle?)

    fun onRestoreState(savedInstanceState: Bundle?)

    fun onDefaultInit() {}
}
