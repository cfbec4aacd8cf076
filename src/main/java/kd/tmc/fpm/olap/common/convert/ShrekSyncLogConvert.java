/* Turns a fpm_olapsynclog row into a ShrekSyncLog. */
package kd.tmc.fpm.olap.common.convert;

import kd.bos.dataentity.entity.DynamicObject;
import kd.tmc.fpm.olap.model.ShrekSyncLog;

public class ShrekSyncLogConvert {

    /** 查询行转为同步日志 */
    public static ShrekSyncLog convert(DynamicObject row) {
        // Argument order must match the ShrekSyncLog constructor, since id, entityid and
        // bodysystem are all long and would swap without error; bodysystem becomes systemId.
        return new ShrekSyncLog(row.getLong("id"), row.getLong("entityid"), row.getString("entityname"),
                row.getString("syncstatus"), row.getLong("bodysystem"), row.getString("synctype"));
    }
}
