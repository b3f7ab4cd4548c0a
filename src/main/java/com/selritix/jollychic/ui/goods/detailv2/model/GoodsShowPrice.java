/*
 * Plain holder for two price ranges, each a minimum and a maximum double; it is not Parcelable and
 * does no computation. The fields are package-private, so classes in this package can read or set
 * them without the accessors, and they start at 0.0.
 */
package com.selritix.jollychic.ui.goods.detailv2.model;

public class GoodsShowPrice {
    double shopPriceMin;
    double shopPriceMax;
    double promotePriceMin;
    double promotePriceMax;

    public double getShopPriceMin() {
        return shopPriceMin;
    }

    public void setShopPriceMin(double shopPriceMin) {
        this.shopPriceMin = shopPriceMin;
    }

    public double getShopPriceMax() {
        return shopPriceMax;
    }

    public void setShopPriceMax(double shopPriceMax) {
        this.shopPriceMax = shopPriceMax;
    }

    public double getPromotePriceMin() {
        return promotePriceMin;
    }

    public void setPromotePriceMin(double promotePriceMin) {
        this.promotePriceMin = promotePriceMin;
    }

    public double getPromotePriceMax() {
        return promotePriceMax;
    }

    public void setPromotePriceMax(double promotePriceMax) {
        this.promotePriceMax = promotePriceMax;
    }
}
