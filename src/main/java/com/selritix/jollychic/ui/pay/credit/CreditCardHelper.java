/*
 * Recognizes and validates credit-card input for the payment screens, and styles the input boxes
 * and helper views around it. Card numbers are typed into a CustomEditInputBox and reformatted as
 * dash-separated groups of four. The brand is found by matching the digits against prefix
 * patterns; that brand then picks the icon, the expected lengths, the CVV rule and the currency.
 * Expiry text is built up one keystroke at a time towards "MM/YY", and dates already in the past
 * are trimmed back. validateAllInputs runs the card-number, expiry and CVV checks in that order,
 * and each check marks its box as in error and recolours its text.
 */
package com.selritix.jollychic.ui.pay.credit;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selritix.android.libs.common.util.DateUtils;
import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.KeyboardUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.StringUtils2;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.currency.ExchangeRateManager;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.dialog.DialogBuilder;
import com.selritix.jollychic.ui.pay.credit.model.CreditCardInfoModel;
import com.selritix.jollychic.ui.pay.credit.model.CreditCardPayResultModel;
import com.selritix.jollychic.ui.pay.credit.model.instalment.InstalmentInfoModel;
import com.selritix.jollychic.ui.pay.credit.model.instalment.InstalmentOptionModel;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;
import com.selritix.jollychic.ui.pay.method.model.SupportCurrencyModel;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds no per-instance state: every method works only on its arguments and the static patterns,
 * so one instance can serve several screens.
 */
public class CreditCardHelper {

    /**
     * Matches a string made only of digits; validateCardNumber runs it on the number with dashes
     * removed. The brand patterns below match prefixes on dash-free text: Visa starts with 4;
     * MasterCard with 51-55 or 2221-2720; Discover with 6011, 622126-622925, 644-649 or 65; Amex
     * with 34 or 37; JCB with 3528-3589.
     */
    private static Pattern digitsPattern = Pattern.compile("[0-9]+");

    // Visa
    private static Pattern visaPattern = Pattern.compile("^4[0-9]*$");

    // MasterCard
    private static Pattern mastercardPattern = Pattern.compile("^(5[1-5]|2(2(2[1-9]|[3-9])|[3-6]|7([0-1]|20)))[0-9]*$");

    // Discover
    private static Pattern discoverPattern = Pattern.compile("^6(011|22(1(2[6-9]|[3-9])|[2-8]|9([0-1]|2[0-5]))|4[4-9]|5)[0-9]*$");

    // Amex (American Express)
    private static Pattern amexPattern = Pattern.compile("^3(4|7)[0-9]*$");

    // JCB
    private static Pattern jcbPattern = Pattern.compile("^35(2[8-9]|[3-8])[0-9]*$");

    public View inflateCardLayout(Context context, boolean isInstalment) {
        // Both layouts are inflated with a null parent, so the caller must attach the returned
        // view itself.
        return isInstalment ? LayoutInflater.from(context).inflate(
                R.layout.fragment_credit_card_instalment_layout, null) : LayoutInflater.from(context)
                .inflate(R.layout.fragment_credit_card_normal, null);
    }

    public int getCardNumberLength(CreditCardHelper creditCardHelper, CustomEditInputBox etEncryptCardNumber) {
        // The length counts the dashes added by formatCardNumberInput: an Amex number is 15 digits
        // plus 3 dashes, which makes 18; other brands are 16 digits plus 3 dashes, which makes 19.
        return creditCardHelper.isAmex(etEncryptCardNumber.getText()) ? 18 : 19;
    }

    public int getCvvLength(CustomEditInputBox etEncryptCvv) {
        return isAmex(etEncryptCvv.getText()) ? 4 : 3;
    }

    public String[] buildInstalmentOptions(Context context, ArrayList<InstalmentOptionModel> instalmentOptionList, String currency) {
        ArrayList<String> optionList = new ArrayList<>();
        // Null options are skipped, so the returned array can be shorter than the input list, and
        // an index in it may not match the same index in the model list.
        for (int i = 0; i < ListUtils.size(instalmentOptionList); i++) {
            if (instalmentOptionList.get(i) == null) {
                continue;
            }
            String instalmentPrice =
                    PriceManager.getInstance().getPriceUpWithSymbolByCurrency(instalmentOptionList.get(i)
                            .getInstallmentPrice(), currency);
            int instalmentNumber = instalmentOptionList.get(i).getInstallmentNumber();
            String totalPrice =
                    PriceManager.getInstance().getPriceUpWithSymbolByCurrency(instalmentOptionList.get(i)
                            .getTotalPrice(), currency);
            // The format string's placeholders are filled in this order: the price per instalment,
            // the number of instalments as text, and the total price. Both prices are rounded up
            // and shown in the given currency.
            String option = String.format(context.getResources().getString(R.string.credit_card_installment_option),
                    instalmentPrice,
                    instalmentNumber + "",
                    totalPrice);
            optionList.add(option);
        }
        return optionList.toArray(new String[optionList.size()]);
    }

    public void showErrorDialog(BaseFragment fragment, String errorMsg) {
        // The dialog's only button just dismisses it and takes no further action.
        new DialogBuilder(fragment).showHintWithListener(
                fragment.getResources().getString(R.string.error),
                errorMsg,
                fragment.getResources().getString(R.string.ok),
                (dialog, which) -> dialog.dismiss());
    }

    public String joinErrorMessages(CreditCardPayResultModel payCardStatus) {
        StringBuffer errorMsgBuffer = new StringBuffer();
        List<String> errorList = payCardStatus.getErrorList();
        // A newline is placed only between messages, never after the last one, so ["a","b"] gives
        // "a\nb" and an empty list gives "".
        for (int i = 0; i < ListUtils.size(errorList); i++) {
            String errorMsg = errorList.get(i);
            if (i != ListUtils.size(errorList) - 1) {
                errorMsg += "\n";
            }
            errorMsgBuffer.append(errorMsg);
        }
        return errorMsgBuffer.toString();
    }

    public void highlightFocusedBoxes(Context context, CustomEditInputBox... editInputBoxes) {
        for (CustomEditInputBox editInputBox : editInputBoxes) {
            // Only focused boxes are recoloured to the normal grey; unfocused boxes keep whatever
            // colour they had, such as the red error colour.
            if (editInputBox.hasFocus()) {
                editInputBox.getEditText().setTextColor(ContextCompat.getColor(context, R.color.grey_font3));
            }
        }
    }

    public void setCardIconForBox(CustomEditInputBox editInputBox, boolean fewCardHasFocus, boolean otherInputHasFocus) {
        String cardNumber = editInputBox.getText();
        // An empty or unfocused box is left alone. The end drawable shows the brand icon, and the
        // bottom drawable is the black underline.
        if (editInputBox.hasFocus() && !TextUtils.isEmpty(cardNumber)) {
            editInputBox.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                    0,
                    getIconResIdForState(cardNumber, fewCardHasFocus, otherInputHasFocus),
                    R.drawable.div_edit_rect_black_default);
        }
    }

    /**
     * The checks run in a fixed order and the first match wins. A number that matches none of them
     * gets the generic card icon and an empty name.
     */
    public CreditCardInfoModel getCardInfo(String cardNumber) {
        // Determine the card type

        if (isVisa(cardNumber)) {
            return buildCardInfo(R.drawable.ic_visa_smaller_icon, "VISA");
        } else if (isMasterCard(cardNumber)) {
            return buildCardInfo(R.drawable.ic_master_card_smaller_icon, "Master Card");
        } else if (isDiscover(cardNumber)) {
            return buildCardInfo(R.drawable.ic_payment_credit_dc, "Discover Card");
        } else if (isAmex(cardNumber)) {
            return buildCardInfo(R.drawable.ic_payment_credit_ae, "American Express");
        } else if (isJcb(cardNumber)) {
            return buildCardInfo(R.drawable.ic_payment_credit_jcb, "JCB");
        }
        return buildCardInfo(R.drawable.ic_card_number, "");
    }

    @NonNull
    private CreditCardInfoModel buildCardInfo(@DrawableRes int iconResId, String cardName) {
        CreditCardInfoModel cardInfoModel = new CreditCardInfoModel();
        cardInfoModel.setCardIconResId(iconResId);
        cardInfoModel.setCardName(cardName);
        return cardInfoModel;
    }

    public void advanceFocus(
            Context context,
            CreditCardHelper creditCardHelper,
            CustomEditInputBox etEncryptCardNumber,
            CustomEditInputBox etEncryptExpiry,
            CustomEditInputBox etEncryptCvv,
            View llRoot) {
        // Fields are filled in order: a full-length number moves focus to expiry, and a complete
        // "MM/YY" (5 characters) moves to CVV only if CVV is still empty, so returning to edit the
        // expiry does not steal focus.
        if (etEncryptCardNumber.hasFocus() && etEncryptCardNumber.getText().length()
                == getCardNumberLength(creditCardHelper, etEncryptCardNumber)) {
            etEncryptExpiry.requestFocus();
        } else
        if (etEncryptExpiry.hasFocus() && etEncryptExpiry.getText().length() == 5
                && TextUtils.isEmpty(etEncryptCvv.getText())) {
            etEncryptCvv.requestFocus();
        } else if (etEncryptCvv.hasFocus() && etEncryptCvv.getText().length() == 3
                && !isAmex(etEncryptCardNumber.getText())) {
            // Hide the keyboard after filling all the inputs
            KeyboardUtils.hideKeyboard(context);
            // make sure the focus and the cursor will be invisible while finishing inputs
            llRoot.setFocusableInTouchMode(true);
            llRoot.requestFocus();
            etEncryptCvv.clearFocus();
        }
    }

    public void setInstalmentCardIcon(InstalmentInfoModel instalmentInfoModel, CustomEditInputBox etEncryptCardNumber) {
        String cardNumber = etEncryptCardNumber.getText();
        // With no card family name, the brand icon is shown. Otherwise a matching instalment
        // family logo replaces it, and the brand icon stays when no family flag is set.
        if (TextUtils.isEmpty(instalmentInfoModel.getCardFamilyName())) {
            etEncryptCardNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, getCardInfo(cardNumber).getCardIconResId(),
                    R.drawable.div_edit_rect_grey_default);
        } else {
            etEncryptCardNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, getInstalmentIconResId(cardNumber, instalmentInfoModel),
                    R.drawable.div_edit_rect_grey_default);
        }
    }

    public void formatCardNumberInput(CharSequence source, CustomEditInputBox etEncryptCardNumber) {
        if (etEncryptCardNumber.hasFocus()) {
            // Remove any character that's not a number
            String cardNumberStr = source.toString().replaceAll("\\D", "");

            // Insert a dash after every group of four digits
            cardNumberStr = cardNumberStr.replaceAll("(\\d{4})(?=\\d)",
                    "$1-");

            int cardNumberLength = getCardNumberLength(this, etEncryptCardNumber);
            // Trim to Max card number Length
            if (StringUtils2.length(cardNumberStr) > cardNumberLength) {
                // Longer input is cut by formatted length: 17 digits on a Visa number format to 21
                // characters, which are cut to the first 19.
                cardNumberStr = cardNumberStr.substring(0, cardNumberLength);
            }
            // The listener is removed before setText and added again after it, so the text set
            // here is not handed to the box's text-changed listener.
            etEncryptCardNumber.removeTextChangedListener();
            etEncryptCardNumber.setText(cardNumberStr);
            etEncryptCardNumber.getEditText().setSelection(cardNumberStr.length() > cardNumberLength ?
                    cardNumberLength : cardNumberStr.length());
            etEncryptCardNumber.addTextChangedListener();
        }
    }

    public void formatExpiryInput(CharSequence source, int start, CustomEditInputBox etEncryptExpiry) {
        // The text is reformatted only when the change starts at index 0; other edits keep the
        // text as typed.
        if (etEncryptExpiry.hasFocus() && !TextUtils.isEmpty(source) && start == 0) {
            String newText = formatExpiry(source);
            etEncryptExpiry.setText(newText);
            etEncryptExpiry.getEditText().setSelection(etEncryptExpiry.getText().length());
        }
    }

    private String formatExpiry(CharSequence source) {
        // Max "07/19"
        String newText = source.toString().trim();
        String formattedText = "";
        // The rule is chosen by the trimmed length, from 1 to 5 characters. Text of any other
        // length, including 0 or more than 5, comes back as "".
        if (newText.length() == 1) {
            formattedText = padMonthSingleDigit(newText);
        } else if (newText.length() == 2) {
            formattedText = formatMonthTwoDigits(newText);
        } else if (newText.length() == 3) {
            formattedText = insertExpirySlash(newText);
        } else if (newText.length() == 4) {
            formattedText = validateFourCharExpiry(newText);
        } else if (newText.length() == 5) {
            formattedText = validateFiveCharExpiry(newText);
        }
        return formattedText;
    }

    public void setExpiryAndCvvIcons(CustomEditInputBox etEncryptExpiry, CustomEditInputBox etEncryptCvv) {
        // Each box keeps its current error state, and the MM/YY or CVV hint icon appears only
        // while that box has focus.
        etEncryptExpiry.setErrorEnabled(etEncryptExpiry.isErrorViewSHowing(), 0, 0,
                etEncryptExpiry.hasFocus() ? R.drawable.ic_mmyy_card_icon : 0, 0);
        etEncryptCvv.setErrorEnabled(etEncryptCvv.isErrorViewSHowing(), 0, 0,
                etEncryptCvv.hasFocus() ? R.drawable.ic_cvv2_card_icon : 0, 0);
        etEncryptExpiry.setTextInputPaddingRelative(0, DensityUtils.dp2px(etEncryptExpiry.getContext(), 12.0F), 0, 0);
        etEncryptCvv.setTextInputPaddingRelative(0, DensityUtils.dp2px(etEncryptCvv.getContext(), 12.0F), 0, 0);
    }

    public boolean validateAllInputs(Context context, CustomEditInputBox etEncryptCardNumber, CustomEditInputBox etEncryptExpiry, CustomEditInputBox etEncryptCvv) {
        // The && chain stops at the first failure, so later boxes are not checked or recoloured in
        // that call.
        return validateCardNumber(context, etEncryptCardNumber) &&
                validateExpiry(context, etEncryptExpiry) &&
                validateCvv(context, etEncryptCvv, etEncryptCardNumber);
    }

    public boolean validateCardNumber(Context context, CustomEditInputBox etEncryptCardNumber) {
        boolean validateResult = false;
        // A null box yields false and nothing is recoloured.
        if (etEncryptCardNumber != null) {
            String cardNumber = etEncryptCardNumber.getText();
            validateResult = !TextUtils.isEmpty(cardNumber);
            Matcher matcher = digitsPattern.matcher(cardNumber.replaceAll("-", ""));
            // Three checks must all pass: the formatted length with dashes (18 or 19), digits only
            // once dashes are removed, and the Luhn checksum. An empty number fails the digit
            // match too.
            if (cardNumber.length() != getCardNumberLength(this, etEncryptCardNumber)
                    || !matcher.matches() || !isValidLuhn(cardNumber)) {
                validateResult = false;
            }
            etEncryptCardNumber.setErrorEnabled(!validateResult);
            etEncryptCardNumber.getEditText().setTextColor(validateResult ?
                    ContextCompat.getColor(context, R.color.grey_font3) :
                    ContextCompat.getColor(context, R.color.red_countdown));
        }
        return validateResult;
    }

    public boolean validateExpiry(Context context, CustomEditInputBox etEncryptExpiry) {
        String expiry = etEncryptExpiry.getText();
        // Only the shape is checked here: 5 characters containing "/". Month and year limits are
        // applied earlier, while the text is typed, by the expiry formatters.
        boolean validateResult = !TextUtils.isEmpty(expiry) && expiry.length() == 5 && expiry.contains("/");

        etEncryptExpiry.setErrorEnabled(!validateResult);
        etEncryptExpiry.getEditText().setTextColor(validateResult ?
                ContextCompat.getColor(context, R.color.grey_font3) :
                ContextCompat.getColor(context, R.color.red_countdown));
        return validateResult;
    }

    public boolean validateCvv(Context context, CustomEditInputBox etEncryptCvv, CustomEditInputBox etEncryptCardNumber) {
        String cvv = etEncryptCvv.getText();
        boolean isAmexCardNumber = isAmex(etEncryptCardNumber.getText());
        // A non-Amex card needs exactly 3 CVV digits; an Amex card may have 3 or 4.
        boolean invalidCvv1 = !isAmexCardNumber && cvv.length() != 3;
        boolean invalidCvv2 = isAmexCardNumber && cvv.length() != 3 && cvv.length() != 4;
        boolean validateResult = !(invalidCvv1 || invalidCvv2);

        etEncryptCvv.setErrorEnabled(!validateResult);
        etEncryptCvv.getEditText().setTextColor(validateResult ?
                ContextCompat.getColor(context, R.color.grey_font3) :
                ContextCompat.getColor(context, R.color.red_countdown));
        return validateResult;
    }

    public void resetCardIcon(CustomEditInputBox etEncryptCardNumber) {
        // The end icon is removed and the grey underline is restored.
        etEncryptCardNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, 0, R.drawable.div_edit_rect_grey_default);
    }

    public String getCurrencyForCard(String cardNumber, PaymentModel payment) {
        // A TRY instalment payment always uses the payment's own currency and skips the card-based
        // lookup.
        if (payment.isTRYInstallment()) {
            return payment.getCurrency();
        } else {
            return resolveCurrency(cardNumber, payment.getSupportCurrencies());
        }
    }

    @NonNull
    private String resolveCurrency(String cardNumber, @Nullable List<SupportCurrencyModel> supportCurrencies) {
        // A null or empty list falls back to the USD currency.
        if (ListUtils.isEmpty(supportCurrencies)) {
            return ExchangeRateManager.getInstance().getUSDCurrency();
        }
        // Use the first entry that matches the card type (or any type) to pick the currency
        String currentCurrency = ExchangeRateManager.getInstance().getCurrentCurrency();
        // The first entry whose card type is 0 (any card) or equals getCardType decides the
        // result; later entries are never looked at. If that entry lists the current currency, it
        // is used, otherwise USD. With no matching entry, the result is also USD.
        for (SupportCurrencyModel supportCurrency : supportCurrencies) {
            ArrayList<String> currencyList = supportCurrency.getCurrencies();
            if (supportCurrency.getCreditCardType() == 0 || supportCurrency.getCreditCardType() ==
                    getCardType(cardNumber)) {
                if (ListUtils.isNotEmpty(currencyList) && currencyList.contains(currentCurrency)) {
                    return currentCurrency;
                } else {
                    return ExchangeRateManager.getInstance().getUSDCurrency();
                }
            }

        }
        return ExchangeRateManager.getInstance().getUSDCurrency();
    }

    public int getCardType(String cardNumber) {
        // The codes 1 to 5 follow the same check order as getCardInfo, and -1 means no known
        // brand. resolveCurrency compares these codes with SupportCurrencyModel's card type.
        if (isVisa(cardNumber)) {
            return 1;
        } else if (isMasterCard(cardNumber)) {
            return 2;
        } else if (isDiscover(cardNumber)) {
            return 3;
        } else if (isAmex(cardNumber)) {
            return 4;
        } else if (isJcb(cardNumber)) {
            return 5;
        } else {
            return -1;
        }
    }

    private int getIconResIdForState(String cardNumber, boolean fewCardHasFocus, boolean otherInputHasFocus) {
        // The generic card icon is shown only when both flags are true; otherwise the brand icon
        // of the current number is used.
        return fewCardHasFocus && otherInputHasFocus ?
                R.drawable.ic_card_number : getCardInfo(cardNumber).getCardIconResId();
    }

    private int getInstalmentIconResId(String cardNumber, InstalmentInfoModel instalmentInfoModel) {
        // The brand icon is the fallback. The family flags are checked in a fixed order, and the
        // first one set chooses the logo.
        int iconResId = getCardInfo(cardNumber).getCardIconResId();
        if (instalmentInfoModel.isWorldCard()) {
            iconResId = R.drawable.ic_world_card_logo;
        } else if (instalmentInfoModel.isBonusCard()) {
            iconResId = R.drawable.ic_bonus_card_logo;
        } else if (instalmentInfoModel.isMaximumCard()) {
            iconResId = R.drawable.ic_maxmun_card_logo;
        } else if (instalmentInfoModel.isAxessCard()) {
            iconResId = R.drawable.ic_axess_card_logo;
        } else if (instalmentInfoModel.isCardfinansCard()) {
            iconResId = R.drawable.ic_card_finans_card_logo;
        } else if (instalmentInfoModel.isParafCard()) {
            iconResId = R.drawable.ic_panaf_card_logo;
        }
        return iconResId;
    }

    private boolean isValidLuhn(String cardNumber) {
        boolean valid = false;
        if (!TextUtils.isEmpty(cardNumber)) {
            cardNumber = cardNumber.replaceAll("-", "");
            int checkSum = 0;
            int tmpVal;
            // Do the Luhn algorithm check
            cardNumber = new StringBuffer(cardNumber).reverse().toString(); // Flip the
            // cardNumber,
            // since we operate always from right to left.
            for (int i = 0; i < cardNumber.length(); i++) {
                tmpVal = Character.digit(cardNumber.charAt(i), 10);
                if ((i % 2) == 0) {
                    checkSum += tmpVal;
                } else {
                    checkSum += tmpVal * 2;
                    // Doubling a digit of 5 or more gives a two-digit number, and subtracting 9
                    // equals summing its digits: 7 becomes 14, then 5, the same as 1+4.
                    if (tmpVal >= 5) {
                        checkSum -= 9;
                    }
                }
            }
            if (checkSum % 10 == 0) {
                valid = true;
            }
        }
        return valid;
    }

    private String padMonthSingleDigit(String newText) {
        // Months 2 to 9 cannot start a two-digit month, so "3" becomes "03/". "0" and "1" are
        // kept, since another digit can follow.
        if (Integer.parseInt(newText) > 1) {
            newText = "0" + newText + "/";
        }
        return newText;
    }

    private String formatMonthTwoDigits(String newText) {
        String formattedText = "";
        // "1/" becomes "01/". Two digits above 12 drop their second digit, so "13" becomes "1",
        // while a valid month gets its slash, as in "12/" from "12". Any other text with a slash,
        // such as "/1", gives "".
        if (newText.endsWith("/")) {
            formattedText = "0" + newText;
        } else if (!newText.contains("/")) {
            if (Integer.parseInt(newText) > 12) {
                formattedText = newText.substring(0, 1);
            } else {
                formattedText = newText + "/";
            }
        }
        return formattedText;
    }

    private String insertExpirySlash(String newText) {
        // "123" becomes "12/3"; text that already has a slash, such as "12/", is kept.
        if (!newText.contains("/")) {
            StringBuilder sb = new StringBuilder(newText);
            sb.insert(2, "/");
            newText = sb.toString();
        }
        return newText;
    }

    private String validateFourCharExpiry(String newText) {
        String curYear = getCurrentYear();
        // The first year digit typed is compared with the current year's third digit, and a
        // smaller digit is removed. With that digit at 2, "09/1" becomes "09/". If the year string
        // is not four characters, 1 is used.
        int curBitYear = 1;
        if (curYear.length() == 4) {
            curBitYear = Integer.parseInt(String.valueOf(curYear.charAt(2)));
        }
        if (newText.contains("/")) {
            String[] newTexts = newText.split("/");
            if (newTexts.length > 1 && Integer.parseInt(newTexts[1]) < curBitYear) {
                newText = newText.substring(0, 3);
            }
        }
        return newText;
    }

    private String validateFiveCharExpiry(String newText) {
        int curMonth = Integer.parseInt(DateUtils.format3(new Date(), "MM"));
        String curYear2 = getCurrentYear();
        // A two-digit year before the current one, or the current year with an earlier month,
        // loses its last digit. With year 30 and month 6, "05/30" becomes "05/3" while "07/30"
        // stays. If the year string is not four characters, 17 is used.
        int curBitYear2 = 17;
        if (curYear2.length() == 4) {
            curBitYear2 = Integer.parseInt(curYear2.substring(2, 4));
        }
        if (newText.contains("/")) {
            String[] newTexts = newText.split("/");
            if (newTexts.length > 1) {
                int inputMonth = Integer.parseInt(newTexts[0]);
                int inputYear = Integer.parseInt(newTexts[1]);
                if (inputYear < curBitYear2 || (inputYear == curBitYear2 && inputMonth < curMonth)) {
                    newText = newText.substring(0, 4);
                }
            }
        }
        return newText;
    }

    private String getCurrentYear() {
        return DateUtils.format3(new Date(), "yyyy");
    }

    // -------------------------------------------------------------
    // Card type checkers
    // -------------------------------------------------------------
    private boolean isVisa(String cardNumber) {
        // Dashes are removed first, so both formatted and raw numbers match.
        Matcher matcher = visaPattern.matcher(cardNumber.replaceAll("-", ""));
        return matcher.matches();
    }

    private boolean isMasterCard(String cardNumber) {
        Matcher matcher = mastercardPattern.matcher(cardNumber.replaceAll("-", ""));
        return matcher.matches();
    }

    private boolean isDiscover(String cardNumber) {
        Matcher matcher = discoverPattern.matcher(cardNumber.replaceAll("-", ""));
        return matcher.matches();
    }

    public boolean isAmex(String cardNumber) {
        Matcher matcher = amexPattern.matcher(cardNumber.replaceAll("-", ""));
        return matcher.matches();
    }

    private boolean isJcb(String cardNumber) {
        Matcher matcher = jcbPattern.matcher(cardNumber.replaceAll("-", ""));

        return matcher.matches();
    }

    public void setupLanguage(Context context) {
        // When the language needs right-to-left layout, the application info flags are set to
        // FLAG_SUPPORTS_RTL. The language config is then processed with the current logged-in
        // state.
        if (BusinessLanguage.isLanguageNeedRTL()) {
            context.getApplicationInfo().flags = ApplicationInfo.FLAG_SUPPORTS_RTL;
        }
        BusinessLanguage.processLanguageConfig(context, GoodsHelper.isLoggedIn());
    }

    public void setAgreementText(Context context, TextView tvAgreement) {
        // The trailing space keeps a gap between the two strings; it is counted in the length of
        // normalAgreementText, so the coloured span starts after it.
        String normalAgreementText = context.getResources().getString(R.string.bind_credit_card_agreement_normal) +
                " ";
        String rightAgreementText = context.getResources().getString(R.string.bind_credit_card_agreement_underline);
        String agreementText = normalAgreementText + rightAgreementText;
        // Create a ForegroundColorSpan with the color
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color
                .grey_font3));
// Apply the color span
        SpannableStringBuilder spannable = new SpannableStringBuilder(agreementText);
        // Only the second string, from the end of the normal text to the end, gets the grey
        // colour.
        spannable.setSpan(foregroundColorSpan,
                normalAgreementText.length(),
                agreementText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(null,
                normalAgreementText.length(),
                agreementText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
// Display the Spannable object on the TextView
        tvAgreement.setText(spannable);
    }

    public void clearInput(CustomEditInputBox editInputBox) {
        // The box is emptied with its text-changed listener detached, so clearing the text does
        // not run the formatting logic for typed input.
        editInputBox.removeTextChangedListener();
        editInputBox.setText("");
        editInputBox.addTextChangedListener();
    }

    public void setFewCardsIcon(ImageView view) {
        if (view != null) {
            view.setImageResource(R.drawable.ic_payment_creditcard_few);
            ViewGroup.LayoutParams parmas = view.getLayoutParams();
            RelativeLayout.LayoutParams relParmas = null;
            // Existing RelativeLayout params are reused. New wrap-content params are made only
            // when the view has no params and its parent is a RelativeLayout. Any other kind of
            // params is left unchanged and the icon is not centred.
            if (parmas instanceof RelativeLayout.LayoutParams) {
                relParmas = (RelativeLayout.LayoutParams) parmas;
            } else if (parmas == null && view.getParent() != null && view.getParent() instanceof RelativeLayout) {
                relParmas = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
                        .LayoutParams.WRAP_CONTENT);
            }
            if (relParmas != null) {
                relParmas.addRule(RelativeLayout.CENTER_HORIZONTAL);
                view.setLayoutParams(relParmas);
            }
        }
    }
}
