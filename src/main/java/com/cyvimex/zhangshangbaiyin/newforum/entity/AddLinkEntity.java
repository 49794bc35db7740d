/*
 * Serializable pair of a link's introduction text and URL, both starting empty.
 */
package com.cyvimex.zhangshangbaiyin.newforum.entity;

import java.io.Serializable;

public class AddLinkEntity implements Serializable {
    public String introduce = "";
    public String url = "";

}
