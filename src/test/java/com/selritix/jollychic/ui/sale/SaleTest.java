package com.selritix.jollychic.ui.sale;

import static com.selritix.jollychic.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selritix.jollychic.AppHost;
import com.selritix.jollychic.R;
import com.selritix.jollychic.Screens;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The sale screens from the app's start: home modules, categories, search and its suggestions, sale lists, message centre. */
@RunWith(RobolectricTestRunner.class)
public class SaleTest {

    /** More tops than one page holds (the lists ask for 20 a page), so the lists page. */
    static final int EXTRA_TOPS = 24;

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server("sale", seed -> {
            JSONArray goods = seed.getJSONArray("goods");
            for (int i = 1; i <= EXTRA_TOPS; i++) {
                goods.add(JSON.parseObject("{\"goodsId\":" + (400 + i) + ",\"goodsSn\":\"LT4" + i + "\",\"goodsName\":\"Basic Tee " + i
                        + "\",\"catId\":12,\"brandId\":1,\"storeId\":1,\"shopPrice\":" + (10 + i) + ",\"promotePrice\":" + (9 + i)
                        + ",\"sales\":" + i + ",\"likeCount\":" + i + ",\"addTime\":" + (1700000000 + i) + ",\"desc\":\"Plain cotton tee.\","
                        + "\"images\":{\"g4" + i + "\":\"#90a4ae\"},\"skus\":[{\"skuId\":" + (40000 + i) + ",\"color\":\"Grey\",\"size\":\"M\",\"stock\":9}]}"));
            }
        });
    }

    @Test
    public void homeShowsModulesAndABannerOpensItsTarget() {
        Activity screen = Screens.launch();
        String home = dump(screen);
        // the flash strip: the running sales' goods, not the linen shirt of the sale to come ($29)
        assertTrue(home, home.contains("native_edtion_ad") && home.contains("Ends in") && home.contains("$9.9") && home.contains("$49") && !home.contains("$29"));
        // further down, the goods module: the shop's goods, best selling first
        RecyclerView modules = (RecyclerView) find(screen, "rv_home_edtion");
        scrollToEnd(screen, modules);
        String bottom = dump(screen);
        assertTrue(bottom, bottom.contains("tv_item_goods_name") && bottom.contains("Basic Tee 1"));
        modules.scrollToPosition(0);
        AppHost.runUntil(() -> false, 500);
        // the slide show's first banner: "Summer dresses", category 11; its picture loaded in place of the grey placeholder
        ImageView slide = (ImageView) find(screen, "native_edtion_ad");
        assertTrue(String.valueOf(slide.getDrawable()), AppHost.runUntil(() -> slide.getDrawable() instanceof BitmapDrawable, 5000));
        slide.performClick();
        screen = AppHost.follow(screen, 2000);
        String shown = dump(screen);
        assertTrue(shown, shown.contains("\"Dresses\"") && shown.contains("Floral Maxi Dress") && shown.contains("Black Midi Dress"));
    }

    @Test
    public void homeChannelModulesEachShowTheirOwnTabs() throws Exception {
        // two channel modules from the server with spacers between them, so the list binds one's holder to the other
        String spacer = "{code:'splitLine',id:6,moduleId:6,height:200,bgColor:'#eeeeee'},";
        JSONObject seed = (JSONObject) field("seed");
        seed.put("homeModules", JSON.parseArray("[{code:'channel',id:5,moduleId:5,isShowTab:1,checkColor:'#e91e63',uncheckColor:'#333333',tabBgColor:'#ffffff',"
                + "tabList:[{tabName:'women',tabNameTrans:'Women',goodsList:[{goodsId:101,goodsName:'Floral Maxi Dress',shopPrice:39.9,promotePrice:29.9,channelName:'Dresses'},"
                + "{goodsId:103,goodsName:'Striped Cotton Top',shopPrice:19.9,promotePrice:14.9,channelName:'Tops'}]}]}," + spacer + spacer + spacer + spacer + spacer + spacer
                + "{code:'channel',id:7,moduleId:7,isShowTab:1,checkColor:'#e91e63',uncheckColor:'#333333',tabBgColor:'#ffffff',"
                + "tabList:[{tabName:'men',tabNameTrans:'Men',goodsList:[{goodsId:201,goodsName:'Oxford Shirt',shopPrice:35,promotePrice:27.5,channelName:'Shirts'},"
                + "{goodsId:203,goodsName:'Leather Sneakers',shopPrice:79,promotePrice:59,channelName:'Shoes'}]}]}]"));
        try {
            Activity screen = Screens.launch();
            RecyclerView modules = (RecyclerView) find(screen, "rv_home_edtion");
            String down = "", up = "";
            for (int i = 0; i < 60 && !down.contains("tv_item_goods_name"); i++) { // down to the goods and back up, as a person scrolls
                modules.scrollBy(0, 100);
                AppHost.runUntil(() -> false, 60);
                down += dump(screen);
            }
            for (int i = 0; i < 60 && modules.canScrollVertically(-1); i++) {
                modules.scrollBy(0, -100);
                AppHost.runUntil(() -> false, 60);
                up += dump(screen);
            }
            assertTrue("the second channel shows its own tab and goods", down.contains("\"Men\"") && down.contains("\"Shirts\"") && down.contains("\"Shoes\""));
            assertTrue("the first channel shows its own tab and goods again", up.contains("\"Women\"") && up.contains("\"Dresses\"") && up.contains("\"Tops\""));
        } finally {
            seed.remove("homeModules");
        }
    }

    @Test
    public void homeDivisionModulesShowTheirLinesAsSet() throws Exception {
        // a four-division module with no top border, a two-division one with no top border but its split line; above them a shipping tip and a text module
        String data = ",dataList:[{type:10,catId:11,text:'Dresses',subText:'New in',imgUrl:'',adCode:'cat11'},{type:10,catId:12,text:'Tops',subText:'New in',imgUrl:'',adCode:'cat12'}]}";
        JSONObject seed = (JSONObject) field("seed");
        seed.put("homeModules", JSON.parseArray("[{code:'shippingTips',id:10,moduleId:10,freeShipingInfo:'Free shipping over $49',fontColor:'#333333'},"
                + "{code:'text',id:11,moduleId:11,textContent:'New this week',fontSize:28,fontColor:'#333333',bgColor:'#ffffff'},{code:'division_4',id:8,moduleId:8,hasTopBorder:0" + data
                + ",{code:'division_2',id:9,moduleId:9,hasTopBorder:0,showSplitLine:1" + data + "]"));
        try {
            Activity screen = Screens.launch();
            RecyclerView modules = (RecyclerView) find(screen, "rv_home_edtion");
            Integer fourLine = null, twoBorder = null, twoSplit = null;
            String shown = "";
            for (int i = 0; i < 40 && (fourLine == null || twoBorder == null); i++) { // down the home until both modules were in view
                shown += dump(screen);
                View line = modules.findViewById(R.id.v_edtion_four_division_txt_line), border = modules.findViewById(R.id.v_edition_two_division_external_line);
                fourLine = line != null ? (Integer) line.getVisibility() : fourLine;
                twoBorder = border != null ? (Integer) border.getVisibility() : twoBorder;
                twoSplit = border != null ? (Integer) modules.findViewById(R.id.v_edition_two_division_internal_line).getVisibility() : twoSplit;
                modules.scrollBy(0, 100);
                AppHost.runUntil(() -> false, 60);
            }
            assertEquals("the four-division module's top border line", (Integer) View.GONE, fourLine);
            assertEquals("the two-division module's border line", (Integer) View.GONE, twoBorder);
            assertEquals("the two-division module's split line", (Integer) View.VISIBLE, twoSplit);
            assertTrue("the shipping tip's and the text module's texts", shown.contains("Free shipping over $49") && shown.contains("New this week"));
        } finally {
            seed.remove("homeModules");
        }
    }

    @Test
    public void homeFlashStripWithNoSaleRunningCountsDownToTheNextStart() throws Exception {
        // no sale runs: the striped top ($9.9) and the sneakers ($49) start in 50 min, the linen shirt ($29) in 160 min
        JSONArray sales = (JSONArray) field("flashSales"), seeded = (JSONArray) sales.clone();
        long t = System.currentTimeMillis() / 1000 - (long) field("startSec");
        sales.clear();
        for (int i = 0; i < 3; i++) {
            long start = t + (i < 2 ? 3000 : 9600);
            sales.add(JSON.parseObject(seeded.getString(i)).fluentPut("startOffset", start).fluentPut("endOffset", start + 3600));
        }
        try {
            int asked = AppHost.server().received("flash").size();
            Activity screen = Screens.launch();
            AppHost.runUntil(() -> false, 5000);
            String home = dump(screen);
            assertTrue(home, home.contains("Starts in") && home.contains("$9.9") && home.contains("$49") && !home.contains("$29"));
            View time = find(screen, "tvt_edtion_flash_time");
            String left = String.format("%02d:%02d:%02d", field(time, "mHour"), field(time, "mMin"), field(time, "mSecond"));
            assertTrue(left, left.startsWith("00:49:") || left.startsWith("00:48:"));
            assertEquals(1, AppHost.server().received("flash").size() - asked); // once, not again each second
            // a tap opens the flash sale page on the tab of that start, with its goods
            click(screen, "ll_edtion_flash_sale_container");
            screen = AppHost.follow(screen, 3000);
            RadioGroup tabs = (RadioGroup) find(screen, "rgTabLabel");
            int tab = tabs.indexOfChild(tabs.findViewById(tabs.getCheckedRadioButtonId()));
            assertEquals((long) field("startSec") + t + 3000, Screens.call("flashsale/tabs", "").getJSONArray("tabList").getJSONObject(tab).getLongValue("tabTime"));
            ViewGroup pages = (ViewGroup) find(screen, "vpFlashSale");
            RecyclerView list = null;
            for (int i = 0; i < pages.getChildCount(); i++) {
                list = pages.getChildAt(i).getLeft() == pages.getScrollX() ? (RecyclerView) pages.getChildAt(i).findViewById(R.id.rvFlashSaleGoodsList) : list;
            }
            String goods = rowTexts(list);
            assertTrue(goods, goods.contains("Starts in") && goods.contains("Striped Cotton Top") && goods.contains("Leather Sneakers") && !goods.contains("Linen Shirt"));
        } finally {
            sales.clear();
            sales.addAll(seeded);
        }
    }

    @Test
    public void flashSaleRowsOnSaleShowTheirProgressAfterSoldOutRows() throws Exception {
        // more running sales, of the extra tops: eight sold out, then four on sale, whose rows take the views the sold-out rows had
        JSONArray sales = (JSONArray) field("flashSales"), seeded = (JSONArray) sales.clone();
        for (int i = 1; i <= 12; i++) {
            sales.add(JSON.parseObject("{\"flashSaleId\":" + (10 + i) + ",\"goodsId\":" + (400 + i) + ",\"flashSalePrice\":5,\"maxSaleNum\":10,\"saleNum\":"
                    + (i <= 8 ? 10 : 3) + ",\"startOffset\":-600,\"endOffset\":43200}"));
        }
        try {
            Activity screen = Screens.openLink(Screens.launch(), "markavip://flashsale");
            waitFor(screen, 5000, "Striped Cotton Top");
            RecyclerView list = (RecyclerView) find(screen, "rvFlashSaleGoodsList");
            String shown = "";
            for (int p = 1; p < list.getAdapter().getItemCount(); p++) {
                list.scrollToPosition(p);
                AppHost.runUntil(() -> false, 100);
                View row = list.findViewHolderForAdapterPosition(p).itemView;
                String name = ((TextView) row.findViewById(R.id.tvGoodsName)).getText().toString();
                shown += name + (row.findViewById(R.id.pbFlash).getVisibility() == View.VISIBLE ? " progress" : "")
                        + (row.findViewById(R.id.tv_promote_flash_goods).getVisibility() == View.VISIBLE ? " sold out" : "") + "\n";
            }
            // each on sale with its progress (the seed's top and sneakers, tees 9 to 12), none sold out with it
            assertEquals(shown, 6, count(shown, "progress"));
            assertEquals(shown, 8, count(shown, "sold out"));
            assertTrue(shown, shown.contains("Basic Tee 12 progress") && !shown.contains("Basic Tee 8 progress"));
        } finally {
            sales.clear();
            sales.addAll(seeded);
        }
    }

    @Test
    public void specialOfferRowsWithALimitShowTheirProgressInReusedViews() {
        Activity screen = Screens.openLink(Screens.launch(), "markavip://specialsale");
        waitFor(screen, 5000, "tv_special_offer_goods_price");
        RecyclerView list = (RecyclerView) find(screen, "rv_special_offer");
        scrollToEnd(screen, list);
        // back up the list, its rows in the views of rows below: only the goods of the running flash sales have a limit, so a progress
        String shown = "";
        for (int p = list.getAdapter().getItemCount() - 1; p > 0; p--) {
            list.scrollToPosition(p);
            AppHost.runUntil(() -> false, 60);
            View row = list.findViewHolderForAdapterPosition(p).itemView;
            shown += texts(row.findViewById(R.id.tv_special_offer_goods_price)).trim() + (row.findViewById(R.id.pb_special_sold).getVisibility() == View.VISIBLE ? " progress" : "") + "\n";
        }
        assertEquals(shown, 2, count(shown, "progress"));
        assertTrue(shown, shown.contains("$9.9 19.9 progress") && shown.contains("$49 79 progress"));
    }

    static Object field(String name) throws ReflectiveOperationException {
        return field(AppHost.server().store(), name);
    }

    static Object field(Object o, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void categoryGoodsListPages() {
        Activity screen = Screens.launch();
        clickText(screen, "Category");
        screen = AppHost.follow(screen, 2000);
        clickText(screen, "Tops");
        screen = AppHost.follow(screen, 2000);
        String tops = dump(screen);
        assertTrue(tops, tops.contains("\"Tops\"") && tops.contains("Striped Cotton Top") && tops.contains("Lace Blouse"));
        assertTrue(tops, !tops.contains("Floral Maxi Dress"));
        assertPictureLoaded((ImageView) find(screen, "iv_item_goods_img"));
        RecyclerView list = (RecyclerView) find(screen, "rvCategoryList");
        int firstPage = list.getAdapter().getItemCount();
        assertTrue("first page " + firstPage, firstPage > 2 && firstPage < 2 + EXTRA_TOPS);
        scrollToEnd(screen, list);
        assertTrue(firstPage + " then " + list.getAdapter().getItemCount(), list.getAdapter().getItemCount() > firstPage);

        // a price range nothing costs: the list empties and says so
        click(screen, "tv_filter");
        AppHost.runUntil(() -> false, 300);
        type(screen, "etMin", "500");
        type(screen, "etMax", "900");
        click(screen, "tv_filter_apply");
        String none = waitFor(screen, 5000, "tv_category_empty");
        assertTrue(none, none.contains("tv_category_empty AppCompatTextView \"No items found\"") && !none.contains("Striped Cotton Top"));

        // reset: the filters cleared, the goods are listed again
        click(screen, "tv_filter");
        AppHost.runUntil(() -> false, 300);
        click(screen, "tv_filter_reset");
        String again = waitFor(screen, 5000, "Striped Cotton Top");
        assertTrue(again, again.contains("Striped Cotton Top") && !again.contains("No items found"));
    }

    @Test
    public void searchHotWordsHistoryResultsAndNoResult() {
        Activity screen = Screens.launch();
        click(screen, "ll_home_search_container");
        screen = AppHost.follow(screen, 2000);
        String search = dump(screen);
        assertTrue(search, search.contains("Hot Searches") && search.contains("\"sneakers\"") && search.contains("\"vase\""));
        clickText(screen, "shirt");
        screen = AppHost.follow(screen, 2000);
        String found = dump(screen);
        assertTrue(found, found.contains("Oxford Shirt") && found.contains("Linen Shirt") && !found.contains("Floral Maxi Dress")
                && !found.contains("tv_search_result_correct_word_tips")); // the word needed no correction

        // sort: price high to low puts the linen shirt ($42) before the oxford shirt ($27.5)
        click(screen, "tv_sort");
        AppHost.runUntil(() -> false, 300);
        ListView sorts = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_sort_list);
        sorts.performItemClick(null, 3, 3);
        screen = AppHost.follow(screen, 2000);
        String sorted = dump(screen);
        assertTrue(sorted, sorted.contains("Price: High to Low") && sorted.indexOf("Linen Shirt") < sorted.indexOf("Oxford Shirt"));

        // filter: from $30 up leaves the linen shirt only
        click(screen, "tv_filter");
        screen = AppHost.follow(screen, 2000);
        type(screen, "et_min_price", "30");
        ((EditText) find(screen, "et_min_price")).onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppHost.runUntil(() -> false, 1500);
        click(screen, "tv_search_filter_apply");
        screen = AppHost.follow(screen, 2000);
        String filtered = dump(screen);
        assertTrue(filtered, filtered.contains("Linen Shirt") && !filtered.contains("Oxford Shirt"));

        // back home and to the search page again: the word is in the history; an unknown word finds nothing
        Screens.back(screen);
        screen = AppHost.follow(screen, 1500);
        click(screen, "ll_home_search_container");
        screen = AppHost.follow(screen, 2000);
        String again = dump(screen);
        assertTrue(again, again.contains("gvHistorySearch") && again.contains("\"shirt\""));
        EditText box = (EditText) find(screen, "etSearch");
        box.setText("vas"); // suggestions for the word typed
        String tips = waitFor(screen, 3000, "Ceramic Vase");
        assertTrue(tips, tips.contains("Ceramic Vase") && !tips.contains("Floral Maxi Dress"));
        box.setText("qwertyzz");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        screen = AppHost.follow(screen, 2000);
        String none = dump(screen);
        assertTrue(none, none.contains("No items found") && !none.contains("Linen Shirt"));
    }

    @Test
    public void saleListsOpenAndPage() {
        Activity home = Screens.launch();
        // brand: the brand's goods (its vase too, though not in category 1), more than one page
        Activity screen = Screens.openLink(home, "markavip://brand/1?title=Lumen");
        waitFor(screen, 5000, "Floral Maxi Dress");
        RecyclerView list = (RecyclerView) find(screen, "rvCategoryList");
        int firstPage = list.getAdapter().getItemCount();
        String brand = rowTexts(list);
        assertTrue(brand, brand.contains("Floral Maxi Dress") && brand.contains("Striped Cotton Top") && brand.contains("Ceramic Vase") && !brand.contains("Oxford Shirt"));
        scrollToEnd(screen, list);
        assertTrue(firstPage + " then " + list.getAdapter().getItemCount(), list.getAdapter().getItemCount() > firstPage);

        // similar goods: the item itself on top, then goods of its department
        screen = Screens.openLink(screen, "markavip://similargoods?goodsid=101");
        String similar = waitFor(screen, 5000, "Black Midi Dress");
        assertTrue(similar, similar.contains("Similar Items") && similar.contains("Floral Maxi Dress") && similar.contains("Black Midi Dress"));

        // flash sale: the running sale's goods with their flash prices
        screen = Screens.openLink(screen, "markavip://flashsale");
        String flash = waitFor(screen, 5000, "Striped Cotton Top");
        assertTrue(flash, flash.contains("Flash Sale") && flash.contains("Striped Cotton Top") && flash.contains("$9.9"));

        // store edition: the store's goods module
        screen = Screens.openLink(screen, "markavip://storeedtion/1?edtionid=1");
        String storeEdition = waitFor(screen, 5000, "Black Midi Dress");
        assertTrue(storeEdition, storeEdition.contains("Top picks") && storeEdition.contains("Black Midi Dress") && !storeEdition.contains("Oxford Shirt"));

        // edition (topic): its goods by category tab, more than one page
        screen = Screens.openLink(screen, "markavip://topic/1");
        String edition = waitFor(screen, 5000, "tv_text_with_label");
        assertTrue(edition, edition.contains("Striped Cotton Top") && edition.contains("Floral Maxi Dress"));
        list = (RecyclerView) find(screen, "rv_trending");
        firstPage = list.getAdapter().getItemCount();
        scrollToEnd(screen, list);
        int editionGoods = Screens.call("edition/goods", "edtionId=1").getIntValue("total"); // each page once: all of them, no more
        assertTrue(firstPage + " then " + list.getAdapter().getItemCount(), list.getAdapter().getItemCount() > firstPage && list.getAdapter().getItemCount() == editionGoods);

        // native edition (adview): edition 1, the home page's modules, from the slide show down to the goods module, which pages
        screen = Screens.openLink(screen, "markavip://adview/1");
        String nativeEdition = waitFor(screen, 5000, "native_edtion_ad");
        assertTrue(nativeEdition, nativeEdition.contains("Ends in") && nativeEdition.contains("$9.9"));
        list = (RecyclerView) find(screen, "rv_native_edtion");
        firstPage = list.getAdapter().getItemCount();
        scrollToEnd(screen, list);
        String nativeBottom = dump(screen);
        assertTrue(firstPage + " then " + list.getAdapter().getItemCount() + nativeBottom, list.getAdapter().getItemCount() > firstPage && nativeBottom.contains("tv_item_goods_name"));
        // another edition, asked by its id: its own goods (edition 5, home decor), not the home page's
        String homeDecor = waitFor(Screens.openLink(screen, "markavip://adview/5"), 5000, "$12");
        assertTrue(homeDecor, homeDecor.contains("$12") && !homeDecor.contains("Ends in"));

        // top sale: the discounted goods from the first, 20 a page, each page once
        screen = Screens.openLink(screen, "markavip://topsale");
        waitFor(screen, 5000, "tv_item_goods_name");
        list = (RecyclerView) find(screen, "rv_top_list");
        firstPage = list.getAdapter().getItemCount();
        scrollToEnd(screen, list);
        assertEquals(20 + " then " + Screens.call("goods/special", "type=2").getIntValue("total"), firstPage + " then " + list.getAdapter().getItemCount());

        // special sale: the running flash sale's goods with their discount
        screen = Screens.openLink(screen, "markavip://specialsale");
        String special = waitFor(screen, 5000, "tv_special_offer_goods_price");
        assertTrue(special, special.contains("Special Offer") && special.contains("On Sale") && special.contains("Coming Soon") && special.contains("-50%"));
        // its tabs: On Sale the goods on offer now, Coming Soon the linen shirt of the flash sale not yet started; each at its price before the offer, with its sales
        ViewGroup pages = (ViewGroup) find(screen, "vp_special_offer");
        clickText(screen, "Coming Soon");
        waitFor(screen, 5000, "Starts in");
        String onSale = texts(pages.getChildAt(0)), comingSoon = texts(pages.getChildAt(1));
        assertTrue(onSale, onSale.contains("Ends in") && onSale.contains("$9.9 19.9") && onSale.contains("510 sold") && !onSale.contains("$29"));
        assertTrue(comingSoon, comingSoon.contains("Starts in") && comingSoon.contains("$29 42") && comingSoon.contains("35 sold") && !comingSoon.contains("$9.9"));
    }

    @Test
    public void reminderToggleTheNetworkFailsIsNoFailedLoadMore() throws Exception {
        // my reminders, signed in: the network fails a reminder's toggle (the list is loaded, no refresh runs);
        // that is no failed load of more goods, so no "load more" retry is offered
        Activity screen = Screens.launch();
        signIn();
        screen = Screens.openLink(screen, "markavip://remind");
        waitFor(screen, 5000, "cvFlashRemind");
        try (AutoCloseable gone = AppHost.network(AppHost.nobody(), "/flashsale/remind")) {
            click(screen, "cvFlashRemind");
            assertEquals("Reminder cancelled", ShadowToast.getTextOfLatestToast());
            String after = waitFor(screen, 3000, "action_load");
            assertTrue(after, !after.contains("action_load"));
        }
    }

    /** The texts a view shows, one a line (without the direction marks prices carry). */
    static String texts(View view) {
        String out = view.getVisibility() == View.VISIBLE && view instanceof TextView ? ((TextView) view).getText().toString().replaceAll("[\u202a-\u202e]", "") + "\n" : "";
        for (int i = 0; view.getVisibility() == View.VISIBLE && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out += texts(((ViewGroup) view).getChildAt(i));
        }
        return out;
    }

    /** The picture loaded at its view's size, not left 0x1 with the grey placeholder. */
    public static void assertPictureLoaded(ImageView picture) {
        boolean loaded = AppHost.runUntil(() -> picture.getDrawable() instanceof BitmapDrawable && picture.getHeight() > 1, 5000);
        assertTrue(picture.getWidth() + "x" + picture.getHeight() + " " + picture.getDrawable(), loaded);
    }

    /** The texts of a list's rows, each scrolled into view in turn. */
    static String rowTexts(RecyclerView list) {
        String out = "";
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            AppHost.runUntil(() -> false, 100);
            out += texts(list);
        }
        return out;
    }

    @Test
    public void messageCentreListsMessagesAndMarksThemRead() {
        Activity screen = Screens.launch();
        signIn();
        screen = Screens.openLink(screen, "markavip://msglist");
        String types = dump(screen);
        assertTrue(types, types.contains("Orders") && types.contains("Promotions") && types.contains("News"));
        assertEquals(types, 2, count(types, "tv_message_type_count")); // Orders and Promotions unread, News read
        clickText(screen, "Orders");
        screen = AppHost.follow(screen, 2500);
        String orders = dump(screen);
        assertTrue(orders, orders.contains("Order SO5001 shipped") && orders.contains("Your order SO5001 is on its way.") && !orders.contains("Flash sale is live"));
        Screens.back(screen);
        screen = AppHost.follow(screen, 2500);
        String after = dump(screen);
        assertEquals(after, 1, count(after, "tv_message_type_count")); // the orders row is read now
    }

    static int count(String text, String part) {
        return text.split(part, -1).length - 1;
    }

    /** Scrolls the list to its end, as a person's swipe would, and lets the next page come. */
    public static void scrollToEnd(Activity screen, RecyclerView list) {
        for (int i = 0; i < 40 && list.canScrollVertically(1); i++) {
            list.scrollBy(0, list.getHeight());
            AppHost.runUntil(() -> false, 60);
        }
        AppHost.follow(screen, 1500);
    }

    /** An edition of a time-limited banner and recommended stores: a store not rated yet shows no rating; the banner, ended, shows its time again once the sale is extended and the page refreshed. */
    @Test
    public void editionModulesShowTheirOwnParts() throws Exception {
        String img = AppHost.server().baseUrl() + "/img/";
        JSONArray modules = JSON.parseArray("[{'code':'timeLimit','id':1,'moduleId':1,'showAdModel':1,'timeOn':1,'leftTime':0,'whRatio':'750:120','text':'Deals end soon',"
                + "'dataList':[{'imgUrl':'" + img + "ab1'},{'imgUrl':'" + img + "ab2'}]},{'code':'store_2','id':2,'moduleId':2,'flowShowType':2}]");
        ((JSONObject) field("seed")).getJSONArray("editions").add(JSON.parseObject("{'edtionId':7,'edtionName':'Deals'}").fluentPut("modules", modules));
        ((JSONArray) field("stores")).getJSONObject(1).put("storeScore", "0"); // Northway Outfitters: not rated yet
        Activity screen = Screens.openLink(Screens.launch(), "markavip://adview/7");
        RecyclerView list = (RecyclerView) find(screen, "rv_native_edtion");
        waitFor(screen, 5000, "tv_store_list_title_name");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.runUntil(() -> false, 300);
        View northway = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView; // the last store
        assertTrue(texts(northway), texts(northway).contains("Northway Outfitters") && northway.findViewById(R.id.rb_store).getVisibility() == View.GONE);
        list.scrollToPosition(0);
        AppHost.runUntil(() -> false, 300);
        String ended = dump(screen);
        assertTrue(ended, !ended.contains("Deals end soon")); // the banner has ended: its time and text hidden
        modules.getJSONObject(0).put("leftTime", 3600);
        ((SwipeRefreshLayoutForJollyChic) find(screen, "srl_native_edtion")).refreshAgainForClick(); // refreshed, as its retry tap does
        String extended = waitFor(screen, 5000, "\"Deals end soon\"");
        assertTrue(extended, extended.contains("rl_time_text_container") && extended.contains("\"Deals end soon\""));
    }
}
