/*
 * A plain Java-serializable record of an edition: numeric id, name, code, SEO title, landing page
 * image URL and template type, each behind a getter and setter with no logic.
 */
package com.selritix.jollychic.data.entity.sale.edition;

import java.io.Serializable;

public class EdtionInfoEntity implements Serializable {

    /**
     * Fixed at 1, so Java serialization keeps accepting streams written before a field was added
     * or removed; an added field reads back as its default, 0 or null.
     */
    private static final long serialVersionUID = 1L;

    private int edtionId;
    private String edtionName;
    private String edtionCode;
    private String seoTitle;
    private String landingPageImgUrl;
    private int templateType;

    public int getEdtionId() {
        return edtionId;
    }

    public void setEdtionId(int edtionId) {
        this.edtionId = edtionId;
    }

    public String getEdtionName() {
        return edtionName;
    }

    public void setEdtionName(String edtionName) {
        this.edtionName = edtionName;
    }

    public String getEdtionCode() {
        return edtionCode;
    }

    public void setEdtionCode(String edtionCode) {
        this.edtionCode = edtionCode;
    }

    public String getSeoTitle() {
        return seoTitle;
    }

    public void setSeoTitle(String seoTitle) {
        this.seoTitle = seoTitle;
    }

    public String getLandingPageImgUrl() {
        return landingPageImgUrl;
    }

    public void setLandingPageImgUrl(String landingPageImgUrl) {
        this.landingPageImgUrl = landingPageImgUrl;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }
}
