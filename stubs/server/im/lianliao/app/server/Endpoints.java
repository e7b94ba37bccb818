// Stand-in for the app server's endpoints (accounts, profile, privacy, passwords, wallet, red
// packets, favourites): each one does its work on AppServer's in-memory state.
package im.lianliao.app.server;

import com.google.gson.JsonElement;
import com.netease.nimlib.sdk.ImStandIn;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import im.lianliao.app.server.AppServer.Account;
import im.lianliao.app.server.AppServer.Refusal;
import im.lianliao.app.server.AppServer.Req;

/**
 * The endpoints the app's Retrofit services and its two raw OkHttp calls use. Each method answers
 * the envelope's {@code data} or throws a {@link Refusal}.
 */
final class Endpoints {

    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final Pattern PAY_PASSWORD = Pattern.compile("\\d{6}");
    private static final Pattern CHINESE_NAME = Pattern.compile("[\\u4e00-\\u9fa5·]{2,20}");
    private static final Pattern DATE = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2}).*");
    private static final long RED_PACKET_LIFETIME = 24 * 3600;
    private static final int LEDGER_PAGE = 20;
    private static final int DISCOVERY_PAGE = 10;

    private final AppServer server;

    Endpoints(AppServer server) {
        this.server = server;
    }

    /** A red packet: its shares still to grab, in cents. */
    static final class Packet {
        String id;
        String orderId;
        String sender;
        String groupId;
        int personal;
        int type;
        String title;
        long total;
        int num;
        final List<Long> shares = new ArrayList<>();
        Set<String> allowed;
        final List<Map<String, Object>> receivers = new ArrayList<>();
        long createdAt;
        long finishedAt = -1;
        boolean refunded;
    }

    Object handle(Req r) {
        switch (r.path) {
            // accounts
            case "/account/getCode": return getCode(r);
            case "/account/checkcode": return checkCode(r);
            case "/account/register": return register(r);
            case "/account/login": return login(r);
            case "/variable/checkversion": return checkVersion(r);
            // profile and privacy
            case "/user/userdata":
            case "/user/userdata1": return userBean(me(r));
            case "/user/update": return update(r);
            case "/user/privacy": return new LinkedHashMap<>(me(r).privacy);
            case "/user/privacyupdate": return privacyUpdate(r);
            case "/user/userprivacy": return userPrivacy(r);
            case "/common/userblindstatus": return blindStatus(r);
            case "/user/authentication": return authentication(r);
            case "/user/search": return search(r);
            case "/user/match": return match(r);
            case "/user/judgeblocked": return judgeBlocked(r);
            case "/user/blindDatelist": return blindDateList(r);
            case "/report/report": return report(r);
            // passwords
            case "/account/checkpassword": return checkPassword(r);
            case "/account/changePassword": return changePassword(r);
            case "/account/findPassword": return findPassword(r);
            case "/account/findPassword1": return findPassword1(r);
            case "/account/checkpaypassword": return checkPayPassword(r);
            case "/account/changePayPassword": return changePayPassword(r);
            case "/account/findpayPassword": return findPayPassword(r);
            case "/account/checkIdcard": return checkIdCard(r);
            // wallet
            case "/user/cash": return me(r).cash / 100.0;
            case "/user/deposit": return me(r).deposit / 100.0;
            case "/pay/charge": return charge(r, "cash");
            case "/pay/depositcharge": return charge(r, "deposit");
            case "/user/DepositToCash": return depositToCash(r);
            case "/user/withdrawCash": return withdrawCash(r);
            case "/user/cashRecord": return cashRecord(r);
            case "/user/depositRecord": return grouped(me(r).depositRecords);
            case "/account/infoStr": return aliInfoStr(r);
            case "/account/bindAli": return bindAli(r);
            case "/account/unbundAli": return unbindAli(r);
            // red packets
            case "/pay/redpacket": return sendRedPacket(r);
            case "/redpacket/order": return redPacketOrder(r);
            case "/redpacket/redpacket": return openRedPacket(r);
            case "/user/RedpacketTotal": return redPacketTotal(r);
            case "/user/RedpacketRecord": return redPacketRecord(r);
            // favourites
            case "/collect/add": return collectAdd(r);
            case "/collect/list": return new ArrayList<>(me(r).favourites);
            case "/collect/del": return collectDel(r);
            default:
                throw new Refusal(404, "接口不存在");
        }
    }

    // ---------------------------------------------------------------- accounts

    private Object getCode(Req r) {
        String phone = phone(r);
        String code = String.format("%04d", AppServer.randomInt(10000));
        server.smsCodes.put(phone, code);
        server.sentCodes.put(phone, code);
        // In this stub no SMS is sent. The code only goes to standard output, so a tester reads it
        // from the console and enters it in the app.
        System.out.println("[AppServer] SMS to " + phone + ": 验证码 " + code);
        return null;
    }

    private Object checkCode(Req r) {
        verifyCode(phone(r), r.get("code"), false);
        return null;
    }

    private Object register(Req r) {
        String phone = phone(r);
        if (server.accountByPhone(phone) != null) {
            throw refuse("该手机号已注册");
        }
        verifyCode(phone, r.get("code"), true);
        Account a = server.newAccount(phone);
        a.phonemodel = r.form.getOrDefault(" phonemodel", r.get("phonemodel"));
        return loginData(a);
    }

    private Object login(Req r) {
        String token = required(r, "token");
        int colon = token.indexOf(':');
        if (colon < 0) {
            throw refuse("参数错误");
        }
        String phone = token.substring(0, colon);
        String secret = token.substring(colon + 1);
        Account a = server.accountByPhone(phone);
        int type = intOf(r, "type", 4);
        if (type == 4) {
            if (a == null) {
                throw refuse("该手机号未注册");
            }
            if (a.password == null) {
                throw refuse("未设置登录密码，请使用验证码登录");
            }
            if (!a.password.equals(secret)) {
                throw refuse("账号或密码错误");
            }
        } else if (type == 1) {
            if (a == null) {
                throw refuse("该手机号未注册");
            }
            verifyCode(phone, secret, true);
        } else {
            throw refuse("不支持的登录方式");
        }
        if (r.get("phonemodel") != null) {
            a.phonemodel = r.get("phonemodel");
        }
        return loginData(a);
    }

    private Map<String, Object> loginData(Account a) {
        a.loginTime = AppServer.now();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("loginToken", server.issueToken(a));
        data.put("imToken", a.imToken);
        data.put("serverTime", AppServer.now());
        data.put("remoteDataVersion", String.valueOf(a.dataVersion));
        Map<String, Object> platforms = new LinkedHashMap<>();
        platforms.put("bindMobilephone", 1);
        data.put("platforms", platforms);
        data.put("user", userBean(a));
        return data;
    }

    private Object checkVersion(Req r) {
        String version = r.get("version");
        Map<String, Object> data = new LinkedHashMap<>();
        boolean older = server.latestVersion != null && compareVersions(version == null ? "" : version, server.latestVersion) < 0;
        data.put("isupdate", older ? 1 : 0);
        data.put("version", server.latestVersion);
        return data;
    }

    // ---------------------------------------------------------------- profile and privacy

    private Object update(Req r) {
        Account a = me(r);
        Map<String, String> f = new HashMap<>(r.form);
        if (r.json != null) {
            for (Map.Entry<String, JsonElement> e : r.json.entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    f.put(e.getKey(), e.getValue().getAsString());
                }
            }
        }
        if (f.get("nickname") != null) {
            if (f.get("nickname").trim().isEmpty()) {
                throw refuse("昵称不能为空");
            }
            a.nickname = f.get("nickname").trim();
        }
        if (f.get("avatar") != null && !f.get("avatar").isEmpty()) {
            a.avatar = f.get("avatar");
        }
        if (f.get("sign") != null) {
            a.sign = f.get("sign");
        }
        if (f.get("marital") != null && !f.get("marital").isEmpty()) {
            a.marital = f.get("marital");
        }
        int height = parseInt(f.get("height"), 0);
        if (height > 0) {
            a.height = height;
        }
        // Gender and birth date are set once, when the profile is completed.
        int gender = parseInt(f.get("gender"), 0);
        if (a.gender == 0 && (gender == 1 || gender == 2)) {
            a.gender = gender;
        }
        if ((a.birthAt == null || a.birthAt.isEmpty()) && f.get("birthAt") != null && birthDate(f.get("birthAt")) != null) {
            a.birthAt = f.get("birthAt");
        }
        a.dataVersion++;
        server.syncIm(a);
        return userBean(a);
    }

    private Object privacyUpdate(Req r) {
        Account a = me(r);
        for (String key : a.privacy.keySet()) {
            if (r.get(key) != null) {
                int value = intOf(r, key, 0);
                if (value != 1 && value != 2) {
                    throw refuse("参数错误");
                }
                a.privacy.put(key, value);
            }
        }
        return null;
    }

    private Object userPrivacy(Req r) {
        me(r);
        Account other = server.accounts.get(r.get("userId"));
        if (other == null && r.get("mobilephone") != null) {
            other = server.accountByPhone(r.get("mobilephone"));
        }
        if (other == null && r.get("symbol") != null) {
            other = server.bySymbol(r.get("symbol"));
        }
        if (other == null) {
            throw refuse("用户不存在");
        }
        return new LinkedHashMap<>(other.privacy);
    }

    private Object blindStatus(Req r) {
        Account a = me(r);
        int status = intOf(r, "userblindstatus", -1);
        if (status != 0 && status != 1) {
            throw refuse("参数错误");
        }
        a.userblindstatus = status;
        return userBean(a);
    }

    private Object authentication(Req r) {
        Account a = me(r);
        String name = required(r, "authenticationName").trim();
        String no = required(r, "authenticationNo").trim().toUpperCase();
        if (a.authentication == 2) {
            throw refuse("您已完成实名认证");
        }
        if (!CHINESE_NAME.matcher(name).matches()) {
            throw refuse("请输入正确的真实姓名");
        }
        if (!validIdCard(no)) {
            throw refuse("身份证号码格式不正确");
        }
        for (Account other : server.accounts.values()) {
            if (other != a && other.authentication == 2 && no.equals(other.authenticationNo)) {
                throw refuse("该身份证号已被其他账号认证");
            }
        }
        a.authenticationName = name;
        a.authenticationNo = no;
        a.authentication = 2;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("authenticationName", name);
        data.put("authenticationNo", no);
        data.put("authentication", 2);
        return data;
    }

    private Object search(Req r) {
        me(r);
        String keyword = required(r, "keyword").trim();
        for (Account a : server.accounts.values()) {
            boolean byPhone = a.phone.equals(keyword) && a.privacy.get("allow_mobile_search") == 2;
            boolean bySymbol = a.symbol.equals(keyword) && a.privacy.get("allow_symbol_search") == 2;
            if (byPhone || bySymbol || a.id.equals(keyword)) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("_id", a.id);
                data.put("nickname", a.nickname);
                data.put("avatar", a.avatar);
                data.put("symbol", a.symbol);
                return data;
            }
        }
        return null;
    }

    private Object match(Req r) {
        Account me = me(r);
        Set<String> phones = new HashSet<>(split(r.get("mobilephone")));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Account a : server.accounts.values()) {
            if (a != me && phones.contains(a.phone) && a.privacy.get("allow_mobile_search") == 2) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("_id", a.id);
                m.put("nickname", a.nickname);
                m.put("avatar", a.avatar);
                m.put("mobilephone", a.phone);
                list.add(m);
            }
        }
        return list;
    }

    /** Of the given accounts, those that may be put into a group (allow_join_group not off). */
    private Object judgeBlocked(Req r) {
        me(r);
        List<String> unblock = new ArrayList<>();
        List<String> blocked = new ArrayList<>();
        for (String id : split(r.get("ids"))) {
            Account a = server.accounts.get(id);
            if (a != null && a.privacy.get("allow_join_group") != 1) {
                unblock.add(id);
            } else {
                blocked.add(id);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("unblock", unblock);
        data.put("blocked", blocked);
        return data;
    }

    /** Discovery: type 1 latest logins, 2 newest accounts, 3 nearest; paged by row offset. */
    private Object blindDateList(Req r) {
        Account me = me(r);
        String location = r.get("location");
        if (location != null && coordinates(location) != null) {
            me.location = location;
        }
        int type = intOf(r, "type", 1);
        int offset = Math.max(0, intOf(r, "offset", 0));
        List<Account> people = new ArrayList<>();
        for (Account a : server.accounts.values()) {
            if (a != me && a.userblindstatus != 0 && complete(a)) {
                people.add(a);
            }
        }
        if (type == 3) {
            people.sort(Comparator.comparingDouble(a -> {
                Double km = distanceKm(me.location, a.location);
                return km == null ? Double.MAX_VALUE : km;
            }));
        } else if (type == 2) {
            people.sort(Comparator.comparingLong((Account a) -> a.createdAt).reversed());
        } else {
            people.sort(Comparator.comparingLong((Account a) -> a.loginTime).reversed());
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = offset; i < people.size() && i < offset + DISCOVERY_PAGE; i++) {
            Account a = people.get(i);
            LocalDate birth = birthDate(a.birthAt);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("_id", a.id);
            m.put("avatar", a.avatar);
            m.put("nickname", a.nickname);
            m.put("gender", a.gender);
            m.put("height", a.height);
            m.put("sign", a.sign);
            m.put("birthAt", a.birthAt);
            Double km = distanceKm(me.location, a.location);
            m.put("distance", km == null ? "未知" : String.format("%.1fkm", km));
            m.put("constellation", birth == null ? "" : constellation(birth));
            m.put("zodiac", birth == null ? "" : String.valueOf("猴鸡狗猪鼠牛虎兔龙蛇马羊".charAt(birth.getYear() % 12)));
            m.put("loginTime", elapsed(a.loginTime == 0 ? a.createdAt : a.loginTime));
            list.add(m);
        }
        return list;
    }

    private Object report(Req r) {
        Account me = me(r);
        if (r.form.isEmpty()) {
            throw refuse("请填写举报内容");
        }
        Map<String, Object> report = new LinkedHashMap<>(r.form);
        report.put("reporter", me.id);
        report.put("createdAt", AppServer.now());
        server.reports.add(report);
        return null;
    }

    // ---------------------------------------------------------------- passwords

    private Object checkPassword(Req r) {
        Account a = me(r);
        if (a.password == null || !a.password.equals(r.get("password"))) {
            throw refuse("密码错误");
        }
        return null;
    }

    private Object changePassword(Req r) {
        Account a = me(r);
        String newPassword = required(r, "newPassword");
        String old = r.form.getOrDefault("oldPassword", "");
        if (a.password == null ? !old.isEmpty() : !a.password.equals(old)) {
            throw refuse("原密码错误");
        }
        a.password = newPassword;
        return null;
    }

    private Object findPassword(Req r) {
        String phone = phone(r);
        Account a = server.accountByPhone(phone);
        if (a == null) {
            throw refuse("该手机号未注册");
        }
        String password = required(r, "password");
        verifyCode(phone, r.get("code"), true);
        a.password = password;
        return null;
    }

    private Object findPassword1(Req r) {
        Account a = me(r);
        if (!a.phone.equals(r.get("mobilephone"))) {
            throw refuse("手机号与当前账号不一致");
        }
        a.password = required(r, "password");
        return null;
    }

    private Object checkPayPassword(Req r) {
        Account a = me(r);
        if (a.payPassword == null) {
            throw refuse("您还未设置支付密码");
        }
        if (!a.payPassword.equals(r.get("paypassword"))) {
            throw refuse("支付密码错误");
        }
        return null;
    }

    private Object changePayPassword(Req r) {
        Account a = me(r);
        String newPassword = r.form.getOrDefault("newpayPassword", "");
        if (!PAY_PASSWORD.matcher(newPassword).matches()) {
            throw refuse("支付密码须为6位数字");
        }
        if (a.payPassword != null) {
            if (!a.payPassword.equals(r.get("oldpayPassword"))) {
                throw refuse("原支付密码错误");
            }
        } else {
            verifyCode(a.phone, r.get("code"), true);
        }
        a.payPassword = newPassword;
        return null;
    }

    private Object findPayPassword(Req r) {
        Account a = me(r);
        checkIdCard(a, r.get("authenticationNo"));
        String newPassword = r.form.getOrDefault("paypassword", "");
        if (!PAY_PASSWORD.matcher(newPassword).matches()) {
            throw refuse("支付密码须为6位数字");
        }
        verifyCode(a.phone, r.get("code"), true);
        a.payPassword = newPassword;
        return null;
    }

    private Object checkIdCard(Req r) {
        checkIdCard(me(r), r.get("idcard"));
        return null;
    }

    private void checkIdCard(Account a, String idNo) {
        if (a.authentication != 2) {
            throw refuse("请先完成实名认证");
        }
        if (idNo == null || !a.authenticationNo.equalsIgnoreCase(idNo.trim())) {
            throw refuse("身份证号码不正确");
        }
    }

    // ---------------------------------------------------------------- wallet

    /**
     * Top-up of cash or deposit: WeChat (1) and Alipay (2) create an order that the payment
     * provider's stand-in never pays; balance (3, deposit only) moves cash to the deposit.
     */
    private Object charge(Req r, String kind) {
        Account a = me(r);
        long amount = amount(r, "amount");
        int platform = intOf(r, "platform", 0);
        Map<String, Object> data = new LinkedHashMap<>();
        if (platform == 3 && kind.equals("deposit")) {
            if (amount > a.cash) {
                throw refuse("余额不足");
            }
            a.cash -= amount;
            a.deposit += amount;
            a.cashRecords.add(0, record(-amount, a.cash, "转入保证金", 6, ""));
            a.depositRecords.add(0, record(amount, a.deposit, "余额转入", 6, ""));
            data.put("cash", a.cash / 100.0);
            data.put("deposit", a.deposit / 100.0);
            return data;
        }
        if (platform != 1 && platform != 2) {
            throw refuse("不支持的支付方式");
        }
        String orderId = AppServer.newId();
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderId", orderId);
        order.put("account", a.id);
        order.put("kind", kind);
        order.put("platform", platform);
        order.put("amount", amount / 100.0);
        order.put("paid", false);
        order.put("createdAt", AppServer.now());
        server.orders.add(order);
        String subject = kind.equals("cash") ? "余额充值" : "保证金充值";
        if (platform == 2) {
            data.put("alipayRequestString", "out_trade_no=" + orderId + "&total_amount="
                    + yuan(amount) + "&subject=" + subject);
        } else {
            Map<String, Object> wx = new LinkedHashMap<>();
            wx.put("prepayid", "wx" + orderId);
            wx.put("noncestr", AppServer.newId());
            wx.put("timestamp", String.valueOf(AppServer.now()));
            data.put("wxRequest", wx);
        }
        data.put("orderId", orderId);
        return data;
    }

    private Object depositToCash(Req r) {
        Account a = me(r);
        long amount = amount(r, "cash");
        if (amount > a.deposit) {
            throw refuse("保证金余额不足");
        }
        a.deposit -= amount;
        a.cash += amount;
        a.depositRecords.add(0, record(-amount, a.deposit, "退保到余额", 7, ""));
        a.cashRecords.add(0, record(amount, a.cash, "保证金转入", 7, ""));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("cash", a.cash / 100.0);
        data.put("deposit", a.deposit / 100.0);
        return data;
    }

    private Object withdrawCash(Req r) {
        Account a = me(r);
        if (a.aliUid == null) {
            throw refuse("请先绑定支付宝账号");
        }
        if (!a.aliUid.equals(r.get("account"))) {
            throw refuse("提现账号与绑定的支付宝账号不一致");
        }
        long amount = amount(r, "cash");
        if (amount > a.cash) {
            throw refuse("余额不足");
        }
        a.cash -= amount;
        a.cashRecords.add(0, record(-amount, a.cash, "提现到支付宝", 2, ""));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("cash", a.cash / 100.0);
        return data;
    }

    /** The page of the cash ledger after the record {@code offset}, grouped by month; [] at the end. */
    private Object cashRecord(Req r) {
        List<Map<String, Object>> all = me(r).cashRecords;
        String offset = r.form.getOrDefault("offset", "");
        int start = offset.isEmpty() ? 0 : all.size();
        for (int i = 0; i < all.size() && !offset.isEmpty(); i++) {
            if (offset.equals(all.get(i).get("_id"))) {
                start = i + 1;
            }
        }
        List<Map<String, Object>> page = all.subList(Math.min(start, all.size()), Math.min(start + LEDGER_PAGE, all.size()));
        return page.isEmpty() ? new ArrayList<>() : grouped(page);
    }

    private static Map<String, List<Map<String, Object>>> grouped(List<Map<String, Object>> records) {
        Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
        for (Map<String, Object> rec : records) {
            LocalDate day = Instant.ofEpochSecond((Long) rec.get("createdAt")).atZone(ZoneId.systemDefault()).toLocalDate();
            String key = String.format("%d-%02d", day.getYear(), day.getMonthValue());
            groups.computeIfAbsent(key, k -> new ArrayList<>()).add(rec);
        }
        return groups;
    }

    static Map<String, Object> record(long cents, long balance, String title, int type, String dateId) {
        Map<String, Object> rec = new LinkedHashMap<>();
        rec.put("_id", AppServer.newId());
        rec.put("cash", cents / 100.0);
        rec.put("balance", balance / 100.0);
        rec.put("createdAt", AppServer.now());
        rec.put("title", title);
        rec.put("type", type);
        rec.put("dateId", dateId);
        return rec;
    }

    private Object aliInfoStr(Req r) {
        Account a = me(r);
        return "apiname=com.alipay.account.auth&method=alipay.open.auth.sdk.code.get&app_id=lianliao"
                + "&biz_type=openservice&product_id=APP_FAST_LOGIN&scope=kuaijie&auth_type=AUTHACCOUNT"
                + "&target_id=" + a.id + AppServer.randomInt(1000000);
    }

    /** The auth code stands for Alipay's answer; its uid is derived from the code. */
    private Object bindAli(Req r) {
        Account a = me(r);
        String authCode = required(r, "authCode");
        a.aliUid = String.format("2088%012d", Math.abs((long) authCode.hashCode()) % 1000000000000L);
        a.aliNickname = "支付宝用户" + a.aliUid.substring(a.aliUid.length() - 4);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("aliUid", a.aliUid);
        data.put("aliNickname", a.aliNickname);
        return data;
    }

    private Object unbindAli(Req r) {
        Account a = me(r);
        if (a.aliUid == null) {
            throw refuse("您还未绑定支付宝账号");
        }
        a.aliUid = null;
        a.aliNickname = null;
        return null;
    }

    // ---------------------------------------------------------------- red packets

    private Object sendRedPacket(Req r) {
        Account a = me(r);
        if (intOf(r, "platform", 3) != 3) {
            throw refuse("不支持的支付方式");
        }
        if (a.payPassword == null) {
            throw refuse("请先设置支付密码");
        }
        if (!a.payPassword.equals(r.get("paypassword"))) {
            throw refuse("支付密码错误");
        }
        int num = intOf(r, "redpacketNum", 0);
        if (num < 1) {
            throw refuse("请输入红包个数");
        }
        long money = amount(r, "redpacketMoney");
        int type = intOf(r, "type", 2);
        // Fixed packets (type 2) give everyone the amount; random ones (type 1) share it.
        long total = type == 1 ? money : money * num;
        if (total < num) {
            throw refuse("单个红包金额不能少于0.01元");
        }
        if (total > a.cash) {
            throw refuse("余额不足");
        }
        Packet p = new Packet();
        p.personal = intOf(r, "personal", 0);
        List<String> auth = split(r.get("auth"));
        if (p.personal == 1) {
            if (auth.isEmpty() || !server.accounts.containsKey(auth.get(0))) {
                throw refuse("红包接收人不存在");
            }
            p.allowed = new HashSet<>(auth.subList(0, 1));
        } else {
            p.groupId = required(r, "groupId");
            p.allowed = auth.isEmpty() ? null : new HashSet<>(auth);
        }
        p.id = AppServer.newId();
        p.orderId = AppServer.newId();
        p.sender = a.id;
        p.type = type;
        p.num = num;
        p.total = total;
        p.title = r.form.getOrDefault("redpacketTitle", "恭喜发财 大吉大利");
        p.createdAt = AppServer.now();
        long left = total;
        for (int i = num; i > 0; i--) {
            long share = type == 1 && i > 1 ? 1 + AppServer.randomInt((int) Math.max(1, left / i * 2 - 1)) : left / i;
            share = Math.min(share, left - (i - 1));
            p.shares.add(share);
            left -= share;
        }
        server.packets.put(p.id, p);
        a.cash -= total;
        a.cashRecords.add(0, record(-total, a.cash, "发出红包", 3, p.id));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("balance", a.cash / 100.0);
        data.put("orderId", p.orderId);
        return data;
    }

    private Object redPacketOrder(Req r) {
        Account a = me(r);
        for (Packet p : server.packets.values()) {
            if (p.orderId.equals(r.get("orderId")) && p.sender.equals(a.id)) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("orderId", p.orderId);
                data.put("redpacketId", p.id);
                return data;
            }
        }
        throw refuse("订单不存在");
    }

    /** open 0 reads the packet; open 1 grabs a share for the caller and tells the sender. */
    private Object openRedPacket(Req r) {
        Account a = me(r);
        expireRedPackets();
        Packet p = server.packets.get(r.get("redpacketId"));
        if (p == null) {
            throw refuse("红包不存在");
        }
        if (intOf(r, "open", 0) == 1) {
            for (Map<String, Object> g : p.receivers) {
                if (a.id.equals(g.get("_id"))) {
                    throw refuse("你已经领取过该红包");
                }
            }
            if (p.allowed != null && !p.allowed.contains(a.id)) {
                throw refuse("这是专属红包，你不能领取");
            }
            if (p.refunded) {
                throw refuse("红包已过期");
            }
            if (p.shares.isEmpty()) {
                throw refuse("手慢了，红包已被领完");
            }
            long share = p.shares.remove(AppServer.randomInt(p.shares.size()));
            a.cash += share;
            a.cashRecords.add(0, record(share, a.cash, "领取红包", 4, p.id));
            Map<String, Object> receiver = new LinkedHashMap<>();
            receiver.put("_id", a.id);
            receiver.put("nickname", a.nickname);
            receiver.put("avatar", a.avatar);
            receiver.put("cash", share / 100.0);
            receiver.put("createdAt", AppServer.now());
            p.receivers.add(receiver);
            Map<String, Object> grab = new LinkedHashMap<>();
            grab.put("_id", AppServer.newId());
            grab.put("account", a.id);
            grab.put("packet", p.id);
            grab.put("cash", share);
            grab.put("createdAt", AppServer.now());
            server.grabs.add(0, grab);
            if (p.shares.isEmpty()) {
                p.finishedAt = AppServer.now();
            }
            if (!a.id.equals(p.sender)) {
                Map<String, Object> note = new LinkedHashMap<>();
                note.put("id", 2);
                note.put("content", (a.nickname == null ? a.phone : a.nickname) + "领取了你的红包");
                note.put("redpacketId", p.id);
                ImStandIn.sendCustomNotification(a.id, p.sender, server.gson.toJson(note));
            }
        }
        return packetData(p);
    }

    private Map<String, Object> packetData(Packet p) {
        Account sender = server.accounts.get(p.sender);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("_id", sender.id);
        user.put("nickname", sender.nickname);
        user.put("avatar", sender.avatar);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("_id", p.id);
        data.put("user", user);
        data.put("title", p.title);
        data.put("groupId", p.groupId == null ? "" : p.groupId);
        data.put("personal", p.personal);
        data.put("type", p.type);
        data.put("num", p.num);
        data.put("getNum", p.receivers.size());
        data.put("money", p.total / 100.0);
        data.put("isFinish", p.shares.isEmpty());
        data.put("finishTime", p.finishedAt < 0 ? -1 : (int) (p.finishedAt - p.createdAt));
        data.put("isRefund", p.refunded ? 1 : 0);
        data.put("createdAt", p.createdAt);
        data.put("receiver", new ArrayList<>(p.receivers));
        return data;
    }

    /** Packets not all taken after a day go back to their sender. */
    private void expireRedPackets() {
        long now = AppServer.now();
        for (Packet p : server.packets.values()) {
            if (!p.refunded && !p.shares.isEmpty() && now - p.createdAt >= RED_PACKET_LIFETIME) {
                long left = 0;
                for (long share : p.shares) {
                    left += share;
                }
                p.shares.clear();
                p.refunded = true;
                Account sender = server.accounts.get(p.sender);
                sender.cash += left;
                sender.cashRecords.add(0, record(left, sender.cash, "红包退款", 5, p.id));
            }
        }
    }

    private Object redPacketTotal(Req r) {
        Account a = me(r);
        expireRedPackets();
        long sum = 0;
        int number = 0;
        for (Map<String, Object> row : redPacketRows(a, intOf(r, "redpacketType", 0))) {
            sum += (Long) row.remove("cents");
            number++;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("totalamount", sum / 100.0);
        data.put("number", number);
        return data;
    }

    private Object redPacketRecord(Req r) {
        Account a = me(r);
        expireRedPackets();
        List<Map<String, Object>> rows = redPacketRows(a, intOf(r, "redpacketType", 0));
        String offset = r.form.getOrDefault("offset", "");
        int start = offset.isEmpty() ? 0 : rows.size();
        for (int i = 0; i < rows.size() && !offset.isEmpty(); i++) {
            if (offset.equals(rows.get(i).get("_id"))) {
                start = i + 1;
            }
        }
        int count = Math.max(1, intOf(r, "count", 15));
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = start; i < rows.size() && i < start + count; i++) {
            rows.get(i).remove("cents");
            page.add(rows.get(i));
        }
        return page;
    }

    /** Sent (1) or received (2) red packets of the account, newest first. */
    private List<Map<String, Object>> redPacketRows(Account a, int direction) {
        List<Map<String, Object>> rows = new ArrayList<>();
        if (direction == 1) {
            List<Packet> sent = new ArrayList<>(server.packets.values());
            for (int i = sent.size() - 1; i >= 0; i--) {
                Packet p = sent.get(i);
                if (p.sender.equals(a.id)) {
                    rows.add(packetRow(p, p.id, p.total, p.createdAt));
                }
            }
        } else if (direction == 2) {
            for (Map<String, Object> g : server.grabs) {
                if (a.id.equals(g.get("account"))) {
                    rows.add(packetRow(server.packets.get(g.get("packet")), (String) g.get("_id"),
                            (Long) g.get("cash"), (Long) g.get("createdAt")));
                }
            }
        } else {
            throw refuse("参数错误");
        }
        return rows;
    }

    private static Map<String, Object> packetRow(Packet p, String id, long cents, long createdAt) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("_id", id);
        row.put("data", p.id);
        row.put("groupId", p.groupId == null ? "" : p.groupId);
        row.put("redpacketowner", p.sender);
        row.put("createdAt", createdAt);
        row.put("cash", cents / 100.0);
        row.put("cents", cents);
        row.put("redpackettype", p.type);
        row.put("isRefund", p.refunded ? 1 : 0);
        row.put("receiveNum", p.receivers.size());
        row.put("num", p.num);
        return row;
    }

    // ---------------------------------------------------------------- favourites

    private Object collectAdd(Req r) {
        Account a = me(r);
        int type = intOf(r, "type", 0);
        String text = r.get("text");
        String address = r.get("netaddress");
        if ((text == null || text.isEmpty()) && (address == null || address.isEmpty())) {
            throw refuse("收藏内容不能为空");
        }
        Map<String, Object> fav = new LinkedHashMap<>();
        fav.put("_id", AppServer.newId());
        fav.put("type", type);
        fav.put("fromId", r.get("fromId"));
        fav.put("text", text);
        fav.put("netaddress", address);
        fav.put("seconds", r.get("seconds"));
        fav.put("createdAt", AppServer.now());
        a.favourites.add(0, fav);
        return null;
    }

    private Object collectDel(Req r) {
        Account a = me(r);
        String id = required(r, "_id");
        if (!a.favourites.removeIf(f -> id.equals(f.get("_id")))) {
            throw refuse("收藏不存在");
        }
        return null;
    }

    // ---------------------------------------------------------------- helpers

    /** The profile as every user-shaped answer carries it (login, userdata, update, ...). */
    static Map<String, Object> userBean(Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("_id", a.id);
        m.put("nickname", a.nickname);
        m.put("mobilephone", a.phone);
        m.put("avatar", a.avatar);
        m.put("sign", a.sign);
        m.put("symbol", a.symbol);
        m.put("location", a.location);
        m.put("birthAt", a.birthAt);
        m.put("gender", a.gender);
        m.put("height", a.height);
        m.put("marital", a.marital);
        LocalDate birth = birthDate(a.birthAt);
        m.put("age", birth == null ? 0 : Period.between(birth, LocalDate.now()).getYears());
        m.put("authentication", a.authentication);
        m.put("authenticationName", a.authenticationName);
        m.put("authenticationNo", a.authenticationNo);
        m.put("aliUid", a.aliUid);
        m.put("aliNickname", a.aliNickname);
        m.put("userblindstatus", a.userblindstatus);
        m.put("loginTime", a.loginTime);
        m.put("password", a.password == null ? 0 : 1);
        m.put("paypassword", a.payPassword == null ? 0 : 1);
        m.put("cash", a.cash / 100.0);
        m.put("deposit", a.deposit / 100.0);
        return m;
    }

    private static Account me(Req r) {
        if (r.me == null) {
            throw new Refusal(1001, "登录已过期，请重新登录");
        }
        return r.me;
    }

    private static Refusal refuse(String msg) {
        return new Refusal(400, msg);
    }

    private static String required(Req r, String name) {
        String value = r.get(name);
        if (value == null || value.isEmpty()) {
            throw refuse("参数错误");
        }
        return value;
    }

    private static String phone(Req r) {
        String phone = r.get("mobilephone");
        if (phone == null || !PHONE.matcher(phone.trim()).matches()) {
            throw refuse("请输入正确的手机号");
        }
        return phone.trim();
    }

    private void verifyCode(String phone, String code, boolean use) {
        String sent = server.smsCodes.get(phone);
        if (sent == null) {
            throw refuse("请先获取验证码");
        }
        if (!sent.equals(code == null ? null : code.trim())) {
            throw refuse("验证码错误");
        }
        if (use) {
            server.smsCodes.remove(phone);
        }
    }

    private static int intOf(Req r, String name, int def) {
        String value = r.get(name);
        if (value == null || value.isEmpty()) {
            return def;
        }
        try {
            return new BigDecimal(value.trim()).intValueExact();
        } catch (ArithmeticException | NumberFormatException e) {
            throw refuse("参数错误");
        }
    }

    private static int parseInt(String value, int def) {
        try {
            return value == null ? def : new BigDecimal(value.trim()).intValue();
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A positive amount in yuan, read as cents. */
    private static long amount(Req r, String name) {
        try {
            long cents = new BigDecimal(r.get(name).trim()).movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValueExact();
            if (cents > 0) {
                return cents;
            }
        } catch (RuntimeException e) {
            // falls through to the refusal
        }
        throw refuse("请输入正确的金额");
    }

    static long cents(double yuan) {
        return BigDecimal.valueOf(yuan).movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValueExact();
    }

    private static String yuan(long cents) {
        return BigDecimal.valueOf(cents).movePointLeft(2).toPlainString();
    }

    private static List<String> split(String joined) {
        List<String> list = new ArrayList<>();
        if (joined != null) {
            for (String part : joined.split("[,;\\s]+")) {
                if (!part.isEmpty()) {
                    list.add(part);
                }
            }
        }
        return list;
    }

    private static boolean complete(Account a) {
        return a.nickname != null && !a.nickname.isEmpty() && a.marital != null && !a.marital.isEmpty()
                && a.height != 0 && a.gender != 0;
    }

    /** A birth date given as yyyy-MM-dd or as a timestamp (seconds or milliseconds). */
    static LocalDate birthDate(String value) {
        if (value == null) {
            return null;
        }
        try {
            Matcher m = DATE.matcher(value.trim());
            if (m.matches()) {
                return LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
            }
            long t = Long.parseLong(value.trim());
            return Instant.ofEpochMilli(t > 100000000000L ? t : t * 1000).atZone(ZoneId.systemDefault()).toLocalDate();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String constellation(LocalDate d) {
        String names = "摩羯水瓶双鱼白羊金牛双子巨蟹狮子处女天秤天蝎射手摩羯";
        int[] starts = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        int month = d.getMonthValue();
        int i = d.getDayOfMonth() < starts[month - 1] ? month - 1 : month;
        return names.substring(i * 2, i * 2 + 2) + "座";
    }

    private static String elapsed(long since) {
        long seconds = Math.max(0, AppServer.now() - since);
        if (seconds < 60) {
            return "刚刚";
        } else if (seconds < 3600) {
            return seconds / 60 + "分钟前";
        } else if (seconds < 86400) {
            return seconds / 3600 + "小时前";
        }
        return seconds / 86400 + "天前";
    }

    private static double[] coordinates(String location) {
        if (location == null) {
            return null;
        }
        String[] parts = location.split(",");
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            return lat == 0 && lng == 0 ? null : new double[]{lat, lng};
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Double distanceKm(String from, String to) {
        double[] a = coordinates(from);
        double[] b = coordinates(to);
        if (a == null || b == null) {
            return null;
        }
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a[0]))
                * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    /** An 18-character mainland ID number with a valid check character. */
    private static boolean validIdCard(String no) {
        if (!no.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (no.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == no.charAt(17);
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseInt(x[i].replaceAll("\\D", "").isEmpty() ? "0" : x[i].replaceAll("\\D", ""), 0) : 0;
            int q = i < y.length ? parseInt(y[i].replaceAll("\\D", "").isEmpty() ? "0" : y[i].replaceAll("\\D", ""), 0) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }
}
