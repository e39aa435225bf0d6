/*
 * Shows the message session list. On init it crops a top background to the title bar, sets up a
 * refreshable RecyclerView, observes the view model's session list and two global IM streams, then
 * requests the first page. Each new session list is diffed against the adapter's previous items
 * and dispatched as granular updates. Session events and login results use observeForever with
 * observers held as fields, so the same instances can be removed in onDestroy.
 */
package com.brimemex.focuscafe.module.main.message

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brimemex.focuscafe.R
import app.databinding2.MessageFragmentBinding
import com.brimemex.focuscafe.module.main.BaseMainFragment
import com.brimemex.focuscafe.module.main.MainActivity
import com.brimemex.focuscafe.module.main.message.chat.ChatActivity
import app.chat.session.DiffCallback as MessageListDiffCal
import app.chat.session.MessageListItem as SessionUiBean
import com.brimemex.focuscafe.utils.BitmapUtil
import com.blankj.utilcode.util.SizeUtils
import com.brimemex.focuscafe.utils.init.IMUtil
import app.decoration.BottomSpacingDecoration
import com.brimemex.focuscafe.widget.dialog.NormalDialog
import app.ui.binding2.ListItem
import com.teldavel.androidbase.applibcore.adapter.simpleadapter2.SimpleBindingAdapterWithClick
import com.blankj.utilcode.util.BarUtils
import com.teldavel.androidbase.rkexs.withLinearLayoutManager
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.lang.ref.SoftReference

class MessageFragment : BaseMainFragment<MessageFragmentBinding, MessageViewModel>() {

  private var mMessageAdapter: SimpleBindingAdapterWithClick? = null

  /**
   * Forwards each event's Int code and String payload to the view model; kept as a field so
   * removeObserver gets the exact instance registered.
   */
  private val sessionEventObserver = Observer<Pair<Int, String>> {
    Log.d("XXXXXXX", "${it.first}" )
    mViewModel.dealSessionEvent(it.first, it.second)
  }

  /**
   * Only a true result reloads the first page, silently with no loading indicator; false is
   * ignored.
   */
  private val loginResultObserver = Observer<Boolean> {
    if (it) {
      mViewModel.getSessionList(isRefresh = true, isShowLoading = false)
    }
  }

  /**
   * The session is deleted only from the positive button, after the dialog is dismissed; a null
   * item passes null type and target through.
   */
  internal fun deleteSession(item: SessionUiBean?) {
    NormalDialog.show(childFragmentManager) {
      title(this@MessageFragment.getString(R.string.session_delete_alert))
      message(this@MessageFragment.getString(R.string.session_delete_alert_desc))
      positiveButton {
        label = "确定"
        setClickListener {
          dismiss()
          mViewModel.deleteSession(
            item?.mxSession?.type,
            item?.mxSession?.to
          )
        }
      }
      negativeButton {
        label = "取消"
      }
    }
  }

  private fun initBG() {
    // Top bar height in px plus status bar height; at density 3 with a 72px status bar this is 156
    // + 72 = 228px.
    val paddingTop = SizeUtils.dp2px(topBarHeight) + BarUtils.getStatusBarHeight()
    // The decoded image is split at paddingTop: the upper slice backs the title frame, the rest
    // backs placeholderView.
    val refOriginBitmap = SoftReference(BitmapFactory.decodeResource(resources, R.drawable.bg_main_top))
    val bitmapTop = BitmapUtil.cropTop(refOriginBitmap.get(), paddingTop)
    val bitmapBottom = BitmapUtil.cropBottom(refOriginBitmap.get(), paddingTop)
    with(mBinding.frameLayout) {
      layoutParams = layoutParams.apply {
        height = paddingTop
      }
      // Adds the status bar height to the existing top padding so the bar's content sits below the
      // status bar.
      setPadding(paddingLeft, this.paddingTop + BarUtils.getStatusBarHeight(), paddingRight, paddingBottom)
      background = BitmapDrawable(resources, bitmapTop)
    }
    with(mBinding.placeholderView) {
      background = BitmapDrawable(this@MessageFragment.resources, bitmapBottom)
    }
    with(mBinding.recyclerView) {
      addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
          super.onScrolled(recyclerView, dx, dy)
          // Shifting the placeholder up by the scroll offset makes the lower background move with
          // the list; an offset of 300px gives translationY -300.
          val computeVerticalScrollOffset = mBinding.recyclerView.computeVerticalScrollOffset()
          mBinding.placeholderView.translationY = -computeVerticalScrollOffset.toFloat()
        }
      })
    }

  }

  private fun initData() {
    mViewModel.getSessionList(isRefresh = true, isShowLoading = true)
  }

  companion object {
    /**
     * In dp; initBG converts it to px and adds the status bar height.
     */
    const val topBarHeight = 52f
  }

  private fun initMessage() {
    mMessageAdapter = SimpleBindingAdapterWithClick.create(this, MessageAdapterSetup(this))
    with(mBinding.recyclerView) {
      withLinearLayoutManager(requireContext()).adapter = mMessageAdapter
      // Prevents stacking a second spacing decoration if this runs again on the same RecyclerView.
      if (itemDecorationCount == 0) {
        addItemDecoration(
          BottomSpacingDecoration(SizeUtils.dp2px(16f))
        )
      }
    }
    with(mBinding.refreshLayout) {
      // Refresh reloads from the first page, load-more requests the next one; the listeners go on
      // the view model's refreshConfig, which is then bound to the layout.
      val config = mViewModel.refreshConfig.apply {
        setOnRefreshListener(OnRefreshListener {
          mViewModel.getSessionList(isRefresh = true)
        })
        setOnLoadMoreListener(OnLoadMoreListener {
          mViewModel.getSessionList(isRefresh = false)
        })
      }
      bind(config, this@MessageFragment)
    }
  }

  private fun initObserve() = with(mViewModel) {
    sessionListLiveData.observe(this@MessageFragment) {
        // Snapshot the old items before the new data replaces them; the diff needs the previous
        // contents, so this line must stay above the replacement.
        val oldList = mMessageAdapter?.data?.filterIsInstance<SessionUiBean>() ?: ArrayList()
        mMessageAdapter?.data = ArrayList<ListItem>().apply { addAll(it) }
      // detectMoves is true; updates are dispatched after the data swap so the notifications match
      // the new contents.
      DiffUtil
        .calculateDiff(MessageListDiffCal(oldList, it), true)
        .dispatchUpdatesTo(mMessageAdapter!!)
    }
    IMUtil.sessionEventLiveData.observeForever(sessionEventObserver)
    IMUtil.loginResult.observeForever(loginResultObserver)
  }

  /**
   * initMessage must run before initObserve, whose observer dereferences the adapter with !!;
   * initData comes last so results arrive after observers exist.
   */
  override fun init(bundle: Bundle?) {
    mBinding.viewModel = mViewModel
    mBinding.clickHandler = View.OnClickListener(this@MessageFragment::onClick)
    initBG()
    initMessage()
    initObserve()
    initData()
  }

  override fun onDestroy() {
    super.onDestroy()
    IMUtil.sessionEventLiveData.removeObserver(sessionEventObserver)
    IMUtil.loginResult.removeObserver(loginResultObserver)
  }

  override fun getViewLayoutId(): Int = R.layout.frag_message

  /**
   * position indexes the adapter data directly, and the item is cast to a session to read its type
   * and target.
   */
  internal fun onItemClick(position: Int, view: View) {
    val context = requireContext()
    ChatActivity.start(
      context,
      (mMessageAdapter?.data?.get(position) as SessionUiBean).mxSession.type,
      (mMessageAdapter?.data?.get(position) as SessionUiBean).mxSession.to
    )
  }

  /**
   * Only the unlock-template view opens MainActivity with its tag; other ids do nothing.
   */
  private fun onClick(view: View) = when (view.id) {
    R.id.tv_unlock_template -> {
      MainActivity.start(requireContext(), "tag_template_plan")
    }
    else -> {}
  }

}
