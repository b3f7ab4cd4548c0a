/*
 * Immutable argument bundle for the flash-sale screen, built through its Builder;
 * FlashSalePresenter.restoreState reads its tab time, goods id, group id and trace code.
 */
package com.selritix.jollychic.ui.sale.flashsale.model;

public class FlashSaleBundle extends FlashContainerBundle {

    private long tabTime;
    private int  goodsId;
    private int  groupId;

    public long getTabTime() {
        return tabTime;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getGroupId() {
        return groupId;
    }

    /**
     * Private, so instances come only from Builder.build(); builder fields left unset arrive as 0
     * or null.
     */
    private FlashSaleBundle(Builder builder) {
        tabTime = builder.tabTime;
        goodsId = builder.goodsId;
        traceCode = builder.traceCode;
        groupId = builder.groupId;
    }

    /**
     * Setters return the builder for chaining. build() also works with nothing set, which is how
     * restoreState makes its default bundle.
     */
    public static class Builder {

        private long tabTime;
        private int  goodsId;
        private int  groupId;
        private String traceCode;

        public Builder setTabTime(long tabTime) {
            this.tabTime = tabTime;
            return this;
        }

        public Builder setGoodsId(int goodsId) {
            this.goodsId = goodsId;
            return this;
        }

        public Builder setTraceCode(String traceCode) {
            this.traceCode = traceCode;
            return this;
        }

        public Builder setGroupId(int groupId) {
            this.groupId = groupId;
            return this;
        }

        public FlashSaleBundle build() {
            return new FlashSaleBundle(this);
        }
    }
}
