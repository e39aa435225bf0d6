/*
 * Supplies the COS object target for an upload: the bucket comes from the model's cosService and
 * uploadSts, and the key is a timestamped path.
 */
package com.brimemex.focuscafe.base

import com.tencent.cos.xml.ktx.COSObjectBuilder
import com.tencent.cos.xml.ktx.cosBucket

// 按上传类型取路径前缀，拼上时间戳作为对象 key
class UploadObjectConfigurer(
    private val model: BaseViewModel,
    private val toWhere: Int
) : (COSObjectBuilder) -> Unit {
    override fun invoke(builder: COSObjectBuilder) {
        builder.bucket = cosBucket {
            service = model.cosService
            name = model.uploadSts?.bucketName
        }
        // For example, prefix a/ at 1234 ms gives a/1234.jpg; two uploads to the same toWhere
        // within one millisecond get the same key.
        builder.key = "${model.uploadSts?.authUrl?.get(toWhere)}${System.currentTimeMillis()}.jpg"
    }
}
