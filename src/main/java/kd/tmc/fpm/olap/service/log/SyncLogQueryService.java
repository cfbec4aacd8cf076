/* Queries of OLAP sync logs. */
package kd.tmc.fpm.olap.service.log;

import java.util.List;

import kd.tmc.fpm.olap.enums.ShrekSyncStatus;
import kd.tmc.fpm.olap.model.ShrekSyncLog;

/**
 * Two reads of sync logs: paged, with the callback run once per page, or one list by status capped
 * by limit; OlapTest expects the pages to hold only waiting logs of the system, in id order.
 */
public interface SyncLogQueryService {

    /** 分页加载待同步日志 */
    void loadLogsAndExecuteCallback(Long systemId, LoadCallback callback);

    /** 按状态加载日志 */
    List<ShrekSyncLog> loadLogsByStatus(ShrekSyncStatus syncStatus, int limit);

    /** 日志加载回调 */
    interface LoadCallback {

        /** 处理一页日志 */
        void execute(List<ShrekSyncLog> syncLogs);
    }
}
