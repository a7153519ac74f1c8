/*
 * Immutable tile for a home-screen grid: an id, an int img value and a title, all set once by the
 * constructor.
 */
package com.cybevo.youcar.model;

/** 首页功能格子 */
public class HomeRecylerBean {
    private int id;
    private int img;
    private String title;

    public HomeRecylerBean(int id, int img, String title) {
        this.id = id;
        this.img = img;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public int getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }
}
