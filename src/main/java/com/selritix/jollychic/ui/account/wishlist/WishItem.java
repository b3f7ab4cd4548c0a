/*
 * Holds one wishable item: a type, a goods id, the data model whose wish state gets toggled, the
 * view that shows it, an adapter and a tracking label. Items are built from the nested builder.
 * The builder takes the type up front, collects the optional fields through chained setters, and
 * build copies them into a new item.
 */
package com.selritix.jollychic.ui.account.wishlist;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * like item model
 */
public class WishItem {

    /**
     * Public, non-final static holding -1, for callers to pass as the builder's type.
     */
    public static int NO_TYPE = -1;

    private int type;
    private int gid;
    private View view;
    private Object data;
    private RecyclerView.Adapter adapter;
    private String label;

    /**
     * Copies each builder field once, so setter calls made on the builder afterwards don't change
     * this item.
     */
    public WishItem(WishItemBuilder builder) {
        this.type = builder.type;
        this.gid = builder.gid;
        this.view = builder.view;
        this.data = builder.data;
        this.adapter = builder.adapter;
        this.label = builder.label;
    }



    public View getView() {
        return view;
    }

    public Object getData() {
        return data;
    }

    public int getGid() {
        return gid;
    }

    public String getLabel() {
        return label;
    }



    /**
     * Fields left unset keep Java defaults: gid 0, and null for view, data, adapter and label.
     */
    public static class WishItemBuilder {

        private int type;
        private View view;
        private Object data;
        private RecyclerView.Adapter adapter;

        private int gid;
        private String label;



        public WishItemBuilder(int type){
            this.type = type;
        }

        public WishItemBuilder setGid(int gid) {
            this.gid = gid;
            return this;
        }

        public WishItemBuilder setView(View view){
            this.view = view;
            return this;

        }

        public WishItemBuilder setData(Object data){
            this.data = data;
            return this;

        }

        public WishItemBuilder setAdapter(RecyclerView.Adapter adapter){
            this.adapter = adapter;
            return this;

        }

        public WishItemBuilder setLabel(String label){
            this.label = label;
            return this;

        }



        /**
         * Each call returns a new item from the builder's current values, so one builder can
         * produce several items.
         */
        public WishItem build(){
            return new WishItem(this);
        }
    }
}
