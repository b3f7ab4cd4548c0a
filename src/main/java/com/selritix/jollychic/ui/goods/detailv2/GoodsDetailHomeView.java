/*
 * Marker view interface for the goods detail home, with no methods.
 */
package com.selritix.jollychic.ui.goods.detailv2;

import com.selritix.jollychic.base.activity.BaseView;

public interface GoodsDetailHomeView extends BaseView.ViewMarker {

}
