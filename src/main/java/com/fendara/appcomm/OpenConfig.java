package com.fendara.appcomm;

/**
 * Constant paths for the rank introduction page and two user protocol images.
 */
public interface OpenConfig {

    String LEVEL_INTRODUCE = "V2/Rank/rank_introduce.html";
    String USER_PRIVACY_PROTOCOL = "https://storage.example/selfPower.jpg";
    String USER_PROTOCOL = "https://storage.example/yonghu.jpg";
}
