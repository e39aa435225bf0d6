/*
 * Upload state callback that only logs the TransferState it receives under the cosxmlktx tag.
 */
package com.brimemex.focuscafe.base

import android.util.Log
import com.tencent.cos.xml.transfer.TransferState

object UploadStateListener : (TransferState) -> Unit {
    override fun invoke(state: TransferState) {
        Log.d("cosxmlktx", "upload state is : $state")
    }
}
