/*
 * Drives the wallet screens through the app's own UI and checks both what they show and what
 * Harness.SERVER holds: balances, orders and ledger entries. Each test calls account() first to
 * create a fresh account with the wanted cash and deposit, then wallet() to sign in and open the
 * wallet from the me tab. The id and phone fields carry that account between the two calls, so
 * account() must run before wallet(). Toast checks compare ShadowToast.shownToastCount with a
 * baseline taken beforehand, so each wait targets exactly the next toast rather than an older one
 * with the same text.
 */
package im.lianliao.app;

import static im.lianliao.app.Harness.SERVER;
import static im.lianliao.app.Harness.click;
import static im.lianliao.app.Harness.next;
import static im.lianliao.app.Harness.text;
import static im.lianliao.app.Harness.type;
import static im.lianliao.app.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import im.lianliao.app.activity.home.NewHomeActivity;
import im.lianliao.app.activity.pay.AliInfoActivity;
import im.lianliao.app.activity.pay.BackMoneyActivity;
import im.lianliao.app.activity.pay.ChargePayActivity;
import im.lianliao.app.activity.pay.DepositActivity;
import im.lianliao.app.activity.pay.MoneyDetailActivity;
import im.lianliao.app.activity.pay.MoneyPackageActivity;
import im.lianliao.app.fragment.money.ChargeToCashFragment;
import im.lianliao.app.fragment.money.ChargeToDepositFragment;
import im.lianliao.app.fragment.money.DetailCashFragment;
import im.lianliao.app.fragment.money.DetailDepositFragment;
import im.lianliao.app.redpacket.RedPacketActivity;

/** Wallet jobs (issue 10), from the me tab's 钱包 on the server replacement and the billing stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Server id of the current test's account, set by account() and used for every SERVER lookup.
     */
    private String id;
    /**
     * Sign-in number set by account() and read by wallet().
     */
    private String phone;

    /**
     * Amounts of zero or less are not sent to the server at all, so account(0, 8) makes only a
     * deposit call.
     */
    private String account(double cash, double deposit) {
        phone = Harness.newPhone();
        id = SERVER.createAccount(phone, "pass123", "钱包用户");
        if (cash > 0) {
            SERVER.addCash(id, cash);
        }
        if (deposit > 0) {
            SERVER.addDeposit(id, deposit);
        }
        return id;
    }

    /** Signs in and opens 钱包 from the me tab; waits for both balances. */
    private MoneyPackageActivity wallet() {
        // Each call signs in again and opens a new wallet screen, so a test may hold several
        // MoneyPackageActivity instances at once.
        NewHomeActivity home = Harness.signIn(phone, "pass123");
        Harness.meRow(home, R.id.rl_money);
        MoneyPackageActivity wallet = next(MoneyPackageActivity.class);
        // Expected texts are rebuilt from the server on every poll, so they follow any change made
        // earlier in the test: cash 12.5 must read "¥12.50" and deposit 30 "我的保证金  ¥30.00", with
        // two spaces. text() reads the raw text, so this wait passes even while the balance is
        // masked.
        waitFor(() -> text(wallet, R.id.money_package_num).equals("¥" + money(SERVER.account(id).getCash()))
                && text(wallet, R.id.yajin_num).equals("我的保证金  ¥" + money(SERVER.account(id).getDeposit())));
        return wallet;
    }

    private static String money(double yuan) {
        // %.2f always gives two decimals, rounding half up: 5 becomes "5.00" and 12.5 becomes
        // "12.50".
        return String.format("%.2f", yuan);
    }

    /** The text as drawn, after the view's transformation (masked balances show dots). */
    private static String shown(Activity screen, int id) {
        TextView view = screen.findViewById(id);
        // A view without a transformation method shows its text unchanged. Otherwise the
        // transformation is applied, as it is when drawn, so a masked balance never contains the
        // digits.
        return view.getTransformationMethod() == null ? view.getText().toString()
                : view.getTransformationMethod().getTransformation(view.getText(), view).toString();
    }

    private static View page(FragmentActivity screen, Class<? extends Fragment> kind) {
        // getFragments lists only fragments already added. A ViewPager page not yet created is
        // therefore not found, which is why callers switch page and idle first. No match fails the
        // test with the class name.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + kind.getSimpleName());
    }

    private static void tap(View root, int id) {
        // Clicks inside a given root, such as a fragment page or a dialog window, then idles so
        // the click's effects land before the next step.
        root.findViewById(id).performClick();
        Harness.idle();
    }

    @Test
    public void balancesShowAndTheEyeHidesThem() {
        account(12.5, 30);
        MoneyPackageActivity wallet = wallet();
        // The wallet opens masked: the raw text already holds the balance, but the drawn text does
        // not show it until the eye is tapped.
        assertFalse(shown(wallet, R.id.money_package_num).contains("12.50"));
        click(wallet, R.id.eye_momey);
        assertEquals("¥12.50", shown(wallet, R.id.money_package_num));
        assertEquals("我的保证金  ¥30.00", shown(wallet, R.id.yajin_num));

        // Tab 3 of a new home screen shows cash as "12.5", unformatted. After the eye is closed
        // again, a home launched later shows "****", so the masked choice reaches screens created
        // afterwards.
        NewHomeActivity home = Harness.launch(NewHomeActivity.class);
        Harness.tab(home, 3);
        waitFor(() -> text(home, R.id.tv_money_num).equals("12.5"));
        click(wallet, R.id.eye_momey);
        assertFalse(shown(wallet, R.id.money_package_num).contains("12.50"));
        NewHomeActivity again = Harness.launch(NewHomeActivity.class);
        Harness.tab(again, 3);
        // Waiting for the user name makes sure the me tab has loaded before the masked amount is
        // asserted.
        waitFor(() -> text(again, R.id.tv_user_name).equals("钱包用户"));
        assertEquals("****", text(again, R.id.tv_money_num));
    }

    @Test
    public void chargeIsUnpaidExceptFromCashToDeposit() {
        account(20, 0);
        click(wallet(), R.id.yajin_charge);
        ChargePayActivity charge = next(ChargePayActivity.class);
        View cash = page(charge, ChargeToCashFragment.class);
        ((TextView) cash.findViewById(R.id.charge_num)).setText("50");
        // Baseline for the toast count; each payment attempt below must raise it by exactly one.
        int toasts = ShadowToast.shownToastCount();
        tap(cash, R.id.charge_btn);
        // Choosing Alipay or WeChat on the cash page both end in the "取消支付" toast.
        tap(Harness.dialog().getWindow().getDecorView(), R.id.ali_pay_rl);
        waitFor(() -> ShadowToast.shownToastCount() == toasts + 1);
        assertEquals("取消支付", Harness.toast());
        tap(cash, R.id.charge_btn);
        tap(Harness.dialog().getWindow().getDecorView(), R.id.wx_pay_rl);
        waitFor(() -> ShadowToast.shownToastCount() == toasts + 2);
        assertEquals("取消支付", Harness.toast());

        ((ViewPager) charge.findViewById(R.id.charge_viewPager)).setCurrentItem(1);
        Harness.idle();
        View deposit = page(charge, ChargeToDepositFragment.class);
        ((TextView) deposit.findViewById(R.id.charge_num)).setText("15");
        tap(deposit, R.id.charge_btn);
        tap(Harness.dialog().getWindow().getDecorView(), R.id.ali_pay_rl);
        waitFor(() -> ShadowToast.shownToastCount() == toasts + 3);
        // Index 2 is the third order: two from the cash page, then this deposit one. Cash stays at
        // 20.
        assertEquals(3, SERVER.orders(id).size());
        assertEquals("deposit", SERVER.orders(id).get(2).get("kind"));
        assertEquals(20.0, SERVER.account(id).getCash(), 0.001);

        ((TextView) deposit.findViewById(R.id.charge_num)).setText("25");
        tap(deposit, R.id.charge_btn);
        // Paying 25 out of a cash balance of 20 is refused with "余额不足"; the screen stays open and
        // neither balance moves.
        tap(Harness.dialog().getWindow().getDecorView(), R.id.cash_pay_rl);
        waitFor(() -> ShadowToast.shownToastCount() == toasts + 4);
        assertEquals("余额不足", Harness.toast());
        assertFalse(charge.isFinishing());
        assertEquals(20.0, SERVER.account(id).getCash(), 0.001);
        assertEquals(0.0, SERVER.account(id).getDeposit(), 0.001);

        ((TextView) deposit.findViewById(R.id.charge_num)).setText("15");
        tap(deposit, R.id.charge_btn);
        tap(Harness.dialog().getWindow().getDecorView(), R.id.cash_pay_rl);
        waitFor(charge::isFinishing);
        assertEquals("充值成功", Harness.toast());
        assertEquals(5.0, SERVER.account(id).getCash(), 0.001);
        assertEquals(15.0, SERVER.account(id).getDeposit(), 0.001);
    }

    @Test
    public void depositGoesBackToCash() {
        account(1, 30);
        click(wallet(), R.id.deposit_money);
        BackMoneyActivity back = next(BackMoneyActivity.class);
        // The fill-all button puts the whole deposit into the field as "30.0", not with two
        // decimals.
        click(back, R.id.all_money);
        assertEquals("30.0", text(back, R.id.input_money));
        // 40 exceeds the 30 deposit, so it is refused and the deposit is left at 30.
        type(back, R.id.input_money, "40");
        click(back, R.id.confirm_turn);
        waitFor(() -> "保证金余额不足".equals(Harness.toast()));
        assertEquals(30.0, SERVER.account(id).getDeposit(), 0.001);

        // Refilling with everything and confirming moves all of it: cash 1 + 30 = 31, deposit 0.
        click(back, R.id.all_money);
        click(back, R.id.confirm_turn);
        waitFor(back::isFinishing);
        assertEquals("退保成功", Harness.toast());
        assertEquals(31.0, SERVER.account(id).getCash(), 0.001);
        assertEquals(0.0, SERVER.account(id).getDeposit(), 0.001);
    }

    @Test
    public void withdrawNeedsAlipayBoundAndKeepsTheNewBalance() {
        account(50, 0);
        MoneyPackageActivity wallet = wallet();
        click(wallet, R.id.tixian);
        DepositActivity withdraw = next(DepositActivity.class);
        // With no Alipay binding, a withdrawal of 10 is refused and the cash stays at 50.
        assertEquals("点击绑定支付宝", text(withdraw, R.id.bindAliNick));
        type(withdraw, R.id.input_count, "10");
        click(withdraw, R.id.btn_deposit);
        waitFor(() -> "请先绑定支付宝账号".equals(Harness.toast()));
        assertEquals(50.0, SERVER.account(id).getCash(), 0.001);

        click(withdraw, R.id.btn_bind);
        AliInfoActivity ali = next(AliInfoActivity.class);
        // Authorizing from the app fails and stores nothing. The second attempt is checked by
        // toast count, so it proves a new "授权失败" toast rather than re-reading the first one.
        click(ali, R.id.btn_bind);
        waitFor(() -> "授权失败".equals(Harness.toast()));
        assertEquals("未绑定", text(ali, R.id.ali_account));
        assertNull(SERVER.account(id).getAliUid());
        int toasts = ShadowToast.shownToastCount();
        click(ali, R.id.btn_bind);
        waitFor(() -> ShadowToast.shownToastCount() == toasts + 1);
        assertEquals("授权失败", Harness.toast());

        // The binding is set on the server directly, and a new wallet is opened so the withdraw
        // screen loads it.
        SERVER.bindAli(id, "2088000011112222", "小钱");
        wallet = wallet();
        click(wallet, R.id.tixian);
        DepositActivity bound = next(DepositActivity.class);
        assertEquals("小钱(支付宝昵称)", text(bound, R.id.bindAliNick));
        // Withdrawing 20 of 50 leaves 30. Reopening withdraw shows "钱包余额 ¥30.0", which proves the
        // screen reads the new balance.
        type(bound, R.id.input_count, "20");
        click(bound, R.id.btn_deposit);
        waitFor(bound::isFinishing);
        assertEquals("申请提现成功", Harness.toast());
        assertEquals(30.0, SERVER.account(id).getCash(), 0.001);
        click(wallet, R.id.tixian);
        assertEquals("钱包余额 ¥30.0", text(next(DepositActivity.class), R.id.cash_amount));
    }

    @Test
    public void aLoneDecimalPointIsRefused() {
        account(20, 30);
        MoneyPackageActivity wallet = wallet();
        click(wallet, R.id.yajin_charge);
        ChargePayActivity charge = next(ChargePayActivity.class);
        View cash = page(charge, ChargeToCashFragment.class);
        ((TextView) cash.findViewById(R.id.charge_num)).setText(".");
        tap(cash, R.id.charge_btn);
        assertEquals("请输入要充值的金额", Harness.toast());
        ((ViewPager) charge.findViewById(R.id.charge_viewPager)).setCurrentItem(1);
        Harness.idle();
        View deposit = page(charge, ChargeToDepositFragment.class);
        ((TextView) deposit.findViewById(R.id.charge_num)).setText(".");
        // Both pages raise the same prompt, so the toasts are cleared first; otherwise the earlier
        // toast would satisfy the assertion.
        ShadowToast.reset();
        tap(deposit, R.id.charge_btn);
        assertEquals("请输入要充值的金额", Harness.toast());

        click(wallet, R.id.deposit_money);
        BackMoneyActivity back = next(BackMoneyActivity.class);
        type(back, R.id.input_money, ".");
        click(back, R.id.confirm_turn);
        assertEquals("请输入想退金额的数量", Harness.toast());

        click(wallet, R.id.tixian);
        DepositActivity withdraw = next(DepositActivity.class);
        type(withdraw, R.id.input_count, ".");
        click(withdraw, R.id.btn_deposit);
        assertEquals("请输入提现金额", Harness.toast());
        assertEquals(20.0, SERVER.account(id).getCash(), 0.001);
        assertEquals(30.0, SERVER.account(id).getDeposit(), 0.001);
    }

    @Test
    public void anHttpErrorLeavesTheWalletAndTheLedgersStanding() {
        account(12.5, 30);
        NewHomeActivity home = Harness.signIn(phone, "pass123");
        // Only the first wallet's two balance loads fail with 500. The second wallet loads
        // normally, and the first one then also shows "¥12.50".
        SERVER.failNext("/user/cash", 500);
        SERVER.failNext("/user/deposit", 500);
        Harness.meRow(home, R.id.rl_money);
        MoneyPackageActivity failed = next(MoneyPackageActivity.class);
        MoneyPackageActivity wallet = wallet();
        assertEquals("¥12.50", text(failed, R.id.money_package_num));

        // Both ledger loads fail, so two toasts are expected, one per ledger page, the last being
        // "网络连接错误".
        SERVER.failNext("/user/cashRecord", 500);
        SERVER.failNext("/user/depositRecord", 500);
        int toasts = ShadowToast.shownToastCount();
        click(wallet, R.id.my_detail_tip);
        next(MoneyDetailActivity.class);
        waitFor(() -> ShadowToast.shownToastCount() == toasts + 2);
        assertEquals("网络连接错误", Harness.toast());
    }

    @Test
    public void ledgersPageAndOpenTheRedPacket() {
        // Deposit 8 and 25 cash credits of 1 to 25, giving 25 ledger rows before the red packet
        // adds one more.
        account(0, 8);
        for (int i = 1; i <= 25; i++) {
            SERVER.addCash(id, i);
        }
        SERVER.setPayPassword(id, "123456");
        MoneyPackageActivity wallet = wallet();
        // Sends a red packet of 2 in one share straight to the HTTP API with the account's login
        // token; its title is checked later on the details screen.
        String packet = Harness.post("pay/redpacket", "_id=" + id + "&groupId=t1&paypassword=123456&personal=0&platform=3"
                + "&type=2&redpacketMoney=2&redpacketNum=1&redpacketTitle=%E8%B4%A6%E6%9C%AC%E7%BA%A2%E5%8C%85",
                SERVER.account(id).getLoginToken());
        assertTrue(packet, packet.contains("\"code\":200"));
        click(wallet, R.id.my_detail_tip);
        MoneyDetailActivity detail = next(MoneyDetailActivity.class);
        RecyclerView cash = page(detail, DetailCashFragment.class).findViewById(R.id.recyclerView_cash);
        waitFor(() -> Harness.texts(cash).contains("发出红包"));

        // After scrolling to the end of the first loaded rows, "+7.00" is present but "+1.00" is
        // not, so the oldest credits need a further load.
        scrollToEnd(cash);
        waitFor(() -> Harness.texts(cash).contains("+7.00"));
        assertFalse(Harness.texts(cash).contains("+1.00"));
        // Reporting an idle scroll state and running the looper for a second gives the list the
        // chance to ask for more rows. The wait then keeps scrolling to the end until "+1.00"
        // appears.
        cash.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> {
            scrollToEnd(cash);
            return Harness.texts(cash).contains("+1.00");
        });

        // The deposit page reuses the recyclerView_cash id inside its own fragment view; it lists
        // the 8.00 deposit charge.
        View deposit = page(detail, DetailDepositFragment.class).findViewById(R.id.recyclerView_cash);
        waitFor(() -> Harness.texts(deposit).contains("保证金充值") && Harness.texts(deposit).contains("8.00"));

        cash.scrollToPosition(0);
        waitFor(() -> Harness.texts(cash).contains("发出红包"));
        // Only rows on screen are children, which is why the list is scrolled back to the top
        // first. Every visible row with the packet text is clicked.
        for (int i = 0; i < cash.getChildCount(); i++) {
            if (Harness.texts(cash.getChildAt(i)).contains("发出红包")) {
                cash.getChildAt(i).performClick();
            }
        }
        RedPacketActivity details = next(RedPacketActivity.class);
        waitFor(() -> text(details, R.id.tv_bless).equals("账本红包"));
        // "领取0/1 , 共2.00元" means none of the single share has been taken, out of 2.00 in total.
        assertTrue(text(details, R.id.redpacket_info).startsWith("领取0/1 , 共2.00元"));
    }

    private static void scrollToEnd(RecyclerView list) {
        // The last index is the item count minus one. Running the looper for 50 ms lets the layout
        // and any posted load complete.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
