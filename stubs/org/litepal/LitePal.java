/*
 * Stand-in for the LitePal library, which no registry here serves: rows are stored for real in
 * an Android SQLite database, one table a class, one column a field (a Date as milliseconds).
 */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LitePal {

    public static FluentQuery order(String column) {
        return new FluentQuery(null, column);
    }

    /**
     * The first string is the where clause, the rest are the values of its ? marks.
     */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions, null);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery(null, null).find(modelClass);
    }

    /**
     * LitePal's deleteAll also takes a where clause; this stub always deletes every row.
     */
    public static int deleteAll(Class<?> modelClass) {
        SQLiteDatabase db = open(modelClass);
        try {
            return db.delete(table(modelClass), null, null);
        } finally {
            db.close();
        }
    }

    public static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    /**
     * The fields that are stored: all the class's own fields but static, transient and
     * synthetic ones.
     */
    public static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /**
     * Opens the database and creates the class's table if it isn't there yet.
     */
    public static SQLiteDatabase open(Class<?> modelClass) {
        // This stub always opens litepal.db and creates a class's table on first use; LitePal
        // takes the database name and the model list from litepal.xml.
        SQLiteDatabase db = LitePalApplication.getContext().openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(modelClass))
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(modelClass)) {
            Class<?> type = field.getType();
            boolean integer = type == Date.class || type == int.class;
            sql.append(", ").append(field.getName()).append(integer ? " INTEGER" : " TEXT");
        }
        db.execSQL(sql.append(")").toString());
        return db;
    }
}
