/*
 * Builds the OLAP server connection settings from key/value rows in the global configuration, and
 * formats the HTTP service address from them. getCurrent reads the cached rows of one config
 * group, maps each key to its value and fills a ShrekDataSource. getUrl then puts that source's IP
 * and port into the URL pattern.
 */
package kd.tmc.fpm.olap.common.datasource;

import java.text.MessageFormat;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class ShrekDataSourceManager {



    /**
     * 供应商类
     */
    public static final String PROVIDER = "kingdee.olap.Shrek";

    /**
     * 从全局配置中读取连接信息
     *
     * @return ShrekDataSource
     */
    public static ShrekDataSource getCurrent(){
        String props = String.join(",", "configkey", "configvalue");
        QFilter qFilter =new QFilter("configgroup", "=","mddconfiggroup");
        Map<Object, DynamicObject> objectMap = BusinessDataServiceHelper.loadFromCache("fpm_global_config", props, new QFilter[]{qFilter});
        // With no rows in the group there is nothing to connect with, so this fails early with a
        // business exception instead of returning a source whose fields are all null.
        if (objectMap.isEmpty()){
            throw new KDBizException("ShrekOlap create connect error, please check config.");
        }
        // Collectors.toMap throws IllegalStateException if two rows share a config key, and any
        // key missing from the rows leaves its field below null.
        Map<String, String> collect = objectMap.values().stream()
                .collect(Collectors.toMap(k -> k.getString("configkey"), v -> v.getString("configvalue")));
        String serverAddress = collect.get("serveraddress");
        String serverPort = collect.get("port");
        String username = collect.get("username");
        String password = collect.get("password");

        return new ShrekDataSource(serverAddress,serverPort,username,password);
    }

    public static final String URL="http://{0}:{1}/bos-olap-webserver/services/httpolap";

    /**
     * 获取链接
     *
     * @return String
     */
    public static String getUrl(ShrekDataSource dataSource) {
        return MessageFormat.format(URL, dataSource.getIp(), dataSource.getPort());
    }
}
