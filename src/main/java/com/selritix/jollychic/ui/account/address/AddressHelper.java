/*
 * Static helpers for the address screens. They choose which address page to open and test country
 * ids against fixed sets or against switch lists read from AppConfigPrefs on each call. They also
 * format and parse small pieces of address data, and build ordered lists of field validators. Each
 * validator factory reads its messages through the given Context's resources, so a null Context
 * fails at once. The phone validator factories share a private tip builder that joins the allowed
 * lengths with slashes.
 */
package com.selritix.jollychic.ui.account.address;

import android.content.Context;
import android.content.res.Resources;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.StringUtils2;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.config.UrlConstants;
import com.selritix.jollychic.data.entity.serial.WebViewBundle;
import com.selritix.jollychic.ui.account.address.add.FragmentAddressAddAndEdit;
import com.selritix.jollychic.ui.account.address.check.filter.EmptyCheckFilter;
import com.selritix.jollychic.ui.account.address.check.filter.MoreLengthAndNumCheckFilter;
import com.selritix.jollychic.ui.account.address.check.filter.RegexCheckFilter;
import com.selritix.jollychic.ui.account.address.tariff.CheckResult;
import com.selritix.jollychic.ui.account.address.tariff.CheckValue;
import com.selritix.jollychic.ui.account.address.tariff.Validator;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;
import com.selritix.jollychic.ui.account.checkout.model.PhoneRuleModel;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.webview.FragmentWebViewNew;
import com.selritix.jollychic.ui.widget.address.LinearLayoutAddressBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddressHelper {

    /**
     * 打开 添加地址 页面
     */
    public static void openShippingFragment(BaseFragment baseFragment){
        // A country code of "tw" (compared ignoring case) first opens the ship-to-store or
        // ship-to-home chooser, while every other country goes straight to the add/edit form.
        // Either page is opened with baseFragment passed as the fragment for the result.
        baseFragment.addBackFragmentForResult(baseFragment,
                ("tw".equalsIgnoreCase(AppConfigPrefs.getInstance().getCountryCode())
                        ? FragmentAddressStoreShipping.newInstance()
                        : FragmentAddressAddAndEdit.newInstance()));
    }

    public static boolean isSpecialCode(int countryId){
        // A single fixed id; 1859 is also one of the ids accepted by isSpecialIdCode.
        return countryId == 1859;
    }

    public static boolean isSwitchCountryDistrict(final int countryId){
        // The switch is stored as text. Splitting on runs of non-digits keeps only the numbers, so
        // "1812, 1859" gives ["1812", "1859"]. Matching is on whole tokens, so an id of 18 does
        // not match 1812. A leading separator yields an empty first token, which never equals an
        // id.
        List<String> countryIdList = Arrays.asList(AppConfigPrefs.getInstance().getSwitchCountryDistrict().split("\\D+"));
        return countryIdList.contains(String.valueOf(countryId));
    }

    public static boolean isSwitchCountryIdNum(final int countryId){
        // Same whole-token matching as isSwitchCountryDistrict, but against the id-number switch
        // text.
        List<String> countryIdList = Arrays.asList(AppConfigPrefs.getInstance().getSwitchCountryIdNum().split("\\D+"));
        return countryIdList.contains(String.valueOf(countryId));
    }

    public static boolean isSpecialIdCode(final int countryId){
        return countryId == 1876 || countryId == 1878 || countryId == 1859;
    }

    public static boolean isSpecialTaxCode(final int countryId){
        return countryId == 1834 || countryId == 1832 || countryId == 1835;
    }

    /**
     * 查找电话规则
     *
     * @param ruleList  电话规则列表
     * @param countryId 国家id
     */
    public static PhoneRuleModel findPhoneRule(List<PhoneRuleModel> ruleList, int countryId) {
        // A null or empty list, or an id of zero or below, returns null without searching, so
        // callers must handle null.
        if (ListUtils.isEmpty(ruleList) || countryId <= 0) {
            return null;
        }
        // Linear scan. When several rules share the id, the first one in list order wins, and no
        // match also returns null.
        for (PhoneRuleModel phoneRule : ruleList) {
            if (phoneRule.getCountryId() == countryId) {
                return phoneRule;
            }
        }
        return null;
    }

    public static String formatBidiPair(String pairStr) {
        String separator = "#!";
        // Both "|" and "#!" act as separators, so "966|5551234" becomes "966#!5551234" before the
        // single split.
        if (pairStr.contains("|")) {
            pairStr = pairStr.replace("|", separator);
        }
        String[] strArray = StringUtils2.split(pairStr, separator);
        if (strArray == null) {
            return "";
        }
        if (strArray.length == 1) {
            return strArray[0];
        }
        // With two or more parts, only the first two are kept, joined by a space. They are wrapped
        // in U+202D (left-to-right override) and U+202C (pop directional formatting), so the pair
        // keeps its order inside right-to-left text. A single part is returned bare, with no
        // marks.
        if (strArray.length >= 2) {
            String leftToRight = "\u202d";
            String popDirectionalFormatting = "\u202c";
            return leftToRight + strArray[0] + " " + strArray[1] + popDirectionalFormatting;
        }
        // Reached only when the split gives an empty array.
        return "";
    }

    /**
     * Same separator handling as formatBidiPair, but returns only the second part, or the only
     * part when the split yields one: "a|b" gives "b" and "a" gives "a".
     */
    public static String getPairSecond(String pairStr) {
        String separator = "#!";
        if (pairStr.contains("|")) {
            pairStr = pairStr.replace("|", separator);
        }
        String[] strArray = StringUtils2.split(pairStr, separator);
        if (strArray == null) {
            return "";
        }
        if (strArray.length == 1) {
            return strArray[0];
        }
        if (strArray.length >= 2) {
            return strArray[1];
        }
        return "";
    }

    @NonNull
    public static List<LinearLayoutAddressBase> nonNullList(LinearLayoutAddressBase... widgetArr) {
        List<LinearLayoutAddressBase> list;
        // Never returns null. No arguments gives the empty-list helper's result, and null entries
        // are dropped, so (a, null, b) gives [a, b].
        if(widgetArr == null || widgetArr.length == 0){
            list = ToolListExt.createEmptyArrayList();
        }else{
            list = new ArrayList<>();
            for(LinearLayoutAddressBase widgetBase: widgetArr){
                if(widgetBase != null){
                    list.add(widgetBase);
                }
            }
        }
        return list;
    }

    @NonNull
    public static SpannableString createColoredHint(Context context, String hint, int pickupId) {
        SpannableString spanHint;
        // A missing context or empty hint yields an empty SpannableString rather than null.
        if (context == null || TextUtils.isEmpty(hint)) {
            spanHint = new SpannableString("");
        } else if (pickupId == 0) {
            spanHint = new SpannableString(hint);
        } else {
            Resources res = context.getResources();
            String fix;
            // pickupId 1 prefixes the store label; any other non-zero value, negatives included,
            // uses the pickup tip.
            if (pickupId == 1) {
                fix = res.getString(R.string.store);
            } else {
                fix = res.getString(R.string.checkout_pickup_tip);
            }
            spanHint = new SpannableString(fix + " " + hint);
            // Only the prefix is coloured: with a five-character prefix the span covers indexes 0
            // up to 5. It is exclusive at both ends, so text inserted next to it does not take the
            // colour.
            ForegroundColorSpan fcsYellow = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.yellow_ff8000));
            spanHint.setSpan(fcsYellow, 0, fix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanHint;
    }

    @NonNull
    public static double[] parseLatLng(String latLngStr){
        double[] latLngArr;
        // The result is either length 2 (latitude, longitude) or length 0, never null, so callers
        // must check the length before indexing.
        if(!TextUtils.isEmpty(latLngStr) && latLngStr.contains(",")){
            String[] arr = latLngStr.split(",");
            // "24.7,46.6" parses to [24.7, 46.6], while "1,2,3" has three parts and is rejected.
            // String.split drops trailing empty parts, so "24.7," yields one part and is rejected
            // too.
            if(arr.length != 2){
                latLngArr = new double[0];
            }else {
                latLngArr = new double[2];
                try {
                    latLngArr[0] = Double.parseDouble(arr[0]);
                    latLngArr[1] = Double.parseDouble(arr[1]);
                }catch (NumberFormatException ignored){
                    latLngArr = new double[0];
                }
            }
        } else {
            latLngArr = new double[0];
        }
        return latLngArr;
    }

    public static int distanceMeters(double oneLat, double oneLng, double otherLat, double otherLng) {
        float[] result = new float[1];
        // distanceBetween writes the distance in metres into result[0]. The int cast truncates, so
        // 153.9 m becomes 153.
        Location.distanceBetween(oneLat, oneLng, otherLat, otherLng, result);
        return (int) result[0];
    }

    public static boolean isZipcodeRequired(int countryId) {
        // A zip is required unless the id's digits are found by String.contains anywhere in the
        // configured no-zip switch text.
        AppConfigPrefs prefs = AppConfigPrefs.getInstance();
        //国家id在 不要求邮编 列表中
        return !prefs.getSwitchCountryZipcode().contains(String.valueOf(countryId));
    }

    public static List<Validator<CheckResult, CheckValue>> getFirstNameValidators(Context context) {
        // Each name factory builds a new one-element list whose only check is non-emptiness, with
        // a field-specific message.
        EmptyCheckFilter field = new EmptyCheckFilter(
                context.getResources().getString(R.string.address_add_edit_tip_empty_first_name)
        );
        List<Validator<CheckResult, CheckValue>> validatorList = new ArrayList<>(1);
        validatorList.add(field);
        return validatorList;
    }

    public static List<Validator<CheckResult, CheckValue>> getParentalNameValidators(Context context) {
        EmptyCheckFilter field = new EmptyCheckFilter(
                context.getResources().getString(R.string.address_add_edit_tip_empty_parental_name)
        );
        List<Validator<CheckResult, CheckValue>> validatorList = new ArrayList<>(1);
        validatorList.add(field);
        return validatorList;
    }

    public static List<Validator<CheckResult, CheckValue>> getLastNameValidators(Context context) {
        EmptyCheckFilter field = new EmptyCheckFilter(
                context.getResources().getString(R.string.address_add_edit_tip_empty_last_name)
        );
        List<Validator<CheckResult, CheckValue>> validatorList = new ArrayList<>(1);
        validatorList.add(field);
        return validatorList;
    }

    public static List<Validator<CheckResult, CheckValue>> getAddress1Validators(Context context) {
        Resources res = context.getResources();
        EmptyCheckFilter field1 = new EmptyCheckFilter(
                res.getString(R.string.address_add_edit_tip_empty_address1)
        );
        // Length rule of 5 to 150 characters, so "Rd 1" (four characters) does not match.
        RegexCheckFilter field2 = new RegexCheckFilter(
                "^.{5,150}$",
                res.getString(R.string.addressDetailAddedit_tip_no_enough_address1)
        );
        // Needs at least one non-digit character, so "12345" does not match while "12 Main" does.
        RegexCheckFilter field3 = new RegexCheckFilter(
                "^.*[^\\d].*$",
                res.getString(R.string.addressDetailAddedit_tip_only_num_address1)
        );
        List<Validator<CheckResult, CheckValue>> validatorList = new ArrayList<>(3);
        validatorList.add(field1);
        validatorList.add(field2);
        validatorList.add(field3);
        return validatorList;
    }

    /**
     * The same three checks as getAddress1Validators, with street-specific messages for the empty
     * and too-short cases.
     */
    public static List<Validator<CheckResult, CheckValue>> getStreetValidators(Context context) {
        Resources res = context.getResources();
        EmptyCheckFilter field1 = new EmptyCheckFilter(
                res.getString(R.string.address_add_edit_tip_empty_street)
        );
        RegexCheckFilter field2 = new RegexCheckFilter(
                "^.{5,150}$",
                res.getString(R.string.address_add_edit_tip_no_enough_street)
        );
        RegexCheckFilter field3 = new RegexCheckFilter(
                "^.*[^\\d].*$",
                res.getString(R.string.addressDetailAddedit_tip_only_num_address1)
        );
        List<Validator<CheckResult, CheckValue>> validatorList = new ArrayList<>(3);
        validatorList.add(field1);
        validatorList.add(field2);
        validatorList.add(field3);
        return validatorList;
    }

    public static List<Validator<CheckResult, CheckValue>> getCountryValidators(Context context) {
        EmptyCheckFilter field1 = new EmptyCheckFilter(
                context.getResources().getString(R.string.country_title)
        );
        List<Validator<CheckResult, CheckValue>> validatorList = new ArrayList<>(1);
        validatorList.add(field1);
        return validatorList;
    }

    public static List<Validator<CheckResult, CheckValue>> getStateValidators(Context context) {
        EmptyCheckFilter field = new EmptyCheckFilter(
                context.getResources().getString(R.string.address_add_edit_tip_empty_state)
        );
        List<Validator<CheckResult, CheckValue>> validatorList = new ArrayList<>(1);
        validatorList.add(field);
        return validatorList;
    }

    public static List<Validator<CheckResult, CheckValue>> getCityValidators(Context context) {
        EmptyCheckFilter field = new EmptyCheckFilter(
                context.getResources().getString(R.string.address_add_edit_tip_empty_city)
        );
        List<Validator<CheckResult, CheckValue>> validatorList = new ArrayList<>(1);
        validatorList.add(field);
        return validatorList;
    }

    public static List<Validator<CheckResult, CheckValue>> getDistrictValidators(Context context) {
        EmptyCheckFilter field = new EmptyCheckFilter(
                context.getResources().getString(R.string.address_detail_add_edit_tip_empty_district)
        );
        List<Validator<CheckResult, CheckValue>> validatorList = new ArrayList<>(1);
        validatorList.add(field);
        return validatorList;
    }

    public static List<Validator<CheckResult, CheckValue>> getBlockValidators(Context context) {
        EmptyCheckFilter field = new EmptyCheckFilter(
                context.getResources().getString(R.string.address_detail_add_edit_tip_empty_block)
        );
        List<Validator<CheckResult, CheckValue>> validatorList = new ArrayList<>(1);
        validatorList.add(field);
        return validatorList;
    }

    public static List<Validator<CheckResult, CheckValue>> getZipValidators(Context context, int countryId) {
        List<Validator<CheckResult, CheckValue>> validatorList;
        // A country on the no-zip switch gets an empty list with no validators at all.
        if (!isZipcodeRequired(countryId)) {
            validatorList = new ArrayList<>();
        } else {
            EmptyCheckFilter field1 = new EmptyCheckFilter(
                    context.getResources().getString(R.string.address_add_edit_tip_empty_zip)
            );
            // Country 1812 takes exactly four digits. Every other country takes 3 to 20 letters,
            // digits or spaces, so "SW1A 1AA" fits but "12" does not.
            String regex = countryId == 1812 ? "[0-9]{4}" : "[A-Za-z0-9 ]{3,20}";
            int messageId = countryId == 1812 ? R.string.addressDetailAddedit_tip_austrilia_zip : R.string.addressDetailAddedit_tip_no_enough_zip ;
            RegexCheckFilter field2 = new RegexCheckFilter(regex, context.getResources().getString(messageId));
            validatorList = new ArrayList<>(2);
            validatorList.add(field1);
            validatorList.add(field2);
        }
        return validatorList;
    }

    /**
     * The list holds the empty check, then the country length rule (only when lengths are given),
     * then the general 6 to 20 digit rule. For lengths [9, 10], the length tip is built with
     * "9/10".
     */
    public static List<Validator<CheckResult, CheckValue>> getPhoneValidators(Context context, List<Integer> phoneLenList) {
        Resources res = context.getResources();
        EmptyCheckFilter field1 = new EmptyCheckFilter(
                context.getResources().getString(R.string.addressDetailAddedit_tip_empty_phone)
        );
        RegexCheckFilter field3 = new RegexCheckFilter(
                "^[0-9]{6,20}$",
                res.getString(R.string.address_add_edit_phone_no_enough_length_default)
        );
        List<Validator<CheckResult, CheckValue>> validatorList = new ArrayList<>();
        validatorList.add(field1);
        if (!ListUtils.isEmpty(phoneLenList)) {
            validatorList.add(new MoreLengthAndNumCheckFilter(buildPhoneLengthTip(context, phoneLenList), phoneLenList));
        }

        validatorList.add(field3);
        return validatorList;
    }

    /**
     * Identical to getPhoneValidators except that it has no empty check.
     */
    public static List<Validator<CheckResult, CheckValue>> getShortPhoneValidators(Context context, List<Integer> phoneLenList) {
        Resources res = context.getResources();
        RegexCheckFilter field3 = new RegexCheckFilter(
                "^[0-9]{6,20}$",
                res.getString(R.string.address_add_edit_phone_no_enough_length_default)
        );
        List<Validator<CheckResult, CheckValue>> validatorList = new ArrayList<>();
        if (!ListUtils.isEmpty(phoneLenList)) {
            validatorList.add(new MoreLengthAndNumCheckFilter(buildPhoneLengthTip(context, phoneLenList), phoneLenList));
        }

        validatorList.add(field3);
        return validatorList;
    }

    public static List<Validator<CheckResult, CheckValue>> getIdNumberValidators(int countryId, Context context) {
        List<Validator<CheckResult, CheckValue>> validatorList = new ArrayList<>(2);

        EmptyCheckFilter field1 = new EmptyCheckFilter(
                context.getResources().getString(R.string.address_add_edit_tip_empty_id_number)
        );

        RegexCheckFilter field2;
        // Country 1876 takes exactly 10 characters of any kind and 1868 exactly 11, and that count
        // is also passed into the message. Every other country takes 7 to 16 letters, digits or
        // asterisks.
        if (countryId == 1876) {
            field2 = new RegexCheckFilter(".{10}", context.getResources().getString(R.string.address_detail_add_edit_tip_no_enough_id_number, 10));
        } else if (countryId == 1868) {
            field2 = new RegexCheckFilter(".{11}", context.getResources().getString(R.string.address_detail_add_edit_tip_no_enough_id_number, 11));
        } else {
            field2 = new RegexCheckFilter(
                    "^[a-zA-Z0-9*]{7,16}$", context.getResources().getString(R.string.address_detail_add_edit_tip_russia_error_id_number)
            );
        }

        validatorList.add(field1);
        validatorList.add(field2);
        return validatorList;
    }

    public static List<Validator<CheckResult, CheckValue>> getTaxIdValidators(Context context, String idcardType) {
        Resources res = context.getResources();
        List<Validator<CheckResult, CheckValue>> validatorList = new ArrayList<>(2);

        // "CPF" selects the 11-digit rule and its messages. Any other value, null included,
        // selects the 14-digit ones, since "CPF".equals accepts null.
        EmptyCheckFilter field1 = new EmptyCheckFilter(
                res.getString("CPF".equals(idcardType)? R.string.address_add_edit_tip_empty_cpf:R.string.address_add_edit_tip_empty_cnpj)
        );
        String regex = "CPF".equals(idcardType)? "[0-9]{11}":"[0-9]{14}";
        int messageId = "CPF".equals(idcardType)? R.string.addressDetailAddedit_tip_no_enough_cpf:R.string.addressDetailAddedit_tip_no_enough_cnpj;
        RegexCheckFilter field2 = new RegexCheckFilter(regex, res.getString(messageId));

        validatorList.add(field1);
        validatorList.add(field2);
        return validatorList;
    }

    public static boolean isNoDistrict(Context context, int districtId, String districtText){
        // True when no district was chosen: an id of 0, text equal to either placeholder string,
        // or empty text. The text is compared with equals before the emptiness test, so it must
        // not be null.
        return districtId == 0 || districtText.equals(context.getString(R.string.address_district_no_district)) ||
                districtText.equals(context.getString(R.string.address_block_no_block)) || TextUtils.isEmpty(districtText);
    }

    public static void saveAddressPref(Context context, @Nullable String countryCode) {
        // A null context or empty code leaves the stored country unchanged; otherwise the new code
        // is set and commit() is called.
        if(context == null || TextUtils.isEmpty(countryCode)){
            return;
        }
        AppConfigPrefs.getInstance().setCountryCode(countryCode).commit();
    }

    /**
     * 处理便利店地址
     * @param baseFragment 上下文
     * @param addressModel 地址
     * @return true: 已处理；false: 未处理
     */
    public static boolean openConvenientStoreAddress(BaseFragment baseFragment, @Nullable AddressModel addressModel){
        // Returns false without opening anything for a missing fragment or address, or for an
        // address that is not a store address, so the caller can use its own editor instead.
        if(baseFragment == null || addressModel == null || !addressModel.isConvenientStoreAddress()){
            return false;
        }
        // The address id is appended to the fixed edit URL as an extra parameter, and the page
        // opens in a web view titled with the edit-store-address string.
        String url = UrlConstants.URL_EDIT_STORE_ADDRESS + "&addressId=" + addressModel.getAddressId();
        baseFragment.addBackFragmentForResult(baseFragment, FragmentWebViewNew.getInstance(new WebViewBundle
                .Builder(url).setWebViewTitle(baseFragment.getContext().getString(R.string.edit_store_address))
                .build()));
        return true;
    }

    @NonNull
    private static String buildPhoneLengthTip(Context context, List<Integer> phoneLenList) {
        // A one-item list shows its single length, and longer lists are joined with slashes by
        // joinIds.
        if (ListUtils.isEmpty(phoneLenList)) {
            return "";
        }
        return context.getResources().getString(
                R.string.address_add_edit_phone_no_enough_length, phoneLenList.size() == 1? String.valueOf(phoneLenList.get(0)):joinIds(phoneLenList)
        );
    }

    @NonNull
    private static String joinIds(List<Integer> ids) {
        if (ListUtils.isEmpty(ids)) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (Integer id : ids) {
            stringBuilder.append(id).append("/");
        }
        // Every id is followed by "/", so [8, 9, 10] builds "8/9/10/" and the last character is
        // removed to give "8/9/10". The empty-list guard above keeps deleteCharAt off an empty
        // builder.
        return stringBuilder.deleteCharAt(stringBuilder.length() - 1).toString();
    }
}
