/*
 * Declares product list, detail, stock, image and flash-sale calls, each returning
 * Repo<a_2<String>>. fetchProductDetail is the only one taking bare values: an int id plus a
 * system-info map marked @NonNull, so callers pass an empty map rather than null when there is
 * nothing to send.
 */
package com.selritix.jollychic.api;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.a.a.e.flashsale.FlashSaleGoodsRequest;
import com.selritix.jollychic.a.a.e.flashsale.DefaultServerRequest;
import com.selritix.jollychic.a.a.e.flashsale.SpecialFlashListRequest;

import java.util.Map;

public interface ProductApi {

    //商品列表查询
    Repo<a_2<String>> fetchProducts();

    //获取产品详情
    Repo<a_2<String>> fetchProductDetail(int id,
                                         @NonNull Map<String, String> systemInfoMap);

    //获取可用SKU
    Repo<a_2<String>> fetchProductStock(DefaultServerRequest.DefaultServerParams pageParams);

    //查询商品主图片，以及折扣标签(限时抢购,或者是普通折扣)
    Repo<a_2<String>> fetchProductImages(FlashSaleGoodsRequest.FlashSaleGoodsParams pageParams);

    //获取闪购活动信息
    Repo<a_2<String>> fetchSpecialFlash(SpecialFlashListRequest.SpecialFlashListParams pageParams);
}
