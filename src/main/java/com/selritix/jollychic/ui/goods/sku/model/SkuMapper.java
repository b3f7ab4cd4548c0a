/*
 * Turns server bean lists for SKU properties and SKUs into model lists, one model per bean, in the
 * same order. transformPropList and transformSkuList are the public entry points. Overloaded
 * private transform methods handle each level, converting a property's values, and each value's
 * country size types, on the way down. At every list level, input that ListUtils reports as empty
 * yields ToolListExt's empty list; otherwise the result is a new ArrayList.
 */
package com.selritix.jollychic.ui.goods.sku.model;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.goods.sku.CountrySizeTypeBean;
import com.selritix.jollychic.data.entity.goods.sku.PropertyBean;
import com.selritix.jollychic.data.entity.goods.sku.PropertyValueBean;
import com.selritix.jollychic.data.entity.goods.sku.SkuBean;

import java.util.ArrayList;
import java.util.List;

public class SkuMapper {

    public List<PropertyModel> transformPropList(List<PropertyBean> propertyList) {
        if (ListUtils.isEmpty(propertyList)) {
            return ToolListExt.createEmptyArrayList();
        }

        List<PropertyModel> propertyModelList = new ArrayList<>();
        // A null element inside a non-empty list is not skipped. transform calls a getter on it,
        // which throws NullPointerException.
        for (PropertyBean propertyBean : propertyList) {
            propertyModelList.add(transform(propertyBean));
        }
        return propertyModelList;
    }

    public List<SkuModel> transformSkuList(List<SkuBean> skuList) {
        if (ListUtils.isEmpty(skuList)) {
            return ToolListExt.createEmptyArrayList();
        }

        List<SkuModel> skuModelList = new ArrayList<>();
        for (SkuBean skuBean : skuList) {
            skuModelList.add(transform(skuBean));
        }
        return skuModelList;
    }

    private CountrySizeTypeModel transform(CountrySizeTypeBean bean) {
        CountrySizeTypeModel model = new CountrySizeTypeModel();
        model.setKey(bean.getKey());
        model.setValue(bean.getValue());
        return model;
    }

    private List<CountrySizeTypeModel> transform(List<CountrySizeTypeBean> list) {
        if (ListUtils.isEmpty(list)) {
            return ToolListExt.createEmptyArrayList();
        }

        List<CountrySizeTypeModel> modelList = new ArrayList<>();
        for (CountrySizeTypeBean bean : list) {
            modelList.add(transform(bean));
        }
        return modelList;
    }

    /**
     * Besides copying its own bean fields, each value receives the propId, propName and
     * showSizeGuide of the property that lists it. Local availability starts as true for every
     * value.
     */
    private PropertyValueModel transform(PropertyValueBean bean, int propId, String propName, int showSizeGuide) {
        PropertyValueModel model = new PropertyValueModel();
        model.setWholeImgLink(bean.getWholeImgLink());
        model.setPropValueId(bean.getPropValueId());
        model.setPropValueName(bean.getPropValueName());
        model.setPropValueTip(bean.getPropValueTip());
        model.setEnableLocal(true);
        model.setPropId(propId);
        // The bean's imgUrl becomes the gallery image URL, while wholeImgLink goes to the model's
        // own setter.
        model.setImgUrlForGallery(bean.getImgUrl());
        model.setPropName(propName);
        model.setCountrySizeTypeList(transform(bean.getCountrySizeTypeList()));
        // The nested property list is handed over as the bean's own object and is not converted
        // here.
        model.setPropertyList(bean.getPropertyList());
        model.setShowSizeGuide(showSizeGuide);
        return model;
    }

    private List<PropertyValueModel> transform(List<PropertyValueBean> list, int propId, String propName, int showSizeGuide) {
        if (ListUtils.isEmpty(list)) {
            return ToolListExt.createEmptyArrayList();
        }

        List<PropertyValueModel> modelList = new ArrayList<>();
        for (PropertyValueBean bean : list) {
            modelList.add(transform(bean, propId, propName, showSizeGuide));
        }
        return modelList;
    }

    private PropertyModel transform(PropertyBean bean) {
        PropertyModel model = new PropertyModel();
        model.setPropId(bean.getPropId());
        model.setPropName(bean.getPropName());
        // The property's id, name and size-guide flag are read from the bean and pushed into every
        // child value, as well as set on the property model itself.
        model.setPropValueList(transform(bean.getPropValueList(), bean.getPropId(), bean.getPropName(),
                bean.getShowSizeGuide()));
        model.setShowSizeGuide(bean.getShowSizeGuide());
        return model;
    }

    private SkuModel transform(SkuBean bean) {
        SkuModel model = new SkuModel();
        model.setImgUrl(bean.getImgUrl());
        model.setBriefSku(bean.getBriefSku());
        model.setDiscountShow(bean.getDiscountShow());
        model.setIsStock(bean.getIsStock());
        model.setStockNum(bean.getStockNum());
        model.setLocalStockNum(bean.getLocalStockNum());
        model.setPromoteCountdown(bean.getPromoteCountdown());
        model.setRecId(bean.getRecId());
        // The bean's brief SKU list becomes the model's skuList without conversion.
        model.setSkuList(bean.getBriefSkuList());
        model.setShopPrice(bean.getShopPrice());
        model.setSkuKey(bean.getSkuKey());
        model.setSkuValue(bean.getSkuValue());
        model.setPromotePrice(bean.getPromotePrice());
        model.setFlashSalePrice(bean.getFlashSalePrice());
        return model;
    }

}
