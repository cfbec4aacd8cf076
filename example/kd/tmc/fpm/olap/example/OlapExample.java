/* Fills the platform stand-in's rows and prints the OLAP URL and sync logs. */
package kd.tmc.fpm.olap.example;

import static kd.bos.servicehelper.QueryServiceHelper.TABLES;

import java.util.Arrays;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.tmc.fpm.olap.common.datasource.ShrekDataSourceManager;
import kd.tmc.fpm.olap.enums.ShrekSyncStatus;
import kd.tmc.fpm.olap.model.ShrekSyncLog;
import kd.tmc.fpm.olap.service.log.impl.SyncLogQueryServiceImpl;

/**
 * Seeds the shared in-memory tables, then runs the URL lookup and both log queries on those rows,
 * printing each result.
 */
public class OlapExample {

    /** 入口 */
    public static void main(String[] args) {
        // The tables must be filled before any query runs, because the query helper streams
        // TABLES.get(name), which is null for a table never put.
        TABLES.put("fpm_global_config", Arrays.asList(setting(1, "mddconfiggroup", "serveraddress", "127.0.0.1"),
                setting(2, "mddconfiggroup", "port", "8080")));
        // Ids 5, 2 and 4 wait and belong to system 1, id 3 is SYNCED and id 1 belongs to system 2,
        // so the output shows which rows the status and system filters drop.
        TABLES.put("fpm_olapsynclog", Arrays.asList(log(5, "WAIT_SYNC", 1), log(2, "WAIT_SYNC", 1), log(3, "SYNCED", 1),
                log(1, "WAIT_SYNC", 2), log(4, "WAIT_SYNC", 1)));
        // getCurrent reads the mddconfiggroup settings put above; OlapTest expects a
        // KDBizException when that group has none.
        System.out.println(ShrekDataSourceManager.getUrl(ShrekDataSourceManager.getCurrent()));
        SyncLogQueryServiceImpl service = new SyncLogQueryServiceImpl();
        service.loadLogsAndExecuteCallback(1L, logs -> print("page of system 1:", logs));
        // Asks for at most 3 WAIT_SYNC logs while four rows (ids 5, 2, 1, 4) have that status.
        print("WAIT_SYNC:", service.loadLogsByStatus(ShrekSyncStatus.WAIT_SYNC, 3));
    }

    /** 配置行 */
    public static DynamicObject setting(long id, String group, String key, String value) {
        // Arguments alternate name and value, as the DynamicObject constructor reads them in
        // pairs; long parameters box to Long, which getLong's cast needs.
        return new DynamicObject("id", id, "configgroup", group, "configkey", key, "configvalue", value);
    }

    /** 同步日志行 */
    public static DynamicObject log(long id, String status, long systemId) {
        // Fills exactly the six columns ShrekSyncLogConvert reads; entityid reuses the id and
        // synctype is always ADD.
        return new DynamicObject("id", id, "entityid", id, "entityname", "e", "syncstatus", status,
                "bodysystem", systemId, "synctype", "ADD");
    }

    private static void print(String title, List<ShrekSyncLog> logs) {
        System.out.println(title);
        logs.forEach(log -> System.out.println("  log " + log.getId() + " of system " + log.getSystemId()));
    }
}
