/*
 * Picks a card-brand drawable as an ImageView background. setCardIcon strips dashes from a raw
 * card number and asks CardNumberUtils.getCardBrand for the brand. setJpCardIcon takes a brand
 * string that is already known and uses its own VISA drawable. Any brand not matched, including
 * "UNKNOWN_CARD", gets the grey card image, and a null view or input leaves the view untouched.
 */
package com.velsavik.pay.api;

import android.widget.ImageView;

import com.velsavik.pay.R;

public class CardIconHelper {
	public static void setCardIcon(ImageView cardIconImageView,
			String cardNumber) {
		if (cardNumber == null || cardIconImageView == null)
			return;
		// The brand names compared below are exactly the strings getCardBrand returns, so the two
		// must change together.
		String cardType = CardNumberUtils
				.getCardBrand(StringUtils2.removeDashes(cardNumber));
		if (cardType.equals("VISA")) {
			cardIconImageView.setBackgroundResource(R.mipmap.visa);
		} else if (cardType.equals("MASTERCARD")) {
			cardIconImageView.setBackgroundResource(R.mipmap.mastercard);
		} else if (cardType.equals("DISCOVER")) {
			cardIconImageView.setBackgroundResource(R.mipmap.discover);
		} else if (cardType.equals("JCB")) {
			cardIconImageView.setBackgroundResource(R.mipmap.jcb);
		} else if (cardType.equals("AE")) {
			cardIconImageView.setBackgroundResource(R.mipmap.express);
		} else {
			cardIconImageView.setBackgroundResource(R.mipmap.card_gray);
		}
	}

	public static void setJpCardIcon(ImageView cardIconImageView, String cardType) {
		if (cardType == null || cardIconImageView == null)
			return;
		if (cardType.equals("VISA")) {
			cardIconImageView.setBackgroundResource(R.mipmap.jp_visa2);
		} else if (cardType.equals("MASTERCARD")) {
			cardIconImageView.setBackgroundResource(R.mipmap.mastercard);
		} else if (cardType.equals("DISCOVER")) {
			cardIconImageView.setBackgroundResource(R.mipmap.discover);
		} else if (cardType.equals("JCB")) {
			cardIconImageView.setBackgroundResource(R.mipmap.jcb);
		} else if (cardType.equals("AE")) {
			cardIconImageView.setBackgroundResource(R.mipmap.express);
		} else {
			cardIconImageView.setBackgroundResource(R.mipmap.card_gray);
		}
	}
}
