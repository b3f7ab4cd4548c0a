/*
 * Callback that SkuUtils hands to pushed fragments to bring the SKU dialog back.
 */
package com.selritix.jollychic.ui.goods.sku;

public interface DialogShower {
	void show();
}
