/*
 * Every upload goes through upload(). It picks the extension, fetches an STS token with getToken
 * and reads the whole file into memory. It then PUTs the bytes to storageUrl() plus a fresh object
 * key, with the token in the x-oss-security-token header. The returned URL is exactly the PUT
 * target and comes back only after a 2xx response. "gossip.server" is read again on each token
 * fetch and URL build, and the checks here report failure as IOException, from an empty path to a
 * rejected PUT.
 */
package com.fendara.ziv.gossip.helper;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.fendara.appcomm.ann.PerApp;
import com.fendara.appcomm.base.bean.HttpResult;
import com.fendara.ziv.gossip.data.comm.CommAPI;
import com.fendara.ziv.gossip.data.model.OssToken;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads local files (pictures, videos, voice clips) to the object storage and returns their
 * public URL. Each upload first takes a temporary STS token from CommAPI.getOssToken and sends the
 * file with it. Runs synchronously: call it off the main thread.
 *
 * With the backend address setting (system property "gossip.server", a URL ending in '/') the
 * token comes from its "sts.php" and the objects go under its "oss/"; unset, the app's own STS and
 * storage hosts are used.
 */
@PerApp
public class AliOssHelper {

    private static final String STORAGE_HOST = "https://storage.example/";

    private final CommAPI commAPI;
    private final Context context;
    private final OkHttpClient client;

    @Inject
    public AliOssHelper(CommAPI commAPI, Context context) {
        this.commAPI = commAPI;
        this.context = context;
        // The helper builds its own client with a 15 s connect timeout and 60 s write and read
        // timeouts, and every upload of this helper uses it.
        this.client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    /** Uploads a picture or video (a file path or content:// URI); returns its URL. */
    public String uploadFile(String localPath) throws IOException {
        return upload(localPath, null);
    }

    /** Uploads an AAC voice recording; returns its URL. */
    public String upLoadAAC(String localPath) throws IOException {
        return upload(localPath, "aac");
    }

    private String upload(String localPath, String extension) throws IOException {
        // A null or empty path fails here, before any token request is made.
        if (TextUtils.isEmpty(localPath)) {
            throw new IOException("no file to upload");
        }
        if (extension == null) {
            // The extension is null only for uploadFile; upLoadAAC always passes "aac".
            extension = extensionOf(localPath);
        }
        // The token is fetched before the file is read, so an unreadable path still costs one
        // token request.
        OssToken token = getToken();
        byte[] bytes = read(localPath);
        // Gives "gossip/" plus the date as eight digits, "/", a 32-hex-character UUID with its
        // dashes removed, "." and the extension. Locale.US keeps the date digits ASCII.
        String objectKey = "gossip/" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date())
                + "/" + UUID.randomUUID().toString().replace("-", "") + "." + extension;
        String url = storageUrl() + objectKey;
        Request request = new Request.Builder()
                .url(url)
                .header("x-oss-security-token", token.getSecurityToken())
                .put(RequestBody.create(MediaType.parse(contentType(extension)), bytes))
                .build();
        // Try-with-resources closes the response body; any non-2xx code throws with that code, so
        // the URL is never returned for a failed PUT.
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("upload failed: " + response.code());
            }
        }
        return url;
    }

    private OssToken getToken() throws IOException {
        String server = System.getProperty("gossip.server");
        retrofit2.Response<HttpResult<OssToken>> response = (TextUtils.isEmpty(server)
                ? commAPI.getOssToken() : commAPI.getOssToken(server + "sts.php")).execute();
        HttpResult<OssToken> result = response.body();
        // Any one of these fails the token: an HTTP error, an empty body, missing data, or an
        // empty security token.
        if (!response.isSuccessful() || result == null || result.getData() == null
                || TextUtils.isEmpty(result.getData().getSecurityToken())) {
            throw new IOException("no upload token");
        }
        return result.getData();
    }

    private static String storageUrl() {
        String server = System.getProperty("gossip.server");
        return TextUtils.isEmpty(server) ? STORAGE_HOST : server + "oss/";
    }

    private byte[] read(String localPath) throws IOException {
        InputStream in = localPath.startsWith("content://")
                ? context.getContentResolver().openInputStream(Uri.parse(localPath))
                : new FileInputStream(new File(localPath));
        // openInputStream can return null for a URI, which is turned into an IOException here.
        if (in == null) {
            throw new IOException("cannot read " + localPath);
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The whole file is buffered in memory, read 8 KB at a time.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private String extensionOf(String localPath) {
        if (localPath.startsWith("content://")) {
            String type = context.getContentResolver().getType(Uri.parse(localPath));
            if (type != null && type.contains("/")) {
                // Takes the MIME subtype: "image/jpeg" gives "jpg", "video/mp4" gives "mp4".
                return type.substring(type.indexOf('/') + 1).replace("jpeg", "jpg");
            }
            // A URI with no type, or a type without '/', falls back to "jpg".
            return "jpg";
        }
        int dot = localPath.lastIndexOf('.');
        int slash = localPath.lastIndexOf('/');
        // Example: "/a/b.PNG" gives "png"; "/d.x/file" (the dot comes before the last slash) and
        // "a." (a trailing dot) both give "jpg".
        return dot > slash && dot < localPath.length() - 1 ? localPath.substring(dot + 1).toLowerCase(Locale.US) : "jpg";
    }

    private static String contentType(String extension) {
        // The match is exact; an unlisted extension such as "mov" is sent as
        // application/octet-stream.
        switch (extension) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
                return "image/png";
            case "gif":
                return "image/gif";
            case "webp":
                return "image/webp";
            case "mp4":
                return "video/mp4";
            case "aac":
                return "audio/aac";
            default:
                return "application/octet-stream";
        }
    }
}
