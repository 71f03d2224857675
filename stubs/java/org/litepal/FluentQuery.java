package org.litepal;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for LitePal's query: where and order, then find. */
public class FluentQuery {
    private String where;
    private String[] arguments;
    private String order;

    public FluentQuery where(String... conditions) {
        where = LitePal.clause(conditions);
        arguments = LitePal.arguments(conditions);
        return this;
    }

    public FluentQuery order(String column) {
        order = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        List<T> list = new ArrayList<>();
        List<Field> fields = LitePal.columns(modelClass);
        try (Cursor cursor = LitePal.getDatabase().query(LitePal.table(modelClass), null, where, arguments, null, null, order)) {
            while (cursor.moveToNext()) {
                T item = modelClass.getDeclaredConstructor().newInstance();
                for (Field field : fields) {
                    String value = cursor.getString(cursor.getColumnIndexOrThrow(field.getName()));
                    Class<?> type = field.getType();
                    if (value != null) {
                        // Fields that are not String, boolean or int are read as Long here, unlike
                        // LitePal, which also reads float, double and Date fields.
                        field.set(item, type == String.class ? value : type == boolean.class ? (Object) "1".equals(value)
                                : type == int.class ? (Object) Integer.valueOf(value) : Long.valueOf(value));
                    }
                }
                list.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }
}
