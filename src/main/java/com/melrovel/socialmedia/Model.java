/*
 * Immutable pair of a display name and a drawable resource id for the cover, which RecyclerAdapter
 * reads when it binds a grid cell.
 */
package com.melrovel.socialmedia;

/**
 * One service in Home's grid: its name and its cover, a drawable id.
 */
public class Model {

    private String name;
    private int cover;

    public Model(String name, int cover) {
        this.name = name;
        this.cover = cover;
    }

    public String getName() {
        return name;
    }

    public int getCover() {
        return cover;
    }
}
