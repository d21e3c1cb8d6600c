/*
 * A stored record whose non-static fields are its columns: time as a Date and the two levels as
 * whole decibels. There are no setters, so a record's values are fixed once it is built.
 */
package com.cyvivex.fairy.simplearithmetic.pojo;

import org.litepal.crud.LitePalSupport;

import java.util.Date;

/**
 * 一条声音记录：记录时间和声音的最低、最高分贝。
 */
public class History extends LitePalSupport {

    private Date time;

    private int minDb;

    private int maxDb;

    /**
     * LitePal builds the rows it reads with this one.
     */
    public History() {
    }

    public History(Date time, int minDb, int maxDb) {
        this.time = time;
        this.minDb = minDb;
        this.maxDb = maxDb;
    }

    public Date getTime() {
        return time;
    }

    public int getMinDb() {
        return minDb;
    }

    public int getMaxDb() {
        return maxDb;
    }
}
