package app.update.callback

/**
 * 更新任务执行过程对外界的回调
 */
interface UpdateListener {

    /**
     * 开始下载
     */
    fun onStart()

    /**
     * 下载进度
     */
    fun onProgress(progress: Int)

    /**
     * 下载完成
     */
    fun onComplete()

    /**
     * 下载出错
     */
    fun onError(throwable: Throwable?)

}
