package im.lianliao.app.common.ui.imageview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import im.lianliao.app.R;
import im.lianliao.app.api.NimUIKit;

/**
 * An avatar: loads a picture address with Glide, and shows the placeholder when there is none or
 * it cannot be loaded.
 */
public class HeadImageView extends ImageView {

    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The avatar of an IM account, from its user info. */
    public void loadBuddyAvatar(String account) {
        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(account);
        // No user info counts as no avatar and shows the placeholder.
        loadAvatar(userInfo == null ? null : userInfo.getAvatar());
    }

    public void loadTeamIconByTeam(Team team) {
        loadAvatar(team == null ? null : team.getIcon());
    }

    public void loadAvatar(String url) {
        if (TextUtils.isEmpty(url)) {
            // Cancels any pending load first. Otherwise a late request for a reused view's
            // previous avatar could replace the placeholder.
            Glide.with(getContext()).clear(this);
            setImageResource(R.drawable.nim_avatar_default);
            return;
        }
        Glide.with(getContext())
                .load(url)
                .placeholder(R.drawable.nim_avatar_default)
                .error(R.drawable.nim_avatar_default)
                .into(this);
    }
}
