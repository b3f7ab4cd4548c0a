/*
 * Mutable holder for a keyed, labelled value of any Object type, tagged with a ValueType of
 * number, string or boolean. Nothing ties value to type, so callers must keep the two consistent
 * when setting either.
 */
package com.evdenor.manager.model;

public class TypedValue2 {

    public enum ValueType {
        NUMBER, STRING, BOOLEAN;
    }

    private String key;
    private String label;
    private Object value;
    private ValueType type;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public void setType(ValueType type) {
        this.type = type;
    }

    public ValueType getType() {
        return type;
    }
}
