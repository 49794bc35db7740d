/*
 * Source-retention annotation listing int codes 1 to 7 for where publishing was entered from; it
 * is dropped after compilation.
 */
package com.cyvimex.zhangshangbaiyin.newforum.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ForumPublicEnterFrom {
    int FROMJS = 1;
    int FROMDRAFT = 2;
    int FROMEDIT = 3;
    int FROMDEFAULT = 4;
    int FROMFORUM = 5;
    int ACTIVITY = 6;
    int DRAFTNETERROR = 7;
}
