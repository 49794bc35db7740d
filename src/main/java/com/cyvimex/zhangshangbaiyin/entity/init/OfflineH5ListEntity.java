/*
 * Plain holder that pairs a list of domain strings with a list of OfflineH5Entity items; each
 * field is set and read through its accessor with no checks.
 */
package com.cyvimex.zhangshangbaiyin.entity.init;

import java.util.List;

public class OfflineH5ListEntity {


    private List<String> domains;

    private List<OfflineH5Entity> list;

    public List<String> getDomains() {
        return domains;
    }

    public List<OfflineH5Entity> getList() {
        return list;
    }

    public void setDomains(List<String> domains) {
        this.domains = domains;
    }

    public void setList(List<OfflineH5Entity> list) {
        this.list = list;
    }

}
