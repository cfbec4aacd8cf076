/*
 * Reads OLAP sync log rows from fpm_olapsynclog and turns each one into a ShrekSyncLog.
 * loadLogsAndExecuteCallback pages through one system's waiting logs by id. Each page holds up to
 * 2000 rows in id order and is handed to the callback. The page's largest id then becomes the
 * lower bound of the next query. loadLogsByStatus does one limited, unordered fetch by status.
 */
package kd.tmc.fpm.olap.service.log.impl;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.orm.util.CollectionUtils;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.tmc.fpm.olap.common.convert.ShrekSyncLogConvert;
import kd.tmc.fpm.olap.enums.ShrekSyncStatus;
import kd.tmc.fpm.olap.model.ShrekSyncLog;
import kd.tmc.fpm.olap.service.log.SyncLogQueryService;

public class SyncLogQueryServiceImpl implements SyncLogQueryService {

    /**
     * 分页加载数据同步待执行日志，并执行回调
     *
     * @param systemId
     * @param callback
     */
    @Override
    public void loadLogsAndExecuteCallback(Long systemId, LoadCallback callback) {
        // Starting at 0 lets the first page take every row whose id is above zero.
        Long maxId = 0L;
        List<ShrekSyncLog> syncLogs = loadByMaxId(systemId, maxId);
        if (CollectionUtils.isEmpty(syncLogs)) {// 没有数据
            return;
        }
        // 执行回调
        callback.execute(syncLogs);
        // 获取最大的主键ID
        maxId = syncLogs.stream().map(ShrekSyncLog::getId).max(Long::compareTo).orElse(null);

        while (!CollectionUtils.isEmpty(syncLogs) || Objects.nonNull(maxId)) {
            syncLogs = loadByMaxId(systemId, maxId);// 用最新的maxId查询
            // An empty page is the point where paging stops.
            if (CollectionUtils.isEmpty(syncLogs)) {
                return;
            }
            // 执行回调
            callback.execute(syncLogs);
            // 重置maxId的值，继续循环
            maxId = syncLogs.stream().map(ShrekSyncLog::getId).max(Long::compareTo).orElse(null);
        }
    }

    private List<ShrekSyncLog> loadByMaxId(Long systemId, Long maxId) {
        //查询条件
        QFilter waitSyncFilter = new QFilter("syncstatus", "=", ShrekSyncStatus.WAIT_SYNC.name());
        waitSyncFilter.and("bodysystem", "=", systemId);
        waitSyncFilter.and("id", ">", maxId);
        //查询字段
        String prop = String.join(",", "id", "entityid", "entityname", "syncstatus", "bodysystem", "synctype");
        // 按id升序排序
        DynamicObjectCollection logList = QueryServiceHelper.query("fpm_olapsynclog", prop, new QFilter[]{waitSyncFilter}, "id asc", 2000);
        if (logList == null || logList.isEmpty()){
            return Collections.emptyList();
        }
        return logList.stream().map(ShrekSyncLogConvert::convert).collect(Collectors.toList());
    }

    @Override
    public List<ShrekSyncLog> loadLogsByStatus(ShrekSyncStatus syncStatus, int limit) {
        //查询条件
        QFilter statusFilter = new QFilter("syncstatus", "=", syncStatus.name());
        // No sort order is given, so the database decides which matching rows fill the limit.
        DynamicObjectCollection logList = QueryServiceHelper.query("fpm_olapsynclog", String.join(",", "id", "entityid", "entityname", "syncstatus", "bodysystem", "synctype"),
                new QFilter[]{statusFilter}, "", limit);
        if (CollectionUtils.isEmpty(logList)) {
            return Collections.emptyList();
        }
        return logList.stream().map(ShrekSyncLogConvert::convert).collect(Collectors.toList());
    }

}
