package im.lianliao.app.entity;

/**
 * 实名认证的返回，data 是认证后的姓名和身份证号。
 */
public class Authen {

    private int code;
    private String msg;
    /**
     * Null when the response has no data; check it before reading the name or number.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String authenticationName;
        private String authenticationNo;

        public String getAuthenticationName() {
            return authenticationName;
        }

        public String getAuthenticationNo() {
            return authenticationNo;
        }
    }
}
