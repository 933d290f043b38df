/*
 * Stand-in chat server (replaces the real backend's error replies): an API failure with the HTTP
 * status and the fields of the SDK's ErrorResponse model ({"message", "error_type", "code"}).
 * The SDK's NetworkResponseCall turns any non-2xx reply whose body parses into ErrorApi(code), and
 * BaseRemoteDataSourceImpl regenerates the token and retries on 401; RemoteRepositoryDelegateImpl
 * maps 404 to NotFound, 500/502/504 to ErrorSystem, 503 to Maintenance and the rest to Unknown.
 */
package com.quavilio.stubs.chatserver;

final class ApiError extends RuntimeException {
    private final int status;
    private final String errorType;

    ApiError(int status, String errorType, String message) {
        super(message);
        this.status = status;
        this.errorType = errorType;
    }

    static ApiError unauthorized(String message) {
        return new ApiError(401, "unauthorized", message);
    }

    static ApiError notFound(String message) {
        return new ApiError(404, "not_found", message);
    }

    static ApiError invalid(String message) {
        return new ApiError(422, "validation_error", message);
    }

    static ApiError forbidden(String message) {
        return new ApiError(403, "forbidden", message);
    }

    int status() {
        return status;
    }

    String errorType() {
        return errorType;
    }

    /** Body in the SDK's ErrorResponse shape. */
    Json.Obj body() {
        return Json.obj()
                .with("message", getMessage())
                .with("error_type", errorType)
                .with("code", status);
    }
}
