package com.cyvimex.zhangshangbaiyin.newforum.entity;

/**
 * Plain holder for one cover style option, with its flags.
 */
public class CoverStyleEntity {
    public int style;
    public String name;
    public boolean isSelect;
    public boolean isEnable;
}
