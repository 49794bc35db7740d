/*
 * Pairs a color string with a selected flag; the constructor sets both.
 */
package com.cyvimex.zhangshangbaiyin.newforum.entity;

public class ChooseColorEntity {
    public boolean isSelect;
    public String color;

    public ChooseColorEntity(boolean isSelect, String color) {
        this.isSelect = isSelect;
        this.color = color;
    }
}
