/*
 * Shows one VIP membership page whose position comes from its arguments, reading that entry from
 * an activity-scoped VIPCenterViewModel it shares with the other pages. `init` binds the entry,
 * restores the selected card, builds the empty adapters for the flipper and the three lists, and
 * then subscribes. Each emission of `userMemberShipList` rebinds the entry, replaces every
 * adapter's data, reloads the two illustrations and restarts the flipper. The selected card is
 * stored per membership type in the shared `selectCardMap`, so sibling pages and recreated
 * fragments get it back.
 */
package com.brimemex.focuscafe.module.vip

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseDialogViewModel
import com.brimemex.focuscafe.base.BaseFragment
import com.brimemex.focuscafe.databinding.FragVipFragmentBinding
import com.brimemex.focuscafe.widget.SpaceItemDecoration
import com.brimemex.focuscafe.decoration.SpaceItemDecoration2
import com.brimemex.focuscafe.module.hybrid.NativeWebActivity
import com.brimemex.focuscafe.module.vip.item.AuthorTagItem
import com.brimemex.focuscafe.module.vip.item.HotTemplateItem
import com.brimemex.focuscafe.module.vip.item.NewerTemplateItem
import com.brimemex.focuscafe.network.resultbeans.UserMemberShipStore
import com.blankj.utilcode.util.SizeUtils
import com.brimemex.focuscafe.widget.HorizontalRecyclerview
import com.teldavel.androidbase.applibcore.adapter.simpleadapter2.SimpleBindingAdapterWithClick
import java.io.File

class VIPFragment: BaseFragment<FragVipFragmentBinding, BaseDialogViewModel>() {

    companion object {
        const val PARAM_CUR_POS = "params_cur_pos"

        /**
         * The position goes into the arguments because `init` reads it with `requireArguments`,
         * which throws if the fragment was created without this factory.
         */
        fun newInstance(curPos: Int): VIPFragment {
            return VIPFragment().apply {
                val b = Bundle()
                b.putInt(PARAM_CUR_POS, curPos)
                arguments = b
            }
        }
    }

    /**
     * Every VIPFragment in the same activity gets this one instance and uses `mCurPos` to pick its
     * own entry from the shared list.
     */
    private val realViewModel by activityViewModels<VIPCenterViewModel>()

    /**
     * This is the index into `userMemberShipList`; it stays 0 until `init` reads the arguments.
     */
    private var mCurPos = 0

    override fun getViewLayoutId(): Int = R.layout.frag_vip_fragment

    override fun init(savedInstanceState: Bundle?) {
        val pageViewModel: VIPCenterViewModel = realViewModel
        binding.nViewModel = pageViewModel
        binding.clickUtil = View.OnClickListener { onClick(it) }
        mCurPos = requireArguments().getInt(PARAM_CUR_POS)
        // `getOrNull` gives null when the list is null or the index is past its end, and any throw
        // also gives null, so the page can still bind with no store.
        val store = try {
            realViewModel.userMemberShipList.value?.getOrNull(mCurPos)
        } catch (e: Throwable) {
            null
        }
        binding.kVipStore = store
        // This restores the card saved for this membership type. For example, if the map holds 5L
        // to 2, the card position is 2. A null store or a missing key gives 0, and
        // `setSelectCardPos` writes the value back into the map.
        setSelectCardPos(store?.let { pageViewModel.selectCardMap[it.membershipTypeId] } ?: 0)

        initDanmu()
        initExpert()
        initNewerTemplate()
        initHotTemplate()

        // The subscription is made last because its callback writes into the adapters created
        // above; until they exist, the safe calls would drop the data.
        initObserver()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping the flipper and detaching its adapter means no further flips call back into a
        // destroyed fragment.
        binding.containerFlipper.stopFlipping()
        binding.containerFlipper.adapter = null
    }

    private var mExpertAdapter: SimpleBindingAdapterWithClick? = null

    private var mNewerTemplateAdapter: SimpleBindingAdapterWithClick? = null

    private var mHotTemplateAdapter: SimpleBindingAdapterWithClick? = null

    private fun onClick(v: View) {

    }

    /*一些工具方法*/
    fun getSelectCardPos(): Int = try {
        // This falls back to 0 when no card position is bound or when reading the binding throws.
        binding.kCardPos ?: 0
    } catch (e: Throwable) {
        0
    }

    /**
     * The position is written both to the binding and to the shared map, keyed by the store's
     * `membershipTypeId`, or by 0L when no store is bound. Any exception is swallowed.
     */
    fun setSelectCardPos(selectCardPos: Int) {
        try {
            binding.kCardPos = selectCardPos
            val element = binding.kVipStore
            realViewModel.selectCardMap[element?.membershipTypeId ?: 0L] = selectCardPos
        } catch (e: Throwable) {
        }
    }

    private var mDanmuAdapter: BaseAdapter? = null
    private fun clickTemplateItem(template: UserMemberShipStore.Template) {
        // A template without `h5Url` does nothing when clicked.
        val openUrl = template.h5Url ?: return
        NativeWebActivity.start(requireContext(), url = openUrl)
    }

    /**
     * This is the backing list for the flipper adapter. `refreshDanmu` replaces its contents in
     * place, so the adapter never needs a new reference.
     */
    private val mCustomerList = mutableListOf<UserMemberShipStore.Customer>()

    private fun initDanmu() {
        binding.containerFlipper.apply {
            setInAnimation(requireContext(), R.animator.flipper_in)
            setOutAnimation(requireContext(), R.animator.flipper_out)
        }
        // `getView` inflates a fresh row on every call and ignores `convertView`. Item ids come
        // from each customer's `hashCode`, so equal customers share an id.
        mDanmuAdapter = object : BaseAdapter() {
            override fun getItem(position: Int) = mCustomerList[position]
            override fun getItemId(position: Int) = mCustomerList[position].hashCode().toLong()
            override fun getCount() = mCustomerList.size

            @SuppressLint("ViewHolder")
            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                return LayoutInflater.from(requireActivity())
                    .inflate(R.layout.li_vip_card_flipper, parent, false).apply {
                        val li = mCustomerList[position]
                        val ivAvatar = findViewById<ImageView>(R.id.iv_avatar)
                        // Avatar loading is skipped once the activity is destroyed; the name text
                        // is still set.
                        if (!requireActivity().isDestroyed) {
                           Glide.with(ivAvatar).load(li.avatar)
                               .placeholder(R.drawable.ic_avatar).circleCrop().into(ivAvatar)
                        }
                        // Shows only the first character of the nickname followed by asterisks; a
                        // null or empty nickname shows only the asterisks.
                        findViewById<TextView>(R.id.tv_name).text = "${li.nickname?.firstOrNull() ?: ""}**加入了${binding.kVipStore?.membershipType}会员"
                    }
            }

        }
        binding.containerFlipper.adapter = mDanmuAdapter
    }

    private fun initExpert() {
        mExpertAdapter = SimpleBindingAdapterWithClick.create(this) {
            data = mutableListOf()
            setOnItemClick { position, v ->

            }
        }
        binding.rcvExpert.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = mExpertAdapter
            // The count check keeps a repeated `init` on the same RecyclerView from stacking a
            // second spacing decoration.
            if (itemDecorationCount == 0) {
                addItemDecoration(SpaceItemDecoration2(margin = SizeUtils.dp2px(12f), spacing =  SizeUtils.dp2px(12f), top = SizeUtils.dp2px(8f)))
            }
        }
    }

    private fun initNewerTemplate() {
        mNewerTemplateAdapter = SimpleBindingAdapterWithClick.create(this) {
            data = mutableListOf()
            // Positions that do not hold a NewerTemplateItem are ignored.
            setOnItemClick { position, _ ->
                val ai = data[position] as? NewerTemplateItem ?: return@setOnItemClick
                clickTemplateItem(ai.cust)
            }
        }
        binding.rcvNewerTemplate.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = mNewerTemplateAdapter
            if (itemDecorationCount == 0) {
                addItemDecoration(SpaceItemDecoration2(margin = SizeUtils.dp2px(12f), spacing =  SizeUtils.dp2px(12f), top = SizeUtils.dp2px(8f)))
            }
        }
    }

    private fun initHotTemplate() {
        mHotTemplateAdapter = SimpleBindingAdapterWithClick.create(this) {
            data = mutableListOf()
            // Positions that do not hold a HotTemplateItem are ignored.
            setOnItemClick { position, _ ->
                val ai = data[position] as? HotTemplateItem ?: return@setOnItemClick
                clickTemplateItem(ai.cust)
            }
        }
        binding.rcvHotTemplate.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = mHotTemplateAdapter
            if (itemDecorationCount == 0) {
                addItemDecoration(SpaceItemDecoration(margin = SizeUtils.dp2px(12f), spacing =  SizeUtils.dp2px(12f), bottom = SizeUtils.dp2px(16f)))
            }
        }
    }

    private fun initObserver() {
        // Each emission fully replaces the page content from the entry at `mCurPos`.
        realViewModel.userMemberShipList.observe(this) {
            val store = it!![mCurPos]
            binding.kVipStore = store
            //专家
            val authors = store.authorUrl?.split("__")?.map { item -> AuthorTagItem(item) } ?: arrayListOf()
            // The mapped list is wrapped in a new ArrayList, so the adapter gets its own mutable
            // list before it is told to redraw.
            mExpertAdapter?.data = ArrayList(authors)
            mExpertAdapter?.notifyDataSetChanged()
            //新上模版
            val newerTemplate = store.newArrivalTemplateList?.map{ item -> NewerTemplateItem(item)} ?: arrayListOf()
            mNewerTemplateAdapter?.data = ArrayList(newerTemplate)
            mNewerTemplateAdapter?.notifyDataSetChanged()
            //热门模版
            val hotTemplate = store.hotTemplateList?.map{ item -> HotTemplateItem(item) } ?: arrayListOf()
            mHotTemplateAdapter?.data = ArrayList(hotTemplate)
            mHotTemplateAdapter?.notifyDataSetChanged()
            //插画
            initImage()
            //轮播
            refreshDanmu()
        }
    }

    private fun initImage() {
        // `downloadOnly` fetches the upper image to a file. On success, `setImageURI` is posted to
        // the view's queue. Returning false in both callbacks leaves Glide's default handling in
        // place.
        Glide.with(this).downloadOnly().load(binding.kVipStore?.upperImageUrl).listener(object : RequestListener<File> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<File>?,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }

            override fun onResourceReady(
                resource: File?,
                model: Any?,
                target: Target<File>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                binding.ivVipPicTop.post { binding.ivVipPicTop.setImageURI(Uri.fromFile(resource)) }
                return false
            }

        }).submit()
        // The lower illustration is loaded the same way into `ivVipPicBottom`.
        Glide.with(this).downloadOnly().load(binding.kVipStore?.lowerImageUrl).listener(object : RequestListener<File> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<File>?,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }

            override fun onResourceReady(
                resource: File?,
                model: Any?,
                target: Target<File>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                binding.ivVipPicBottom.post { binding.ivVipPicBottom.setImageURI(Uri.fromFile(resource)) }
                return false
            }

        }).submit()
    }

    /**
     * A store with no customer list clears the flipper rows. `startFlipping` is called on every
     * emission, even when the list is empty.
     */
    private fun refreshDanmu() {
        val list = binding.kVipStore?.customerList ?: mutableListOf()
        mCustomerList.clear()
        mCustomerList.addAll(list)
        mDanmuAdapter?.notifyDataSetChanged()
        binding.containerFlipper.startFlipping()
    }
}
