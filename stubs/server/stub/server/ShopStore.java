// Stand-in for the shop's back-end data (no such server can be had here): the in-memory state behind
// ShopServer, seeded from stubs/data/shop.json, and the shop rules the answers are computed with
// (prices, stock, cart totals, coupons, shipping, orders, refunds, reviews, wishlist, messages).
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class ShopStore {

    /** Order states kept in an order's orderStatus. */
    static final int UNPAID = 0, PAID = 1, SHIPPED = 2, DONE = 3, CANCELLED = 4, REFUNDING = 5;

    final JSONObject seed;
    final JSONArray users, categories, brands, stores, goods, flashSales, coupons, regions, addresses, cart,
            orders, reviews, wishlist, wishStores, messages, banners, groupOrders, returns = new JSONArray(), userCoupons = new JSONArray(), views = new JSONArray();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> images = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>(); // an uploaded file's bytes by its image id (its path under /img/ up to "_")
    final long startSec = System.currentTimeMillis() / 1000;
    private int nextId = 9000;

    ShopStore(JSONObject seed) {
        this.seed = seed;
        users = arr("users"); categories = arr("categories"); brands = arr("brands"); stores = arr("stores");
        goods = arr("goods"); flashSales = arr("flashSales"); coupons = arr("coupons"); regions = arr("regions");
        addresses = arr("addresses"); cart = arr("cart"); orders = arr("orders"); reviews = arr("reviews");
        wishlist = arr("wishlist"); wishStores = arr("wishStores"); messages = arr("messages"); banners = arr("banners"); groupOrders = arr("groupOrders");
        for (JSONObject g : list(goods)) {
            JSONObject imgs = g.getJSONObject("images");
            for (String k : imgs.keySet()) images.put(k, imgs.getString(k));
        }
        for (JSONArray a : new JSONArray[]{categories, stores, banners, users, brands})
            for (JSONObject o : list(a)) images.put(imageIdOf(o), o.getString("colour"));
        for (JSONObject s : list(stores)) images.put("sb" + s.getString("storeId"), s.getString("colour"));
        for (JSONObject c : list(coupons))
            if (c.getBooleanValue("owned")) giveCoupon(users.getJSONObject(0).getIntValue("userId"), c);
        for (JSONObject o : list(orders)) o.putIfAbsent("refundStatus", 0);
    }

    /** Reads the seed: the system property shop.data, else stubs/data/shop.json in or above the working folder. */
    static ShopStore load() {
        try {
            String p = System.getProperty("shop.data");
            Path path = p != null ? Paths.get(p) : null;
            for (Path d = Paths.get("").toAbsolutePath(); path == null && d != null; d = d.getParent())
                if (Files.exists(d.resolve("stubs/data/shop.json"))) path = d.resolve("stubs/data/shop.json");
            if (path == null) throw new IllegalStateException("stubs/data/shop.json not found (set -Dshop.data)");
            return new ShopStore(JSON.parseObject(new String(Files.readAllBytes(path), StandardCharsets.UTF_8), Feature.OrderedField));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private JSONArray arr(String k) {
        JSONArray a = seed.getJSONArray(k);
        return a != null ? a : new JSONArray();
    }

    static List<JSONObject> list(JSONArray a) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < a.size(); i++) out.add(a.getJSONObject(i));
        return out;
    }

    static JSONObject find(JSONArray a, String key, long value) {
        for (JSONObject o : list(a)) if (o.getLongValue(key) == value) return o;
        return null;
    }

    synchronized int newId() {
        return ++nextId;
    }

    long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String imageIdOf(JSONObject o) {
        for (String k : new String[]{"adCode", "catId", "storeId", "userId", "brandId"})
            if (o.containsKey(k)) return k.substring(0, 1) + o.getString(k);
        return "x";
    }

    // ---------------------------------------------------------------- users

    JSONObject userByEmail(String email) {
        for (JSONObject u : list(users)) if (u.getString("email").equalsIgnoreCase(email == null ? "" : email.trim())) return u;
        return null;
    }

    JSONObject userByPhone(String phone) {
        if (phone == null) return null;
        for (JSONObject u : list(users)) if (phone.endsWith(u.getString("phone") == null ? "\0" : u.getString("phone"))) return u;
        return null;
    }

    synchronized String login(JSONObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.getIntValue("userId"));
        return token;
    }

    synchronized JSONObject userByToken(String userId, String token) {
        Integer id = token == null ? null : tokens.get(token);
        if (id == null || (userId != null && !userId.equals(String.valueOf(id)))) return null;
        return find(users, "userId", id);
    }

    synchronized void logout(String token) {
        if (token != null) tokens.remove(token);
    }

    synchronized JSONObject register(String email, String password, String phone) {
        JSONObject u = new JSONObject();
        u.put("userId", newId());
        u.put("email", email == null ? "" : email.trim().toLowerCase(Locale.ROOT));
        u.put("password", password);
        u.put("phone", phone);
        u.put("alias", email != null && email.contains("@") ? email.substring(0, email.indexOf('@')) : "Shopper");
        u.put("chicCoins", 0);
        u.put("balance", 0.0);
        users.add(u);
        for (JSONObject c : list(coupons)) if (c.getBooleanValue("owned")) giveCoupon(u.getIntValue("userId"), c);
        return u;
    }

    // ---------------------------------------------------------------- catalogue

    JSONObject goods(long id) {
        return find(goods, "goodsId", id);
    }

    JSONObject sku(JSONObject g, long skuId) {
        return g == null ? null : find(g.getJSONArray("skus"), "skuId", skuId);
    }

    JSONObject skuAny(long skuId) {
        for (JSONObject g : list(goods)) {
            JSONObject s = sku(g, skuId);
            if (s != null) return s;
        }
        return null;
    }

    int stock(JSONObject g) {
        return list(g.getJSONArray("skus")).stream().mapToInt(s -> s.getIntValue("stock")).sum();
    }

    /** The flash sale running now for a goods item, or null. */
    JSONObject flashSale(JSONObject g) {
        for (JSONObject f : list(flashSales))
            if (f.getIntValue("goodsId") == g.getIntValue("goodsId") && flashStatus(f) == 1
                    && f.getIntValue("saleNum") < f.getIntValue("maxSaleNum")) return f;
        return null;
    }

    /** 0 = not started, 1 = running, 2 = over. */
    int flashStatus(JSONObject f) {
        long t = now() - startSec;
        return t < f.getLongValue("startOffset") ? 0 : t < f.getLongValue("endOffset") ? 1 : 2;
    }

    double price(JSONObject g) {
        JSONObject f = flashSale(g);
        return f != null ? f.getDoubleValue("flashSalePrice") : g.getDoubleValue("promotePrice");
    }

    String discountShow(JSONObject g) {
        double shop = g.getDoubleValue("shopPrice"), p = price(g);
        return p < shop ? "-" + Math.round((shop - p) * 100 / shop) + "%" : "";
    }

    String catName(int catId) {
        JSONObject c = find(categories, "catId", catId);
        return c == null ? "" : c.getString("catName");
    }

    String brandName(int brandId) {
        JSONObject b = find(brands, "brandId", brandId);
        return b == null ? "" : b.getString("brandName");
    }

    /** True when the goods item sits in the category or one of its sub-categories. */
    boolean inCategory(JSONObject g, int catId) {
        for (int c = g.getIntValue("catId"); c != 0; ) {
            if (c == catId) return true;
            JSONObject cat = find(categories, "catId", c);
            c = cat == null ? 0 : cat.getIntValue("parentId");
        }
        return false;
    }

    /**
     * Filters and sorts the catalogue. keyword matches name, goods sn, category and brand; price is
     * "min-max" (either side may be empty) or "min"; sort: 1 newest, 2 price up, 3 price down, 4 most liked,
     * anything else best selling.
     */
    List<JSONObject> search(String keyword, int catId, int storeId, int brandId, String price, int sort) {
        String kw = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        double[] range = priceRange(price);
        Predicate<JSONObject> p = g -> (catId <= 0 || inCategory(g, catId))
                && (storeId <= 0 || g.getIntValue("storeId") == storeId)
                && (brandId <= 0 || g.getIntValue("brandId") == brandId)
                && price(g) >= range[0] && price(g) <= range[1]
                && (kw.isEmpty() || words(g).contains(kw));
        Comparator<JSONObject> c;
        switch (sort) {
            case 1: c = Comparator.comparingLong((JSONObject g) -> g.getLongValue("addTime")).reversed(); break;
            case 2: c = Comparator.comparingDouble(this::price); break;
            case 3: c = Comparator.comparingDouble(this::price).reversed(); break;
            case 4: c = Comparator.comparingInt((JSONObject g) -> g.getIntValue("likeCount")).reversed(); break;
            default: c = Comparator.comparingInt((JSONObject g) -> g.getIntValue("sales")).reversed();
        }
        return list(goods).stream().filter(p).sorted(c).collect(Collectors.toList());
    }

    private String words(JSONObject g) {
        return (g.getString("goodsName") + " " + g.getString("goodsSn") + " " + catName(g.getIntValue("catId")) + " "
                + brandName(g.getIntValue("brandId")) + " " + g.getString("desc")).toLowerCase(Locale.ROOT);
    }

    static double[] priceRange(String price) {
        double[] r = {0, Double.MAX_VALUE};
        if (price == null || price.trim().isEmpty()) return r;
        String[] p = (price.contains("-") ? price : price + "-").split("-", 2);
        try {
            if (!p[0].trim().isEmpty()) r[0] = Double.parseDouble(p[0].trim());
            if (!p[1].trim().isEmpty()) r[1] = Double.parseDouble(p[1].trim());
        } catch (NumberFormatException ignored) {
            // not a range: no price filter
        }
        return r;
    }

    // ---------------------------------------------------------------- wishlist

    synchronized boolean wished(int userId, int goodsId) {
        for (JSONObject w : list(wishlist))
            if (w.getIntValue("userId") == userId && w.getIntValue("goodsId") == goodsId) return true;
        return false;
    }

    synchronized void wish(int userId, int goodsId, boolean add) {
        wishlist.removeIf(o -> ((JSONObject) o).getIntValue("userId") == userId && ((JSONObject) o).getIntValue("goodsId") == goodsId);
        if (add && goods(goodsId) != null) wishlist.add(0, new JSONObject().fluentPut("userId", userId).fluentPut("goodsId", goodsId));
    }

    synchronized List<JSONObject> wishGoods(int userId) {
        return list(wishlist).stream().filter(w -> w.getIntValue("userId") == userId)
                .map(w -> goods(w.getIntValue("goodsId"))).collect(Collectors.toList());
    }

    synchronized void wishStore(int userId, int storeId, boolean add) {
        wishStores.removeIf(o -> ((JSONObject) o).getIntValue("userId") == userId && ((JSONObject) o).getIntValue("storeId") == storeId);
        if (add) wishStores.add(new JSONObject().fluentPut("userId", userId).fluentPut("storeId", storeId));
    }

    // ---------------------------------------------------------------- goods viewed

    /** Records that a user (or a guest's device) viewed a goods item now: the newest view first. */
    synchronized void viewed(String owner, int goodsId) {
        forgetViews(owner, Set.of((long) goodsId));
        views.add(0, new JSONObject().fluentPut("owner", owner).fluentPut("goodsId", goodsId).fluentPut("lastViewTime", now()));
    }

    synchronized List<JSONObject> viewsOf(String owner) {
        return list(views).stream().filter(v -> owner.equals(v.getString("owner"))).collect(Collectors.toList());
    }

    synchronized void forgetViews(String owner, Set<Long> goodsIds) {
        views.removeIf(o -> owner.equals(((JSONObject) o).getString("owner")) && goodsIds.contains(((JSONObject) o).getLongValue("goodsId")));
    }

    // ---------------------------------------------------------------- cart

    synchronized List<JSONObject> cartOf(String owner) {
        return list(cart).stream().filter(c -> owner.equals(c.getString("owner"))).collect(Collectors.toList());
    }

    /** Adds to (or, with override, sets) the line for goods+sku; the answer is null or an error text. */
    synchronized String cartAdd(String owner, int goodsId, long skuId, int num, boolean override) {
        JSONObject g = goods(goodsId);
        if (g == null) return "This item is no longer available";
        JSONObject s = skuId > 0 ? sku(g, skuId) : list(g.getJSONArray("skus")).stream().filter(x -> x.getIntValue("stock") > 0).findFirst().orElse(null);
        if (s == null) return skuId > 0 ? "Please select a size" : "Out of stock";
        JSONObject line = null;
        for (JSONObject c : cartOf(owner)) if (c.getLongValue("skuId") == s.getLongValue("skuId") && c.getString("promoteSn") == null) line = c;
        int want = Math.max(1, num) + (line != null && !override ? line.getIntValue("goodsNumber") : 0);
        if (want > s.getIntValue("stock")) return s.getIntValue("stock") == 0 ? "Out of stock" : "Only " + s.getIntValue("stock") + " left in stock";
        if (line == null) {
            line = new JSONObject().fluentPut("cartId", newId()).fluentPut("owner", owner).fluentPut("goodsId", goodsId)
                    .fluentPut("skuId", s.getLongValue("skuId")).fluentPut("addTime", now());
            cart.add(line);
        }
        line.put("goodsNumber", want);
        return null;
    }

    /** Puts the gifts picked for a promotion (goodsId, skuId) in the bag, one each, in place of those picked before. */
    synchronized void cartGifts(String owner, String promoteSn, List<JSONObject> picked) {
        cart.removeIf(o -> owner.equals(((JSONObject) o).getString("owner")) && promoteSn.equals(((JSONObject) o).getString("promoteSn")));
        for (JSONObject x : picked)
            cart.add(new JSONObject().fluentPut("cartId", newId()).fluentPut("owner", owner).fluentPut("goodsId", x.getIntValue("goodsId"))
                    .fluentPut("skuId", x.getLongValue("skuId")).fluentPut("goodsNumber", 1).fluentPut("promoteSn", promoteSn).fluentPut("addTime", now()));
    }

    synchronized String cartEdit(String owner, long cartId, int num, long skuId) {
        JSONObject line = cartLine(owner, cartId);
        if (line == null) return "This item is no longer in your bag";
        JSONObject g = goods(line.getIntValue("goodsId"));
        JSONObject s = sku(g, skuId > 0 ? skuId : line.getLongValue("skuId"));
        if (s == null) return "Please select a size";
        // another line of that SKU (as cart/add keeps one line per SKU) joins this one
        JSONObject same = null;
        for (JSONObject c : cartOf(owner)) if (c != line && c.getLongValue("skuId") == s.getLongValue("skuId") && c.getString("promoteSn") == null && line.getString("promoteSn") == null) same = c;
        int n = (num > 0 ? num : line.getIntValue("goodsNumber")) + (same != null ? same.getIntValue("goodsNumber") : 0);
        if (n > s.getIntValue("stock")) return "Only " + s.getIntValue("stock") + " left in stock";
        cart.remove(same);
        line.put("skuId", s.getLongValue("skuId"));
        line.put("goodsNumber", n);
        return null;
    }

    synchronized JSONObject cartLine(String owner, long cartId) {
        for (JSONObject c : cartOf(owner)) if (c.getLongValue("cartId") == cartId) return c;
        return null;
    }

    synchronized int cartDelete(String owner, Set<Long> ids) {
        int before = cart.size();
        cart.removeIf(o -> owner.equals(((JSONObject) o).getString("owner")) && ids.contains(((JSONObject) o).getLongValue("cartId")));
        return before - cart.size();
    }

    /** Moves a guest's bag into the signed-in user's bag. */
    synchronized void mergeCart(String guest, String owner) {
        if (guest == null || guest.equals(owner)) return;
        for (JSONObject c : cartOf(guest)) {
            // a line the user's bag lacks moves as it is: its cartId stays the one the app holds for checkout
            if (cartOf(owner).stream().noneMatch(o -> o.getLongValue("skuId") == c.getLongValue("skuId"))) {
                c.put("owner", owner);
                continue;
            }
            cart.remove(c);
            cartAdd(owner, c.getIntValue("goodsId"), c.getLongValue("skuId"), c.getIntValue("goodsNumber"), false);
        }
    }

    /** Lines usable for checkout: selected ones (all when ids is empty) that are in stock. */
    synchronized List<JSONObject> selected(String owner, Set<Long> ids) {
        return cartOf(owner).stream().filter(c -> ids.isEmpty() || ids.contains(c.getLongValue("cartId")))
                .filter(c -> { JSONObject s = skuAny(c.getLongValue("skuId")); return s != null && s.getIntValue("stock") >= c.getIntValue("goodsNumber"); })
                .collect(Collectors.toList());
    }

    /** Totals for cart lines: productTotal, totalQty, discount, bonus, shippingConst, orderTotal, coins. */
    synchronized JSONObject totals(List<JSONObject> lines, int userId, int bonusId, boolean useCoins, boolean cod) {
        double product = 0, shop = 0;
        int qty = 0;
        for (JSONObject c : lines) {
            JSONObject g = goods(c.getIntValue("goodsId"));
            boolean gift = freeGift(c, lines); // a promotion's gift is free while its promotion holds
            product += gift ? 0 : price(g) * c.getIntValue("goodsNumber");
            shop += gift ? 0 : g.getDoubleValue("shopPrice") * c.getIntValue("goodsNumber");
            qty += c.getIntValue("goodsNumber");
        }
        double shipping = qty == 0 || product >= seed.getDoubleValue("freeShippingOver") ? 0 : seed.getDoubleValue("shippingFee");
        JSONObject coupon = bonusId > 0 ? userCoupon(userId, bonusId) : null;
        double bonus = usable(coupon) && product >= coupon.getDoubleValue("minGoodsAmount")
                ? Math.min(coupon.getDoubleValue("bonusValue"), product) : 0;
        JSONObject u = find(users, "userId", userId);
        int coins = useCoins && u != null ? (int) Math.min(u.getIntValue("chicCoins"), Math.floor((product - bonus) * 10)) : 0;
        double codFee = cod ? seed.getDoubleValue("codFee") : 0;
        JSONObject t = new JSONObject();
        t.put("productTotal", round(product));
        t.put("totalQty", qty);
        t.put("discount", round(shop - product));
        t.put("bonus", round(bonus));
        t.put("coupon", 0.0);
        t.put("couponCode", 0.0);
        t.put("shippingConst", round(shipping));
        t.put("coinNum", coins);
        t.put("coinDiscount", round(coins / 10.0));
        t.put("codFee", round(codFee));
        t.put("orderTotal", round(product - bonus - coins / 10.0 + shipping + codFee));
        t.put("bonusId", bonus > 0 ? bonusId : 0);
        return t;
    }

    /** A gift line is free while the lines hold its promotion's buyNumber goods (as the bag judges it for the gifts still to pick). */
    boolean freeGift(JSONObject c, List<JSONObject> lines) {
        for (JSONObject p : list(arr("giftPromotions")))
            if (p.getString("promoteSn").equals(c.getString("promoteSn"))) return promotionBought(p, lines) >= p.getIntValue("buyNumber");
        return false;
    }

    /** How many goods of the promotion the bag holds (the gifts not counted). */
    int promotionBought(JSONObject p, List<JSONObject> lines) {
        return lines.stream().filter(c -> c.getString("promoteSn") == null && goods(c.getIntValue("goodsId")).getIntValue("catId") == p.getIntValue("catId"))
                .mapToInt(c -> c.getIntValue("goodsNumber")).sum();
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    // ---------------------------------------------------------------- coupons

    synchronized JSONObject giveCoupon(int userId, JSONObject c) {
        for (JSONObject uc : list(userCoupons))
            if (uc.getIntValue("userId") == userId && uc.getIntValue("bonusId") == c.getIntValue("bonusId")) return null;
        JSONObject uc = c.clone();
        uc.remove("owned");
        uc.put("userId", userId);
        uc.put("addTime", now());
        uc.put("startTime", now());
        uc.put("endTime", now() + c.getLongValue("days") * 86400);
        uc.put("statusInt", 0);
        userCoupons.add(uc);
        return uc;
    }

    synchronized JSONObject userCoupon(int userId, int bonusId) {
        for (JSONObject uc : list(userCoupons))
            if (uc.getIntValue("userId") == userId && uc.getIntValue("bonusId") == bonusId) return uc;
        return null;
    }

    synchronized List<JSONObject> couponsOf(int userId) {
        return list(userCoupons).stream().filter(c -> c.getIntValue("userId") == userId).collect(Collectors.toList());
    }

    /** A user's coupon that can still be used: not used and not past its end time. */
    boolean usable(JSONObject uc) {
        return uc != null && uc.getIntValue("statusInt") == 0 && uc.getLongValue("endTime") >= now();
    }

    JSONObject couponBySn(String sn) {
        for (JSONObject c : list(coupons)) if (c.getString("promoteSn").equalsIgnoreCase(sn == null ? "" : sn.trim())) return c;
        return null;
    }

    // ---------------------------------------------------------------- addresses

    synchronized List<JSONObject> addressesOf(int userId) {
        return list(addresses).stream().filter(a -> a.getIntValue("userId") == userId).collect(Collectors.toList());
    }

    synchronized JSONObject address(int userId, int addressId) {
        List<JSONObject> all = addressesOf(userId);
        for (JSONObject a : all) if (a.getIntValue("addressId") == addressId) return a;
        for (JSONObject a : all) if (addressId <= 0 && a.getIntValue("isDefault") == 1) return a;
        return addressId <= 0 && !all.isEmpty() ? all.get(0) : null;
    }

    /** Stores the posted address fields: a new address without addressId, else an update. */
    synchronized JSONObject saveAddress(int userId, Map<String, String> f) {
        JSONObject a = address(userId, parseInt(f.get("addressId")));
        if (a == null || parseInt(f.get("addressId")) <= 0) {
            a = new JSONObject().fluentPut("addressId", newId()).fluentPut("userId", userId);
            addresses.add(a);
        }
        for (String k : new String[]{"firstName", "lastName", "address", "addressLine2", "email", "mobile", "phone", "zipcode", "idNumber",
                "countryId", "provinceId", "cityId", "districtId", "isDefault", "latLng", "tariff", "tariffType", "convenientStoreId", "landMark",
                "middleName", "marks", "locationType"})
            if (f.get(k) != null) a.put(k, k.endsWith("Id") || k.equals("isDefault") || k.equals("locationType") ? (Object) parseInt(f.get(k)) : f.get(k));
        if (a.getIntValue("isDefault") == 1 || addressesOf(userId).size() == 1) setDefaultAddress(userId, a.getIntValue("addressId"));
        return a;
    }

    synchronized void setDefaultAddress(int userId, int addressId) {
        for (JSONObject a : addressesOf(userId)) a.put("isDefault", a.getIntValue("addressId") == addressId ? 1 : 0);
    }

    synchronized boolean deleteAddress(int userId, int addressId) {
        boolean gone = addresses.removeIf(o -> ((JSONObject) o).getIntValue("userId") == userId && ((JSONObject) o).getIntValue("addressId") == addressId);
        List<JSONObject> left = addressesOf(userId);
        if (gone && !left.isEmpty() && left.stream().noneMatch(a -> a.getIntValue("isDefault") == 1))
            left.get(0).put("isDefault", 1);
        return gone;
    }

    String regionName(int id) {
        JSONObject r = find(regions, "regionId", id);
        return r == null ? "" : r.getString("regionName");
    }

    List<JSONObject> regionsUnder(int parentId) {
        return list(regions).stream().filter(r -> r.getIntValue("parentId") == parentId).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- orders

    /** Makes an order of the selected cart lines and takes them out of the bag; the answer is the order or an error text. */
    synchronized Object submitOrder(JSONObject user, String owner, Set<Long> cartIds, int addressId, int bonusId, boolean coins) {
        int userId = user.getIntValue("userId");
        JSONObject addr = address(userId, addressId);
        if (addr == null) return "Please add a shipping address";
        List<JSONObject> lines = selected(owner, cartIds);
        if (lines.isEmpty()) return "Your bag is empty";
        JSONObject t = totals(lines, userId, bonusId, coins, false);
        JSONObject o = new JSONObject();
        int id = newId();
        o.put("orderId", id);
        o.put("orderSn", "SO" + id);
        o.put("userId", userId);
        o.put("addressId", addr.getIntValue("addressId"));
        o.put("payCode", ""); // unpaid until paid at the cashier (markPaid) or its cash on delivery code is verified (confirmCod)
        o.put("payStatus", 0);
        o.put("orderStatus", UNPAID);
        o.put("shippingStatus", 0);
        o.put("refundStatus", 0);
        o.put("addTime", now());
        o.put("shippingFee", t.getDoubleValue("shippingConst"));
        o.put("discount", round(t.getDoubleValue("bonus") + t.getDoubleValue("coinDiscount")));
        o.put("codFee", t.getDoubleValue("codFee"));
        o.put("bonusId", t.getIntValue("bonusId"));
        o.put("coinNum", t.getIntValue("coinNum"));
        JSONArray og = new JSONArray();
        for (JSONObject c : lines) {
            JSONObject g = goods(c.getIntValue("goodsId"));
            JSONObject s = sku(g, c.getLongValue("skuId"));
            s.put("stock", s.getIntValue("stock") - c.getIntValue("goodsNumber"));
            g.put("sales", g.getIntValue("sales") + c.getIntValue("goodsNumber"));
            JSONObject f = flashSale(g);
            if (f != null) f.put("saleNum", f.getIntValue("saleNum") + c.getIntValue("goodsNumber"));
            og.add(new JSONObject().fluentPut("goodsId", g.getIntValue("goodsId")).fluentPut("skuId", s.getLongValue("skuId"))
                    .fluentPut("goodsNumber", c.getIntValue("goodsNumber")).fluentPut("goodsPrice", freeGift(c, lines) ? 0 : price(g)));
            cart.remove(c);
        }
        o.put("goods", og);
        if (t.getIntValue("bonusId") > 0) userCoupon(userId, bonusId).fluentPut("statusInt", 1).put("usedTime", now());
        user.put("chicCoins", user.getIntValue("chicCoins") - t.getIntValue("coinNum"));
        orders.add(0, o);
        message(userId, 1, "Orders", "Order " + o.getString("orderSn") + " placed", "Waiting for payment.");
        return o;
    }

    double orderTotal(JSONObject o) {
        double sum = 0;
        for (JSONObject g : list(o.getJSONArray("goods"))) sum += g.getDoubleValue("goodsPrice") * g.getIntValue("goodsNumber");
        return round(sum + o.getDoubleValue("shippingFee") + o.getDoubleValue("codFee") - o.getDoubleValue("discount"));
    }

    synchronized JSONObject order(int userId, long orderId) {
        JSONObject o = find(orders, "orderId", orderId);
        return o != null && o.getIntValue("userId") == userId ? o : null;
    }

    /** orderType: 0 all, 1 unpaid, 2 paid/processing, 3 shipped, 4 delivered, 5 cancelled, 6 refunds. */
    synchronized List<JSONObject> ordersOf(int userId, int type) {
        return list(orders).stream().filter(o -> o.getIntValue("userId") == userId)
                .filter(o -> type <= 0 || (type == 6 ? o.getIntValue("refundStatus") > 0 : stateTab(o) == type))
                .collect(Collectors.toList());
    }

    static int stateTab(JSONObject o) {
        switch (o.getIntValue("orderStatus")) {
            case UNPAID: return 1;
            case PAID: return o.getIntValue("shippingStatus") >= 2 ? 4 : o.getIntValue("shippingStatus") == 1 ? 3 : 2;
            case SHIPPED: return 3;
            case DONE: return 4;
            default: return 5;
        }
    }

    /** Cancels an order that has not shipped: stock, coupon and coins go back. */
    synchronized String cancelOrder(int userId, long orderId, String reason) {
        JSONObject o = order(userId, orderId);
        if (o == null) return "Order not found";
        if (o.getIntValue("shippingStatus") > 0 || o.getIntValue("orderStatus") >= SHIPPED) return "This order can no longer be cancelled";
        for (JSONObject l : list(o.getJSONArray("goods"))) {
            JSONObject s = skuAny(l.getLongValue("skuId"));
            if (s != null) s.put("stock", s.getIntValue("stock") + l.getIntValue("goodsNumber"));
        }
        o.put("orderStatus", CANCELLED);
        o.put("cancelReason", reason);
        JSONObject coupon = userCoupon(userId, o.getIntValue("bonusId"));
        if (coupon != null) coupon.put("statusInt", 0);
        JSONObject u = find(users, "userId", userId);
        u.put("chicCoins", u.getIntValue("chicCoins") + o.getIntValue("coinNum"));
        message(userId, 1, "Orders", "Order " + o.getString("orderSn") + " cancelled", reason == null ? "" : reason);
        return null;
    }

    /** Marks an order paid (card/wallet payments only when a test has allowed it): an unpaid one, or one for cash on delivery not yet shipped, paid this way instead. */
    synchronized void markPaid(JSONObject o, String payCode) {
        if (o.getIntValue("orderStatus") == UNPAID || o.getIntValue("orderStatus") == PAID && o.getIntValue("payStatus") != 2 && o.getIntValue("shippingStatus") == 0) {
            o.put("orderStatus", PAID);
            o.put("payStatus", 2);
            o.put("payCode", payCode);
            o.put("codFee", 0.0);
            o.put("payTime", now());
        }
    }

    /** An unpaid order goes to cash on delivery (processing, with the COD fee) once the buyer confirmed it; when is recorded. */
    synchronized void confirmCod(JSONObject o) {
        if (o.getIntValue("orderStatus") == UNPAID) {
            o.put("payCode", "cod");
            o.put("codFee", seed.getDoubleValue("codFee"));
            o.put("orderStatus", PAID);
            o.put("payStatus", 1);
            o.put("codConfirmTime", now());
        }
    }

    /**
     * Opens a return for some order lines, each asked as {skuId, returnGoodsNum, refundReasonId, refundDesc, imageArray}
     * (all lines in full when none are named); a line already being returned is refused.
     */
    synchronized Object requestReturn(int userId, long orderId, List<JSONObject> asked, String reason) {
        JSONObject o = order(userId, orderId);
        if (o == null) return "Order not found";
        if (o.getIntValue("orderStatus") == UNPAID || o.getIntValue("orderStatus") == CANCELLED) return "This order cannot be returned";
        JSONObject r = new JSONObject();
        r.put("returnRecId", newId());
        r.put("orderId", orderId);
        r.put("orderSn", o.getString("orderSn"));
        r.put("userId", userId);
        r.put("reason", reason);
        r.put("addTime", now());
        r.put("status", 1);
        JSONArray lines = new JSONArray();
        List<JSONObject> returned = new ArrayList<>();
        double amount = 0;
        for (JSONObject l : list(o.getJSONArray("goods"))) {
            JSONObject a = asked.stream().filter(x -> x.getLongValue("skuId") == l.getLongValue("skuId")).findFirst().orElse(asked.isEmpty() ? new JSONObject() : null);
            if (a == null) continue;
            if (l.getIntValue("refundStatus") > 0) return "This item is already being returned";
            int num = a.getIntValue("returnGoodsNum") > 0 ? Math.min(a.getIntValue("returnGoodsNum"), l.getIntValue("goodsNumber")) : l.getIntValue("goodsNumber");
            lines.add(l.clone().fluentPutAll(a).fluentPut("goodsNumber", num));
            returned.add(l);
            amount += l.getDoubleValue("goodsPrice") * num;
        }
        if (lines.isEmpty()) return "Please choose the items to return";
        for (JSONObject l : returned) {
            l.put("refundStatus", 1);
            l.put("returnRecId", r.getIntValue("returnRecId"));
        }
        r.put("goods", lines);
        r.put("amount", round(amount));
        o.put("refundStatus", 1);
        returns.add(0, r);
        message(userId, 1, "Orders", "Return for " + o.getString("orderSn") + " received", "Refund of " + round(amount) + " is being processed.");
        return r;
    }

    // ---------------------------------------------------------------- reviews

    synchronized List<JSONObject> reviewsOf(int goodsId) {
        return list(reviews).stream().filter(r -> r.getIntValue("goodsId") == goodsId)
                .sorted(Comparator.comparingLong((JSONObject r) -> r.getLongValue("addTime")).reversed()).collect(Collectors.toList());
    }

    synchronized Object addReview(JSONObject user, long orderId, int goodsId, int star, String content, List<String> imgs) {
        JSONObject o = order(user.getIntValue("userId"), orderId);
        if (o == null || list(o.getJSONArray("goods")).stream().noneMatch(l -> l.getIntValue("goodsId") == goodsId))
            return "You can only review goods from your orders";
        if (star < 1 || star > 5) return "Please rate the item";
        JSONObject r = new JSONObject();
        r.put("commentId", newId());
        r.put("goodsId", goodsId);
        r.put("orderId", orderId);
        r.put("userId", user.getIntValue("userId"));
        r.put("userName", user.getString("alias"));
        r.put("star", star);
        r.put("content", content == null ? "" : content);
        r.put("imgList", imgs);
        r.put("addTime", now());
        reviews.add(r);
        for (JSONObject l : list(o.getJSONArray("goods"))) if (l.getIntValue("goodsId") == goodsId) l.put("commented", 1);
        return r;
    }

    // ---------------------------------------------------------------- messages

    synchronized JSONObject message(int userId, int mainType, String typeName, String title, String content) {
        JSONObject m = new JSONObject().fluentPut("messageId", newId()).fluentPut("userId", userId).fluentPut("mainType", mainType)
                .fluentPut("typeName", typeName).fluentPut("title", title).fluentPut("content", content)
                .fluentPut("addTime", now()).fluentPut("read", false);
        messages.add(0, m);
        return m;
    }

    /** Messages a user (or a guest, userId 0) sees: their own and the ones sent to everybody. */
    synchronized List<JSONObject> messagesOf(int userId, int mainType) {
        return list(messages).stream().filter(m -> m.getIntValue("userId") == 0 || m.getIntValue("userId") == userId)
                .filter(m -> mainType <= 0 || m.getIntValue("mainType") == mainType).collect(Collectors.toList());
    }

    static Set<Long> ids(String s) {
        Set<Long> out = new LinkedHashSet<>();
        if (s == null) return out;
        for (String p : s.split("[^0-9]+")) if (!p.isEmpty() && p.length() < 18) out.add(Long.parseLong(p));
        return out;
    }

    static int parseInt(String s) {
        try {
            return s == null ? 0 : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
