/*
 * Formatting state for a text-style toolbar. resetDate clears the style and alignment flags but
 * leaves fontSize (default 3) and color untouched.
 */
package com.cyvimex.zhangshangbaiyin.newforum.entity;

public class BottomNavConfig {
    public int fontSize = 3;
    public boolean isBold;
    public boolean isItlia;
    public boolean isUnderline;
    public boolean isStrikethrough;
    public boolean isLeft;
    public boolean isCenter;
    public boolean isRight;
    public boolean isOrderedlist;
    public boolean isunorderedlist;
    public String color;//颜色代码
    public void resetDate() {
        isBold = false;
        isItlia = false;
        isUnderline = false;
        isStrikethrough = false;
        isLeft = false;
        isCenter = false;
        isRight = false;
        isOrderedlist = false;
        isunorderedlist = false;
    }

}
