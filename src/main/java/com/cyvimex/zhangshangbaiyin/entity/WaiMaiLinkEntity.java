/*
 * Models a link reply as two nested plain objects: WaiMaiLinkEntity holds a WechatEntity, which
 * holds the mini_direct string. Each has only a getter and a setter, and wechat stays null until
 * it is set.
 */
package com.cyvimex.zhangshangbaiyin.entity;

public class WaiMaiLinkEntity {

    private WechatEntity wechat;

    public WechatEntity getWechat() {
        return wechat;
    }

    public void setWechat(WechatEntity wechat) {
        this.wechat = wechat;
    }

    public static class WechatEntity {
        /** The app link that opens the platform's mini program. */
        private String mini_direct;

        public String getMini_direct() {
            return mini_direct;
        }

        public void setMini_direct(String mini_direct) {
            this.mini_direct = mini_direct;
        }
    }
}
