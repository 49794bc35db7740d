package com.qianfanyun.base.entity.forum.newforum;

import java.io.Serializable;

/** One view range a forum offers: its code, its label and the price of a paid range. */
public class ShowRangeBean implements Serializable {
    /**
     * Compared by string equality with the page's show_range.
     */
    public String type;
    public String name;
    public String need_cash;
}
