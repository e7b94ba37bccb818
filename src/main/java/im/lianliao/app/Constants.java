/*
 * Collects the app's fixed values in one interface, so every field is implicitly public, static
 * and final and can be read as Constants.X without an instance. Most entries are string names
 * paired with a short note on the data they label, such as user profile fields, login and IM
 * tokens, stored passwords and screen flags. The rest are plain numbers: a password-update
 * interval, a scan code, a memory-check switch and three entry-point codes. Nothing here changes
 * at run time, so editing any value needs a rebuild.
 */
package im.lianliao.app;

/**
 * 存放以后APP可能使用到的常量信息，类似:接口地址、错误码、配置信息、资源信息等
 * <p>
 */
public interface Constants {
    String VERSION = "app_version"; //app版本
    String BaseUrl = "https://api.chat-app.example/";
    String TENCENT_BUGLY_APPID = "YOUR_BUGLY_APP_ID";

    String TRAINS_AUTHOR = "trains_author";//服务器分配账号密码

    /**
     * Ends with a space so that appending a token straight after it gives the "Bearer <token>"
     * form of an Authorization header value.
     */
    String AUTHOR_HEADER = "Bearer ";

    String NICK_NAME = "nick_name"; //用户昵称
    String USER_ID = "userid"; //用户ID
    String USER_HEAD = "user_head"; //用户头像
    String USER_SEX = "user_sex"; //用户性别
    String USER_HEIGHT = "user_height"; //用户身高
    String USER_BIRTH = "user_birth"; //用户生日
    String USER_LOCATION = "user_location"; //用户所在地
    String USER_AUTHOR = "user_auth"; //用户认证状态 (1, "等待认证"), (2, "取消认证(认证失败)"),(3, "已认证")
    String USER_SYMBOL = "user_symbol"; //用户星座
    String USER_PHONE = "user_phone"; //用户手机号
    String USER_MARRY = "user_marry"; //用户婚姻状态
    String USER_INFO = "user_info";
    String USER_AGE = "user_age";
    String USER_DEPOSIT = "user_deposit"; //用户是否交过保证金
    String USER_CASH = "user_cash"; //用户是否绑定过提现账号
    String USER_ALI_NICK_NAME = "user_ali_nickName"; //支付宝昵称
    String USER_ALI_UID = "user_ali_uid"; //支付宝账号 uid
    String USER_AUTH_NAME = "user_auth_name"; //认证姓名
    String USER_AUTH_NO = "user_auth_no";
    String USER_ASSIGN = "user_assign";//用户认证时服务器分配的随机码
    String USER_REGIST_LOGIN_TOKEN = "user_register_login_token";//注册时自动登录的本地APP Token，
    String USER_REGIST_IM_TOKEN = "user_register_im_token";// 注册时自动登录的本地IM Token

    String KEY_ACCOUNT = "user_account"; //账户登录的手机号
    String KEY_PASSWORD = "user_password"; //账户登录的密码
    String BIND_PLATFORM = "bind_platform";

    String INPUT_PHONE_NUM = "input_phone_num"; //输入框输入手机号码
    String INPUT_PASSWORD = "input_password"; //输入框输入密码

    String LOCAL_LOCATION = "local_location"; //定位位置
    String USER_HEIGHT_GONE = "user_height_gone"; //身高保密
    String USER_LOGIN_TIME = "user_logintime"; //用户登陆时间
    String USER_INFO_STATE = "user_info_state";

    String LOGIN_TOKEN = "loginToken"; //本地token map的key
    String IM_TOKEN = "imToken"; //im的token map的key

    String LOGIN_PWD = "user_pwd"; //本地存储登录密码
    String PAY_PWD = "pay_pwd"; //本地存储支付密码
    String IS_LOADED = "is_loaded"; //加载页面
    String IS_GET = "isGet";
    String IS_SECRET = "isSecret"; //直播间加密

    //官方团队
    String OFFICE_TEAM = "5ee7388956b481710c220823";
    //小助手团队
    String HELPER = "5ee72f3f92b28369e04c59e2";
    //客服
    String KE_FU = "5ee72e90df582157ba599f12";
    //关注团队
    String SUB_SCRIBE = "5ee716063930350c8b0becf6";

    String FILE_NAME = "WeiMoApp";
    String RED_PACKET_PAY = "red_packet_pay";
    /**
     * The limit is counted in seconds, so 60 here means one update per minute; a caller working in
     * milliseconds has to multiply by 1000.
     */
    int UPDATE_LAND_PWD_LIMIT_SECONDS = 60;//登录密码，更新时，间隔时长，允许每个60s更新一次

    String IS_FIRST = "is_first";

    String REFRESH_TEAM_AVATAR = "refresh_team_avatar";

    /**
     * 二维码
     */
    int SCANCODE = 0X0001;

    /**
     * Being a compile-time constant, any if-branch that tests it is compiled out while it stays
     * false, so turning it on needs a rebuild.
     */
    boolean test_memory = false;//内存检测开关

    /**
     * 从何处进入,1:动态广场,  2:同城  3:附近的人
     */
    int MOMENT = 1;
    /**
     * MOMENT, HOME_TOWN and NEAR hold the distinct values 1, 2 and 3, so one int tells the entry
     * points apart; a new source must take an unused value.
     */
    int HOME_TOWN = 2;
    int NEAR = 3;
}
