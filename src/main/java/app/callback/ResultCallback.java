package app.callback;

/**
 * 异步结果回调
 */

public interface ResultCallback<T>
{
	/**
	 * 异步结果回调
	 *
	 * @param result 异步方法返回的结果
	 */
	void onResult(T result);
}
