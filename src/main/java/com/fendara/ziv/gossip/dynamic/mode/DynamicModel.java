/*
 * Holds one moment from the feed and tells a multi-type list adapter which layout to use through
 * getItemType. The type is worked out from m_type and from how many entries moments_url has, and
 * the five ITEM_TYPE constants are the possible results. Nested MediaBean objects describe each
 * media entry, and two DynCommentModel lists hold comments. Apart from getItemType, isSelfLike and
 * the fallback in getUsers, the members only store and return values.
 */
package com.fendara.ziv.gossip.dynamic.mode;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fendara.commutils.CollectionUtil;

import java.util.List;

public class DynamicModel implements MultiItemEntity {

    /**
     * Results of getItemType; they must stay distinct, since each one selects its own layout.
     */
    public static final int ITEM_TYPE_TEXT = 0;
    public static final int ITEM_TYPE_VIDEO = 1;
    public static final int ITEM_TYPE_PIC_1 = 2;
    public static final int ITEM_TYPE_PIC_4 = 3;
    public static final int ITEM_TYPE_PIC_MORE = 4;

    private int id;                                     //动态id
    private String user_id;                             //用户id
    private String content;                             //动态内容
    private String city;                                //发布城市
    private int m_type;                                 //动态类型  1图片  2视频
    private int like_num;                               //动态点赞数
    private int comments_num;                           //评论数
    private String created_at;                          //发布时间
    private List<RemindModel> inform;                   //提醒信息
    private int is_top;                                 //是否置顶
    private int is_follow;                              //是否已关注
    private int is_self;                                //是否是自己的帖子

    private DynUserInfo users;                          //发帖人用户信息
    private String head_frame_uri;                      //头像框
    /**
     * getItemType reads the size of this list, so replacing it through setMoments_url changes the
     * layout type the model reports.
     */
    private List<MediaBean> moments_url;                //动态资源文件
    private int is_like;                                //是否点赞 1是
    private List<DynCommentModel> moments_comment;      //动态评论详情
    private List<DynCommentModel> all_moments_comment;  //全部评论

    /**
     * A non-static inner class, so each MediaBean is tied to an enclosing DynamicModel instance
     * and needs one to be created.
     */
    public class MediaBean {
        private int id;
        private String img_url;
        private int m_type;
        private String h5_url;
        private String h5_img;
        private int moments_id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public int getM_type() {
            return m_type;
        }

        public void setM_type(int m_type) {
            this.m_type = m_type;
        }

        public String getH5_url() {
            return h5_url;
        }

        public void setH5_url(String h5_url) {
            this.h5_url = h5_url;
        }

        public String getH5_img() {
            return h5_img;
        }

        public void setH5_img(String h5_img) {
            this.h5_img = h5_img;
        }

        public int getMoments_id() {
            return moments_id;
        }

        public void setMoments_id(int moments_id) {
            this.moments_id = moments_id;
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getM_type() {
        return m_type;
    }

    public void setM_type(int m_type) {
        this.m_type = m_type;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getComments_num() {
        return comments_num;
    }

    public void setComments_num(int comments_num) {
        this.comments_num = comments_num;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public List<RemindModel> getInform() {
        return inform;
    }

    public void setInform(List<RemindModel> inform) {
        this.inform = inform;
    }

    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getIs_self() {
        return is_self;
    }

    public void setIs_self(int is_self) {
        this.is_self = is_self;
    }

    public DynUserInfo getUsers() {
        // Never returns null. A missing users object yields a fresh empty DynUserInfo that is not
        // stored, so each call returns a new instance and changes made to it are lost.
        if (users == null) {
            return new DynUserInfo();
        }
        return users;
    }

    public void setUsers(DynUserInfo users) {
        this.users = users;
    }

    public String getHead_frame_uri() {
        return head_frame_uri;
    }

    public void setHead_frame_uri(String head_frame_uri) {
        this.head_frame_uri = head_frame_uri;
    }

    public List<MediaBean> getMoments_url() {
        return moments_url;
    }

    public void setMoments_url(List<MediaBean> moments_url) {
        this.moments_url = moments_url;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public List<DynCommentModel> getMoments_comment() {
        return moments_comment;
    }

    public void setMoments_comment(List<DynCommentModel> moments_comment) {
        this.moments_comment = moments_comment;
    }

    public List<DynCommentModel> getAll_moments_comment() {
        return all_moments_comment;
    }

    public void setAll_moments_comment(List<DynCommentModel> all_moments_comment) {
        this.all_moments_comment = all_moments_comment;
    }

    /**
     * 判断是否点赞
     */
    public boolean isSelfLike() {
        // Only the exact value 1 counts as liked; 0, 2 or any other value reads as not liked.
        return is_like == 1;
    }

    /**
     * 设置item类型
     */
    @Override
    public int getItemType() {
        // Video moments map to VIDEO however many media entries they hold.
        if (m_type == 2) {
            // 视频
            return ITEM_TYPE_VIDEO;
        } else if (m_type == 1) {
            // A picture moment whose media list is empty falls back to the text layout.
            if (CollectionUtil.isEmpty(moments_url)) {
                return ITEM_TYPE_TEXT;
            } else {
                // Counts map as follows: 1 gives PIC_1, 4 gives PIC_4, and any other count, such
                // as 2, 3, 5 or 9, gives PIC_MORE.
                if (moments_url.size() == 1) {
                    return ITEM_TYPE_PIC_1;
                } else if (moments_url.size() == 4) {
                    return ITEM_TYPE_PIC_4;
                } else {
                    return ITEM_TYPE_PIC_MORE;
                }
            }
        }
        // Any m_type other than 1 or 2, for example 0, also yields the text layout.
        return ITEM_TYPE_TEXT;
    }
}
