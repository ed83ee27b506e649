// Stand-in for the app's backend (the real one cannot be had): part of a small in-memory test server.
package stub.backend;

/**
 * A failed request, answered as the HTTP status plus {"code":status,"error":name,"message":...}.
 * The name is one of the app's ErrorCode constants (model/entity/ErrorCode).
 */
final class ApiError extends Exception {

    private static final long serialVersionUID = 1L;

    final int status;
    final String error;
    /** The body's code: the status, or one of the older screens' codes (1001-1302). */
    final int code;

    ApiError(int status, String error, String message) {
        this(status, status, error, message);
    }

    ApiError(int status, int code, String error, String message) {
        super(message);
        this.status = status;
        this.code = code;
        this.error = error;
    }

    /**
     * 403, not 401: the JDK's HttpURLConnection, which the app's Retrofit uses in the host, drops
     * the body of a 401 answer to a request that sends a body, and the app reads the error's name
     * from the body.
     */
    static ApiError auth() {
        return new ApiError(403, "AUTH_ERROR", "login token missing or not valid");
    }

    static ApiError args(String message) {
        return new ApiError(400, "ARGS_ERROR", message);
    }

    static ApiError notFound(String what) {
        return new ApiError(404, "NOT_FOUND", what + " not found");
    }

    static ApiError conflict(String message) {
        return new ApiError(409, "CONFLICT", message);
    }
}
