/* OLAP server connection settings. */
package kd.tmc.fpm.olap.common.datasource;

/**
 * Holds one server's address, port and credentials; every field is final and set once in the
 * constructor.
 */
public class ShrekDataSource {

    private final String ip;
    /**
     * The port is kept as text, so no number parsing or range check happens here.
     */
    private final String port;
    private final String username;
    private final String password;

    public ShrekDataSource(String ip, String port, String username, String password) {
        this.ip = ip;
        this.port = port;
        this.username = username;
        this.password = password;
    }

    /** 服务器地址 */
    public String getIp() {
        return ip;
    }

    /** 端口 */
    public String getPort() {
        return port;
    }
}
