/*
 * Exposes coin balance and coin purchase calls as suspend methods, each forwarding to the lazily
 * obtained CoinApiService inside the inherited request helper.
 */
package com.brimemex.focuscafe.network.repositories

import com.brimemex.focuscafe.network.apiService.CoinApiService
import app.common.net.obtainServiceNor
import com.teldavel.androidbase.network.BaseRepository
import com.teldavel.androidbase.network.retrofit.RepositoryManager

class CoinRepository : BaseRepository() {

    /**
     * Obtained only on first access, then reused.
     */
    private val mService: CoinApiService by lazy {
        RepositoryManager.instance.obtainServiceNor( CoinApiService::class.java)
    }
    suspend fun coinBalance() = request {
        mService.coinBalance()
    }

    /**
     * 金币充值下单
     * @param payGateway 支付网关
     * @param productId 商品ID
     */
    suspend fun coinBuy(payGateway: Int = 2, productId: Long) = request {
        // Callers may omit payGateway, which then defaults to 2.
        mService.coinBuy(payGateway, productId)
    }

}
