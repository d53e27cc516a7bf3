/*
 * Holds the update check result that Gson fills from the server's JSON. The annotations map
 * download_url, update_text and update_status onto the fields, and md5 has no annotation, so Gson
 * reads it from a key of the same name.
 */
package com.fendara.ziv.gossip.upapp;

import com.google.gson.annotations.SerializedName;

public class AppVersionModel {
	/**
	 * At this status UpdateAppDialog hides its cancel button and does not dismiss on cancel.
	 */
	public static final int STATUS_FORCE_UPDATE = 3;   //强制更新
	
	@SerializedName("download_url")
	private String appUrl;
	@SerializedName("update_text")
	private String upDesc;
	@SerializedName("update_status")
	private int status;
	/** MD5 of the file at download_url, which DownLoadService checks the download against. */
	private String md5;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getAppUrl() {
		return appUrl;
	}

	public void setAppUrl(String appUrl) {
		this.appUrl = appUrl;
	}

	public String getMd5() {
		return md5;
	}

	public String getUpDesc() {
		return upDesc;
	}

	public void setUpDesc(String upDesc) {
		this.upDesc = upDesc;
	}
	
}
