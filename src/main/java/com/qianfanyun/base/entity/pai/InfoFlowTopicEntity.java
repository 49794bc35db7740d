package com.qianfanyun.base.entity.pai;

import java.io.Serializable;

/** A topic picked to be linked in a post. */
public class InfoFlowTopicEntity implements Serializable {
    /**
     * id reads 0 and name null until set.
     */
    public int id;
    public String name;
}
