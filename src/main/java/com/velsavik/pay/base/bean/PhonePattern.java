/*
 * A plain holder for one phone rule, filled through its setters and read through its getters, with
 * no validation or parsing of its own.
 */
package com.velsavik.pay.base.bean;

/**
 * One country's phone number rule from res/raw/phonerule: the allowed length ("9" or "10,11"),
 * the allowed leading digits (a regex alternation such as "5|6"), and the length of the rest of
 * the number after those digits; start1 is the leading-digit text shown in the error tip.
 */
public class PhonePattern {

    /**
     * All four values stay text exactly as set; nothing here splits "10,11" or compiles the start
     * pattern, so that work falls to whoever reads them.
     */
    private String length;
    private String start;
    private String length1;
    private String start1;

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getLength1() {
        return length1;
    }

    public void setLength1(String length1) {
        this.length1 = length1;
    }

    public String getStart1() {
        return start1;
    }

    public void setStart1(String start1) {
        this.start1 = start1;
    }
}
