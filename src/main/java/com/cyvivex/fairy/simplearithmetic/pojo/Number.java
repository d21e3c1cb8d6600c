/*
 * A read-only pair with no setters, so a slot changes only by putting a new Number in its place in
 * the list.
 */
package com.cyvivex.fairy.simplearithmetic.pojo;

/**
 * One digit of an answer: the image shown for it and its value. An icon of 0 is an empty slot.
 */
public class Number {

    private int icon;

    private int num;

    public Number(int icon, int num) {
        this.icon = icon;
        this.num = num;
    }

    public int getIcon() {
        return icon;
    }

    public int getNum() {
        return num;
    }
}
