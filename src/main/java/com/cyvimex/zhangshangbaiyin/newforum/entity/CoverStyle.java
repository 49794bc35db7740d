/*
 * Source-retention annotation whose int constants name cover layouts; it is discarded after
 * compilation.
 */
package com.cyvimex.zhangshangbaiyin.newforum.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CoverStyle {
    int NOIMAGE = 0;
    int ONEIMAGE = 1;
    int THREEIMAGE = 2;
    int VIDEO = 3;
}
