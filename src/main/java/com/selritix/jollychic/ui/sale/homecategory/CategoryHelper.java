/*
 * Helpers for the home category screen. They load images with a placeholder, fill impression
 * tracking parameters from a child menu entry, and build "CAT" tracking codes from first-level,
 * child and category ids.
 */
package com.selritix.jollychic.ui.sale.homecategory;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.ImageView;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.sale.homecategory.model.ChildNavMenuModel;

public class CategoryHelper {


    public static void loadImage(Fragment fragment, ImageView imageView, String imageUrl, int resId) {
        ImageLoader.getInstance().load(imageUrl).with(fragment).placeholder(resId).into(imageView);
    }

    /**
     * Picks the event from the target type. Type 1 with a nonzero goods id records the target id
     * and goods id as a goods cover. Type 1 with goods id 0 uses the entry's own id as the
     * category. Type 2 records the track code as a feature. Any other type leaves the event name
     * as it was. Algorithm and position are set in every case.
     */
    public static void fillImpressParams(@NonNull ImpressParamsModel model, @NonNull ChildNavMenuModel child) {
        if (child.getTargetType() == 1) {//Use category id and product id...
            if (child.getGoodsId() != 0) {
                model.setCategoryId(child.getTargetId());
                model.setGoodsId(child.getGoodsId());
                model.setEventName("goods_cover_impression");
            } else {
                model.setCategoryId(child.getId() + "");
                model.setEventName("categories_impression");
            }
        } else if (child.getTargetType() == 2) {
            model.setEventName("features_impression");
            model.setFeatureCode(child.getTrackCode() + "");
        }
        model.setAlgorithm(child.getBiTrackingCode());
        model.setPosition(child.getIndex());
    }

    /**
     * A category id of 0 becomes an empty suffix. For example, (5, 7, 0) gives items "C5", "C7"
     * and an empty item, while (5, 7, 12) gives "C5", "C7" and "C12".
     */
    public static String buildCategoryCode(int firstNavId, int childNavId, int categoryId) {
        String categoryIdStr = "";
        if (categoryId != 0) {
            categoryIdStr = categoryId + "";
        }
        return buildCategoryCodeWithSuffix(firstNavId, childNavId, categoryIdStr);
    }

    public static String buildCategoryCodeWithSuffix(int firstNavId, int childNavId, String categoryId) {
        String prefix = "C";
        String categoryIdStr = prefix + categoryId;
        // An empty id keeps the third item blank instead of a lone "C" prefix.
        if (TextUtils.isEmpty(categoryId)) {
            categoryIdStr = "";
        }
        return SpmUtils.buildSpmWithItem("CAT", prefix + firstNavId, prefix + childNavId, categoryIdStr);
    }

}
