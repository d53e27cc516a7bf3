package com.fendara.ziv.gossip.dynamic.mode;

/**
 * Own like of a comment: id is set (non-zero) when the current user has liked it.
 */
public class DynLikeState {
    private int id;

    public void setId(int id) {
        this.id = id;
    }

    public boolean isSelfLike() {
        return id != 0;
    }
}
