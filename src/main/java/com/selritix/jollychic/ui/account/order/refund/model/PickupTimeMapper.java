/*
 * Turns a PickupTimeBean into a PickupTimeModel. createModel supplies an empty model, and
 * transformSelf fills it with the map that parsePeriods builds from the bean's pick-up text.
 */
package com.selritix.jollychic.ui.account.order.refund.model;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.order.refund.PickupTimeBean;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Maps the pick-up times of a return. The server sends them as one JSON object text, each date
 * (in the order offered) with its time periods, e.g. {"2019-05-02":["09:00-12:00","14:00-18:00"]}.
 * Text that is no such object leaves the map empty, so the picker offers no date.
 */
public class PickupTimeMapper extends BaseServerMapper<PickupTimeBean, PickupTimeModel> {

    @NonNull
    @Override
    protected PickupTimeModel createModel() {
        return new PickupTimeModel();
    }

    @Override
    protected void transformSelf(@NonNull PickupTimeBean bean, @NonNull PickupTimeModel model) {
        model.setPickupTime(parsePeriods(bean.getPickUpTime()));
    }

    @NonNull
    private LinkedHashMap<String, List<String>> parsePeriods(String pickUpTime) {
        LinkedHashMap<String, List<String>> periodMap = null;
        // A cheap check before parsing: null, "", or text that does not open with a brace after
        // trimming is never handed to the JSON parser. For example, "[...]" or "none" both give an
        // empty map.
        if (!TextUtils.isEmpty(pickUpTime) && pickUpTime.trim().startsWith("{")) {
            try {
                // A LinkedHashMap keeps the dates in the order they appear in the text, which a
                // plain HashMap would not.
                periodMap = JSON.parseObject(pickUpTime, new TypeReference<LinkedHashMap<String, List<String>>>() {});
            } catch (RuntimeException e) {
                // Malformed JSON or values of the wrong shape end up here and fall through to the
                // empty map below.
                periodMap = null;
            }
        }
        // Never returns null, so the model always holds a map, which is empty when nothing could
        // be parsed.
        return periodMap == null ? new LinkedHashMap<String, List<String>>() : periodMap;
    }
}
