/*
 * Stand-in for the LitePal library, which no registry here serves: a query built by
 * LitePal.order or LitePal.where, run by find.
 */
package org.litepal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Runs the stored condition and order as one SQLite query and fills a new instance for each row by
 * reflection. Unlike LitePal, it maps only Date, int and string fields.
 */
public class FluentQuery {

    private final String[] conditions;
    private final String order;

    FluentQuery(String[] conditions, String order) {
        this.conditions = conditions;
        this.order = order;
    }

    public <T> List<T> find(Class<T> modelClass) {
        String selection = conditions == null ? null : conditions[0];
        String[] args = conditions == null ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
        List<Field> fields = LitePal.columns(modelClass);
        List<T> rows = new ArrayList<>();
        SQLiteDatabase db = LitePal.open(modelClass);
        try (Cursor cursor = db.query(LitePal.table(modelClass), null, selection, args, null, null, order)) {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T row = constructor.newInstance();
                for (Field field : fields) {
                    int i = cursor.getColumnIndexOrThrow(field.getName());
                    Class<?> type = field.getType();
                    if (cursor.isNull(i)) {
                        continue;
                    } else if (type == Date.class) {
                        field.set(row, new Date(cursor.getLong(i)));
                    } else if (type == int.class) {
                        field.setInt(row, cursor.getInt(i));
                    } else {
                        field.set(row, cursor.getString(i));
                    }
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            db.close();
        }
        return rows;
    }
}
