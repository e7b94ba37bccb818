package im.lianliao.app.entity;

/**
 * 修改用户资料的返回，data 是更新后的资料，与个人资料页的返回相同。
 */
public class User extends UserInfo {
}
