package com.brimemex.focuscafe.module.coupon

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseViewModel
import com.brimemex.focuscafe.module.coupon.uibean.CouponUiBean
import com.brimemex.focuscafe.network.repositories.CouponRepository
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CouponViewModel(app: Application): BaseViewModel(app) {

    private val mCouponRepository = CouponRepository()
    /**
     * Held for the whole fetch-and-map block, so a call to doGetCouponList made while it is held
     * returns without starting another request.
     */
    private val mutex = Mutex()

    /**
     * A new list is posted after each completed fetch, even when it is empty, so observers also
     * see cleared results.
     */
    val couponList = MutableLiveData<ArrayList<CouponUiBean>>()

    fun doGetCouponList(couponStatus: Int) {
        // A request is already in progress
        if (mutex.isLocked) return
        doLaunchOnNet({
            mutex.withLock {
                val result = mCouponRepository.getCouponList(couponStatus)
                val list = arrayListOf<CouponUiBean>()
                // A null result or null data adds nothing and is handled the same as an empty
                // response.
                result?.data?.forEach {
                    // Only status 1 and status 2 add items; any other status leaves the list empty
                    // and shows the empty view with the expired-coupons text.
                    when(couponStatus){
                        1 -> list.add(CouponUiBean.Unexpired(it))
                        2 -> list.add(CouponUiBean.Expired(it))
                    }
                }
                couponList.postValue(list)
                if(list.isEmpty()){
                    showEmptyView(
                        background = R.color.transparent,
                        img = R.drawable.ic_empty_task,
                        desc = if(couponStatus == 1) R.string.empty_unexpired_coupons else R.string.empty_expired_coupons
                    )
                }else {
                    showContentView()
                }
            }
        },{
            showErrorView {
                // The retry repeats the request with the same status and goes through the same
                // mutex check.
                doGetCouponList(couponStatus)
            }
        })
    }

}
