/*
 * Contract for showing a short message from text or from a string resource id.
 */
package com.fendara.appcomm.base.view;

/**
 * 功能：Toast
 */
public interface IToast {

    void showToast(String msg);

    void showToast(int strId);
}
