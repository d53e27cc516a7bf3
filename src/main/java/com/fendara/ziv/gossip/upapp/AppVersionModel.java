package com.fendara.ziv.gossip.upapp;

import com.google.gson.annotations.SerializedName;

public class AppVersionModel {
	public static final int STATUS_FORCE_UPDATE = 3;   //强制更新
	
	@SerializedName("download_url")
	private String appUrl;
	@SerializedName("update_text")
	private String upDesc;
	@SerializedName("update_status")
	private int status;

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

	public String getUpDesc() {
		return upDesc;
	}

	public void setUpDesc(String upDesc) {
		this.upDesc = upDesc;
	}
	
}
