/* Sync status of an OLAP sync log. */
package kd.tmc.fpm.olap.enums;

public enum ShrekSyncStatus {

    /** 待同步 */
    WAIT_SYNC
}
