/*
 * Mutable data shape of a user's or company's home page: data leads to the head module list and
 * the ext part, and ext nests user, share, tab and privacy objects. Every getter only returns its
 * public field, so a value may be read either way, and any part left unset stays null for objects,
 * lists and strings or 0 for ints; callers must check before use.
 */
package com.qianfanyun.base.entity.my;

import com.qianfanyun.base.entity.PrivacyEntity;

import java.util.List;

/** A user's or company's home page as the server describes it. */
public class CompanyActivityEntity {
    /**
     * Null when not set, and then getData returns null too, so guard before reaching head or ext.
     */
    public DataEntity data;

    public DataEntity getData() {
        return data;
    }

    /** The page: its head modules and its ext part. */
    public static class DataEntity {
        /**
         * May be null or empty; modules keep the order the list holds.
         */
        public List<Item> head;
        public ExtItemEntity ext;

        public List<Item> getHead() {
            return head;
        }

        public ExtItemEntity getExt() {
            return ext;
        }
    }

    /** A module of the page; data stays a JSONObject that the module's type tells how to read. */
    public static class Item {
        public int type;
        /**
         * Declared as Object, so a reader must check type and cast it; nothing here converts or
         * validates it.
         */
        public Object data;

        public int getType() {
            return type;
        }

        public Object getData() {
            return data;
        }
    }

    /** What the page says about the user and the viewer: relation, privacy, tabs and share. */
    public static class ExtItemEntity {
        public UserInfo user;
        public int is_user;
        public ShareBean share;
        public int is_logoff;
        /**
         * Kept apart from in_blacklist below; the two are set and read independently.
         */
        public int in_her_blacklist;
        public List<TabsBean> tabs;
        public int is_follow;
        public int is_be_followed;
        public int is_service_account;
        public String remark_name;
        public int is_join_meet;
        /**
         * Null when the answer has no privacy part; check before reading its ints.
         */
        public PrivacyEntity home_page_privacy;
        public int in_blacklist;

        public UserInfo getUser() {
            return user;
        }

        public int getIs_user() {
            return is_user;
        }

        public ShareBean getShare() {
            return share;
        }

        public int getIs_logoff() {
            return is_logoff;
        }

        public int getIn_her_blacklist() {
            return in_her_blacklist;
        }

        public List<TabsBean> getTabs() {
            return tabs;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public int getIs_be_followed() {
            return is_be_followed;
        }

        public int getIs_service_account() {
            return is_service_account;
        }

        public String getRemark_name() {
            return remark_name;
        }

        public int getIs_join_meet() {
            return is_join_meet;
        }

        public PrivacyEntity getHome_page_privacy() {
            return home_page_privacy;
        }

        public int getIn_blacklist() {
            return in_blacklist;
        }

        /**
         * The page owner: user_id is a numeric id while hx_id is a separate string id, so the two
         * are not interchangeable.
         */
        public static class UserInfo {
            public int user_id;
            public String hx_id;
            public String username;
            public String avatar;

            public int getUser_id() {
                return user_id;
            }

            public String getHx_id() {
                return hx_id;
            }

            public String getUsername() {
                return username;
            }

            public String getAvatar() {
                return avatar;
            }
        }

        /**
         * All share values are plain strings; nothing here checks url or pic, and an absent one
         * stays null.
         */
        public static class ShareBean {
            public String title;
            public String content;
            public String url;
            public String pic;
            public String direct;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getUrl() {
                return url;
            }

            public String getPic() {
                return pic;
            }

            public String getDirect() {
                return direct;
            }
        }

        /**
         * One tab pairs an int type with a name and a url; nothing here ties the type to whether
         * url is set.
         */
        public static class TabsBean {
            public int type;
            public String url;
            public String name;

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
