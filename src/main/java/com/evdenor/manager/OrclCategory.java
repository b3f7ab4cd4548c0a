/*
 * Holds a category name and its buttons, parsed from JSON with the keys "orcl_category" and
 * "orcl_btns". parse returns null for empty input, invalid JSON, an empty name, a missing or empty
 * button array, or any button object that OrclButton.parse rejects. Array elements that are not
 * JSON objects are skipped rather than rejected.
 */
package com.evdenor.manager;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrclCategory {
    private String category;
    private List<OrclButton> buttons;

    public OrclCategory(){
        this.buttons = new ArrayList<>();
    }

    public String getCategory() {
        return category;
    }

    public List<OrclButton> getButtons() {
        return buttons;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Null buttons are dropped, so the list holds only parsed buttons.
     */
    public void addButton(OrclButton button) {
        if(button != null)
            this.buttons.add(button);
    }

    static OrclCategory parse(String flatString){
        OrclCategory category = null;
        Logger.verbose("PIONC gO flatString: "+flatString);
        if(TextUtils.isEmpty(flatString))
            Logger.verbose("PIOINC gO flatString null");
        else {
            category = new OrclCategory();
            try {
                JSONObject categoryObject = new JSONObject(flatString);

                String name = PushUtils.optString(categoryObject, "orcl_category") ;
                if(TextUtils.isEmpty(name)) {
                    Logger.verbose("PIOINC gO category is empty");
                    return null;
                }
                category.setCategory(name);

                JSONArray buttonArray = categoryObject.optJSONArray("orcl_btns");
                // A category without at least one button is rejected.
                if(buttonArray == null || buttonArray.length() <= 0) {
                    Logger.verbose("PIOINC gO buttons array is empty");
                    category = null;
                } else {
                    for (int j = 0; j < buttonArray.length(); j++) {
                        JSONObject buttonObject = buttonArray.optJSONObject(j);
                        // Non-object elements are skipped without failing the category.
                        if (buttonObject == null)
                            continue;

                        // create button
                        OrclButton button = OrclButton.parse(buttonObject.toString());
                        if (button == null) {
                            Logger.verbose("PIOINC gO button is null at " + j);
                            // One invalid button rejects the whole category, not just that button.
                            category = null;
                            break;
                        } else
                            category.addButton(button);
                    }
                }

            }catch (JSONException e){
                Logger.verbose("PIOINC gO "+e.getMessage());
                category = null;
            }
        }

        return category;
    }
}
