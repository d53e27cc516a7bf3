package com.fendara.appcomm;

/**
 * 平台错误描述
 */
public interface ErrorDesc {

    /**
     * user_id缺失
     */
    String USER_ID_LACK = "USER_ID_缺失";

    /**
     * im_id缺失
     */
    String IM_ID_LACK = "IM_ID_缺失";

    /**
     * im_pwd缺失
     */
    String IM_PWD_LACK = "IM_PWD_缺失";

    /**
     * token缺失
     */
    String TOKEN_LACK = "TOKEN_缺失";


    /**
     * user_show_id缺失
     */
    String USER_SHOW_ID_LACK = "USER_SHOW_ID_缺失";

    /**
     * user_room_id缺失
     */
    String USER_ROOM_ID_LACK = "USER_ROOM_ID_缺失";

}
