/*
 * One entry of a multi-type list. getItemType, from MultiItemEntity, picks which layout the
 * adapter uses: the header or one of two cell types. spanSize holds how many grid columns the item
 * takes. model carries untyped data, which readers cast according to the item type.
 */
package com.melrivel.piano.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeEntity  implements MultiItemEntity {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_CELL1 = 1;
    public static final int TYPE_CELL2 = 2;

    private int itemType;
    private int spanSize;
    private Object model;


    public HomeEntity(int itemType, int spanSize, Object model) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.model = model;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public Object getModel() {
        return model;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setModel(Object model) {
        this.model = model;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }
}
