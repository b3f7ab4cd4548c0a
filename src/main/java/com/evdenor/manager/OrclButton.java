/*
 * Holds one button's id, label and action, and builds it from JSON text. parse returns null for
 * empty input, invalid JSON, or a missing or empty "id". An empty action or label is only logged
 * and kept as it is.
 */
package com.evdenor.manager;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class OrclButton {
    private String buttonId;
    private String label;
    private String action;

    public String getButtonId() {
        return buttonId;
    }

    public void setButtonId(String buttonId) {
        this.buttonId = buttonId;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Only "id" is required, and failing it returns null at once.
     */
    static OrclButton parse(String flatString){
        OrclButton button = null;
        Logger.verbose("PIONB gO flatString: "+flatString);
        if(TextUtils.isEmpty(flatString))
            Logger.verbose("PIOINB gO flatString null");
        else {
            button = new OrclButton();
            try {
                JSONObject jsonObject = new JSONObject(flatString);
                String id = PushUtils.optString(jsonObject, "id") ;
                if(TextUtils.isEmpty(id)) {
                    Logger.verbose("PIOINB gO id is empty");
                    return null;
                }
                button.setButtonId(id);

                String action = PushUtils.optString(jsonObject, "action") ;
                if(TextUtils.isEmpty(action))
                    Logger.verbose("PIOINB gO action is empty");
                button.setAction(action);

                String label = PushUtils.optString(jsonObject, "label") ;
                if(TextUtils.isEmpty(label))
                    Logger.verbose("PIOINB gO label is empty");
                button.setLabel(label);
            }catch (JSONException e){
                Logger.verbose("PIOINB gO "+e.getMessage());
                // Invalid JSON discards the partly filled button, so callers get either a button
                // with an id or null.
                button = null;
            }
        }

        return button;
    }
}
