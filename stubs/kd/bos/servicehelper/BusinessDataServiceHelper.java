/* Platform stand-in. */
package kd.bos.servicehelper;

import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

public class BusinessDataServiceHelper {

    public static Map<Object, DynamicObject> loadFromCache(String entityName, String selectProperties, QFilter[] filters) {
        return QueryServiceHelper.query(entityName, "id," + selectProperties, filters, "", Integer.MAX_VALUE).stream()
                .collect(Collectors.toMap(row -> row.get("id"), row -> row));
    }
}
