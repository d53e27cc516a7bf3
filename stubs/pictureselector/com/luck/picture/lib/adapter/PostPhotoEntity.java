// Stand-in for the app's customised PictureSelector fork (com.luck.picture.lib.adapter.PostPhotoEntity,
// not in the served v2.7.3-rc10): one album photo or video to upload, sent as JSON (Gson) to
// api/users/uploadPhoto; checked only marks the entry shown in the preview gallery.
package com.luck.picture.lib.adapter;

public class PostPhotoEntity {

    /** Video length in whole seconds, as text. */
    private String duration;
    /** 1 free, 2 paid. */
    private int is_free;
    /** Price in diamonds, as text ("0" when free). */
    private String price;
    /** 1 picture, 2 video. */
    private int url_type;
    private String thumb_url;
    private String url;
    private transient boolean checked;

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getUrl_type() {
        return url_type;
    }

    public void setUrl_type(int url_type) {
        this.url_type = url_type;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
