package com.cyvimex.zhangshangbaiyin.entity.chat;

public class GroupCanCreateEntity {

    /** limit: 1 when the user may create no more groups; max: groups allowed; now: groups the user has. */
    public static class GroupCanCreateData {
        /**
         * An int left unset reads 0, so a response without limit reads as still allowed to create
         * groups.
         */
        private int limit;
        private int max;
        private int now;

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public int getNow() {
            return now;
        }

        public void setNow(int now) {
            this.now = now;
        }
    }
}
