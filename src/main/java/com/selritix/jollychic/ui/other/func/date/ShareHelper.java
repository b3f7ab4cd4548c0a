/*
 * Maps an integer share type to analytics event names for each channel, builds the text each
 * channel receives from a ShareModel, and launches the Facebook, WhatsApp, Instagram and Twitter
 * share flows. The event getters return "" for any type they don't list, and the lists differ by
 * channel, so an empty name means that pair has no event. The WhatsApp, Instagram and Twitter
 * launchers cast their Context to Activity and start with request code 2041, so they need an
 * Activity.
 */
package com.selritix.jollychic.ui.other.func.date;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.selritix.jollychic.ui.goods.detail.model.share.FaceBookShareContentModel;
import com.selritix.jollychic.ui.goods.detail.model.share.ShareModel;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

public class ShareHelper {

    public static String getShareResultEvent(int shareType) {
        String result = "";
        // Result events exist for types 0, 1, 2, 5, 6 and 7. Types 3 and 4, and any other value,
        // give "".
        switch (shareType) {
            case 0:
                //goods detail
                result = "goodsdetail_share_result";
                break;
            case 1:
                //features
                result = "features_share_result";
                break;
            case 2:
                //invite friends
                result = "invitefriends_share_result";
                break;
            case 5:
                //coupon enlarge
                result = "couponenlarge_share_result";
                break;
            case 6:
                //stores
                result = "store_share_result";
                break;
            case 7:
                //send card
                result = "sendcard_share_result";
                break;
            default:
                break;
        }
        
        return result;
    }

    public static String getShareFacebookClickEvent(int shareType) {
        String result = "";
        // Facebook click events cover the same six types as the result events.
        switch (shareType) {
            case 0:
                //goods detail
                result = "goodsdetail_share_facebook_click";
                break;
            case 1:
                //features
                result = "features_share_facebook_click";
                break;
            case 2:
                //invite friends
                result = "invitefriends_share_facebook_click";
                break;
            case 5:
                //coupon enlarge
                result = "couponenlarge_share_facebook_click";
                break;
            case 6:
                //stores
                result = "store_share_facebook_click";
                break;
            case 7:
                //send card
                result = "sendcard_share_facebook_click";
                break;
            default:
                break;
        }
        
        return result;
    }

    public static String getShareTwitterClickEvent(int shareType) {
        String result = "";
        // Twitter has no event for type 7, unlike Facebook and WhatsApp, so 7 gives "" here.
        switch (shareType) {
            case 0:
                //goods detail
                result = "goodsdetail_share_twitter_click";
                break;
            case 1:
                //features
                result = "features_share_twitter_click";
                break;
            case 2:
                //invite friends
                result = "invitefriends_share_twitter_click";
                break;
            case 5:
                //coupon enlarge
                result = "couponenlarge_share_twitter_click";
                break;
            case 6:
                //stores
                result = "store_share_twitter_click";
                break;
            default:
                break;
        }
        
        return result;
    }

    public static String getShareInstagramClickEvent(int shareType) {
        String result = "";
        // Instagram covers only types 0, 1, 2 and 6; types 5 and 7 give "".
        switch (shareType) {
            case 0:
                //goods detail
                result = "goodsdetail_share_instagram_click";
                break;
            case 1:
                //features
                result = "features_share_instagram_click";
                break;
            case 2:
                //invite friends
                result = "invitefriends_share_instagram_click";
                break;
            case 6:
                //stores
                result = "store_share_instagram_click";
                break;
            default:
                break;
        }
        
        return result;

    }

    public static String getShareWhatsappClickEvent(int shareType) {
        String result = "";
        // WhatsApp covers the same six types as the result events.
        switch (shareType) {
            case 0:
                //goods detail
                result = "goodsdetail_share_whatsapp_click";
                break;
            case 1:
                //features
                result = "features_share_whatsapp_click";
                break;
            case 2:
                //invite friends
                result = "invitefriends_share_whatsapp_click";
                break;
            case 5:
                //coupon enlarge
                result = "couponenlarge_share_whatsapp_click";
                break;
            case 6:
                //stores
                result = "store_share_whatsapp_click";
                break;
            case 7:
                //send card
                result = "sendcard_share_whatsapp_click";
                break;
            default:
                break;
        }
        
        return result;

    }

    public static String getShareCopyClickEvent(int shareType) {
        String result = "";
        // Copy events cover types 0, 1, 2, 5 and 6; type 7 gives "".
        switch (shareType) {
            case 0:
                //goods detail
                result = "goodsdetail_share_copy_click";
                break;
            case 1:
                //features
                result = "features_share_copy_click";
                break;
            case 2:
                //invite friends
                result = "invitefriends_share_copy_click";
                break;
            case 5:
                //coupon enlarge
                result = "couponenlarge_share_copy_click";
                break;
            case 6:
                //stores
                result = "store_share_copy_click";
                break;
            default:
                break;
        }
        
        return result;
    }

    public static String getShareCancelClickEvent(int shareType) {
        String result = "";
        // Only type 2 has a cancel event.
        switch (shareType) {
            case 2:
                //invite friends
                result = "invitefriends_share_cancel_click";
                break;
            default:
                break;
        }
        
        return result;
    }
    
    public static String getFacebookShareText(ShareModel shareModel, int shareType) {
        // Type 0 uses the dedicated Facebook text, and every other type uses the generic share
        // text. No URL is appended, unlike the WhatsApp and Twitter builders.
        String shareText = shareType == 0 ?
                shareModel.getFacebookTextOne() : shareModel.getShareText();
        
        return shareText;
    }

    public static String getWhatsappShareContent(ShareModel shareModel, int shareType) {
        // Types 0 and 4 use the WhatsApp text and others the generic text. The URL always follows
        // on a new line, so "Look" and URL u give "Look\nu". A null text becomes "null" through
        // concatenation.
        String shareText = shareType == 0
                || 4 == shareType ?
                shareModel.getWhatsappText() : shareModel.getShareText();
        shareText += "\n";
        shareText += shareModel.getShareUrl();
        
        return shareText;
    }

    public static String getTwitterShareContent(ShareModel shareModel, int shareType) {
        // Only type 0 uses the Twitter text. The URL is appended on a new line, as in the WhatsApp
        // builder.
        String shareText = shareType == 0 ?
                shareModel.getTwitterText() : shareModel.getShareText();
        shareText += "\n";
        shareText += shareModel.getShareUrl();
        
        return shareText;
    }

    public static String getDefaultShareContent(ShareModel shareModel) {
        String shareText = shareModel.getShareText();
        String shareUrl = shareModel.getShareUrl();

        // An empty or null text gives only the URL, without a leading newline.
        return TextUtils.isEmpty(shareText) ? shareUrl : shareText + "\n" + shareUrl;
    }

    public static void showFacebookShare(ShareDialog shareDialog, FaceBookShareContentModel shareContentModel) {
        // Does nothing when the Facebook share dialog cannot show link content. An empty URL
        // becomes a null content URL, leaving only the quote.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            Uri uri = TextUtils.isEmpty(shareContentModel.getShareUrl()) ?
                    null : Uri.parse(shareContentModel.getShareUrl());
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setContentUrl(uri)
                    .setQuote(shareContentModel.getShareQuote())
                    .build();
            shareDialog.show(linkContent);
        }
    }

    public static void shareToWhatsapp(Context context, String shareContent) {
        if (null == context) {
            return;
        }
        
        Intent whatsappShareIntent = new Intent();
        whatsappShareIntent.setAction(Intent.ACTION_SEND);
        whatsappShareIntent.setType("text/plain");
        whatsappShareIntent.putExtra(Intent.EXTRA_TEXT, shareContent);
        whatsappShareIntent.setPackage("com.whatsapp");
        
        // resolveActivity returns null when no app handles the intent for that package, and the
        // call then does nothing. Otherwise the context must be an Activity for the cast.
        if(whatsappShareIntent.resolveActivity(context.getPackageManager()) != null) {
            ((Activity) context).startActivityForResult(whatsappShareIntent, 2041);
        }
    }

    public static void shareToInstagram(Context context, Uri uri) {
        if (null == context || null == uri) {
            return;
        }
        
        Intent instagramShareIntent = new Intent();
        // The grants let the receiving app open the image when it is a content URI, such as one
        // built by getFileUri.
        instagramShareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        instagramShareIntent.setAction(Intent.ACTION_SEND);
        instagramShareIntent.setType("image/*");
        instagramShareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        instagramShareIntent.setPackage("com.instagram.android");
        
        // Uses the same installed-handler check as shareToWhatsapp before casting the context to
        // Activity.
        if(instagramShareIntent.resolveActivity(context.getPackageManager()) != null) {
            ((Activity) context).startActivityForResult(instagramShareIntent, 2041);
        }
    }

    public static void shareToTwitter(Context context, String shareContent, Uri uriToImage) {
        // There is no installed-app check here: TweetComposer builds the intent, and the image is
        // attached only when one is given.
        TweetComposer.Builder builder = new TweetComposer.Builder(context).text(shareContent);
        if (null != uriToImage) {
            builder = builder.image(uriToImage);
        }
        
        Intent shareIntent = builder.createIntent();
        ((Activity) context).startActivityForResult(shareIntent, 2041);
    }
    
}
