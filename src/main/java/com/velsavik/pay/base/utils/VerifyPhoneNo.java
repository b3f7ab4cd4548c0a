/*
 * Checks phone numbers per key ct against rules loaded from the phonerule raw JSON resource into a
 * map, and turns a verify result into hint text. verify and errTip each call setMap first, so the
 * rules load on the first call of either.
 */
package com.velsavik.pay.base.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.velsavik.pay.base.R;
import com.velsavik.pay.base.bean.PhonePattern;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class VerifyPhoneNo {

    /**
     * LenNG:长度错误
     * LenStart:校验通过
     * LenStartNG:运营商错误
     **/
    public final int LenNG = 2, LenStart = 17, LenStartNG = 34;
    private final Map<String, PhonePattern> map;

    public VerifyPhoneNo() {
        map = new HashMap<>();
    }

    public int verify(Context context, String ct, String phone) {
        setMap(context);
        if (map.containsKey(ct)) {
            PhonePattern phonePattern = map.get(ct);
            // The length is spliced into \d{...}, so a length of "8,11" accepts 8 to 11 digits and
            // nothing else.
            if (!phonePattern(phone, "\\d{" + phonePattern.getLength() + "}")) {
                return LenNG;
            } else if (phonePattern.getStart() == null) {
                return LenStart;
            } else {
                // A start that already begins with "^(" is used as given. Otherwise it is wrapped
                // as ^(start). Either way it must be followed by exactly length1 digits.
                if (phonePattern(phone, phonePattern.getStart().contains("^(") ? phonePattern.getStart() + "\\d{" + phonePattern.getLength1() + "}$" : "^(" + phonePattern.getStart() + ")\\d{" + phonePattern.getLength1() + "}$")) {
                    return LenStart;
                }
            }
            return LenStartNG;
        }
        // Keys with no rule fall back to any 6 to 20 digits.
        return phonePattern(phone, "\\d{6,20}") ? LenStart : LenNG;
    }

    public String errTip(Context context, String ct, int err) {
        setMap(context);
        String errTip = "";
        if (map.containsKey(ct)) {
            PhonePattern phonePattern = map.get(ct);
            if (err == LenNG) {
                //长度错误
                errTip = phonePattern.getLength().replace(",", "-");
            } else if (err == LenStart) {
                //校验通过
                errTip = "";
            } else {
                //运营商错误
                errTip = phonePattern.getStart1() == null ? phonePattern.getStart() : phonePattern.getStart1();
            }
        } else {
            // Without a rule, only a length error gets a hint: the fallback range.
            errTip = (err == LenNG ? "6-20" : "");
        }
        return errTip;
    }

    private boolean phonePattern(String str, String pattern) {
        return Pattern.compile(pattern).matcher(str).matches();
    }

    private void setMap(Context context) {
        // Loads only while the map is empty. An IOException leaves it empty, so the next call
        // tries again.
        if (map.size() == 0) {
            InputStream inputStream = context.getResources().openRawResource(R.raw.phonerule);
            try {
                // Reads available() bytes in one read call and decodes them with the platform
                // default charset.
                byte[] buf = new byte[inputStream.available()];
                inputStream.read(buf);
                Map map_pattern = JSON.parseObject(new String(buf), new TypeReference<Map<String, PhonePattern>>() {
                });
                map.putAll(map_pattern);
            } catch (IOException ignored) {
            }
        }
    }
}
