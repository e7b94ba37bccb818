/*
 * Lists the phone's contacts who are already registered users: init checks the contacts permission
 * (at runtime from API 23), getPhoneContacts reads every non-empty number from the contacts
 * provider, and sendContactForQuery joins them into one comma-separated string and posts it with
 * the auth header. A server reply with code 200 goes to parseDataAndUpdate, which fills the list
 * through AddFriendAdapter or shows the empty holder. Network, HTTP and permission failures only
 * show a toast.
 */
package im.lianliao.app.activity.home;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.base.BaseActivity;
import com.dl.common.utils.ToastUtil;
import com.example.qlibrary.manager.PermissionManager;
import com.example.qlibrary.utils.NetUtil;

import im.lianliao.app.R;
import im.lianliao.app.adapter.AddFriendAdapter;
import im.lianliao.app.entity.Contacts;
import im.lianliao.app.retrofit.RetrofitUtils;
import im.lianliao.app.retrofit.StringCallBack;
import im.lianliao.app.utils.TokenUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 通讯录联系人
 */
public class ContractActivity extends BaseActivity {

    @BindView(R.id.list_contact)
    ListView list_contact;
    @BindView(R.id.empty_contact_holder)
    RelativeLayout empty;

    @Override
    public int getContentViewId() {
        return R.layout.activity_contract;
    }

    /**
     * Below API 23 the permission is granted at install, so the contacts are queried at once.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= 23) {
            requestBasicPermission();
        } else {
            sendContactForQuery();
        }
    }

    //读通讯录权限
    private void requestBasicPermission() {
        // Only READ_CONTACTS is requested; on a grant the query starts at once, while both kinds
        // of denial just show a toast and leave the list with neither an adapter nor an empty
        // view.
        PermissionManager.requestEach(this, new PermissionManager.PermissionListener() {

            @Override
            public void onGranted(String permissionName) {
                sendContactForQuery();

            }

            @Override
            public void onDenied(String permissionName) {
                ToastUtil.warn("因为你拒绝了权限的申请，所以无法获取联系人信息");
            }

            @Override
            public void onDeniedWithNeverAsk(String permissionName) {
                ToastUtil.warn("你点击了不再询问，如果想再开启权限，请到设置里开启");
            }
        }, "android.permission.READ_CONTACTS");
    }

    //转发通讯录给后台查询是否有哪些人是已经注册了的用户
    private void sendContactForQuery() {
        // Builds a comma-joined string with a trailing comma; for the numbers "12 34" and "56" it
        // ends up as "1234,56,".
        StringBuilder sb = new StringBuilder();
        // getPhoneContacts returns null only when the cursor is null or the query throws, and that
        // case goes straight to the empty view below.
        if (getPhoneContacts() != null) {
            for (String phone : getPhoneContacts()) {
                // Only spaces are removed; dashes, brackets and a leading plus sign are kept as
                // the contacts provider stores them.
                String number = phone.replaceAll(" ", "");
                Log.d("ContractActivity", number);
                sb.append(number);
                sb.append(",");
            }
            // When offline, no request is sent and the list is left untouched apart from the
            // toast.
            if (NetUtil.isConnected(ContractActivity.this)) {
                Call<Contacts> call = RetrofitUtils.getInstance().getUserService().getContacts(TokenUtils.getAuthenHeader(), sb.toString());
                call.enqueue(new StringCallBack<Contacts>() {
                    @Override
                    public void onResponse(Call<Contacts> call, Response<Contacts> response) {
                        if (response.isSuccessful()) {
                            // HTTP success alone is not enough: only a body code of 200 fills the
                            // list, and any other code shows the empty holder.
                            if (response.body().getCode()==200){
                                parseDataAndUpdate(response.body().getData());
                            }else {
                                list_contact.setEmptyView(empty);
                            }
                        } else {
                            ToastUtil.warn("连接错误");
                        }
                    }
                });
            } else
                ToastUtil.warn("你的网络连接有误,请检查网络后重试!");

        } else {
            list_contact.setEmptyView(empty);
        }
    }

    /**
     * An empty result shows the holder, otherwise a new adapter replaces whatever the list showed
     * before.
     */
    private void parseDataAndUpdate(List<Contacts.DataBean> dataBean) {
        if (dataBean.isEmpty()) {
            list_contact.setEmptyView(empty);
        } else {
            AddFriendAdapter adapter = new AddFriendAdapter(this, dataBean);
            list_contact.setAdapter(adapter);
        }
    }

    //获取本地通讯录
    private List<String> getPhoneContacts() {
        List<String> phones = new ArrayList<>();
        // The column order matters: index 0 is the display name and index 1 the number, which is
        // why getString(1) below reads the number.
        final String[] PHONES_PROJECTION = new String[]{
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        ContentResolver resolver = getContentResolver();
        try {
            Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PHONES_PROJECTION,
                    null, null, null);
            if (phoneCursor != null) {
                while (phoneCursor.moveToNext()) {
                    String phoneNumber = phoneCursor.getString(1);
                    // Blank numbers are skipped, but duplicates are kept, so a number saved twice
                    // is sent twice.
                    if (TextUtils.isEmpty(phoneNumber))
                        continue;
                    phones.add(phoneNumber);
                }
                phoneCursor.close();
                return phones;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The null return means "could not read"; a readable but empty address book returns an
        // empty list instead, and then an empty string is posted to the server.
        return null;
    }


    /**
     * Starts the screen with no extras; everything it shows comes from the device and the server.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ContractActivity.class);
        context.startActivity(intent);
    }

    /**
     * Goes back through the swipe-back helper so the exit runs its back animation.
     */
    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }
}
