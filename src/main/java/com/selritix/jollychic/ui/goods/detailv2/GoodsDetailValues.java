/*
 * Interface for an object that supplies a primary and a secondary int value.
 */
package com.selritix.jollychic.ui.goods.detailv2;

public interface GoodsDetailValues {
    int getPrimaryValue();
    int getSecondaryValue();
}
