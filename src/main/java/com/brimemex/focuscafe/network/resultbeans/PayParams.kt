package com.brimemex.focuscafe.network.resultbeans

/** An order to pay: the payment SDK's order string and the order id to poll; needPay false means nothing is due. */
class PayParams(
    var orderInfo: String? = null,
    var planOrderId: Long? = null,
    var needPay: Boolean = true,
)
