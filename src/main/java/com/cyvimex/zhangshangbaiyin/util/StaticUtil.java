package com.cyvimex.zhangshangbaiyin.util;

/**
 * Constants shared by the screens.
 */
public class StaticUtil {

    public static class ShortVideoFragment {
        /**
         * Values for the kind of place a short video fragment is shown in.
         */
        public static class TYPE {
            /** The fragment fills a page of its own (ShortVideoActivity). */
            public static final int NEW_PAGE = 1;
        }
    }
}
