/*
 * Category record built in code; the two-argument constructor defaults the media type to 1, and
 * the public fields can still be changed afterwards.
 */
package com.midezo.music.qipao.bean;

/**
 * One wallpaper category: its backend id, the tab title and the media type (0 video, 1 picture).
 */
public class CategoryBean {
    public int id;
    public String name;
    public int type;

    public CategoryBean(int id, String name) {
        this(id, name, 1);
    }

    public CategoryBean(int id, String name, int type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
