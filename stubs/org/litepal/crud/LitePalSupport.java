/*
 * Stand-in for the LitePal library, which no registry here serves: the base class of a stored
 * model; save inserts its fields as one new row.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.util.Date;

public class LitePalSupport {

    /**
     * This stub always inserts a new row and never sets an id; LitePal updates a model that was
     * saved before.
     */
    public boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : LitePal.columns(getClass())) {
                Object value = field.get(this);
                if (value instanceof Date) {
                    values.put(field.getName(), ((Date) value).getTime());
                } else if (value != null) {
                    values.put(field.getName(), value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        SQLiteDatabase db = LitePal.open(getClass());
        try {
            return db.insert(LitePal.table(getClass()), null, values) != -1;
        } finally {
            db.close();
        }
    }
}
