/*
 * Supports a product SKU picker: it formats prices, parses SKU keys of the form
 * "propId:valueId.propId:valueId" into pairs, matches them to property models, and enables or
 * disables property-value buttons according to which SKU combinations exist. parseSkuKey feeds
 * matchPropValues, markLocalWarehouseValues and the selection logic. updatePropValueStyles runs
 * getCompatibleValueIds, which uses collectCompatibleValues, hasCompatibleSku and findMatchingId,
 * then passes the result to refreshPropState. refreshPropState writes back into the caller's
 * propValueDefaultArray, the shared array of current selections indexed by property position,
 * which isAllPropsSelected and joinPropSelection later read. It also builds size-type tabs, result
 * intents, price spans and an analytics add-to-cart event.
 */
package com.selritix.jollychic.ui.goods.sku;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.selritix.android.libs.common.util.DecimalUtils;
import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.android.libs.common.util.StringUtils2;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.manager.ga.ToolsGA;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;
import com.selritix.jollychic.ui.goods.sku.model.CountrySizeTypeModel;
import com.selritix.jollychic.ui.goods.sku.model.PropertyModel;
import com.selritix.jollychic.ui.goods.sku.model.PropertyValueModel;
import com.selritix.jollychic.ui.goods.sku.model.SkuContainerModel;
import com.selritix.jollychic.ui.goods.sku.model.SkuModel;
import com.selritix.jollychic.ui.widget.FlowPropLinearLayout;
import com.selritix.jollychic.ui.widget.SKUPropTextView;
import com.ll.lib.log.Logger;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Has no fields, so every method depends only on its arguments and the PriceManager singleton, and
 * one instance can serve any number of calls.
 */
class GoodsSkuHelper {

    /**
     * 处理商品的价格区间
     *
     * @param minPrice
     * @param maxPrice
     * @return : String
     */
    @NonNull
    String formatPriceRange(double minPrice, double maxPrice, boolean isAddSign) {
        String minStr;
        String maxStr;
        String priceRangeStr = "";
        // A minimum of zero or below returns the empty string without looking at the maximum.
        // Example: min 10 and max 25 give "min - max", each formatted by PriceManager with or
        // without the currency symbol according to isAddSign.
        if (minPrice > 0) {
            minStr = isAddSign ? PriceManager.getInstance().getPriceUpWithSymbol(minPrice)
                : String.valueOf(PriceManager.getInstance().getPriceUp(minPrice));

            maxStr = isAddSign ? PriceManager.getInstance().getPriceUpWithSymbol(maxPrice)
                    : String.valueOf(PriceManager.getInstance().getPriceUp(maxPrice));

            StringBuilder sb = new StringBuilder();
            // The range is shown only when max is strictly greater than min; an equal or smaller
            // max shows the minimum alone.
            if (DecimalUtils.greaterThan(maxPrice, minPrice)) {
                sb.append(minStr).append(" - ").append(maxStr);
            } else {
                sb.append(minStr);
            }

            priceRangeStr = sb.length() > 0 ? sb.toString() : "";

        }
        return priceRangeStr;
    }


    /**
     * 仅保留本地仓有货的SKU
     *
     * @param skuList :
     * @return : skuList
     */
    @NonNull
    List<SkuModel> filterLocalStockSkus(List<SkuModel> skuList) {
        List<SkuModel> filterList;
        // A null or empty input gives an empty list. Otherwise a new list keeps the local-stock
        // SKUs in input order, and the input list is left unchanged.
        if (ListUtils.isEmpty(skuList)) {
            filterList = ToolListExt.createEmptyArrayList();
        } else {
            filterList = new ArrayList<>();
            for (SkuModel sku : skuList) {
                if (sku.hasLocalStock()) {
                    filterList.add(sku);
                }
            }
        }
        return filterList;
    }

    /**
     * Sets the enable-local flag on every value of every property in the container: true when at
     * least one SKU in skuList uses that value, false otherwise. It does nothing when the
     * container is null, the list is empty, or the container does not show the local warehouse.
     */
    void markLocalWarehouseValues(SkuContainerModel container, List<SkuModel> skuList) {
        if (container == null || ListUtils.isEmpty(skuList) || !container.isShowLocalWareHouse()) {
            return;
        }
        List<PropertyModel> propList = container.getPropList();
        SparseArray<List<Integer>> featureHashMap = new SparseArray<>();
        for (int i = 0; i < skuList.size(); i++) {
            //每个skuKey数组，其中每个元素也是一个数组{属性ID,属性值ID}
            String[][] skuKeyParts = parseSkuKey(skuList.get(i).getSkuKey());
            //规格属性和属性值必须一致，开头和结尾以及中间，不能有无效或不完整的数据
            if (skuKeyParts.length == propList.size()) {
                for (String[] skuKeyPart : skuKeyParts) {
                    addToPropIndex(featureHashMap, skuKeyPart[0], skuKeyPart[1]);
                }
            }
        }
        List<Integer> localPropValueList;
        List<PropertyValueModel> propValueList;
        for (PropertyModel propModel : propList) {
            //有即有效、如: 尺码对应的本地有货属性值ID值集合[1,2,3]
            //条件成立: 有效
            //条件不成立: 无效
            localPropValueList = featureHashMap.get(propModel.getPropId(), new ArrayList<Integer>());
            propValueList = propModel.getPropValueList();
            for (PropertyValueModel propValueModel : propValueList) {
                boolean isEnableLocal = localPropValueList.contains(propValueModel.getPropValueId());
                propValueModel.setEnableLocal(isEnableLocal);
            }
        }
    }

    /**
     * 更新规格属性值（SKUPropTextView）的样式（同时更新 此属性值 同级的 所有规格值的样式）
     *
     * @param propModel   当前规格属性对象
     * @param position    当前规格属性在 规格容器中的对应位置
     * @param skuList
     * @param containerLayout 规格容器
     */
    void updatePropValueStyles(int goodsId, int position, PropertyValueModel propModel, List<SkuModel> skuList,
                               ViewGroup containerLayout, PropertyValueModel[] propValueDefaultArray) {
        if (containerLayout == null){
            return;
        }

        // The list is null when skuList is empty or position is negative; refreshPropState treats
        // null as empty, which disables every value in each row.
        List<Integer> matchingIds = getCompatibleValueIds(goodsId, propModel, position, skuList, propValueDefaultArray);
        int childCount = containerLayout.getChildCount();
        View viewChild;
        // Only FlowPropLinearLayout children are refreshed, and each row receives the same
        // matchingIds list computed for this position. Other children, such as the size-type tab
        // row, are skipped.
        for (int i = 0; i < childCount; i++) {
            viewChild = containerLayout.getChildAt(i);
            if (viewChild instanceof FlowPropLinearLayout){
                FlowPropLinearLayout childContainerLayout = (FlowPropLinearLayout) viewChild;
                refreshPropState(matchingIds, childContainerLayout, propValueDefaultArray);
            }
        }
    }

    /**
     *  filled大规格信息是否全部选择
     * @param propValueDefaultArray
     * @return
     */
    boolean isAllPropsSelected(PropertyValueModel[] propValueDefaultArray) {
        // A null array gives false, and an array with any null slot gives false. An empty array
        // gives true because the loop never runs. Example: [size value, null] means the colour is
        // still unchosen, so the result is false.
        if (propValueDefaultArray != null) {
            for (PropertyValueModel propValueModel : propValueDefaultArray) {
                if (propValueModel == null) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }


    /**
     * 将已经选择的propValue信息拼接起来，每个数据源用:分割。每组信息之间用.号隔开,结束是没有任何分隔符
     *
     * @param propValueDefaultArray
     * @return
     */
    @NonNull
    String joinPropSelection(PropertyValueModel[] propValueDefaultArray) {
        // Example: selections propId 1 / value 5 and propId 2 / value 9 give "1:5.2:9". Any null
        // slot returns "" at once, so a partial selection never produces a key.
        if (propValueDefaultArray != null) {
            StringBuilder skuBuilder = new StringBuilder();
            for (PropertyValueModel propValueModel : propValueDefaultArray) {
                if (propValueModel == null) {
                    return "";
                }
                skuBuilder.append(propValueModel.getPropId());
                skuBuilder.append(":");
                skuBuilder.append(propValueModel.getPropValueId());
                skuBuilder.append(".");
            }
            // Removes the trailing dot that the loop adds after the last pair.
            return skuBuilder.deleteCharAt(skuBuilder.length() - 1).toString();
        }
        return "";
    }


    /**
     * 比较两个数组数据是否相同
     *
     * @param keys1
     * @param keys2
     * @return
     */
    boolean isSameSkuKeyArray(String[][] keys1, String[][] keys2) {
        // Pairs are compared by index with equals, so the same pairs in a different order count as
        // different. A null argument or an outer length mismatch returns false.
        if (keys1 != null && keys2 != null && keys1.length == keys2.length) {
            for (int i = 0; i < keys1.length; i++) {
                for (int j = 0; j < keys1[i].length; j++) {
                    if (!keys1[i][j].equals(keys2[i][j])) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }


    /**
     * recId values stored as strings are converted with NumberUtils.toInt, and the first matching
     * SKU wins. No match or an empty list returns "".
     */
    String findSkuKeyByRecId(int recId, @Nullable List<SkuModel> skuList){
        if (!ListUtils.isEmpty(skuList)){
            for (SkuModel skuModel : skuList){
                if (recId == NumberUtils.toInt(skuModel.getRecId())){
                    return skuModel.getSkuKey();
                }
            }
        }
        return "";
    }


    /**
     * 初始化datas中的规格信息
     *
     * @param skuKey
     * @param skuPropModelList
     * @return : result[propId_x:propValueId_x, propId_Y:propValueId_y, ......]
     */
    @Nullable
    PropertyValueModel[] matchPropValues(String skuKey, List<PropertyModel> skuPropModelList) {
        // Returns null when the property list is empty, when the part count differs from the
        // property count, or when the propId at index i is not property i's id. The key's order
        // must therefore follow the property list. Example: the key "1:5.2:9" with properties [1,
        // 2] gives [value 5 of prop 1, value 9 of prop 2]. A value id absent from its property
        // leaves a null slot, and if two values share an id the later one wins.
        if (ListUtils.isEmpty(skuPropModelList)) {
            return null;
        }
        String[][] skuKeyParts = parseSkuKey(skuKey);
        if (skuKeyParts.length != skuPropModelList.size()) {
            return null;
        }
        PropertyValueModel[] initializePropValues = new PropertyValueModel[skuKeyParts.length];

        for (int i = 0; i < skuKeyParts.length; i++) {
            PropertyModel skuModel = skuPropModelList.get(i);
            List<PropertyValueModel> propValueList = skuModel.getPropValueList();
            if (!String.valueOf(skuModel.getPropId()).equals(skuKeyParts[i][0])) {
                return null;

            } else {
                for (PropertyValueModel propModel : propValueList) {
                    if (String.valueOf(propModel.getPropValueId()).equals(skuKeyParts[i][1])) {
                        initializePropValues[i] = propModel;
                    }
                }
            }
        }

        return initializePropValues;
    }


    /**
     * parse skuKey into {propId, propValueId} pairs
     *
     * @param skuKey
     * @return
     */
    String[][] parseSkuKey(String skuKey) {
        // Null, empty or fully invalid keys give a zero-length array, so callers can test length
        // instead of null. Example: "1:5.2:9" gives {{"1","5"},{"2","9"}}, and "1:5.junk" keeps
        // only {"1","5"}.
        if (TextUtils.isEmpty(skuKey)) {
            return (String[][]) Array.newInstance(String.class, 0, 0);
        }

        String[] skuKeyRawList = skuKey.trim().split("\\.");
        int length = skuKeyRawList.length;
        String[][] skuKeyPropArray;
        if (length > 0) {
            // Rows are pre-sized to two fields. Rows for parts without a colon keep their two
            // nulls, which is why a compacted copy is made when some parts were rejected.
            skuKeyPropArray = (String[][]) Array.newInstance(String.class, length, 2);
        } else {
            return (String[][]) Array.newInstance(String.class, 0, 0);
        }

        int realLength = fillSkuKeyParts(skuKeyRawList, skuKeyPropArray);
        if (realLength == 0) {
            return (String[][]) Array.newInstance(String.class, 0, 0);
        }
        if (realLength != length) {
            String[][] skuKeyPropArray2 = (String[][]) Array.newInstance(String.class, realLength, 2);
            // compactSkuKeyParts copies the non-empty pairs in their original order into the
            // shorter array.
            compactSkuKeyParts(skuKeyPropArray2, skuKeyPropArray);
            return skuKeyPropArray2;
        }
        return skuKeyPropArray;
    }


    /**
     * A limit of 0 means no cap. Example: value 8 with limit 5 gives 5, and value 8 with limit 0
     * gives 8. Values below the limit are never raised.
     */
    int clampToLimit(int value, int limit) {
        if (limit != 0 && value > limit) {
            return limit;
        }
        return value;
    }

    int parseQuantity(String quantityStr) {
        // Empty text, text that NumberUtils.isNumeric rejects, or a number below 1 all fall back
        // to 1. Example: "0" gives 1 and "3" gives 3.
        if (TextUtils.isEmpty(quantityStr) || !NumberUtils.isNumeric(quantityStr) || Integer.valueOf(quantityStr) < 1){
            return 1;
        }
        return Integer.valueOf(quantityStr);
    }

    @NonNull
    String trimLeadingZeros(String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        // Zeros are stripped one at a time from the front. Example: "007" becomes "7", and "000"
        // becomes "".
        while (input.startsWith("0")) {
            StringBuilder sb = new StringBuilder(input);
            sb.deleteCharAt(0);
            input = sb.toString();
        }
        return input;
    }

    /**
     * 调整数量(JIA/Jian)
     * @param currentQuantityStr
     * @param increase add 1 if true else minus 1
     */
    @NonNull
    String adjustQuantity(String currentQuantityStr, boolean increase) {
        // The result is floored at 1 but has no upper bound here (clampToLimit can cap it).
        // Example: "1" decreased gives 0, which is lifted to "1"; "4" increased gives "5".
        int quantity = NumberUtils.toInt(currentQuantityStr);
        quantity = increase ? quantity + 1 : quantity - 1;
        quantity = (quantity > 1) ? quantity : 1;
        return String.valueOf(quantity);
    }

    @NonNull
    public String getStringRes(Context context, int stringId) {
        // A null context yields "" instead of throwing, so callers can use the result directly.
        return context == null ? "" : context.getResources().getString(stringId);
    }

    @NonNull
    public String getFormattedString(Context context, int stringId, Object... formatArgs) {
        return context == null ? "" : context.getResources().getString(stringId, formatArgs);
    }

    /**
     * Gathers the non-empty gallery URLs of all values in property order, keeping only the first
     * occurrence of each URL. An empty property list returns null rather than an empty list.
     */
    @Nullable
    ArrayList<String> collectGalleryImageUrls(List<PropertyModel> propList) {
        if (ListUtils.isEmpty(propList)){
            return null;
        }

        ArrayList<String> galleryUrlList = new ArrayList<>();

        PropertyModel propertyModel;
        List<PropertyValueModel> propertyValueModelList;

        Iterator<PropertyModel> it = propList.iterator();

        while (it.hasNext()) {
            propertyModel = it.next();
            propertyValueModelList = propertyModel.getPropValueList();

            for (PropertyValueModel valueModel : propertyValueModelList) {
                String imgUrl = valueModel.getImgUrlForGallery();

                if (!TextUtils.isEmpty(imgUrl) && !galleryUrlList.contains(imgUrl)) {
                    galleryUrlList.add(imgUrl);
                }
            }
        }
        return galleryUrlList;
    }

    // 跳转画廊界面显示第几张照片
    int findGalleryImageIndex(List<PropertyModel> propList, List<String> galleryUrlList, String targetImgUrl) {
        // Finds the first value whose whole-image link equals targetImgUrl and returns the
        // position of that value's gallery URL in galleryUrlList. Missing input, no match, or a
        // URL absent from the list all give 0, the same as the first image.
        if (ListUtils.isEmpty(propList) || TextUtils.isEmpty(targetImgUrl) || ListUtils.isEmpty(galleryUrlList)){
            return 0;
        }

        for (PropertyModel propertyModel : propList) {
            for (PropertyValueModel valueModel : propertyModel.getPropValueList()) {
                if (targetImgUrl.equals(valueModel.getWholeImgLink())) {
                    return indexOfString(galleryUrlList, valueModel.getImgUrlForGallery());
                }
            }
        }
        return 0;
    }


    /**
     * 获取properties中property对应的位置的所有可用前提的propValue
     *
     * @param curPropValue    当前已选PropertyValue
     * @param selectedPosition          当前已选PropertyValue在当前规格容器（curPropValue.position）的position
     * @param properties 全部已选Property
     * @param datas      全部SKU数据
     * @return 可用的属性值ID列表
     */

    @Nullable
    private List<Integer> getCompatibleValueIds(int goodsId, PropertyValueModel curPropValue, int selectedPosition,
                                                List<SkuModel> datas, PropertyValueModel[] properties) {
        // Returns the value ids at selectedPosition that can still combine with the current value
        // and the other compatible selections. Example: SKUs "1:5.2:9" and "1:6.2:9", current
        // value colour 9 at position 1 and selectedPosition 0 give the required list [colour 9],
        // and both keys yield ids [5, 6].
        if (ListUtils.isEmpty(datas) || selectedPosition < 0) {
            return null;
        }
        List<Integer> matchingIds = new ArrayList<>();
        List<PropertyValueModel> requisitePv = collectCompatibleValues(properties, selectedPosition, curPropValue, datas);
        for (int i = 0; i < datas.size(); i++) {
            int matchingId = findMatchingId(goodsId, requisitePv, datas.get(i).getSkuKey(), selectedPosition);
            // -1 marks a SKU that failed to match. Duplicates are dropped, so ids keep the order
            // in which they first appear.
            if (matchingId != -1 && !matchingIds.contains(matchingId)) {
                matchingIds.add(matchingId);
            }
        }
        return matchingIds;
    }

    /**
     * 在已选PropertyValue前提下 获取Selected的可用PropertyValue
     *
     * @param properties    选择的PV
     * @param selectedPositionIndex 当前已选PropertyValue在已经选择的Properties数组中的position(id)
     * @param curPropValue 当前已选PropertyValue
     * @param datas         skus
     * @return 可用值
     */
    @NonNull
    private List<PropertyValueModel> collectCompatibleValues(PropertyValueModel[] properties, int selectedPositionIndex,
                                                             PropertyValueModel curPropValue, List<SkuModel> datas) {
        // Starts from the current value, then adds each other selected value, skipping slot
        // selectedPositionIndex, the current value's own slot and null slots. A value is added
        // only if some SKU holds it together with everything already required. The pass runs in
        // array order, so an earlier selection can exclude a later one.
        List<PropertyValueModel> requiredPvs = new ArrayList<>();

        requiredPvs.add(curPropValue);

        int curValuePosition = curPropValue.getPosition();

        for (int j = 0; j < properties.length; j++) {
            if (selectedPositionIndex != j && curValuePosition != j) {
                PropertyValueModel pv = properties[j];
                if (pv != null && hasCompatibleSku(datas, requiredPvs, pv)) {
                    requiredPvs.add(pv);
                }
            }
        }
        return requiredPvs;
    }

    /**
     * True when some SKU key holds each required value at that value's position and also newPv's
     * value at its position. Positions index the parsed key parts directly. An empty key, or one
     * too short for a needed position, ends the search with false.
     */
    private boolean hasCompatibleSku(List<SkuModel> datas, List<PropertyValueModel> requiredPvs, PropertyValueModel newPv) {
        if (ListUtils.isEmpty(datas)){
            return false;
        }
        for (int i = 0; i < datas.size(); i++) {
            String[][] skuKeyParts = parseSkuKey(datas.get(i).getSkuKey());

            if (skuKeyParts == null || skuKeyParts.length == 0) {// 无效skuProp
                return false;
            }

            if (skuKeyParts.length <= newPv.getPosition()) {
                return false;
            }

            boolean matchesAll = true;
            for (int j = 0; j < requiredPvs.size(); j++) {
                PropertyValueModel pv = requiredPvs.get(j);
                if (skuKeyParts.length <= pv.getPosition()) {
                    return false;
                }
                // A non-numeric value id makes Integer.valueOf throw NumberFormatException, which
                // is not caught in this method.
                if (pv.getPropValueId() != Integer.valueOf(skuKeyParts[pv.getPosition()][1])) {
                    matchesAll = false;
                }
            }

            // newPv is compared only after every required value has matched this key.
            if (matchesAll && newPv.getPropValueId() == Integer.valueOf(skuKeyParts[newPv.getPosition()][1])) {
                return true;
            }
        }
        return false;
    }

    private int findMatchingId(int goodsId, List<PropertyValueModel> properties, String skuKey, int curPropValuePosition) {
        // -1 means no match; getCompatibleValueIds discards it.
        int matchingId = -1;

        String[][] skuKeyParts = parseSkuKey(skuKey);
        if (skuKeyParts == null || skuKeyParts.length == 0) {
            return matchingId;
        }

        try {
            boolean matchesAll = true;
            for (int i = 0; i < properties.size(); i++) {
                PropertyValueModel pv = properties.get(i);
                // Each required value must equal the id at its own position in this key. Once one
                // check fails, matchesAll stays false for the rest of the loop.
                matchesAll = skuKeyParts.length >= pv.getPosition() && skuKeyParts[pv.getPosition()].length == 2 && pv.getPropValueId() == Integer.valueOf(skuKeyParts[pv.getPosition()][1]) && matchesAll;
            }
            if (matchesAll && skuKeyParts.length > curPropValuePosition && skuKeyParts[curPropValuePosition].length == 2) {
                // On a full match, the answer is the value id this key holds at the position being
                // refreshed.
                matchingId = Integer.valueOf(skuKeyParts[curPropValuePosition][1]);
            }
            // A key that matches but lacks the refreshed position is only logged, and -1 is
            // returned.
            if (matchesAll && (skuKeyParts.length <= curPropValuePosition || skuKeyParts[curPropValuePosition].length != 2)) {
                Logger.error("BusinessSku", "goodsId : <" + goodsId + "> getMatchingId ic_error ====> skuKey : " + skuKey + " 判断的规格容器位置 position : " + curPropValuePosition);
            }
        } catch (Exception e) {
            Logger.error("BusinessSku", "goodsId : <" + goodsId + "> getMatchingId ic_error ====> skuKey : " + skuKey + " 判断的规格容器位置 position : " + curPropValuePosition + " ======= exception : " + e);
        }

        return matchingId;
    }

    /**
     * 刷新规格属性的状态
     * <p>
     * 规格属性的状态分Valid和Invalid, 有些属性组合是不存在的
     *
     * @param matchingIds
     * @param skuPropLayout
     */
    private void refreshPropState(List<Integer> matchingIds, FlowPropLinearLayout skuPropLayout, PropertyValueModel[] properties) {
        // A null list is treated as "nothing available", so every value in the row is disabled.
        if (matchingIds == null) {
            matchingIds = new ArrayList<>();
        }
        int childCount = skuPropLayout.getChildCount();
        SKUPropTextView tvProp;
        PropertyValueModel curPropValue;
        int curPropValuePosition;
        for (int j = 0; j < childCount; j++) {
            // Each child must be an SKUPropTextView tagged with its PropertyValueModel; otherwise
            // the casts throw.
            tvProp = (SKUPropTextView) skuPropLayout.getChildAt(j);
            curPropValue = (PropertyValueModel) tvProp.getTag();

            curPropValuePosition = curPropValue.getPosition();

            if (!matchingIds.contains(curPropValue.getPropValueId())) {
                //不可用
                tvProp.setUnSelected(true);
                tvProp.changeUnEnableStyle();

                // When a value becomes impossible while selected, it is deselected. Its slot in
                // the shared selection array is cleared only if that slot still holds the same
                // value id.
                if (tvProp.isSelected()) {
                    tvProp.setIsSelected(false);
                    if (properties[curPropValuePosition] != null && curPropValue.getPropValueId() == properties[curPropValuePosition].getPropValueId()) {
                        properties[curPropValuePosition] = null;
                    }
                }

            } else {
                if (tvProp.isUnSelected()) {
                    tvProp.changeUnCheckedStyle();
                    //取消 不可用
                    tvProp.setUnSelected(false);
                }

                // When exactly one id is compatible, that value is selected automatically and
                // written into the selection array at its position.
                if (matchingIds.size() == 1){
                    tvProp.setIsSelected(true);
                    tvProp.changeCheckedStyle();
                    properties[curPropValuePosition] = curPropValue;
                }
            }
        }
    }

    /**
     * Non-numeric ids are ignored. Repeated value ids are appended again rather than merged.
     */
    private void addToPropIndex(SparseArray<List<Integer>> featureHashMap, String propIdStr, String propValueIdStr) {
        if (NumberUtils.isNumeric(propIdStr) && NumberUtils.isNumeric(propValueIdStr)) {
            if (featureHashMap.indexOfKey(Integer.valueOf(propIdStr)) < 0) {
                List<Integer> list = new ArrayList<>();
                list.add(Integer.valueOf(propValueIdStr));
                featureHashMap.put(Integer.valueOf(propIdStr), list);
            } else {
                featureHashMap.get(Integer.valueOf(propIdStr)).add(Integer.valueOf(propValueIdStr));
            }
        }
    }


    /**
     * 填充skuKeyPropArray中的数据
     *
     * @param skuKeyRawList
     * @param skuKeyPropArray
     * @return parts中真实数据的长度
     */
    private int fillSkuKeyParts(String[] skuKeyRawList, String[][] skuKeyPropArray) {
        // Null or mismatched arrays return 0, which parseSkuKey turns into an empty result.
        if (skuKeyRawList == null || skuKeyPropArray == null || skuKeyRawList.length != skuKeyPropArray.length) {
            return 0;
        }
        int realLength = 0;
        for (int i = 0; i < skuKeyRawList.length; i++) {
            // Example: "1:5" splits into ["1","5"]. A part without a colon keeps its empty row and
            // is not counted.
            String[] values = skuKeyRawList[i].split(":");
            if (values.length >= 2) {
                values[0] = StringUtils2.trimToNull(values[0]);

                values[1] = (values[1] == null) ? "" : values[1];
                //将#还原成.号、将•还原成:号
                values[1] = StringUtils2.trimToNull(values[1]).replace("#", ".").replace("\u2022", ":");

                // The row becomes the split array itself, so a part with extra colons yields a row
                // longer than two.
                skuKeyPropArray[i] = values;
                realLength++;
            }
        }
        return realLength;
    }

    /**
     * Copies only rows of exactly two non-empty fields, in order, into compactParts. compactParts
     * must be sized to the number of such rows.
     */
    private void compactSkuKeyParts(String[][] compactParts, String[][] skuKeyPropArray) {
        if (compactParts == null || skuKeyPropArray == null) {
            return;
        }
        int index = 0;
        String[] partsField;
        for (String[] skuKeyParts : skuKeyPropArray) {
            if (skuKeyParts == null || skuKeyParts.length != 2) {
                continue;
            }
            partsField = skuKeyParts;
            if (TextUtils.isEmpty(partsField[0]) || TextUtils.isEmpty(partsField[1])) {
                continue;
            }
            compactParts[index] = skuKeyParts;
            index++;
        }
    }

    /**
     * Returns 0 for empty input or no match, the same as a match at index 0.
     */
    private int indexOfString(List<String> stringList, String targetString) {
        int index = 0;
        if (ListUtils.isEmpty(stringList) || TextUtils.isEmpty(targetString)) {
            return index;
        }
        for (int i = 0; i < stringList.size(); i++) {
            if (targetString.equals(stringList.get(i))) {
                return i;
            }
        }
        return index;
    }

    /**
     * The String skuCode is stored under "key_sku_message" and the int error under "key_sku_code";
     * readers must use these keys and types.
     */
    Intent buildResultIntent(int error, String skuCode, ShoppingGoodModel shoppingBag) {
        Intent intent = new Intent();
        intent.putExtra("key_sku_message", skuCode);
        intent.putExtra("key_sku_code", error);
        intent.putExtra("key_sku_shopping_bag", shoppingBag);
        return intent;
    }

    Intent buildSizeGuideIntent(String sizeGuideUrl) {
        Intent intent = new Intent();
        intent.putExtra("key_size_guide_url", sizeGuideUrl);
        return intent;
    }


    /**
     * Resets the enable style of every flow row, ignoring children of other types.
     */
    void initFlowLayoutStyles(ViewGroup layoutParent){
        int childCount = layoutParent.getChildCount();
        View childView;
        for (int i = 0; i < childCount; i++) {
            childView = layoutParent.getChildAt(i);
            if (childView instanceof FlowPropLinearLayout){
                FlowPropLinearLayout skuPropLayout = (FlowPropLinearLayout) childView;
                skuPropLayout.initChildViewEnableStyle();
            }
        }
    }

    /**
     * update size type tab layout tv style
     * @param context context
     * @param layoutSizeTypeTab the size type tab layout
     * @param selectedPosition the selected position
     * @return the selected text
     */
    @NonNull
    String updateSizeTypeTabs(Context context, @NonNull LinearLayout layoutSizeTypeTab, int selectedPosition){
        // Every child must be a TextView. The tab at selectedPosition is highlighted, the others
        // are greyed, and the returned text is "" when selectedPosition matches no child.
        int childCount = layoutSizeTypeTab.getChildCount();
        TextView childTab;
        String sizeTabText = "";
        for (int j = 0; j < childCount; j++) {
            childTab = (TextView) layoutSizeTypeTab.getChildAt(j);

            childTab.setTextColor(ContextCompat.getColor(context,
                    (j == selectedPosition) ? R.color.sort_selected_item
                            : R.color.grey_font2));

            childTab.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, 0,
                    (j == selectedPosition) ? R.drawable.ic_sku_size_type_sel
                            : R.drawable.ic_sku_size_type_un_sel);

            sizeTabText = (selectedPosition == j) ? childTab.getText().toString() : sizeTabText;
        }
        return sizeTabText;
    }

    /**
     * 动态添加 country 和 size type 两者的列布局
     */
    @Nullable
    LinearLayout createSizeTypeContainer(Context context,
                                         List<CountrySizeTypeModel> countrySizeTypeList,
                                         View.OnClickListener sizeTypeOnClickListener,
                                         @Nullable String defaultSelectedCountryName) {
        // Builds one tab per entry, tagged with its index. Returns null when the list is empty.
        if (ListUtils.isEmpty(countrySizeTypeList)) {
            return null;
        }
        LinearLayout layoutCountrySizeTypeTab = new LinearLayout(context);
        layoutCountrySizeTypeTab.setOrientation(LinearLayout.HORIZONTAL);
        // This single LayoutParams instance, with its 13dp right margin, is shared by every tab
        // added below.
        LinearLayout.LayoutParams layoutParamsSizeType = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsSizeType.rightMargin = DensityUtils.dp2px(context, 13);

        TextView tvSizeTypeTab;
        for (int j = 0; j < countrySizeTypeList.size(); j++) {
            CountrySizeTypeModel typeModel = countrySizeTypeList.get(j);
            String typeName = typeModel.getKey();

            tvSizeTypeTab = createSizeTypeView(context, typeName, j, sizeTypeOnClickListener, defaultSelectedCountryName);
            layoutCountrySizeTypeTab.addView(tvSizeTypeTab, layoutParamsSizeType);
        }
        layoutCountrySizeTypeTab.setId(R.id.ll_sku_size_type_container);

        return layoutCountrySizeTypeTab;
    }

    void applySizeType(@Nullable ShoppingGoodModel shoppingBag, @Nullable FlowPropLinearLayout sizePropsLayout) {
        // When the bag carries a non-empty size type, the size row's labels are switched to that
        // key. A null argument does nothing.
        if (shoppingBag == null || sizePropsLayout == null) {
            return;
        }
        //如果存在sizeType类型，则改变规格表中的尺码key
        if (!TextUtils.isEmpty(shoppingBag.getSizeType())) {
            sizePropsLayout.changeChildTextValueByKey(shoppingBag.getSizeType());
        }
    }


    @NonNull
    private TextView createSizeTypeView(Context context, String typeName, int position,
                                        View.OnClickListener sizeTypeOnClickListener,
                                        @Nullable String defaultSelectedCountryName) {
        boolean selected;
        // Without a default name, the first tab is selected. Otherwise every tab whose name
        // matches case-insensitively is selected, which can be none or several.
        if (TextUtils.isEmpty(defaultSelectedCountryName)){
            selected = (0 == position);
        } else {
            selected = typeName.equalsIgnoreCase(defaultSelectedCountryName);
        }

        TextView tvSizeTypeTab = new TextView(context);
        tvSizeTypeTab.setTextColor(ContextCompat.getColor(context,
                selected
                        ? R.color.sort_selected_item : R.color.grey_font2));
        tvSizeTypeTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvSizeTypeTab.setText(typeName);
        tvSizeTypeTab.setGravity(Gravity.CENTER_HORIZONTAL);
        tvSizeTypeTab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0,
                selected ? R.drawable.ic_sku_size_type_sel :
                        R.drawable.ic_sku_size_type_un_sel);
        tvSizeTypeTab.setCompoundDrawablePadding(DensityUtils.dp2px(context, 4));
        // All tabs share this id; the position tag set below is what differs between them.
        tvSizeTypeTab.setId(R.id.tv_sku_size_type_value);
        tvSizeTypeTab.setOnClickListener(sizeTypeOnClickListener);
        tvSizeTypeTab.setPadding(
                DensityUtils.dp2px(context, 5), 0,
                DensityUtils.dp2px(context, 5), 0);
        tvSizeTypeTab.setTag(position);
        return tvSizeTypeTab;
    }


    SpannableStringBuilder buildPriceSpan(Context context, String currentPrice, String originalPrice){
        // The current price, in the promotion colour, goes on the first line. The original price
        // goes on the second line, struck through, at 12dp and in grey.
        SpannableStringBuilder priceSpanBuilder = new SpannableStringBuilder();
        SpannableString stringCurrentPrice = new SpannableString(currentPrice);
        stringCurrentPrice.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.cart_promote_price_color)), 0, stringCurrentPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString stringOriginalPrice = new SpannableString(originalPrice);
        stringOriginalPrice.setSpan(new StrikethroughSpan(), 0,stringOriginalPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringOriginalPrice.setSpan(new AbsoluteSizeSpan(12, true), 0,stringOriginalPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringOriginalPrice.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.grey_font1)), 0,stringOriginalPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceSpanBuilder.append(stringCurrentPrice).append("\n").append(stringOriginalPrice);
        return priceSpanBuilder;
    }


    SpannableString buildStrikethroughPrice(double price){
        // The price text comes from PriceManager.getPriceUp, and the strikethrough span covers the
        // whole string.
        SpannableString stringPrice = new SpannableString(PriceManager.getInstance().getPriceUp(price));
        stringPrice.setSpan(new StrikethroughSpan(), 0, stringPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return stringPrice;
    }


    /**
     * ga 点击加购商品
     *
     * @param goodsId     商品id
     * @param goodsName   商品名字
     * @param quantity 申报的商品需要添加到购物车的数量
     * @param price       商品价格
     * @param goodsSn     商品sn
     */
    public void sendAddCartEvent(String goodsId, String goodsName, int quantity, double price, String goodsSn) {
        // Build and send addToCart Action.
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        // Sends an enhanced-ecommerce event with category "Wishlist", action "Add_cart" and
        // product action "add". It carries one product built from the arguments, with goodsSn
        // stored as the variant.
        builder.setCategory("Wishlist");
        builder.setAction("Add_cart");
        builder.setProductAction(new ProductAction("add"));
        // Create a product that you are adding to the cart.
        Product product = new Product();
        product.setId(goodsId);
        product.setName(goodsName);
        product.setQuantity(quantity);
        product.setPrice(price);
        product.setVariant(goodsSn);
        // Adding the product to the "add to cart" action.
        builder.addProduct(product);
        // Sending the Add to cart product action with the event.
        ToolsGA.sendEvent(builder);
    }

}
