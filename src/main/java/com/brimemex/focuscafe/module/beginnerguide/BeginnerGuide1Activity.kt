/*
 * Runs the first beginner-guide screen, where the user picks types from a two-column grid. The
 * view model's typeList feeds the adapter through a DiffUtil diff, and a bottom next bar slides in
 * or out depending on whether any item is selected. Tapping next copies the selected type ids into
 * typeIdList and asks the view model to save them. The navigateNext observer then opens guide 3
 * for the mall source or guide 2 otherwise. init must run initRV before initObserver, because the
 * observer relies on mTypeAdapter already existing.
 */
package com.brimemex.focuscafe.module.beginnerguide

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseActivity
import com.brimemex.focuscafe.data.bean.guide.TypeUiBean
import com.brimemex.focuscafe.databinding.ActBeginnerGuide1Binding
import com.brimemex.focuscafe.module.main.MainActivity
import com.brimemex.focuscafe.utils.BitmapUtil
import com.blankj.utilcode.util.SizeUtils
import app.util.GridSpacingItemDecoration as GridSpaceItemDecoration
import app.util.PreferenceHelper
import com.brimemex.focuscafe.utils.init.dfga.DfgaUtil
import com.teldavel.androidbase.applibcore.adapter.simpleadapter2.SimpleBindingAdapterWithClick
import java.lang.ref.SoftReference

class BeginnerGuide1Activity :
    BaseActivity<ActBeginnerGuide1Binding, BeginnerGuideViewModel>() {

    /**
     * Replaced in init by the intent extra when one is present, and read later to choose the next
     * screen.
     */
    private var mSource: String = DEFAULT_SOURCE

    override fun getViewLayoutId(): Int {
        return R.layout.act_beginner_guide1
    }

    override fun init(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)

        // The analytics event records the raw extra, which can be null, while mSource below falls
        // back to DEFAULT_SOURCE.
        var params = hashMapOf("source" to intent.getStringExtra(EXTRA_SOURCE))
        DfgaUtil.uploadEvent("android_newGuide_pv", params)

        mSource = intent.getStringExtra(EXTRA_SOURCE) ?: DEFAULT_SOURCE
        binding.setSource(mSource)
        binding.setViewModel(viewModel)
        binding.setOnClick { onClick(it) }
        initBGTop()
        initRV()
        initObserver()
        initData()
    }

    private fun hideNext() {
        // A translationY of 0 is the hidden rest position, and showNext moves the bar to minus its
        // height.
        if (binding.bottomView.translationY == 0f) {
            return
        }
        val translation = binding.bottomView.height
        binding.bottomView.animate()
            .translationY(translation.toFloat())
            .setUpdateListener {
                binding.recyclerView.run {
                    val params = (layoutParams as ViewGroup.MarginLayoutParams)
                    // animatedValue runs from 0 to 1, so the list's bottom margin shrinks from the
                    // bar height to 0. For a 120 px bar at 0.5 the margin is 60.
                    val value = (translation * (it.animatedValue as Float)).toInt()
                    params.bottomMargin = translation - value
                    layoutParams = params
                }

            }.start()
    }

    private fun showNext() {
        //已经显示了，无需显示动画
        if (binding.bottomView.translationY < 0f) {
            return
        }
        val translation = binding.bottomView.height
        binding.bottomView.animate().
            translationY(-translation.toFloat())
            .setUpdateListener { animator ->
                binding.recyclerView.also {
                    val params = (it.layoutParams as ViewGroup.MarginLayoutParams)
                    // The margin grows with the fraction so the list stays clear of the rising
                    // bar. For a 120 px bar at 0.25 the margin is 30.
                    val value = (translation * (animator.animatedValue as Float)).toInt()
                    params.bottomMargin = value
                    it.layoutParams = params
                }
            }.start()
    }

    private fun initBGTop() {
        // The header height covers 152 dp plus the status bar, because the status bar is
        // transparent and the header sits under it. The same height is passed to both crop calls.
        val height = SizeUtils.dp2px(TOP_HEIGHT) + BarUtils.getStatusBarHeight()
        val raw = BitmapFactory.decodeResource(resources, R.drawable.bg_main_top).run {
            SoftReference(this)
        }
        val bgTop = BitmapUtil.cropTop(raw.get(), height)
        val bgBottom = BitmapUtil.cropBottom(raw.get(), height)

        binding.topLayout.run {
            val params = layoutParams
            params.height = height
            layoutParams = params
            // The status bar height is added to the existing top padding so header content sits
            // below the status bar.
            val paddingTop = paddingTop + BarUtils.getStatusBarHeight()
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
            background = BitmapDrawable(resources, bgTop)
        }
        binding.bgView.run {
            background = BitmapDrawable(resources, bgBottom)
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The lower background is shifted up by the list's scroll offset so it moves with
                // the content. An offset of 200 gives a translationY of -200.
                val offset = binding.recyclerView.computeVerticalScrollOffset()
                binding.bgView.translationY = -offset.toFloat()
            }
        })
    }

    private fun initObserver() {
        viewModel.typeList.observe(this) {
            // The old list is captured before the adapter's data is replaced, and the new data is
            // set before dispatching, so the diff maps old positions onto the current list.
            val oldList = mTypeAdapter?.data?.filterIsInstance<TypeUiBean>() ?: mutableListOf()
            mTypeAdapter?.data = ArrayList(it)
            val diff = TypeUiBean.DiffCallBack(oldList, it)
            // Passing true enables move detection between the two lists.
            val result = DiffUtil.calculateDiff(diff, true)
            result.dispatchUpdatesTo(mTypeAdapter!!)

            // The next bar is shown while at least one type is selected.
            val selectedCount = it.count { it.isSelected }
            if (selectedCount > 0) {
                showNext()
            } else {
                hideNext()
            }
        }

        viewModel.navigateNext.observe(this) {
            if (it) {
                // The mall source skips guide 2 and passes the source on, while other sources open
                // guide 2 with only the ids.
                if (mSource == SOURCE_MALL) {
                    BeginnerGuide3Activity.start3(this, typeIdList.toLongArray(), mSource)
                } else {
                    BeginnerGuide2Activity.start2(this, typeIdList.toLongArray())
                }
            }
        }

    }

    private fun initRV() {
        binding.recyclerView.also { rv ->
            mTypeAdapter = SimpleBindingAdapterWithClick.create(this) {
                data = ArrayList()
                setOnItemClick { position, v ->
                    viewModel.selectType(position)
                }
            }
            rv.layoutManager = GridLayoutManager(this, 2)
            rv.adapter = mTypeAdapter

            // This guard prevents spacing from stacking if initRV runs again on the same
            // RecyclerView.
            if (rv.itemDecorationCount == 0) {
                rv.addItemDecoration(
                    GridSpaceItemDecoration(SizeUtils.dp2px(12f), false)
                )
            }

        }
    }


    private fun onClick(v: View) {
        when (v.id) {
            R.id.iv_left -> {
                finish()
            }
            R.id.tv_skip -> {
                DfgaUtil.uploadEvent("android_select_type_skip")
                // Skip marks the guide as shown and opens the main screen without finishing this
                // one.
                PreferenceHelper.getSharedPrefs(true).put("guide_beginning_showed", true)
                MainActivity.start(this, "")
            }
            R.id.tv_next -> {
                DfgaUtil.uploadEvent("android_select_type_next")
                // A null typeList leaves typeIdList empty. Navigation does not happen here: it
                // follows the navigateNext emission once saveTypes completes.
                val ls = viewModel.typeList.value?.filter { it.isSelected }
                    ?.map { it.type.id }
                    ?.toLongArray()
                typeIdList.clear()
                typeIdList.addAll(ls?.toList() ?: listOf())

                viewModel.saveTypes(null, typeIdList)
            }
        }
    }

    private var mTypeAdapter: SimpleBindingAdapterWithClick? = null
    /**
     * This list is shared between onClick and the navigateNext observer, so it must be filled
     * before saveTypes triggers navigation.
     */
    private val typeIdList = ArrayList<Long>()

    fun initData() {
        viewModel.loadData()
    }

    companion object {
        const val EXTRA_SOURCE = "params_source"
        const val TOP_HEIGHT = 152f
        const val SOURCE_MALL = "mall"
        const val DEFAULT_SOURCE = "logOn"

        fun start2(context: Context, source: String) {
            // A Fragment argument is replaced by its host activity.
            val ctx = if ((context as Any) is Fragment) (context as Fragment).requireActivity()
            else context
            val intent = Intent(ctx, BeginnerGuide1Activity::class.java)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (ctx !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(EXTRA_SOURCE, source)
            ctx.startActivity(intent)
        }
    }
}
