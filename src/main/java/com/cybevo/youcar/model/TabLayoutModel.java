/*
 * Immutable pair of an int id and a display name, both fixed at construction and read through
 * getters.
 */
package com.cybevo.youcar.model;

/** 标签页: id + 名称 */
public class TabLayoutModel {
    private int id;
    private String name;

    public TabLayoutModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
