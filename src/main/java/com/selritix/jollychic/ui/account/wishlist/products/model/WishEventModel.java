/*
 * Carries a goods id, a wished flag and a label. Instances can only be built through Builder,
 * since the constructor is private. The Builder constructor requires the wished flag, while gid
 * and lbl are optional chained setters. The public setters still allow fields to change after
 * build.
 */
package com.selritix.jollychic.ui.account.wishlist.products.model;

public class WishEventModel {

    private int gid;//商品ID
    private boolean isWished;
    private String lbl;

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public boolean isWished() {
        return isWished;
    }

    public void setWished(boolean wished) {
        isWished = wished;
    }

    public String getLbl() {
        return lbl;
    }

    public void setLbl(String lbl) {
        this.lbl = lbl;
    }

    private WishEventModel(Builder builder) {
        gid = builder.gid;
        isWished = builder.isWished;
        lbl = builder.lbl;
    }


    public static class Builder {

        private int gid;
        private boolean isWished;
        private String lbl;

        /**
         * If setGid or setLbl is never called, gid stays 0 and lbl stays null in the built model.
         */
        public Builder(boolean isWished) {
            this.isWished = isWished;
        }

        public Builder setGid(int gid) {
            this.gid = gid;
            return this;
        }

        public Builder setLbl(String lbl) {
            this.lbl = lbl;
            return this;
        }

        public WishEventModel build() {
            return new WishEventModel(this);
        }

    }

}
