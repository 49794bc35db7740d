/*
 * Holds a list of packs, each naming a zip to fetch by URL, an md5 string, a name and a list of
 * routes; each Router entry carries a page name, url, path and file path. Getters and setters pass
 * the values and list references through unchanged, and no field is checked for null.
 */
package com.cyvimex.zhangshangbaiyin.entity.init;

import java.util.List;

public class OfflinePackEntity {

    private List<Pack> list;

    public List<Pack> getList() {
        return list;
    }

    public void setList(List<Pack> list) {
        this.list = list;
    }

    /**
     * Static nested class, so a Pack can be built without an enclosing OfflinePackEntity instance.
     */
    public static class Pack {
        private List<Router> router;//本地H5地址
        private String md5;
        private String name;//包名
        private String zipUrl;

        public String getMd5() {
            return md5;
        }

        public String getName() {
            return name;
        }

        public List<Router> getRouter() {
            return router;
        }

        public String getZipUrl() {
            return zipUrl;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRouter(List<Router> router) {
            this.router = router;
        }

        public void setZipUrl(String zipUrl) {
            this.zipUrl = zipUrl;
        }

        /**
         * Static nested inside Pack; it keeps the snake_case page_name field and its get/set names
         * as written.
         */
        public static class Router {

            private String filePath;
            private String page_name;
            private String path;
            private String url;

            public String getFilePath() {
                return filePath;
            }

            public String getPage_name() {
                return page_name;
            }

            public String getPath() {
                return path;
            }

            public String getUrl() {
                return url;
            }

            public void setFilePath(String filePath) {
                this.filePath = filePath;
            }

            public void setPage_name(String page_name) {
                this.page_name = page_name;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            /**
             * The text form lists page_name, url and path only; filePath is left out, so two
             * routers that differ only in filePath print the same.
             */
            @Override
            public String toString() {
                return "Router{" +
                        "page_name='" + page_name + '\'' +
                        ", url='" + url + '\'' +
                        ", path='" + path + '\'' +
                        '}';
            }
        }

    }
}
