/*
 * Mutable bean holding a name, a value and an int count; count starts at 0 until setCount is
 * called.
 */
package com.mc.developmentkit.model;

public class Record {
    private String name;
    private String value;
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
