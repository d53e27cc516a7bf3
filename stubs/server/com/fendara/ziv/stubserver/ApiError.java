// Stands in for the app's backend (stubs/server): a refusal, answered as NetResult {code, msg}.
package com.fendara.ziv.stubserver;

public class ApiError extends RuntimeException {
    final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    /** A refusal with the generic failure code and the message the screen shows. */
    public static ApiError fail(String msg) {
        return new ApiError(StubServer.FAIL, msg);
    }
}
