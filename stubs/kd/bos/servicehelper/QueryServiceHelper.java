/* Platform stand-in: queries TABLES. */
package kd.bos.servicehelper;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;

public class QueryServiceHelper {

    public static final Map<String, List<DynamicObject>> TABLES = new HashMap<>();

    public static DynamicObjectCollection query(String entityName, String selectFields, QFilter[] filters, String orderBys, int top) {
        Stream<DynamicObject> rows = TABLES.get(entityName).stream()
                .filter(row -> Arrays.stream(filters).allMatch(filter -> filter.test(row)));
        if (!orderBys.isEmpty()) {
            // Sorts ascending on the first field only, ignoring desc and later keys, which the
            // platform honours.
            rows = rows.sorted(Comparator.comparing(row -> row.getLong(orderBys.split(" ")[0])));
        }
        return rows.limit(top).map(row -> new DynamicObject(Arrays.stream(selectFields.split(","))
                .flatMap(field -> Stream.of(field, row.get(field))).toArray()))
                .collect(Collectors.toCollection(DynamicObjectCollection::new));
    }
}
