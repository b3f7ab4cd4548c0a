/*
 * Maps each deep-link type string to the parser that handles it. No getter is called by name:
 * DeepLinkProcessHelper.getParseHelper lists this class's declared methods by reflection and picks
 * the one whose @DeepLinkType key equals the requested type, ignoring case. It invokes that method
 * on a fresh instance made with newInstance() and casts the result to BaseDeepLinkParser. The
 * class therefore needs a no-argument constructor. The keys must stay distinct, because
 * getDeclaredMethods returns methods in no fixed order.
 */
package com.selritix.jollychic.ui.other.func.deeplink;

import com.selritix.jollychic.ui.other.func.deeplink.parser.AdParser;
import com.selritix.jollychic.ui.other.func.deeplink.parser.AddAddressParser;
import com.selritix.jollychic.ui.other.func.deeplink.parser.BalanceParser;
import com.selritix.jollychic.ui.other.func.deeplink.parser.BindCreditCardParser;
import com.selritix.jollychic.ui.other.func.deeplink.parser.BindMobileParser;
import com.selritix.jollychic.ui.other.func.deeplink.parser.BonusParser;
import com.selritix.jollychic.ui.other.func.deeplink.parser.BoutiquePreviewParser;
import com.selritix.jollychic.ui.other.func.deeplink.parser.BrandGoodsParser;
import com.selritix.jollychic.ui.other.func.deeplink.parser.CashierParser;
import com.selritix.jollychic.ui.other.func.deeplink.parser.CategoryParser;
import com.selritix.jollychic.ui.other.func.deeplink.parser.CreditCardParser;
import com.selritix.jollychic.ui.other.func.deeplink.parser.DiscountListParser;
import com.selritix.jollychic.ui.other.func.deeplink.parser.FlashSaleParser;
import com.selritix.jollychic.ui.other.func.deeplink.parser.GoodsDetailParser;
import com.selritix.jollychic.ui.other.func.deeplink.parser.GroupListParser;
import com.selritix.jollychic.ui.other.func.deeplink.parser.HistoryParser;
import com.selritix.jollychic.ui.other.func.deeplink.parser.HomeAccountParser;
import com.selritix.jollychic.ui.other.func.deeplink.parser.HomeBoutiqueParser;
import com.selritix.jollychic.ui.other.func.deeplink.parser.HomeCartParser;
import com.selritix.jollychic.ui.other.func.deeplink.parser.HomeCategoriesParser;
import com.selritix.jollychic.ui.other.func.deeplink.parser.HomeParser;
import com.selritix.jollychic.ui.other.func.deeplink.parser.HomePreviewParser;
import com.selritix.jollychic.ui.other.func.deeplink.parser.LiveChatParser;
import com.selritix.jollychic.ui.other.func.deeplink.parser.MessageParser;
import com.selritix.jollychic.ui.other.func.deeplink.parser.MyWalletParser;
import com.selritix.jollychic.ui.other.func.deeplink.parser.NativeEditionParser;
import com.selritix.jollychic.ui.other.func.deeplink.parser.NewArrivalParser;
import com.selritix.jollychic.ui.other.func.deeplink.parser.OrderDetailParser;
import com.selritix.jollychic.ui.other.func.deeplink.parser.OrderListParser;
import com.selritix.jollychic.ui.other.func.deeplink.parser.OrderTrackingParser;
import com.selritix.jollychic.ui.other.func.deeplink.parser.PaymentCardParser;
import com.selritix.jollychic.ui.other.func.deeplink.parser.RefundApplicationParser;
import com.selritix.jollychic.ui.other.func.deeplink.parser.RefundAttributeParser;
import com.selritix.jollychic.ui.other.func.deeplink.parser.RemindListParser;
import com.selritix.jollychic.ui.other.func.deeplink.parser.SearchParser;
import com.selritix.jollychic.ui.other.func.deeplink.parser.SetPasswordParser;
import com.selritix.jollychic.ui.other.func.deeplink.parser.SimilarGoodsParser;
import com.selritix.jollychic.ui.other.func.deeplink.parser.SpecialFlashSaleParser;
import com.selritix.jollychic.ui.other.func.deeplink.parser.SpecialSaleParser;
import com.selritix.jollychic.ui.other.func.deeplink.parser.StoreCategoryParser;
import com.selritix.jollychic.ui.other.func.deeplink.parser.StoreEdtionParser;
import com.selritix.jollychic.ui.other.func.deeplink.parser.StoreFrontParser;
import com.selritix.jollychic.ui.other.func.deeplink.parser.StorePreviewParser;
import com.selritix.jollychic.ui.other.func.deeplink.parser.SupportParser;
import com.selritix.jollychic.ui.other.func.deeplink.parser.ThemeSaleParser;
import com.selritix.jollychic.ui.other.func.deeplink.parser.TopSaleParser;
import com.selritix.jollychic.ui.other.func.deeplink.parser.WebViewParser;
import com.selritix.jollychic.ui.other.func.deeplink.parser.WishListParser;

/**
 * DeepLink链接分类型解析工具类.
 */
public class DeepLinkParserHelper {

    /**
     * Key "goods" maps to GoodsDetailParser. Only the annotation value is used in matching, so
     * renaming a method changes nothing, but editing the string changes which links reach the
     * parser.
     */
    @DeepLinkType("goods")
    public GoodsDetailParser getGoodsDetailParser() {
        return GoodsDetailParser.getInstance();
    }

    /**
     * The whole string must match, so "category" does not also match the separate "categories" key
     * below. "CATEGORY" does match, because the comparison ignores case.
     */
    @DeepLinkType("category")
    public CategoryParser getCategoryParser() {
        return CategoryParser.getInstance();
    }

    @DeepLinkType("flashsale")
    public FlashSaleParser getFlashSaleParser() {
        return FlashSaleParser.getInstance();
    }

    /**
     * Shares WebViewParser with the "edtion" key below, so two link types end up in the same
     * parser.
     */
    @DeepLinkType("webview")
    public WebViewParser getWebViewParser() {
        return WebViewParser.getInstance();
    }

    /**
     * The key is matched exactly as spelled here, case aside. A link carrying "edition" would not
     * reach this method and would fall through to DefaultParser.
     */
    @DeepLinkType("edtion")
    public WebViewParser getEditionParser() {
        return WebViewParser.getInstance();
    }

    /**
     * Key "topic" yields AdParser. The method name differs from both, which does no harm because
     * only the key is read.
     */
    @DeepLinkType("topic")
    public AdParser getAdOriginalParser() {
        return AdParser.getInstance();
    }

    @DeepLinkType("newin")
    public NewArrivalParser getNewArrivalParser() {
        return NewArrivalParser.getInstance();
    }

    @DeepLinkType("topsale")
    public TopSaleParser getTopSaleParser() {
        return TopSaleParser.getInstance();
    }

    @DeepLinkType("wishlist")
    public WishListParser getWishListParser() {
        return WishListParser.getInstance();
    }

    @DeepLinkType("history")
    public HistoryParser getHistoryParser() {
        return HistoryParser.getInstance();
    }

    @DeepLinkType("bonus")
    public BonusParser getBonusParser() {
        return BonusParser.getInstance();
    }

    /**
     * Key "msglist" maps to MessageParser. Like most getters, it returns the object from the
     * parser's own getInstance() rather than building one here.
     */
    @DeepLinkType("msglist")
    public MessageParser getMessageParser() {
        return MessageParser.getInstance();
    }

    /**
     * Key "orderlist" is a separate entry from "order" below. Because the whole string must match,
     * an "order" link never lands here.
     */
    @DeepLinkType("orderlist")
    public OrderListParser getOrderListParser() {
        return OrderListParser.getInstance();
    }

    @DeepLinkType("specialsale")
    public SpecialSaleParser getSpecialSaleParser() {
        return SpecialSaleParser.getInstance();
    }

    @DeepLinkType("logistics")
    public OrderTrackingParser getOrderTrackingParser() {
        return OrderTrackingParser.getInstance();
    }

    /**
     * A link of type "Order" compares equal to "order" ignoring case and is served by
     * OrderDetailParser. "orders" matches nothing and gets DefaultParser.
     */
    @DeepLinkType("order")
    public OrderDetailParser getOrderDetailParser() {
        return OrderDetailParser.getInstance();
    }

    /**
     * A camel-case key. Since matching ignores case, both "homepreview" and "homePreview" reach
     * HomePreviewParser.
     */
    @DeepLinkType("homePreview")
    public HomePreviewParser getHomePreviewParser() {
        return HomePreviewParser.getInstance();
    }

    @DeepLinkType("adview")
    public NativeEditionParser getNativeEditionParser() {
        return NativeEditionParser.getInstance();
    }

    @DeepLinkType("discountlist")
    public DiscountListParser getDiscountListParser() {
        return DiscountListParser.getInstance();
    }

    /**
     * Key "home". getParseHelper does not test prefixes, so "homePreview" never reaches this
     * method.
     */
    @DeepLinkType("home")
    public HomeParser getHomeParser() {
        return HomeParser.getInstance();
    }

    @DeepLinkType("categories")
    public HomeCategoriesParser getHomeCategoriesParser() {
        return HomeCategoriesParser.getInstance();
    }

    @DeepLinkType("boutique")
    public HomeBoutiqueParser getHomeBoutiqueParser() {
        return HomeBoutiqueParser.getInstance();
    }

    /**
     * A second key for HomeBoutiqueParser alongside "boutique". Both link types get the same
     * getInstance() result.
     */
    @DeepLinkType("trending")
    public HomeBoutiqueParser getHomeTrendingParser() {
        return HomeBoutiqueParser.getInstance();
    }

    @DeepLinkType("cart")
    public HomeCartParser getHomeCartParser() {
        return HomeCartParser.getInstance();
    }

    @DeepLinkType("account")
    public HomeAccountParser getHomeAccountParser() {
        return HomeAccountParser.getInstance();
    }

    @DeepLinkType("remind")
    public RemindListParser getRemindListParser() {
        return RemindListParser.getInstance();
    }

    @DeepLinkType("creditcard")
    public CreditCardParser getCreditCardParser() {
        return CreditCardParser.getInstance();
    }

    /**
     * Key "returnapplication" maps to RefundApplicationParser. The key wording differs from the
     * class name, and links must use the key.
     */
    @DeepLinkType("returnapplication")
    public RefundApplicationParser getRefundApplicationParser() {
        return RefundApplicationParser.getInstance();
    }

    @DeepLinkType("refundattribute")
    public RefundAttributeParser getRefundAttributeParser() {
        return RefundAttributeParser.getInstance();
    }

    @DeepLinkType("similargoods")
    public SimilarGoodsParser getSimilarGoodsParser() {
        return SimilarGoodsParser.getInstance();
    }

    /**
     * Unlike the getInstance() getters, this builds a new BrandGoodsParser on each call. Any state
     * it holds is therefore not carried from one link to the next.
     */
    @DeepLinkType("brand")
    public BrandGoodsParser getBrandGoodsParser() {
        return new BrandGoodsParser();
    }

    @DeepLinkType("bindcreditcard")
    public BindCreditCardParser getBindCreditCardParser() {
        return BindCreditCardParser.getInstance();
    }

    /**
     * Also constructed per call, as are the parsers for boutiquePreview, addaddress, livechat and
     * the four store keys below.
     */
    @DeepLinkType("specialflash")
    public SpecialFlashSaleParser getSpecialFlashSaleParser() {
        return new SpecialFlashSaleParser();
    }

    @DeepLinkType("entermobile")
    public BindMobileParser getBindMobileParser() {
        return BindMobileParser.getInstance();
    }

    /**
     * Key "entercode" maps to SetPasswordParser, while "entermobile" above maps to
     * BindMobileParser.
     */
    @DeepLinkType("entercode")
    public SetPasswordParser getSetPasswordParser() {
        return SetPasswordParser.getInstance();
    }

    @DeepLinkType("mywallet")
    public MyWalletParser getMyWalletParser() {
        return MyWalletParser.getInstance();
    }

    @DeepLinkType("boutiquePreview")
    public BoutiquePreviewParser getBoutiquePreviewParser() {
        return new BoutiquePreviewParser();
    }

    @DeepLinkType("addaddress")
    public AddAddressParser getAddAddressParser() {
        return new AddAddressParser();
    }

    @DeepLinkType("livechat")
    public LiveChatParser getLiveChatParser() {
        return new LiveChatParser();
    }

    @DeepLinkType("storecategory")
    public StoreCategoryParser getStoreCategoryParser() {
        return new StoreCategoryParser();
    }

    @DeepLinkType("storepreview")
    public StorePreviewParser getStorePreviewParser() {
        return new StorePreviewParser();
    }

    @DeepLinkType("storefront")
    public StoreFrontParser getStoreFrontParser() {
        return new StoreFrontParser();
    }

    /**
     * Key "storeedtion" is spelled as shown. It is distinct from "edtion" because matching needs
     * the whole string.
     */
    @DeepLinkType("storeedtion")
    public StoreEdtionParser getStoreEdtionParser() {
        return new StoreEdtionParser();
    }

    /**
     * Key "payment" maps to CashierParser. It stays distinct from "paymentcards" below because the
     * whole string must match.
     */
    @DeepLinkType("payment")
    public CashierParser getCashierParser() {
        return CashierParser.getInstance();
    }

    @DeepLinkType("grouplist")
    public GroupListParser getGroupListParser() {
        return GroupListParser.getInstance();
    }

    @DeepLinkType("paymentcards")
    public PaymentCardParser getPaymentCardParser() {
        return PaymentCardParser.getInstance();
    }

    /**
     * Key "balance" maps to BalanceParser through getInstance(), so repeated links get whatever
     * that method hands back.
     */
    @DeepLinkType("balance")
    public BalanceParser getBalanceParser() {
        return BalanceParser.getInstance();
    }

    @DeepLinkType("support")
    public SupportParser getSupportParser() {
        return SupportParser.getInstance();
    }

    @DeepLinkType("themesale")
    public ThemeSaleParser getThemeSaleParser() {
        return ThemeSaleParser.getInstance();
    }

    @DeepLinkType("search")
    public SearchParser getSearchParser() {
        return SearchParser.getInstance();
    }
}
