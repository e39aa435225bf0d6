package app.network.config

/**
 * isUpload picks the timeout used for every connect, write and read.
 */
abstract class AbstractClientConfig(val isUpload: Boolean) : ClientConfig {
    companion object {
        /**
         * default request timeout: 15s
         */
        const val DEFAULT_TIMEOUT_S: Long = 15
        /**
         * default upload request timeout: 60s
         */
        const val DEFAULT_UPLOAD_TIMEOUT_S: Long = 60
    }

    /**
     * Subclasses can override this to use any other value.
     */
    override fun clientTimeout(): Long {
        // upload need longer timeout
        return if (isUpload) DEFAULT_UPLOAD_TIMEOUT_S else DEFAULT_TIMEOUT_S
    }
}
