/*
 * Keeps one CPS code in user preferences as a JSON record holding the code and the millisecond
 * time it was saved. saveCpsCode stamps the current time and overwrites any earlier record, which
 * restarts the expiry window. getCpsCode reads the record back and rejects it when the code is
 * empty or the time is not positive. Otherwise it returns the code only while fifteen days have
 * not yet passed. A record that has expired or fails to parse is cleared by writing an empty
 * string.
 */
package com.selritix.jollychic.ui.other.func.dialog;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.ui.other.func.model.normal.sale.ad.CpsInfoModel;

/**
 * CPS码工具类
 */
public class CpsCodeCache {

    public CpsCodeCache() {

    }

    /**
     * 保存CPS码
     */
    public void saveCpsCode(@NonNull String cpsCode) {
        CpsInfoModel cpsInfoModel = buildCpsInfo(cpsCode);
        String cpsInfoModelCache = JSON.toJSONString(cpsInfoModel);
        UserPreferences.getInstance().setAdCpsInfo(cpsInfoModelCache).commit();
    }

    /**
     * 获取CPS码
     */
    @Nullable
    public String getCpsCode() {
        CpsInfoModel cpsInfoModel = loadCpsInfo();
        // A record that fails this check returns null but stays stored; only expiry or a parse
        // failure clears it.
        if (isValidCps(cpsInfoModel)) {
            //CPS有效
            if (!isExpired(cpsInfoModel)) {
                return cpsInfoModel.getCpsCode();
            } else {
                //过期删除
                UserPreferences.getInstance().setAdCpsInfo("").commit();
            }
        }
        return null;
    }

    /**
     * cps是否有效
     */
    private boolean isValidCps(CpsInfoModel cpsInfoModel) {
        if (cpsInfoModel == null
            || TextUtils.isEmpty(cpsInfoModel.getCpsCode())
            || cpsInfoModel.getRecordTime() <= 0) {
            return false;
        }
        return true;
    }

    /**
     * 码是否过期（有效期15天）
     */
    private boolean isExpired(@NonNull CpsInfoModel cpsInfoModel) {
        long recordTime = cpsInfoModel.getRecordTime();
        // The limit is 15 × 86,400,000 ms = 1,296,000,000 ms. The test is strictly greater, so a
        // record saved exactly that long ago still counts as current.
        return (System.currentTimeMillis() - recordTime) > 1296000000L;
    }

    /**
     * 加载CPS
     */
    @Nullable
    private CpsInfoModel loadCpsInfo() {
        String cpsInfoModelCache = UserPreferences.getInstance().getAdCpsInfo();
        CpsInfoModel cpsInfoModel = null;
        if (!TextUtils.isEmpty(cpsInfoModelCache)) {
            try {
                cpsInfoModel = JSON.parseObject(cpsInfoModelCache.trim(), CpsInfoModel.class);
            } catch (Exception e) {
                UserPreferences.getInstance().setAdCpsInfo("").commit();
            }
        }
        return cpsInfoModel;
    }


    /**
     * 构建CPS
     */
    @NonNull
    private CpsInfoModel buildCpsInfo(@NonNull String cpsCode) {
        CpsInfoModel cpsInfoModel = new CpsInfoModel();
        cpsInfoModel.setCpsCode(cpsCode);
        cpsInfoModel.setRecordTime(System.currentTimeMillis());
        return cpsInfoModel;
    }

}
