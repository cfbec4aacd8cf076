/* The OLAP URL and sync log queries on rows in the platform stand-in. */
package kd.tmc.fpm.olap.example;

import static kd.bos.servicehelper.QueryServiceHelper.TABLES;
import static kd.tmc.fpm.olap.example.OlapExample.log;
import static kd.tmc.fpm.olap.example.OlapExample.setting;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.LongStream;

import org.junit.Test;

import kd.bos.exception.KDBizException;
import kd.tmc.fpm.olap.common.datasource.ShrekDataSourceManager;
import kd.tmc.fpm.olap.enums.ShrekSyncStatus;
import kd.tmc.fpm.olap.model.ShrekSyncLog;
import kd.tmc.fpm.olap.service.log.impl.SyncLogQueryServiceImpl;

/**
 * Each test overwrites the tables it uses with TABLES.put, because TABLES is one static map shared
 * by all tests and the example.
 */
public class OlapTest {

    @Test
    public void urlFromSettingsOfItsGroupOnly() {
        TABLES.put("fpm_global_config", Arrays.asList(setting(3, "other", "port", "9090")));
        // Only a setting of group other exists, so its port does not count and getCurrent is
        // expected to throw KDBizException.
        assertThrows(KDBizException.class, ShrekDataSourceManager::getCurrent);
        TABLES.put("fpm_global_config", Arrays.asList(setting(1, "mddconfiggroup", "serveraddress", "localhost"),
                setting(2, "mddconfiggroup", "port", "8080"), setting(3, "other", "port", "9090")));
        // serveraddress localhost and port 8080 give the host and port of the expected URL, while
        // port 9090 of group other must be ignored.
        assertEquals("http://localhost:8080/bos-olap-webserver/services/httpolap",
                ShrekDataSourceManager.getUrl(ShrekDataSourceManager.getCurrent()));
    }

    @Test
    public void pagesWaitingLogsOfOneSystemInIdOrder() {
        // Wrapped in an ArrayList because the next line inserts into it, and a list from
        // Arrays.asList alone rejects add.
        TABLES.put("fpm_olapsynclog", new ArrayList<>(Arrays.asList(log(1, "WAIT_SYNC", 2), log(2, "SYNCED", 1))));
        // Inserting each id at index 0 leaves ids 2003 down to 3 first, then ids 1 and 2, so the
        // ascending ids expected below show that the query sorts by id rather than keeping table
        // order.
        LongStream.rangeClosed(3, 2003).forEach(id -> TABLES.get("fpm_olapsynclog").add(0, log(id, "WAIT_SYNC", 1)));
        List<List<ShrekSyncLog>> pages = new ArrayList<>();
        // pages::add keeps every page the callback receives, in call order.
        new SyncLogQueryServiceImpl().loadLogsAndExecuteCallback(1L, pages::add);
        // 2001 rows match, so a first page of 2000 leaves the one remaining row for a later page.
        assertEquals(2000, pages.get(0).size());
        // The joined pages must hold ids 3 to 2003 ascending, once each: log 1 of system 2 and
        // SYNCED log 2 are left out and no row repeats across pages.
        assertEquals(LongStream.rangeClosed(3, 2003).boxed().collect(Collectors.toList()),
                pages.stream().flatMap(List::stream).map(ShrekSyncLog::getId).collect(Collectors.toList()));
    }

    @Test
    public void loadsLogsByStatusUpToLimit() {
        // Two rows are WAIT_SYNC, but the limit of 1 allows only one of them.
        TABLES.put("fpm_olapsynclog", Arrays.asList(log(1, "SYNCED", 1), log(2, "WAIT_SYNC", 3), log(3, "WAIT_SYNC", 4)));
        List<ShrekSyncLog> logs = new SyncLogQueryServiceImpl().loadLogsByStatus(ShrekSyncStatus.WAIT_SYNC, 1);
        assertEquals(1, logs.size());
        // SystemId 3 is log 2, which is both first in table order and lowest in id among the
        // waiting rows.
        assertEquals(3L, logs.get(0).getSystemId());
    }
}
