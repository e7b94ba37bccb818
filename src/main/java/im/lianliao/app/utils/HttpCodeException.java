/*
 * Unchecked exception for failed request results, whose message is either given directly or built
 * from a result code.
 */
package im.lianliao.app.utils;

/**
 * 自定义失败结果异常
 */

public class HttpCodeException extends RuntimeException {

    public static final int TYPE_0 = 0;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;

    private String message;
    private int type;

    public HttpCodeException(int resultCode, String errorMsg) {
        this(getExceptionMessage(resultCode, errorMsg));
    }

    public HttpCodeException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Code 3 prefixes a fixed string to the message, code 4 replaces it with "4", and 0 or any
     * other code keeps it unchanged.
     */
    private static String getExceptionMessage(int type, String msg) {
        String message = msg;
        switch (type) {
            case TYPE_0:
                message = msg;
                break;
            case TYPE_3:
                message = "weimo" + msg;
                break;
            case TYPE_4:
                message = "4";
                break;
        }
        return message;
    }
}
