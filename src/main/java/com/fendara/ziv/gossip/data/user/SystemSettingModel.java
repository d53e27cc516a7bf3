/*
 * Holds nine int settings for notices, voice, animation and vehicle display, and persists them.
 * save turns the whole object into JSON and hands the string to SPDataHelper.setSystemSetting.
 * Setters only change fields in memory, so a caller sets values first and then calls save to store
 * them.
 */
package com.fendara.ziv.gossip.data.user;

import com.google.gson.Gson;
import com.fendara.appcomm.ann.PerApp;
import com.fendara.ziv.gossip.helper.SPDataHelper;

@PerApp
public class SystemSettingModel {

    /**
     * Every setting is 0 until a setter or a JSON load assigns another value.
     */
    private int notice_mode;
    private int voice;
    private int system_notice;
    private int private_notice;
    private int visitor_notice;
    private int voice_mode;
    private int show_animation;
    private int show_vehicle;
    private int tip_voice;

    /**
     * A new Gson serializes each instance field under its own name, so a default object becomes
     * {"notice_mode":0,"voice":0,...,"tip_voice":0}. Renaming a field changes its key in the saved
     * text.
     */
    public void save() {
        Gson gson = new Gson();
        SPDataHelper.setSystemSetting(gson.toJson(this));
    }

    public int getNotice_mode() {
        return notice_mode;
    }

    public void setNotice_mode(int notice_mode) {
        this.notice_mode = notice_mode;
    }

    public int getVoice() {
        return voice;
    }

    public void setVoice(int voice) {
        this.voice = voice;
    }

    public int getSystem_notice() {
        return system_notice;
    }

    public void setSystem_notice(int system_notice) {
        this.system_notice = system_notice;
    }

    public int getPrivate_notice() {
        return private_notice;
    }

    public void setPrivate_notice(int private_notice) {
        this.private_notice = private_notice;
    }

    public int getVisitor_notice() {
        return visitor_notice;
    }

    public void setVisitor_notice(int visitor_notice) {
        this.visitor_notice = visitor_notice;
    }

    public int getVoice_mode() {
        return voice_mode;
    }

    public void setVoice_mode(int voice_mode) {
        this.voice_mode = voice_mode;
    }

    public int getShow_animation() {
        return show_animation;
    }

    public void setShow_animation(int show_animation) {
        this.show_animation = show_animation;
    }

    public int getShow_vehicle() {
        return show_vehicle;
    }

    public void setShow_vehicle(int show_vehicle) {
        this.show_vehicle = show_vehicle;
    }

    public int getTip_voice() {
        return tip_voice;
    }

    public void setTip_voice(int tip_voice) {
        this.tip_voice = tip_voice;
    }
}
