/*
 * Copies a customer's delivery details from the bean into a new OrderUserInfoModel. These run from
 * the name and address parts through the contact, tariff and convenience-store fields.
 */
package com.selritix.jollychic.ui.account.order.detail.model.mapper;

import android.support.annotation.NonNull;

import com.selritix.jollychic.data.entity.account.order.OrderUserInfoBean;
import com.selritix.jollychic.ui.account.order.detail.model.OrderUserInfoModel;

/**
 * 客户信息
 */
public class OrderUserInfoMapper {


    /**
     * The bean is read with no null check, so callers must pass a non-null bean. Every field is
     * copied as given, and empty strings are not replaced with "" the way
     * OrderCancelReasonListMapper does for its notes.
     */
    @NonNull
    public OrderUserInfoModel transform(@NonNull OrderUserInfoBean incomingBean) {
        OrderUserInfoModel outgoingModel = new OrderUserInfoModel();
        outgoingModel.setConsignee(incomingBean.getConsignee());
        outgoingModel.setAddress(incomingBean.getAddress());
        outgoingModel.setCityName(incomingBean.getCityName());
        outgoingModel.setCountryName(incomingBean.getCountryName());
        outgoingModel.setProvinceName(incomingBean.getProvinceName());
        outgoingModel.setPost(incomingBean.getPost());
        outgoingModel.setMobile(incomingBean.getMobile());
        outgoingModel.setEmail(incomingBean.getEmail());
        outgoingModel.setTariffType(incomingBean.getTariffType());
        outgoingModel.setTariff(incomingBean.getTariff());
        outgoingModel.setMarks(incomingBean.getMarks());
        outgoingModel.setDistrictName(incomingBean.getDistrictName());
        outgoingModel.setLandMark(incomingBean.getLandMark());
        outgoingModel.setLocationType(incomingBean.getLocationType());

        // The convenience-store flag and store id are copied together with the district value. The
        // district is kept as a separate field from the district name above.
        outgoingModel.setIsConvenientStoreAddress(incomingBean.getIsConvenientStoreAddress());
        outgoingModel.setConvenientStoreId(incomingBean.getConvenientStoreId());
        outgoingModel.setDistrict(incomingBean.getDistrict());
        return outgoingModel;
    }

}
