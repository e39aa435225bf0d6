/*
 * Configures a COS service builder from an UploadSts, setting region, an HTTPS host and a
 * credential provider that builds session credentials from the temporary key, token and server
 * time.
 */
package com.brimemex.focuscafe.base

import com.brimemex.focuscafe.network.resultbeans.UploadSts
import com.tencent.cos.xml.ktx.COSServiceBuilder
import com.tencent.qcloud.core.auth.SessionQCloudCredentials

class CosServiceConfigurer(private val sts: UploadSts) : (COSServiceBuilder) -> Unit {
    override fun invoke(builder: COSServiceBuilder) {
        with(builder) {
            configuration {
                setRegion(sts.region)
                // 去掉 host 开头的协议前缀
                setHostFormat(sts.host.substring(8))
                isHttps(true)
            }
            credentialProvider {
                lifecycleCredentialProvider {
                    // serverTime is divided by 1000, so it is read as milliseconds, while
                    // tokenExpire is added as seconds: serverTime 5,000,000 and tokenExpire 600
                    // give a valid window from 5000 to 5600.
                    SessionQCloudCredentials(
                        sts.tmpSecretId,
                        sts.tmpSecretKey,
                        sts.sessionToken,
                        sts.serverTime / 1000,
                        sts.serverTime / 1000 + sts.tokenExpire
                    )
                }
            }
        }
    }
}
