// Stand-in for the Bmob SDK's BmobException (not served).
package cn.bmob.v3.exception;

public class BmobException extends Exception {
    private final int errorCode;

    public BmobException(String msg) {
        this(-1, msg);
    }

    public BmobException(int code, String msg) {
        super(msg);
        errorCode = code;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
