/*
 * Collects the server base URL and the endpoint paths as interface constants for the networking
 * code. The base URL comes from a system property when the interface initializes; every path is a
 * string literal.
 */
package im.lianliao.app.retrofit;

public interface HttpUrls  {

    /**
     * Falls back to the built-in default when api.base.url is unset; because it is not a constant
     * expression, it is evaluated once at interface initialization rather than inlined.
     */
    String BaseUrl = System.getProperty("api.base.url", "https://api.acmechat.example/");

    String CHECK_CODE = "/account/checkcode";
    /**
     * Has no leading slash, unlike most entries; Retrofit resolves such a path under the base
     * URL's path, while a slash-prefixed path replaces that path.
     */
    String Login = "account/login";
    String CHECK_VERSION = "/variable/checkversion";
    String REDPACKET_TOTAL = "/user/RedpacketTotal";
    String REDPACKET_RECORD = "/user/RedpacketRecord";
    /**
     * Same path as WX_CHARGE; the services tell the two apart by the platform field and the
     * response type.
     */
    String ALI_CHARGE = "/pay/charge";
    String CHANGE_PAY_PWD = "/account/changePayPassword";
    String CHECK_PAY_PWD = "/account/checkpaypassword";
    String SEND_RED_PACKET = "/pay/redpacket";
    String CHECK_PWD = "/account/checkpassword";
    String CHANGE_PWD = "/account/changePassword";
    String CHECK_ID_CARD = "/account/checkIdcard";
    String FIND_PWD = "/account/findPassword";
    String AUTHENT = "/user/authentication";
    String REGISTER = "/account/register";
    String SEARCH_FRIEND = "/user/search";
    String WX_CHARGE = "/pay/charge";
    String WITH_DRAW_CASH = "/user/withdrawCash";
    String CASH_REC = "/user/cashRecord";
    /**
     * Shared by the Ali, cash and WeChat deposit-charge methods in MomeyService.
     */
    String DEP_CHARGER = "/pay/depositcharge";
    String DEP_REC = "/user/depositRecord";
    String DEP_TO_CASH = "/user/DepositToCash";
    String BlindDate = "user/blindDatelist";
    String Update_User = "/user/update";
    String Help = "/user/help";
    String USER_USER_DATA="/user/userdata1";
    String USER_DATA = "/user/userdata";
    String USER_MATCH = "/user/match";
    String COLLECT_ADD = "/collect/add";
    String COLLECT_LIST = "/collect/list";
    String OPEN_RED_PACKET = "/redpacket/redpacket";
    String GET_CODE = "/account/getCode";
    String REPORT_USER = "/report/report";
    String FORGET_PAY_PWD = "/account/findpayPassword";
    String PROTECT_USER = "/common/userblindstatus";
    String CASH = "/user/cash";
    String FORGET_LOGIN_PWD = "/account/findPassword1";
    String DEPOSIT = "/user/deposit";

}
