package app.sdk.core.commerce.upload.usertable;

/** The outcome of a user-table upload: the HTTP code (-1 without an answer) and the answer. */
public interface UserTableCallback {

    void OnUserTableSuccess(int code, String response);

    void OnUserTabelFailed(int code, String response);
}
