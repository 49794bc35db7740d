// Stand-in for the umeng social SDK (not served): the platforms a user can sign in with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Far fewer platforms than the real SDK's enum.
     */
    QQ, WEIXIN, SINA
}
