/*
 * Pairs a list of picture urls with the tapped index. Nothing here checks that pics is non-null or
 * that index falls inside it.
 */
package com.selritix.jollychic.ui.other.func.webview.model;

import java.util.ArrayList;

/**
 * 在线客服查看大图参数: the picture urls of a chat message and the one tapped, as the page's JS
 * sends them (fastjson fills the fields through the setters).
 */
public class LiveChatImgParamsModel {

    private ArrayList<String> pics;
    private int index;

    public ArrayList<String> getPics() {
        return pics;
    }

    public void setPics(ArrayList<String> pics) {
        this.pics = pics;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
