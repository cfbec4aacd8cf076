/* One OLAP sync log row. */
package kd.tmc.fpm.olap.model;

/**
 * Immutable value: every field is final and set only by the constructor, and only id and systemId
 * have getters.
 */
public class ShrekSyncLog {

    private final long id;
    private final long entityId;
    private final String entityName;
    /**
     * Kept as the raw column text, such as WAIT_SYNC or SYNCED, not as the ShrekSyncStatus enum,
     * which defines only WAIT_SYNC.
     */
    private final String syncStatus;
    private final long systemId;
    private final String syncType;

    /**
     * Parameter order must match the converter's call; three longs and three strings can be
     * swapped without a compile error.
     */
    public ShrekSyncLog(long id, long entityId, String entityName, String syncStatus, long systemId, String syncType) {
        this.id = id;
        this.entityId = entityId;
        this.entityName = entityName;
        this.syncStatus = syncStatus;
        this.systemId = systemId;
        this.syncType = syncType;
    }

    /** 主键 */
    public long getId() {
        return id;
    }

    /** 体系ID */
    public long getSystemId() {
        return systemId;
    }
}
