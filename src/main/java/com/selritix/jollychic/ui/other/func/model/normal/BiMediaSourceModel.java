/*
 * Immutable triple of source, medium and campaign values, set once in the constructor and read
 * through getters. This class does not split the traffic string itself.
 */
package com.selritix.jollychic.ui.other.func.model.normal;

/**
 * The first three fields of a "source|medium|campaign|..." traffic string as they are reported to
 * BI.
 */
public class BiMediaSourceModel {

    private String source;
    private String media;
    private String campaign;

    public BiMediaSourceModel(String source, String media, String campaign) {
        this.source = source;
        this.media = media;
        this.campaign = campaign;
    }

    public String getSource() {
        return source;
    }

    public String getMedia() {
        return media;
    }

    public String getCampaign() {
        return campaign;
    }
}
