package com.qianfanyun.base.entity.common;

import java.io.Serializable;

/** An attachment of a post. */
public class CommonAttachEntity implements Serializable {
}
