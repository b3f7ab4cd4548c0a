/*
 * Supplies two fixed home-page payloads as JSON text, one with English content and one with Arabic
 * content. Neither method reads input or keeps state, and each returns a string built only from
 * literals. Both payloads share one shape: a baseInfo object, result and message fields, and a
 * modules array of 23 entries with ids 1 to 23. Each module is tagged by a code such as
 * slideShow_1, division, flashSale or goodsPromotion. The two payloads differ in their text, in
 * the lang and currency query values of their web links, and in the length of the slideshow.
 */
package com.selritix.jollychic.ui.sale.home;

import android.support.annotation.NonNull;

/**
 * The class has no fields and declares no constructor, so any instance works and both getters can
 * be called in any order, any number of times. Every piece joined with + is a string literal, so
 * the compiler folds each method's return value into one constant, and repeated calls return the
 * same interned String. That folded constant lives in the class file constant pool, which caps one
 * string at 65535 bytes of modified UTF-8. Arabic letters take two bytes each there and CJK
 * characters three, so growing either payload can stop the class from compiling.
 */
public class HomeSaleJsonProvider {


    /**
     * Returns the English payload, and the non-null annotation holds because the result is a
     * literal. Its web links carry lang=0 and currency=KWD, where the Arabic payload uses lang=1
     * and currency=SAR. The top-level message is Success with result 0 and messageCode "0". Its
     * slideshow has four entries whose sort values are 3, 5, 8 and 10, so sort is an ordering key
     * with gaps, not a list index.
     */
    @NonNull
    public String getEnglishHomeJson() {
        // The JSON is split across many concatenated literals, and the breaks fall anywhere, even
        // inside a key. For example, the first piece ends with an escaped quote and the next
        // starts with imgeShowType, and together they form the key "imgeShowType". Each inner
        // quote is written as \", so edits must be checked on the joined text. baseInfo.count is
        // 23, equal to the number of modules listed. Each division module's divType has one ratio
        // per dataList entry: id 3 has 1:1:1:1 and four entries sorted 1 to 4, while single-image
        // modules use "1".
        return "{\"baseInfo\":{\"adCode\":\"HP20170901\",\"bgColor\":\"#000000\",\"count\":23,\"edtionId\":63896},\"" +
            "imgeShowType\":2,\"message\":\"Success\",\"messageCode\":\"0\",\"messageType\":0,\"modules\":[{\"code\":\"slideShow_1" +
            "\",\"dataList\":[{\"adCode\":\"mvTrendyBrands\",\"adUrl\":\"http://h5app.shop" +
            ".example/topicnew.html?loading=1&edtionId=107406&lcid=mvTrendyBrands&rb=0&frm=1&lang=0&appVersion=4.5&currency=KWD\"" +
            ",\"imgUrl\":\"http://img.shop.example//uploads/shopimg/imageMaterialLib/201809/08" +
            "/IL201809081402298580.jpg\",\"isYHHDisplay\":0,\"sort\":3,\"subText\":\"\",\"text\":\"Trendy Brands" +
            "\",\"title\":\"Trendy Brands\",\"type\":3},{\"adCode\":\"MVHaircarecollection\",\"adUrl\":\"http://h5app.shop" +
            ".example/topicnew.html?loading=1&edtionId=117974&lcid=MVHaircarecollection&rb=0&frm=1&lang=0&appVersion=4.5&currency=KWD" +
            "\",\"imgUrl\":\"http://img.shop.example//uploads/shopimg/imageMaterialLib/201809/02" +
            "/IL201809021459437845.jpg\",\"isYHHDisplay\":0,\"sort\":5,\"subText\":\"\",\"text\":\"Hair care collection" +
            "\",\"title\":\"Hair care collection\",\"type\":3},{\"adCode\":\"\",\"adUrl\":\"markavip://newin\",\"imgUrl\":\"http://img" +
            ".shop.example//uploads/shopimg/imageMaterialLib/201809/02/IL201809021459434616.jpg" +
            "\",\"isYHHDisplay\":0,\"sort\":8,\"subText\":\"\",\"text\":\"New Arrivals\",\"title\":\"New Arrivals\",\"type\":5}," +
            "{\"adCode\":\"MVGENUINEPRODUCTSGUARANTEE\",\"adUrl\":\"http://h5app.shop" +
            ".example/topicnew.html?loading=1&edtionId=104726&lcid=MVGENUINEPRODUCTSGUARANTEE&rb=0&frm=1&lang=0&appVersion=4.5&currency=KWD" +
            "\",\"imgUrl\":\"http://img.shop.example//uploads/shopimg/imageMaterialLib/201808/20" +
            "/IL201808200936106616.png\",\"isYHHDisplay\":0,\"sort\":10,\"subText\":\"\",\"text\":\"GENUINE PRODUCTS GUARANTEE\"," +
            "\"title\":\"GENUINE PRODUCTS GUARANTEE\",\"type\":3}],\"hasTopBorder\":0,\"id\":1,\"imgWhRatio\":\"\",\"moduleId\":103236," +
            "\"whRatio\":\"750:488\"},{\"bgImgType\":1,\"code\":\"division\",\"dataList\":[{\"imgUrl\":\"http://img.shop" +
            ".example//uploads/shopimg/imageMaterialLib/201809/09/IL201809090827143166.jpg\",\"isYHHDisplay\":0,\"sort\":1,\"subText\":\"" +
            "\",\"text\":\"100%EN\",\"title\":\"100%EN\"}],\"divType\":\"1\",\"hasTopBorder\":0,\"id\":2,\"moduleId\":794554,\"showSplitLine\":" +
            "0,\"whRatio\":\"750:98\"},{\"bgImgType\":2,\"code\":\"division\",\"dataList\":[{\"adCode\":\"mvWomenicon\",\"adUrl\":\"http://h5app" +
            ".shop" +
            ".example/topicnew.html?loading=1&edtionId=107698&lcid=mvWomenicon&rb=1&frm=1&lang=0&appVersion=4.5&currency=KWD\",\"imgUrl\":\"http" +
            "://img.shop" +
            ".example//uploads/shopimg/imageMaterialLib/201809/10/IL201809101018213370.jpg\",\"isYHHDisplay\":0,\"sort\":1,\"subText\":\"\",\"text\":" +
            "\"coup1\",\"title\":\"Women\",\"type\":3},{\"adCode\":\"Homepageiconmen\",\"adUrl\":\"http://h5app.shop" +
            ".example/topicnew.html?loading=1&edtionId=107710&lcid=Homepageiconmen&rb=1&frm=1&lang=0&appVersion=4.5&currency=KWD\",\"imgUrl\":" +
            "\"http://img.shop.example//uploads/shopimg/imageMaterialLib/201809/10/IL201809101018210182.jpg\",\"isYHHDisplay\":0,\"sort\":" +
            "2,\"subText\":\"\",\"text\":\"Gifts Shop\",\"title\":\"Men's Collection\",\"type\":3},{\"adCode\":\"mvBagsAndShoes\",\"adUrl\":" +
            "\"http://h5app.shop" +
            ".example/topicnew.html?loading=1&edtionId=107740&lcid=mvBagsAndShoes&rb=1&frm=1&lang=0&appVersion=4.5&currency=KWD\",\"imgUrl\":\"http" +
            "://img.shop" +
            ".example//uploads/shopimg/imageMaterialLib/201809/10/IL201809101018221881.jpg\",\"isYHHDisplay\":0,\"sort\":3,\"subText\":\"\",\"text\":" +
            "\"Bags And Shoes\",\"title\":\"Bags And Shoes\",\"type\":3},{\"adCode\":\"mvAccessoriesicon\",\"adUrl\":\"http://h5app.shop" +
            ".example/topicnew.html?loading=1&edtionId=107702&lcid=mvAccessoriesicon&rb=1&frm=1&lang=0&appVersion=4.5&currency=KWD\",\"imgUrl\":" +
            "\"http://img.shop.example//uploads/shopimg/imageMaterialLib/201809/10/IL201809101018224447.jpg\",\"isYHHDisplay\":0,\"sort\":" +
            "4,\"subText\":\"\",\"text\":\"MVicon4\",\"title\":\"Accessories\",\"type\":3}],\"divType\":\"1:1:1:1\",\"hasTopBorder\":0,\"id\":3," +
            "\"moduleId\":103240,\"showSplitLine\":0,\"whRatio\":\"750:216\"},{\"bgImgType\":2,\"code\":\"division\",\"dataList\":[{\"adCode\":" +
            "\"HomepageiconSports\",\"adUrl\":\"http://h5app.shop" +
            ".example/topicnew.html?loading=1&edtionId=107750&lcid=HomepageiconSports&rb=1&frm=1&lang=0&appVersion=4.5&currency=KWD\",\"imgUrl\":" +
            "\"http://img.shop.example//uploads/shopimg/imageMaterialLib/201809/10/IL201809101018222148.jpg\",\"isYHHDisplay\":0,\"sort\":" +
            "1,\"subText\":\"\",\"text\":\"MV Sports\",\"title\":\"Sports\",\"type\":3},{\"adCode\":\"mviconbeautynew2\",\"adUrl\":\"http://h5app" +
            ".shop" +
            ".example/topicnew.html?loading=1&edtionId=107720&lcid=mviconbeautynew2&rb=1&frm=1&lang=0&appVersion=4.5&currency=KWD\",\"imgUrl\":" +
            "\"http://img.shop.example//uploads/shopimg/imageMaterialLib/201809/10/IL201809101018220348.jpg\",\"isYHHDisplay\":0,\"sort\":" +
            "2,\"subText\":\"\",\"text\":\"icon beauty\",\"title\":\"Beauty\",\"type\":3},{\"adCode\":\"HomepageiconElectronics\",\"adUrl\":" +
            "\"http://h5app.shop" +
            ".example/topicnew.html?loading=1&edtionId=107782&lcid=HomepageiconElectronics&rb=1&frm=1&lang=0&appVersion=4.5&currency=KWD\",\"imgUrl" +
            "\":\"http://img.shop.example//uploads/shopimg/imageMaterialLib/201809/10/IL201809101018223608.jpg\",\"isYHHDisplay\":0,\"sort" +
            "\":3,\"subText\":\"\",\"text\":\"mv electronics\",\"title\":\"Electronics\",\"type\":3},{\"adCode\":\"MVSelectedLiving\",\"adUrl\"" +
            ":\"http://h5app.shop" +
            ".example/topicnew.html?loading=1&edtionId=104612&lcid=MVSelectedLiving&rb=0&frm=1&lang=0&appVersion=4.5&currency=KWD\",\"imgUrl\":\"" +
            "http://img.shop.example//uploads/shopimg/imageMaterialLib/201809/10" +
            "/IL201809101018238570.jpg\",\"isYHHDisplay\":0,\"sort\":4,\"subText\":\"\",\"text\":\"mvicon8\",\"title\":\"Home\",\"type\":" +
            "3}],\"divType\":\"1:1:1:1\",\"hasTopBorder\":0,\"id\":4,\"moduleId\":870408,\"showSplitLine\":0,\"whRatio\":\"750:216\"},{\"bgImgType" +
            "\":1,\"code\":\"division\",\"dataList\":[{\"adCode\":\"\",\"adUrl\":\"markavip://trending\",\"imgUrl\":\"http://img.shop.example" +
            "//uploads/shopimg/imageMaterialLib/201808/21" +
            "/IL201808211028221124.jpg\",\"isYHHDisplay\":0,\"sort\":1,\"subText\":\"\",\"text\":\"MV首页标题BRAND SALE\",\"title\":" +
            "\"MV首页标题BRAND SALE\",\"type\":5}],\"divType\":\"1\",\"hasTopBorder\":0,\"id\":5,\"moduleId\":103242,\"showSplitLine\":0," +
            "\"whRatio\":\"750:150\"},{\"bgImgType\":1,\"code\":\"division\",\"dataList\":[{\"adCode\":\"\",\"adUrl\":" +
            "\"markavip://specialflash?groupid=18196\",\"imgUrl\":\"http://img.shop.example//uploads/shopimg/imageMaterialLib/201809/04/IL201809040951467557.jpg\"" +
            ",\"isYHHDisplay\":0,\"sort\":1,\"subText\":\"\",\"text\":\"Michael Kors\",\"title\":\"Michael Kors\",\"type\":5}],\"divType\":\"1\"," +
            "\"hasTopBorder\":0,\"id\":6,\"moduleId\":585844,\"showSplitLine\":0,\"whRatio\":\"750:340\"},{\"bgImgType\":1,\"code\":\"division\"" +
            ",\"dataList\":[{\"adCode\":\"\",\"adUrl\":\"markavip://specialflash?groupid=18286\",\"imgUrl\":\"http://img.shop" +
            ".example//uploads/shopimg/imageMaterialLib/201809/08/IL201809081011566110.jpg\",\"isYHHDisplay\":0,\"sort\":1,\"subText\""+
            ":\"\",\"text\":\"Nike\",\"title\":\"Nike\",\"type\":5}],\"divType\":\"1\",\"hasTopBorder\":0,\"id\":7,\"moduleId\":585848,\"showSplitLine\":" +
            "0,\"whRatio\":\"750:340\"},{\"bgImgType\":1,\"code\":\"division\",\"dataList\":[{\"adCode\":\"\",\"adUrl\":" +
            "\"markavip://specialflash?groupid=18294\",\"imgUrl\":\"http://img.shop.example//uploads/shopimg/imageMaterialLib/201809/10/IL201809101109112550.jpg\"," +
            "\"isYHHDisplay\":0,\"sort\":1,\"subText\":\"\",\"text\":\"Diesel\",\"title\":\"Diesel\",\"type\":5}],\"divType\":\"1\",\"hasTopBorder\":" +
            "0,\"id\":8,\"moduleId\":585846,\"showSplitLine\":0,\"whRatio\":\"750:340\"},{\"bgImgType\":1,\"code\":\"division\",\"dataList\":[" +
            "{\"adCode\":\"\",\"adUrl\":\"markavip://specialflash?groupid=18212\",\"imgUrl\":\"http://img.shop.example//uploads/shopimg/imageMaterialLib/201809/07/IL201809071010582144.jpg\",\"isYHHDisplay\":0,\"sort\":1,\"subText\":\"\",\"text\":\"Burberry\",\"title\":\"Burberry\",\"type\":5}],\"divType\":\"1\",\"hasTopBorder\":0,\"id\":9,\"moduleId\":585852,\"showSplitLine\":0,\"whRatio\":\"750:340\"},{\"bgImgType\":1,\"code\":\"division\",\"dataList\":[{\"adCode\":\"\",\"adUrl\":\"markavip://specialflash?groupid=18358\",\"imgUrl\":\"http://img.shop.example//uploads/shopimg/imageMaterialLib/201809/10/IL201809101109124675.jpg\",\"isYHHDisplay\":0,\"sort\":1,\"subText\":\"\",\"text\":\"Givenchy\",\"title\":\"Givenchy\",\"type\":5}],\"divType\":\"1\",\"hasTopBorder\":0,\"id\":10,\"moduleId\":585850,\"showSplitLine\":0,\"whRatio\":\"750:340\"},{\"bgImgType\":1,\"code\":\"division\",\"dataList\":[{\"adCode\":\"\",\"adUrl\":\"markavip://specialflash?groupid=18342\",\"imgUrl\":\"http://img.shop.example//uploads/shopimg/imageMaterialLib/201809/10/IL201809101109114377.jpg\",\"isYHHDisplay\":0,\"sort\":1,\"subText\":\"\",\"text\":\"DANNY BEAR\",\"title\":\"DANNY BEAR\",\"type\":5}],\"divType\":\"1\",\"hasTopBorder\":0,\"id\":11,\"moduleId\":585854,\"showSplitLine\":0,\"whRatio\":\"750:340\"},{\"bgImgType\":1,\"code\":\"division\",\"dataList\":[{\"imgUrl\":\"http://img.shop.example//uploads/shopimg/imageMaterialLib/201807/09/IL201807091116516073.jpg\",\"isYHHDisplay\":0,\"sort\":1,\"subText\":\"\",\"text\":\"MV首页标题FLASH SALES\",\"title\":\"MV首页标题FLASH SALES\"}],\"divType\":\"1\",\"hasTopBorder\":0,\"id\":12,\"moduleId\":104444,\"showSplitLine\":0,\"whRatio\":\"750:130\"},{\"bgColor3\":\"#333333\",\"bgImg\":\"http://img.shop.example//uploads/shopimg/imageMaterialLib/201803/30/IL201803301046421446.png\",\"code\":\"flashSale\",\"fontColor1\":\"#333333\",\"fontColor2\":\"#333333\",\"fontColor3\":\"#FFFFFF\",\"hasTopBorder\":0,\"id\":13,\"moduleId\":103254},{\"bgImgType\":1,\"code\":\"division\",\"dataList\":[{\"imgUrl\":\"http://img.shop.example//uploads/shopimg/imageMaterialLib/201806/01/IL201806011537407246.jpg\",\"isYHHDisplay\":0,\"sort\":1,\"subText\":\"\",\"text\":\"MVIP首页collection\",\"title\":\"MVIP首页collection\"}],\"divType\":\"1\",\"hasTopBorder\":0,\"id\":14,\"moduleId\":141168,\"showSplitLine\":0,\"whRatio\":\"750:130\"},{\"bgImgType\":1,\"code\":\"division\",\"dataList\":[{\"adCode\":\"MVluxurybrands\",\"adUrl\":\"http://h5app.shop.example/topicnew.html?loading=1&edtionId=92268&lcid=MVluxurybrands&rb=0&frm=1&lang=0&appVersion=4.5&currency=KWD\",\"imgUrl\":\"http://img.shop.example//uploads/shopimg/imageMaterialLib/201809/10/IL201809101025420660.jpg\",\"isYHHDisplay\":0,\"sort\":1,\"subText\":\"\",\"text\":\"MVcollection1\",\"title\":\"Luxury Brands\",\"type\":3}],\"divType\":\"1\",\"hasTopBorder\":0,\"id\":15,\"moduleId\":141198,\"showSplitLine\":0,\"whRatio\":\"750:300\"},{\"bgImgType\":1,\"code\":\"division\",\"dataList\":[{\"adCode\":\"CollectionBestDeals\",\"adUrl\":\"http://h5app.shop.example/topicnew.html?loading=1&edtionId=112508&lcid=CollectionBestDeals&rb=1&frm=1&lang=0&appVersion=4.5&currency=KWD\",\"imgUrl\":\"http://img.shop.example//uploads/shopimg/imageMaterialLib/201809/10/IL201809101025411757.jpg\",\"isYHHDisplay\":0,\"sort\":1,\"subText\":\"\",\"text\":\"MV首页collection4\",\"title\":\"BEST DEALS\",\"type\":3}],\"divType\":\"1\",\"hasTopBorder\":0,\"id\":16,\"moduleId\":143850,\"showSplitLine\":0,\"whRatio\":\"750:300\"},{\"bgImgType\":1,\"code\":\"division\",\"dataList\":[{\"adCode\":\"CollectionBlackWhite\",\"adUrl\":\"http://h5app.shop.example/topicnew.html?loading=1&edtionId=118586&lcid=CollectionBlackWhite&rb=1&frm=1&lang=0&appVersion=4.5&currency=KWD\",\"imgUrl\":\"http://img.shop.example//uploads/shopimg/imageMaterialLib/201809/03/IL201809031658018283.jpg\",\"isYHHDisplay\":0,\"sort\":1,\"subText\":\"\",\"text\":\"MV首页collection7\",\"title\":\"Our Fashion Section\",\"type\":3}],\"divType\":\"1\",\"hasTopBorder\":0,\"id\":17,\"moduleId\":143856,\"showSplitLine\":0,\"whRatio\":\"750:300\"},{\"bgImgType\":1,\"code\":\"division\",\"dataList\":[{\"adCode\":\"CollectionAutumnNewIn\",\"adUrl\":\"http://h5app.shop.example/topicnew.html?loading=1&edtionId=118106&lcid=CollectionAutumnNewIn&rb=1&frm=1&lang=0&appVersion=4.5&currency=KWD\",\"imgUrl\":\"http://img.shop.example//uploads/shopimg/imageMaterialLib/201809/03/IL201809031658015003.jpg\",\"isYHHDisplay\":0,\"sort\":1,\"subText\":\"\",\"text\":\"MV首页collection6\",\"title\":\"Autumn's New In\",\"type\":3}],\"divType\":\"1\",\"hasTopBorder\":0,\"id\":18,\"moduleId\":143854,\"showSplitLine\":0,\"whRatio\":\"750:300\"},{\"bgImgType\":1,\"code\":\"division\",\"dataList\":[{\"adCode\":\"CollectionChicBags\",\"adUrl\":\"http://h5app.shop.example/topicnew.html?loading=1&edtionId=117030&lcid=CollectionChicBags&rb=1&frm=1&lang=0&appVersion=4.5&currency=KWD\",\"imgUrl\":\"http://img.shop.example//uploads/shopimg/imageMaterialLib/201808/28/IL201808281410176044.jpg\",\"isYHHDisplay\":0,\"sort\":1,\"subText\":\"\",\"text\":\"MV首页collection3\",\"title\":\"Chic Bags\",\"type\":3}],\"divType\":\"1\",\"hasTopBorder\":0,\"id\":19,\"moduleId\":143848,\"showSplitLine\":0,\"whRatio\":\"750:300\"},{\"bgImgType\":1,\"code\":\"division\",\"dataList\":[{\"adCode\":\"CollectionMarkaBeautyDay201809\",\"adUrl\":\"http://h5app.shop.example/topicnew.html?loading=1&edtionId=118076&lcid=CollectionMarkaBeautyDay201809&rb=1&frm=1&lang=0&appVersion=4.5&currency=KWD\",\"imgUrl\":\"http://img.shop.example//uploads/shopimg/imageMaterialLib/201809/03/IL201809031658018261.jpg\",\"isYHHDisplay\":0,\"sort\":1,\"subText\":\"\",\"text\":\"MV首页collection5\",\"title\":\"Best buys on Beauty Day\",\"type\":3}],\"divType\":\"1\",\"hasTopBorder\":0,\"id\":20,\"moduleId\":143852,\"showSplitLine\":0,\"whRatio\":\"750:300\"},{\"bgImgType\":1,\"code\":\"division\",\"dataList\":[{\"adCode\":\"CollectionGIFTS\",\"adUrl\":\"http://h5app.shop.example/topicnew.html?loading=1&edtionId=109450&lcid=CollectionGIFTS&rb=1&frm=1&lang=0&appVersion=4.5&currency=KWD\",\"imgUrl\":\"http://img.shop.example//uploads/shopimg/imageMaterialLib/201809/10/IL201809101025421541.jpg\",\"isYHHDisplay\":0,\"sort\":1,\"subText\":\"\",\"text\":\"MVIP首页collection2\",\"title\":\"Gifts hot list\",\"type\":3}],\"divType\":\"1\",\"hasTopBorder\":0,\"id\":21,\"moduleId\":141200,\"showSplitLine\":0,\"whRatio\":\"750:300\"},{\"bgImgType\":1,\"code\":\"division\",\"dataList\":[{\"imgUrl\":\"http://img.shop.example//uploads/shopimg/imageMaterialLib/201804/02/IL201804021343003616.jpg\",\"isYHHDisplay\":0,\"sort\":1,\"subText\":\"\",\"text\":\"MVsptitle\",\"title\":\"MVsptitle\"}],\"divType\":\"1\",\"hasTopBorder\":0,\"id\":22,\"moduleId\":103256,\"showSplitLine\":0,\"whRatio\":\"750:130\"},{\"code\":\"goodsPromotion\",\"hasTopBorder\":0,\"id\":23,\"imgeShowType\":2,\"moduleId\":103258}],\"result\":0}";
    }

    /**
     * Returns the Arabic payload, which has the same 23 ids and moduleId values in the same order
     * as the English one, so code keyed on id or moduleId finds matching slots in both languages.
     * Its slideshow holds five entries, one more than the English version, starting with sort 2
     * before 3, 5, 8 and 10. Consumers therefore must not assume the two languages have equal list
     * lengths. The translation is partial: many title values are Arabic while the matching text
     * values stay English with an ar or AR suffix, and some titles, such as the beauty icon's,
     * remain English.
     */
    @NonNull
    public String getArabicHomeJson() {
        // Not every module or entry has the same fields. flashSale (id 13) and goodsPromotion (id
        // 23) have no dataList, and flashSale gives a background image and three font colours
        // instead. The title-strip entries in modules 2, 12, 14 and 22 lack adCode, adUrl and
        // type. Entries of type 3 link to http topic pages, while entries of type 5 use a non-http
        // app scheme. Sizes such as whRatio 750:300 are colon-separated strings. One title is
        // written with Unicode escape sequences, which Java resolves before compiling. The file
        // must be compiled as UTF-8 for its literal Arabic and CJK text.
        return "{\"baseInfo\":{\"adCode\":\"HP20170901\",\"bgColor\":\"#000000\",\"count\":23,\"edtionId\":63896},\"" +
            "imgeShowType\":2,\"message\":\"النجاح\",\"messageCode\":\"0\",\"messageType\":0,\"modules\":[{\"code\":\"slideShow_1" +
            "\",\"dataList\":[{\"adCode\":\"MVICONICEXCLUSIVELAUNCHDAY\",\"adUrl\":\"http://h5app" +
            ".shop.example/topicnew.html?loading=1&edtionId=118212&lcid=MVICONICEXCLUSIVELAUNCHDAY&rb=1&frm=1&lang=1&appVersion=4" +
            ".5&currency=SAR\",\"imgUrl\":\"http://img.shop" +
            ".example//uploads/shopimg/imageMaterialLib/201809/08/IL201809081144592213.jpg\",\"isYHHDisplay\":0,\"sort\":2,\"subText\":" +
            "\"\",\"text\":\"ICONIC EXCLUSIVE LAUNCH DEALS AR\",\"title\":\"ICONIC\",\"type\":3},{\"adCode\":\"mvTrendyBrands\",\"adUrl\":\"http:" +
            "//h5app.shop" +
            ".example/topicnew.html?loading=1&edtionId=107406&lcid=mvTrendyBrands&rb=0&frm=1&lang=1&appVersion=4.5&currency=SAR\",\"imgUrl\":\"" +
            "http://img.shop.example//uploads/shopimg/imageMaterialLib/201809/08" +
            "/IL201809081402481280.jpg\",\"isYHHDisplay\":0,\"sort\":3,\"subText\":\"\",\"text\":\"Trendy Brands ar\",\"title\":" +
            "\"أحدث الماركات\",\"type\":3},{\"adCode\":\"MVHaircarecollection\",\"adUrl\":\"http://h5app.shop" +
            ".example/topicnew.html?loading=1&edtionId=117974&lcid=MVHaircarecollection&rb=0&frm=1&lang=1&appVersion=4.5&currency=SAR" +
            "\",\"imgUrl\":\"http://img.shop.example//uploads/shopimg/imageMaterialLib/201809/02" +
            "/IL201809021500005283.jpg\",\"isYHHDisplay\":0,\"sort\":5,\"subText\":\"\",\"text\":\"Hair care collection ar\",\"title\"" +
            ":\"عناية بالشعر\",\"type\":3},{\"adCode\":\"\",\"adUrl\":\"markavip://newin\",\"imgUrl\":\"http://img" +
            ".shop.example//uploads/shopimg/imageMaterialLib/201809/02/IL201809021500001678.jpg" +
            "\",\"isYHHDisplay\":0,\"sort\":8,\"subText\":\"\",\"text\":\"New Arrivals\",\"title\":\"New Arrivals\",\"type\":5}," +
            "{\"adCode\":\"MVGENUINEPRODUCTSGUARANTEE\",\"adUrl\":\"http://h5app.shop" +
            ".example/topicnew.html?loading=1&edtionId=104726&lcid=MVGENUINEPRODUCTSGUARANTEE&rb=0&frm=1&lang=1&appVersion=4.5&currency=SAR" +
            "\",\"imgUrl\":\"http://img.shop.example//uploads/shopimg/imageMaterialLib/201808/20" +
            "/IL201808200936093267.png\",\"isYHHDisplay\":0,\"sort\":10,\"subText\":\"\",\"text\":\"GENUINE PRODUCTS GUARANTEE ar" +
            "\",\"title\":\"ضمان المنتجات الأصلية\",\"type\":3}],\"hasTopBorder\":0,\"id\":1,\"imgWhRatio\":\"\",\"moduleId\":103236," +
            "\"whRatio\":\"750:488\"},{\"bgImgType\":1,\"code\":\"division\",\"dataList\":[{\"imgUrl\":\"http://img.shop" +
            ".example//uploads/shopimg/imageMaterialLib/201809/09/IL201809090827145512.jpg\",\"isYHHDisplay\":0,\"sort\":1,\"subText\":\"" +
            "\",\"text\":\"100%\",\"title\":\"100%\"}],\"divType\":\"1\",\"hasTopBorder\":0,\"id\":2,\"moduleId\":794554,\"showSplitLine\":" +
            "0,\"whRatio\":\"750:98\"},{\"bgImgType\":2,\"code\":\"division\",\"dataList\":[{\"adCode\":\"mvWomenicon\",\"adUrl\":\"http://h5app" +
            ".shop" +
            ".example/topicnew.html?loading=1&edtionId=107698&lcid=mvWomenicon&rb=1&frm=1&lang=1&appVersion=4.5&currency=SAR\",\"imgUrl\":\"http:" +
            "//img.shop" +
            ".example//uploads/shopimg/imageMaterialLib/201809/10/IL201809101018357737.jpg\",\"isYHHDisplay\":0,\"sort\":1,\"subText\":\"\",\"text" +
            "\":\"MVicon4AR\",\"title\":\"الملابس النسائية\",\"type\":3},{\"adCode\":\"Homepageiconmen\",\"adUrl\":\"http://h5app.shop" +
            ".example/topicnew.html?loading=1&edtionId=107710&lcid=Homepageiconmen&rb=1&frm=1&lang=1&appVersion=4.5&currency=SAR\",\"imgUrl" +
            "\":\"http://img.shop" +
            ".example//uploads/shopimg/imageMaterialLib/201809/10/IL201809101018352250.jpg\",\"isYHHDisplay\":0,\"sort\":2,\"subText\":\"\",\"text\":" +
            "\"MVicon3AR\",\"title\":\"الملابس الرجالية\",\"type\":3},{\"adCode\":\"mvBagsAndShoes\",\"adUrl\":\"http://h5app.shop" +
            ".example/topicnew.html?loading=1&edtionId=107740&lcid=mvBagsAndShoes&rb=1&frm=1&lang=1&appVersion=4.5&currency=SAR\",\"imgUrl\":" +
            "\"http://img.shop.example//uploads/shopimg/imageMaterialLib/201809/10" +
            "/IL201809101018353338.jpg\",\"isYHHDisplay\":0,\"sort\":3,\"subText\":\"\",\"text\":\"الحقائب و الأحذية\",\"title\":" +
            "\"الحقائب و الأحذية\",\"type\":3},{\"adCode\":\"mvAccessoriesicon\",\"adUrl\":\"http://h5app.shop" +
            ".example/topicnew.html?loading=1&edtionId=107702&lcid=mvAccessoriesicon&rb=1&frm=1&lang=1&appVersion=4.5&currency=SAR\",\"imgUrl\"" +
            ":\"http://img.shop.example//uploads/shopimg/imageMaterialLib/201809/10" +
            "/IL201809101018352224.jpg\",\"isYHHDisplay\":0,\"sort\":4,\"subText\":\"\",\"text\":\"Accessories AR\",\"title\":\"الإكسسوارات\"," +
            "\"type\":3}],\"divType\":\"1:1:1:1\",\"hasTopBorder\":0,\"id\":3,\"moduleId\":103240,\"showSplitLine\":0,\"whRatio\":\"750:216\"}," +
            "{\"bgImgType\":2,\"code\":\"division\",\"dataList\":[{\"adCode\":\"HomepageiconSports\",\"adUrl\":\"http://h5app.shop" +
            ".example/topicnew.html?loading=1&edtionId=107750&lcid=HomepageiconSports&rb=1&frm=1&lang=1&appVersion=4.5&currency=SAR\",\"imgUrl" +
            "\":\"http://img.shop.example//uploads/shopimg/imageMaterialLib/201809/10" +
            "/IL201809101018357134.jpg\",\"isYHHDisplay\":0,\"sort\":1,\"subText\":\"\",\"text\":\"mv sports AR\",\"title\":\"الرياضة\"," +
            "\"type\":3},{\"adCode\":\"mviconbeautynew2\",\"adUrl\":\"http://h5app" +
            ".shop.example/topicnew.html?loading=1&edtionId=107720&lcid=mviconbeautynew2&rb=1&frm=1&lang=1&appVersion=4.5&currency=SAR" +
            "\",\"imgUrl\":\"http://img.shop.example//uploads/shopimg/imageMaterialLib/201809/10" +
            "/IL201809101018357714.jpg\",\"isYHHDisplay\":0,\"sort\":2,\"subText\":\"\",\"text\":\"icon beauty ar\",\"title\":\"Beauty" +
            "\",\"type\":3},{\"adCode\":\"HomepageiconElectronics\",\"adUrl\":\"http://h5app.shop" +
            ".example/topicnew.html?loading=1&edtionId=107782&lcid=HomepageiconElectronics&rb=1&frm=1&lang=1&appVersion=4.5&currency=SAR\",\"imgUrl" +
            "\":\"http://img.shop.example//uploads/shopimg/imageMaterialLib/201809/10" +
            "/IL201809101018357807.jpg\",\"isYHHDisplay\":0,\"sort\":3,\"subText\":\"\",\"text\":\"MV electronics AR\",\"title\":" +
            "\"الإلكترونيات\",\"type\":3},{\"adCode\":\"MVSelectedLiving\",\"adUrl\":\"http://h5app" +
            ".shop.example/topicnew.html?loading=1&edtionId=104612&lcid=MVSelectedLiving&rb=0&frm=1&lang=1&appVersion=4.5&currency=SAR\"" +
            ",\"imgUrl\":\"http://img.shop.example//uploads/shopimg/imageMaterialLib/201809/10" +
            "/IL201809101018351472.jpg\",\"isYHHDisplay\":0,\"sort\":4,\"subText\":\"\",\"text\":\"mvicon8 ar\",\"title\":\"المنزل\"," +
            "\"type\":3}],\"divType\":\"1:1:1:1\",\"hasTopBorder\":0,\"id\":4,\"moduleId\":870408,\"showSplitLine\":0,\"whRatio\":\"750:216\"}," +
            "{\"bgImgType\":1,\"code\":\"division\",\"dataList\":[{\"adCode\":\"\",\"adUrl\":\"markavip://trending\",\"imgUrl\":" +
            "\"http://img.shop.example//uploads/shopimg/imageMaterialLib/201808/21" +
            "/IL201808211028286275.jpg\",\"isYHHDisplay\":0,\"sort\":1,\"subText\":\"\",\"text\":\"MV首页标题BRAND SALE AR\",\"title\"" +
            ":\"MV首页标题BRAND SALE AR\",\"type\":5}],\"divType\":\"1\",\"hasTopBorder\":0,\"id\":5,\"moduleId\":103242,\"showSplitLine\":0" +
            ",\"whRatio\":\"750:150\"},{\"bgImgType\":1,\"code\":\"division\",\"dataList\":[{\"adCode\":\"\",\"adUrl\":" +
            "\"markavip://specialflash?groupid=18196\",\"imgUrl\":\"http://img.shop.example//uploads/shopimg/imageMaterialLib/201809/04" +
            "/IL201809040952000656.jpg\",\"isYHHDisplay\":0,\"sort\":1,\"subText\":\"\",\"text\":\"Michael Kors\",\"title\":\"Michael Kors\"," +
            "\"type\":5}],\"divType\":\"1\",\"hasTopBorder\":0,\"id\":6,\"moduleId\":585844,\"showSplitLine\":0,\"whRatio\":\"750:340\"},{" +
            "\"bgImgType\":1,\"code\":\"division\",\"dataList\":[{\"adCode\":\"\",\"adUrl\":\"markavip://specialflash?groupid=18286\",\"imgUrl" +
            "\":\"http://img.shop.example//uploads/shopimg/imageMaterialLib/201809/08/IL201809081012141546.jpg\",\"isYHHDisplay\":0,\"sort" +
            "\":1,\"subText\":\"\",\"text\":\"Nike\",\"title\":\"Nike\",\"type\":5}],\"divType\":\"1\",\"hasTopBorder\":0,\"id\":7,\"moduleId" +
            "\":585848,\"showSplitLine\":0,\"whRatio\":\"750:340\"},{\"bgImgType\":1,\"code\":\"division\",\"dataList\":[{\"adCode\":\"\",\"adUrl" +
            "\":\"markavip://specialflash?groupid=18294\",\"imgUrl\":\"http://img.shop.example//uploads/shopimg/imageMaterialLib/201809" +
            "/10/IL201809101109181761.jpg\",\"isYHHDisplay\":0,\"sort\":1,\"subText\":\"\",\"text\":\"Diesel\",\"title\":\"Diesel\",\"type\":5" +
            "}],\"divType\":\"1\",\"hasTopBorder\":0,\"id\":8,\"moduleId\":585846,\"showSplitLine\":0,\"whRatio\":\"750:340\"},{\"bgImgType\":1" +
            ",\"code\":\"division\",\"dataList\":[{\"adCode\":\"\",\"adUrl\":\"markavip://specialflash?groupid=18212\",\"imgUrl\":\"http://img" +
            ".shop.example//uploads/shopimg/imageMaterialLib/201809/07/IL201809071011050287" +
            ".jpg\",\"isYHHDisplay\":0,\"sort\":1,\"subText\":\"\",\"text\":\"Burberry\",\"title\":\"Burberry\",\"type\":5}],\"divType\":\"1\"," +
            "\"hasTopBorder\":0,\"id\":9,\"moduleId\":585852,\"showSplitLine\":0,\"whRatio\":\"750:340\"},{\"bgImgType\":1,\"code\":\"division" +
            "\",\"dataList\":[{\"adCode\":\"\",\"adUrl\":\"markavip://specialflash?groupid=18358\",\"imgUrl\":\"http://img.shop" +
            ".example//uploads/shopimg/imageMaterialLib/201809/10/IL201809101109190180.jpg\",\"isYHHDisplay\":0,\"sort\":1,\"subText\":\"\"" +
            ",\"text\":\"Givenchy\",\"title\":\"Givenchy\",\"type\":5}],\"divType\":\"1\",\"hasTopBorder\":0,\"id\":10,\"moduleId\":585850," +
            "\"showSplitLine\":0,\"whRatio\":\"750:340\"},{\"bgImgType\":1,\"code\":\"division\",\"dataList\":[{\"adCode\":\"\",\"adUrl\":" +
            "\"markavip://specialflash?groupid=18342\",\"imgUrl\":\"http://img.shop.example//uploads/shopimg/imageMaterialLib/201809/10" +
            "/IL201809101109180278.jpg\",\"isYHHDisplay\":0,\"sort\":1,\"subText\":\"\",\"text\":\"DANNY BEAR\",\"title\":\"DANNY BEAR\"," +
            "\"type\":5}],\"divType\":\"1\",\"hasTopBorder\":0,\"id\":11,\"moduleId\":585854,\"showSplitLine\":0,\"whRatio\":\"750:340\"}," +
            "{\"bgImgType\":1,\"code\":\"division\",\"dataList\":[{\"imgUrl\":\"http://img.shop" +
            ".example//uploads/shopimg/imageMaterialLib/201807/09/IL201807091116517207.jpg\",\"isYHHDisplay\":0,\"sort\":" +
            "1,\"subText\":\"\",\"text\":\"MV首页标题FLASH SALES AR\",\"title\":\"MV首页标题FLASH SALES AR\"}],\"divType\":\"1\",\"hasTopBorder\":0,\"id\":12,\"moduleId\":104444,\"showSplitLine\":0,\"whRatio\":\"750:130\"},{\"bgColor3\":\"#333333\",\"bgImg\":\"http://img.shop.example//uploads/shopimg/imageMaterialLib/201803/30/IL201803301046421446.png\",\"code\":\"flashSale\",\"fontColor1\":\"#333333\",\"fontColor2\":\"#333333\",\"fontColor3\":\"#FFFFFF\",\"hasTopBorder\":0,\"id\":13,\"moduleId\":103254},{\"bgImgType\":1,\"code\":\"division\",\"dataList\":[{\"imgUrl\":\"http://img.shop.example//uploads/shopimg/imageMaterialLib/201806/01/IL201806011537557315.jpg\",\"isYHHDisplay\":0,\"sort\":1,\"subText\":\"\",\"text\":\"MVIP首页collectionAR\",\"title\":\"MVIP首页collectionAR\"}],\"divType\":\"1\",\"hasTopBorder\":0,\"id\":14,\"moduleId\":141168,\"showSplitLine\":0,\"whRatio\":\"750:130\"},{\"bgImgType\":1,\"code\":\"division\",\"dataList\":[{\"adCode\":\"MVluxurybrands\",\"adUrl\":\"http://h5app.shop.example/topicnew.html?loading=1&edtionId=92268&lcid=MVluxurybrands&rb=0&frm=1&lang=1&appVersion=4.5&currency=SAR\",\"imgUrl\":\"http://img.shop.example//uploads/shopimg/imageMaterialLib/201809/10/IL201809101025591815.jpg\",\"isYHHDisplay\":0,\"sort\":1,\"subText\":\"\",\"text\":\"MVcollection1AR\",\"title\":\"\u0645\u0627\u0631\u0643\u0627\u062a \u0641\u062e\u0645\u0629\",\"type\":3}],\"divType\":\"1\",\"hasTopBorder\":0,\"id\":15,\"moduleId\":141198,\"showSplitLine\":0,\"whRatio\":\"750:300\"}," +
            "{\"bgImgType\":1,\"code\":\"division\",\"dataList\":[{\"adCode\":\"CollectionBestDeals\",\"adUrl\":\"http://h5app.shop" +
            ".example/topicnew.html?loading=1&edtionId=112508&lcid=CollectionBestDeals&rb=1&frm=1&lang=1&appVersion=4.5&currency=SAR\",\"imgUrl" +
            "\":\"http://img.shop.example//uploads/shopimg/imageMaterialLib/201809/10" +
            "/IL201809101025583671.jpg\",\"isYHHDisplay\":0,\"sort\":1,\"subText\":\"\",\"text\":\"MV首页collection4AR\",\"title\":" +
            "\"أفضل العروض\",\"type\":3}],\"divType\":\"1\",\"hasTopBorder\":0,\"id\":16,\"moduleId\":143850,\"showSplitLine\":0,\"whRatio" +
            "\":\"750:300\"},{\"bgImgType\":1,\"code\":\"division\",\"dataList\":[{\"adCode\":\"CollectionBlackWhite\",\"adUrl\":\"http://h5app" +
            ".shop" +
            ".example/topicnew.html?loading=1&edtionId=118586&lcid=CollectionBlackWhite&rb=1&frm=1&lang=1&appVersion=4.5&currency=SAR\",\"imgUrl\"" +
            ":\"http://img.shop.example//uploads/shopimg/imageMaterialLib/201809/03" +
            "/IL201809031658015674.jpg\",\"isYHHDisplay\":0,\"sort\":1,\"subText\":\"\",\"text\":\"MV首页collection7AR\",\"title\":" +
            "\"قسم أزياء ماركة\",\"type\":3}],\"divType\":\"1\",\"hasTopBorder\":0,\"id\":17,\"moduleId\":143856,\"showSplitLine\":0," +
            "\"whRatio\":\"750:300\"},{\"bgImgType\":1,\"code\":\"division\",\"dataList\":[{\"adCode\":\"CollectionAutumnNewIn\",\"adUrl\":\"http:" +
            "//h5app.shop" +
            ".example/topicnew.html?loading=1&edtionId=118106&lcid=CollectionAutumnNewIn&rb=1&frm=1&lang=1&appVersion=4.5&currency=SAR\",\"imgUrl\"" +
            ":\"http://img.shop.example//uploads/shopimg/imageMaterialLib/201809/03" +
            "/IL201809031658075307.jpg\",\"isYHHDisplay\":0,\"sort\":1,\"subText\":\"\",\"text\":\"MV首页collection6AR\",\"title\":" +
            "\"وصلنا حديثاً لهذا الخريف\",\"type\":3}],\"divType\":\"1\",\"hasTopBorder\":0,\"id\":18,\"moduleId\":143854,\"showSplitLine\":" +
            "0,\"whRatio\":\"750:300\"},{\"bgImgType\":1,\"code\":\"division\",\"dataList\":[{\"adCode\":\"CollectionChicBags\",\"adUrl\":\"http" +
            "://h5app.shop" +
            ".example/topicnew.html?loading=1&edtionId=117030&lcid=CollectionChicBags&rb=1&frm=1&lang=1&appVersion=4.5&currency=SAR\",\"imgUrl\":\"" +
            "http://img.shop.example//uploads/shopimg/imageMaterialLib/201808/28" +
            "/IL201808281410230185.jpg\",\"isYHHDisplay\":0,\"sort\":1,\"subText\":\"\",\"text\":\"MV首页collection3AR\",\"title\":" +
            "\"حقائب شيك\",\"type\":3}],\"divType\":\"1\",\"hasTopBorder\":0,\"id\":19,\"moduleId\":143848,\"showSplitLine\":0,\"whRatio\":" +
            "\"750:300\"},{\"bgImgType\":1,\"code\":\"division\",\"dataList\":[{\"adCode\":\"CollectionMarkaBeautyDay201809\",\"adUrl\":" +
            "\"http://h5app.shop" +
            ".example/topicnew.html?loading=1&edtionId=118076&lcid=CollectionMarkaBeautyDay201809&rb=1&frm=1&lang=1&appVersion=4.5&currency=SAR" +
            "\",\"imgUrl\":\"http://img.shop.example//uploads/shopimg/imageMaterialLib/201809/03" +
            "/IL201809031658071410.jpg\",\"isYHHDisplay\":0,\"sort\":1,\"subText\":\"\",\"text\":\"MV首页collection5AR\",\"title\":" +
            "\"أفضل المشتريات في يوم الجمال\",\"type\":3}],\"divType\":\"1\",\"hasTopBorder\":0,\"id\":20,\"moduleId\":143852,\"showSplitLine" +
            "\":0,\"whRatio\":\"750:300\"},{\"bgImgType\":1,\"code\":\"division\",\"dataList\":[{\"adCode\":\"CollectionGIFTS\",\"adUrl\":\"http://" +
            "h5app.shop" +
            ".example/topicnew.html?loading=1&edtionId=109450&lcid=CollectionGIFTS&rb=1&frm=1&lang=1&appVersion=4.5&currency=SAR\",\"imgUrl\":\"" +
            "http://img.shop.example//uploads/shopimg/imageMaterialLib/201809/10" +
            "/IL201809101025582255.jpg\",\"isYHHDisplay\":0,\"sort\":1,\"subText\":\"\",\"text\":\"MVIP首页collection2AR\",\"title\":" +
            "\"هدايا\",\"type\":3}],\"divType\":\"1\",\"hasTopBorder\":0,\"id\":21,\"moduleId\":141200,\"showSplitLine\":0,\"whRatio\":\"750:300" +
            "\"},{\"bgImgType\":1,\"code\":\"division\",\"dataList\":[{\"imgUrl\":\"http://img.shop.example//uploads/shopimg/imageMaterialLib/201804/02/IL201804021343000222.jpg\",\"isYHHDisplay\":0,\"sort\":1,\"subText\":\"\",\"text\":\"MVsptitleAR\",\"title\":\"MVsptitleAR\"}],\"divType\":\"1\",\"hasTopBorder\":0,\"id\":22,\"moduleId\":103256,\"showSplitLine\":0,\"whRatio\":\"750:130\"},{\"code\":\"goodsPromotion\",\"hasTopBorder\":0,\"id\":23,\"imgeShowType\":2,\"moduleId\":103258}],\"result\":0}";
    }
}
