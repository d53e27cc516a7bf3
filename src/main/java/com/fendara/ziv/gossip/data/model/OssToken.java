/*
 * Holds a status code plus four strings (an access key id, its secret, an expiration value and a
 * security token), read and written through plain accessors with no parsing or checks.
 */
package com.fendara.ziv.gossip.data.model;

public class OssToken {

    private int status;
    private String AccessKeyId;
    private String AccessKeySecret;
    /**
     * Kept as a raw string; nothing here converts it to a time or compares it with the clock.
     */
    private String Expiration;
    private String SecurityToken;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public void setAccessKeyId(String AccessKeyId) {
        this.AccessKeyId = AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String AccessKeySecret) {
        this.AccessKeySecret = AccessKeySecret;
    }

    public String getExpiration() {
        return Expiration;
    }

    public void setExpiration(String Expiration) {
        this.Expiration = Expiration;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setSecurityToken(String SecurityToken) {
        this.SecurityToken = SecurityToken;
    }
}
