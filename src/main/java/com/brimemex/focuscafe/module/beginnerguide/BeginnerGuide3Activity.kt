/*
 * Shows a two-column grid of experts for the user to pick from, then submits the picks together
 * with type ids passed in by the caller. init reads the intent extras and binds the view model. It
 * then builds the header background, the grid and the observers, and only then asks the view model
 * to load the list, so the first emission finds the adapter and observers in place. Each new
 * expert list replaces the adapter data, dispatches a diff against the previous items, and slides
 * the next button in or out depending on whether any item is selected. When guideFinished turns
 * true, the mall source goes to MainActivity and any other source goes to BeginnerGuide4Activity.
 */
package com.brimemex.focuscafe.module.beginnerguide

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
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
import com.brimemex.focuscafe.data.guide.expert.ExpertItem
import com.brimemex.focuscafe.databinding.ActBeginnerGuide3Binding
import com.brimemex.focuscafe.module.main.MainActivity
import com.blankj.utilcode.util.SizeUtils
import app.util.GridSpacingItemDecoration as GridSpaceItemDecoration
import com.brimemex.focuscafe.utils.BitmapUtil
import com.brimemex.focuscafe.utils.init.dfga.DfgaUtil
import com.teldavel.androidbase.applibcore.adapter.simpleadapter2.SimpleBindingAdapterWithClick
import java.lang.ref.SoftReference

class BeginnerGuide3Activity :
    BaseActivity<ActBeginnerGuide3Binding, BeginnerGuideViewModel>() {

    companion object {
        const val EXTRA_TYPE_ID_LIST = "params_type_id_list"
        const val EXTRA_SOURCE = "params_source"
        const val SOURCE_MALL = "mall"
        const val SOURCE_LOG_ON = "logOn"
        const val TOP_HEIGHT_DP = 152f

        fun start3(context: Context, typeIds: LongArray, source: String = SOURCE_LOG_ON) {
            val anyContext: Any = context
            val realContext = if (anyContext is Fragment) anyContext.requireActivity() else context
            val intent = Intent(realContext, BeginnerGuide3Activity::class.java)
            // Starting an activity from a non-activity context requires a new task, so the flag is
            // added only in that case.
            if (realContext !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(EXTRA_TYPE_ID_LIST, typeIds)
            intent.putExtra(EXTRA_SOURCE, source)
            realContext.startActivity(intent)
        }
    }

    /**
     * Filled once in init from the long array extra; it stays empty when the extra is missing and
     * is passed unchanged to submitExperts.
     */
    private val typeIdList = arrayListOf<Long>()
    private var mExpertAdapter: SimpleBindingAdapterWithClick? = null
    private var mSource: String = SOURCE_LOG_ON

    override fun getViewLayoutId() = R.layout.act_beginner_guide3

    override fun init(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        // A missing source falls back to logOn, which sends a finished guide on to
        // BeginnerGuide4Activity.
        mSource = intent.getStringExtra(EXTRA_SOURCE) ?: SOURCE_LOG_ON
        typeIdList.addAll(intent.getLongArrayExtra(EXTRA_TYPE_ID_LIST)?.toList() ?: arrayListOf())
        binding.setSource(mSource)
        binding.setVm(viewModel)
        binding.setOnClick { onClick(it) }
        initBGTop()
        initRV()
        initObserver()
        initData()
    }

    private fun initRV() {
        binding.rv.let {
            mExpertAdapter = SimpleBindingAdapterWithClick.create(this) {
                data = arrayListOf()
                // The click only toggles the selection in the view model; the grid is redrawn when
                // the resulting list reaches the expertList observer.
                setOnItemClick { position, v ->
                    viewModel.toggleExpert(position)
                }
            }
            it.layoutManager = GridLayoutManager(this, 2)
            it.adapter = mExpertAdapter
            // The guard keeps a second 12dp spacing decoration from stacking up if initRV runs
            // again on the same RecyclerView.
            if (it.itemDecorationCount == 0) {
                val itemDecoration = GridSpaceItemDecoration(SizeUtils.dp2px(12f), false)
                it.addItemDecoration(itemDecoration)
            }
        }
    }

    fun initData() {
        viewModel.loadExpertList()
    }

    private fun initObserver() {
        viewModel.guideFinished.observe(this) {
            if (it) {
                if (mSource == SOURCE_MALL)
                    MainActivity.start(this, "")
                else
                    BeginnerGuide4Activity.start(this)
            }
        }
        viewModel.expertList.observe(this) { list ->
            val oldList = mExpertAdapter?.data?.filterIsInstance(ExpertItem::class.java) ?: arrayListOf()
            mExpertAdapter?.data = ArrayList<Any>().apply { addAll(list) }
            val diffResult = ExpertItem.DiffCallback(oldList, list)
                .run { DiffUtil.calculateDiff(this, true) }
            diffResult.dispatchUpdatesTo(mExpertAdapter!!)
            // Any selected item shows the next button, and none hides it.
            if (list.count { it.isSelected } > 0) {
                showNext()
            } else {
                hideNext()
            }
        }
    }

    private fun initBGTop() {
        // Header height in pixels is 152dp plus the status bar; for example, at density 3 with a
        // 72px status bar that gives 456 + 72 = 528.
        val actualTopHeight = SizeUtils.dp2px(TOP_HEIGHT_DP) + BarUtils.getStatusBarHeight()
        val bitmap: SoftReference<Bitmap> = SoftReference(
            BitmapFactory.decodeResource(resources, R.drawable.bg_main_top)
        )
        // Both crops use the same height, so the header gets the image's top part and the title
        // gets the rest, and together they read as one picture.
        val topBitmap = BitmapUtil.cropTop(bitmap.get(), actualTopHeight)
        val bottomBitmap = BitmapUtil.cropBottom(bitmap.get(), actualTopHeight)
        binding.top.run {
            layoutParams = layoutParams.apply {
                height = actualTopHeight
            }
            // Extra top padding keeps the header content below the transparent status bar.
            setPadding(paddingLeft, paddingTop + BarUtils.getStatusBarHeight(), paddingRight, paddingBottom)
            background = BitmapDrawable(resources, topBitmap)
        }
        binding.tvTitle.background = BitmapDrawable(binding.tvTitle.resources, bottomBitmap)

        // The title background scrolls together with the list content
        binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The title moves up by the list's total scroll offset, so after scrolling 200px
                // its translationY is -200.
                val offset = binding.rv.computeVerticalScrollOffset()
                binding.tvTitle.run {
                    translationY = -offset.toFloat()
                }
            }
        })
    }

    private fun onClick(v: View) {
        when (v.id) {
            R.id.iv_left -> {
                finish()
            }
            R.id.tv_skip -> {
                DfgaUtil.uploadEvent("android_select_talent_skip")
                MainActivity.start(this, "")
            }
            R.id.tv_next -> {
                DfgaUtil.uploadEvent("android_select_talent_ensure")
                viewModel.submitExperts(
                    viewModel.expertList.value?.filter { it.isSelected }?.map {
                        it.expert.authorId
                    } ?: arrayListOf(),
                    typeIdList
                )
            }
        }
    }

    private fun hideNext() {
        // A translationY of 0 is treated as already hidden, so no animation runs before the button
        // has first been shown.
        if (binding.tvNext.translationY == 0f) return
        binding.tvNext.run {
            val height = height
            // Shrink the list's bottom margin while the button slides out
            animate().translationY(height.toFloat()).setUpdateListener {
                binding.rv.run {
                    val lp = layoutParams as ViewGroup.MarginLayoutParams
                    // animatedValue is read as the animation fraction from 0 to 1, so the margin
                    // falls from height to 0; for example, height 120 at fraction 0.25 gives 90.
                    lp.bottomMargin = height - (height * (it.animatedValue as Float)).toInt()
                    layoutParams = lp
                }
            }.start()
        }
    }

    private fun showNext() {
        // A negative translationY means the button is already showing.
        if (binding.tvNext.translationY < 0f) return
        binding.tvNext.run {
            val height = height
            // Grow the list's bottom margin while the button slides in
            animate().translationY(-height.toFloat()).setUpdateListener {
                binding.rv.run {
                    val lp = layoutParams as ViewGroup.MarginLayoutParams
                    // The margin grows from 0 to the button height, e.g. 60 at fraction 0.5 for a
                    // 120px button, so the last row is not covered by the button.
                    lp.bottomMargin = (height * (it.animatedValue as Float)).toInt()
                    layoutParams = lp
                }
            }.start()
        }
    }
}
