package com.qianfanyun.base.entity.forum.newforum;

import java.io.Serializable;

/** One row of a post being edited. */
public class ForumItemEntity implements Serializable {
}
