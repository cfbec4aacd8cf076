/* Platform stand-in: row conditions. */
package kd.bos.orm.query;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;

public class QFilter {

    private final List<Object[]> conditions = new ArrayList<>();

    public QFilter(String property, String cp, Object value) {
        and(property, cp, value);
    }

    public QFilter and(String property, String cp, Object value) {
        conditions.add(new Object[]{property, cp, value});
        return this;
    }

    public boolean test(DynamicObject row) {
        // Any operator other than = acts as > on longs here; the platform honours each.
        return conditions.stream().allMatch(c -> "=".equals(c[1]) ? c[2].equals(row.get((String) c[0]))
                : row.getLong((String) c[0]) > (Long) c[2]);
    }
}
