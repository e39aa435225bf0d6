/*
 * Base class for the chained uploaders. uploadType either handles a type in a subclass or hands it
 * to next, and upload runs the subclass's uploadBatch a computed number of times. The context
 * field is set by the first upload call and is read by the count, query and batch-size helpers, so
 * those depend on upload having run first.
 */
package com.wellevia.dfga.sdk.upload;

import android.content.Context;

import com.wellevia.dfga.sdk.bean.DeviceInfo;
import com.wellevia.dfga.sdk.bean.Event;
import com.wellevia.dfga.sdk.config.UploadScheduler;
import com.wellevia.dfga.sdk.db.DbManager;
import com.wellevia.dfga.sdk.manager.DeviceInfoManager;
import com.wellevia.dfga.sdk.utils.Logger2;

import java.util.List;

/**
 * Event上传抽象类
 */
public abstract class EventUploader {

    public Context context;

    public EventUploader next;

    public EventUploader(EventUploader next) {
        this.next = next;
    }

    /**
     * 待上传事件的数量
     */
    public abstract long getEventCount();

    /**
     * 计算上传次数: eventSize/piece 向上取整, 至少一次, 最多maxLimitTimes次
     */
    private long calculateTimes(long eventSize, int piece, int maxLimitTimes) {
        // Ceiling division capped at maxLimitTimes. For example, 25 events with piece 10 give 2
        // plus 1 = 3 runs, 250 events give 25 capped to 10, and 0 events still give one run.
        long times = eventSize / piece;
        if (eventSize % piece != 0) {
            times += 1;
        }

        if (times == 0) {
            times += 1;
        }
        Logger2.logDebug("upload event times = " + times);
        return times > maxLimitTimes ? maxLimitTimes : times;
    }

    /**
     * 查询type的事件数量
     */
    public long countEvents(String type) {
        return DbManager.getInstance().getCountByType(context, type);
    }

    /**
     * 上传时具体蔟的大小
     *
     * @return piece
     */
    public int getBatchSize() {
        return UploadScheduler.getInstance().getClientBatchSize(context);
    }

    public void upload(Context context) {
        // Only the first context is kept; later calls reuse it.
        if (this.context == null) {
            this.context = context;
        }

        int piece = getBatchSize();
        long eventSize = getEventCount();

        long times = calculateTimes(eventSize, piece, 10);
        Logger2.logError("piece = " + piece + ", times = " + times);

        DeviceInfo info = DeviceInfoManager.getInstance().getDeviceInfo2(this.context);

        // Each run queries the database again, so a failed batch that was not deleted can be
        // picked up by the next run.
        while (times > 0) {
            uploadBatch(info, piece);
            times--;
        }
    }

    public void uploadType(Context context, String type) {
        if (this.next != null) {
            this.next.uploadType(context, type);
            return;
        }

        Logger2.logDebugFormat("the type is %s which is invalid.", type);
    }

    /**
     * 批量上传, 每次上传piece条
     */
    public abstract void uploadBatch(DeviceInfo info, long piece);

    /**
     * 查询type类型的事件, 最多piece条
     *
     * @param piece 蔟的大小
     * @param type  事件类型
     */
    public List<Event> queryEvents(long piece, String type) {
        return DbManager.getInstance().queryPieces(context, piece, type);
    }
}
