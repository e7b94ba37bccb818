/*
 * Write-only request body: five private fields with setters and no getters.
 */
package im.lianliao.app.entity;

/**
 * 修改用户资料时以 JSON 发送的请求体，没设的字段不发送。
 */
public class UpdateUserBean {

    private String sign;
    /**
     * A boxed Integer rather than int, so an unset height stays null like the string fields
     * instead of becoming 0.
     */
    private Integer height;
    private String marital;
    private String nickname;
    private String avatar;

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setMarital(String marital) {
        this.marital = marital;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
