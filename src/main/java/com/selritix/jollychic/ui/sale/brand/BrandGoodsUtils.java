/*
 * Helpers for the brand goods screen: a static price range formatter, builders of parameter maps
 * keyed brid, lbl and res, and a filter label color setter. Every method except formatPriceRange
 * needs an instance.
 */
package com.selritix.jollychic.ui.sale.brand;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.category.category.CategoryFilterUtil;
import com.selritix.jollychic.ui.sale.search.filter.model.BaseFilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoParamModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SubSuggestFilterInfoModel;

import java.util.ArrayList;
import java.util.HashMap;

public class BrandGoodsUtils {

  public static String formatPriceRange(String categoryMinPrice, String categoryMaxPrice) {
    if (TextUtils.isEmpty(categoryMinPrice) && TextUtils.isEmpty(categoryMaxPrice)) {
      return "";
    } else if (TextUtils.isEmpty(categoryMinPrice)) {
      return "0" + "-" + NumberUtils.toDouble(categoryMaxPrice);
    } else if (TextUtils.isEmpty(categoryMaxPrice)) {
      return NumberUtils.toDouble(categoryMinPrice) + "-" + "999999999";
    } else {
      return (NumberUtils.toDouble(categoryMinPrice) + "-" + NumberUtils.toDouble(categoryMaxPrice));
    }
  }

  public HashMap<String, String> buildLabelParams(int brandId, int labelId) {
    HashMap<String, String> params = new HashMap<>();
    params.put("brid", String.valueOf(brandId));
    params.put("lbl", String.valueOf(labelId));
    return params;
  }

  public HashMap<String, String> buildFilterParams(ArrayList<FilterInfoParamModel> sourceParamList, BaseFilterInfoModel filterInfoModel, int brandId) {
    // res holds the filter id only when CategoryFilterUtil finds the filter among the source
    // params.
    boolean hasFilterModel = CategoryFilterUtil.hasFilterModel(sourceParamList, filterInfoModel);
    HashMap<String, String> params = new HashMap<>();
    params.put("brid", String.valueOf(brandId));
    // HashMap accepts null values, so res is present with a null value when the filter is not
    // selected.
    params.put("res", hasFilterModel ? String.valueOf(filterInfoModel.getId()) : null);
    return params;
  }

  public void setFilterTextColor(Context ctx, TextView tvFilter, boolean hasFilterModel) {
    // Selected filters use the yellow color and all others the grey font color.
    int colorId = hasFilterModel ? R.color.yellow_c3ab80 : R.color.grey_font3;
    tvFilter.setTextColor(ContextCompat.getColor(ctx, colorId));
  }

  public HashMap<String, String> buildSubFilterParams(ArrayList<FilterInfoParamModel> sourceParamList, SubSuggestFilterInfoModel suggestFilterInfoModel, int brandId) {
    // lbl holds the sub filter id only when it is selected, while res always holds its parent id.
    boolean hasFilterModel = CategoryFilterUtil.hasFilterModel(sourceParamList, suggestFilterInfoModel);
    HashMap<String, String> params = new HashMap<>();
    params.put("brid", String.valueOf(brandId));
    params.put("lbl", hasFilterModel ? String.valueOf(suggestFilterInfoModel.getId()) : null);
    params.put("res", String.valueOf(suggestFilterInfoModel.getParentId()));
    return params;
  }

  public HashMap<String, String> buildBrandParams(int brandId) {
    HashMap<String, String> params = new HashMap<>();
    params.put("brid", String.valueOf(brandId));
    return params;
  }
}
