/*
 * Holds a Datalove row's id and count in memory; TopicAdapter raises the count with setLove, then
 * writes it back matched on id.
 */
package com.RalbeVan.GiaoTiep.model;

/**
 * One row of a screen's Datalove table.
 */
public class LoveRecord {
    private final int id;
    private int love;

    public LoveRecord(int id, int love) {
        this.id = id;
        this.love = love;
    }

    public int getId() {
        return id;
    }

    public int getLove() {
        return love;
    }

    public void setLove(int love) {
        this.love = love;
    }
}
