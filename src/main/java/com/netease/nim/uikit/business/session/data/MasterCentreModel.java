package com.netease.nim.uikit.business.session.data;

import java.util.List;

/**
 * A player's page (V2/PlayWith/masterCentre); the chat reads its game skills.
 */
public class MasterCentreModel {
    private List<SkillBean> game_skill;

    public List<SkillBean> getGame_skill() {
        return game_skill;
    }

    /**
     * One game skill of the player.
     */
    public static class SkillBean {
    }
}
