/*
 * Wraps a list of feed moments together with an is_cache flag; the list stays null until it is
 * set, and nothing here interprets is_cache.
 */
package com.fendara.ziv.gossip.dynamic.mode;

import java.util.List;

public class DynamicPackage {
    private int is_cache;                     //是否缓存
    private List<DynamicModel> moments_list;  //数据列表

    public int getIs_cache() {
        return is_cache;
    }

    public void setIs_cache(int is_cache) {
        this.is_cache = is_cache;
    }

    public List<DynamicModel> getMoments_list() {
        return moments_list;
    }

    public void setMoments_list(List<DynamicModel> moments_list) {
        this.moments_list = moments_list;
    }
}
