/*
 * Lists saved collection items in a ListView, with one row layout for each of three item types: 1
 * shows text, 2 plays an audio clip and 3 shows a picture. getView builds or reuses a holder for
 * the row's type. It then fills in the sender avatar, the sender name from the NIM user info
 * provider, the creation date and the type's own content. Text and picture rows pass their content
 * to the Forword callback installed by setForword. Audio plays through MediaPlayerUtil with an
 * animated icon; pictures load with Glide and open full screen in an ImageWatcher.
 */
package im.lianliao.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.qlibrary.image.ImageWatcher;
import com.example.qlibrary.utils.DateUtil;
import com.example.qlibrary.utils.DecimalUtil;
import com.example.qlibrary.utils.MediaPlayerUtil;

import im.lianliao.app.R;
import im.lianliao.app.api.NimUIKit;
import im.lianliao.app.common.ui.imageview.HeadImageView;
import im.lianliao.app.entity.Collection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CollectionAdapter extends BaseAdapter {
    private List<Collection.DataBean> mData;
    private Context mContext;
    private LayoutInflater mInflate;
    /**
     * Holds the row most recently built or fetched in getView; because it is a field, each getView
     * call overwrites it before use.
     */
    private CollectionAdapter.ViewHolder mViewHolder;
    /**
     * Rebuilt on every picture-row bind; click listeners read this field only when tapped, so they
     * use the last one built.
     */
    private ImageWatcher vImageWatcher;
    private static final int REQUEST_CODE_FORWARD_PERSON = 1;
    private static final int REQUEST_CODE_FORWARD_TEAM = 2;
    private static final int COLLECTION_COUNT = 3;
    private List<String> list;
    /**
     * Receives forward taps as a content and type pair; setForword must run before any forward
     * button is tapped.
     */
    private Forword forword;

    public interface Forword {
        void forword(String url, int type);
    }


    public CollectionAdapter(Context context, List<Collection.DataBean> data) {
        this.mContext = context;
        this.mData = data;
        mInflate = LayoutInflater.from(mContext);
        list = new ArrayList<>();
    }

    @Override
    public int getViewTypeCount() {
        // ListView needs getItemViewType to return values from 0 up to this count minus one; item
        // types run 1 to 3, so a count of 4 keeps type 3 in range.
        return COLLECTION_COUNT+1;
    }
    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        Collection.DataBean item= (Collection.DataBean) getItem(position);
        // The item's own type field picks the layout, so ListView only hands back a recycled view
        // that was inflated for the same type.
        return item.getType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType=getItemViewType(position);
        Collection.DataBean item= (Collection.DataBean) getItem(position);
        // A new row is inflated and its holder stored as the view's tag; a recycled row returns
        // its holder from the tag, already matching its type.
        if (convertView == null) {
            switch (viewType) {
                case 1:
                    mViewHolder = new CollectionAdapter.ViewHolder();
                    convertView = mInflate.inflate(R.layout.item_lv_collect_type_one_new, parent, false);
                    mViewHolder.collect_icon_from = convertView.findViewById(R.id.collect_icon_from);
                    mViewHolder.collect_from_user = convertView.findViewById(R.id.collect_from_user);
                    mViewHolder.collect_date = convertView.findViewById(R.id.collect_date);
                    mViewHolder.forwad = convertView.findViewById(R.id.forward);
                    mViewHolder.textViewContext = convertView.findViewById(R.id.text_tv);
                    break;
                case 2:
                    mViewHolder = new CollectionAdapter.ViewHolder();
                    convertView = mInflate.inflate(R.layout.item_lv_collect_type_two_new, parent, false);
                    mViewHolder.collect_icon_from = convertView.findViewById(R.id.collect_icon_from);
                    mViewHolder.collect_from_user = convertView.findViewById(R.id.collect_from_user);
                    mViewHolder.collect_date = convertView.findViewById(R.id.collect_date);
                    mViewHolder.mMediaIv = convertView.findViewById(R.id.collect_img_from);
                    mViewHolder.mTime = convertView.findViewById(R.id.media_time);
                    mViewHolder.forwad = convertView.findViewById(R.id.forward);
                    break;
                case 3:
                    mViewHolder = new CollectionAdapter.ViewHolder();
                    convertView = mInflate.inflate(R.layout.item_lv_collect_type_third_new, parent, false);
                    mViewHolder.collect_icon_from = convertView.findViewById(R.id.collect_icon_from);
                    mViewHolder.collect_from_user = convertView.findViewById(R.id.collect_from_user);
                    mViewHolder.forwad = convertView.findViewById(R.id.forward);
                    mViewHolder.collect_date = convertView.findViewById(R.id.collect_date);
                    mViewHolder.mIvPicture = convertView.findViewById(R.id.collect_pt_from);
                    break;
            }

            convertView.setTag(mViewHolder);
        }else {
            mViewHolder = (CollectionAdapter.ViewHolder) convertView.getTag();
        }
        String FromName = NimUIKit.getUserInfoProvider().getUserInfo(item.getFromId()).getName();
        switch (viewType) {
            case 1:
                mViewHolder.collect_icon_from.loadBuddyAvatar(item.getFromId());
                mViewHolder.collect_from_user.setText(FromName);
                mViewHolder.collect_date.setText(DateUtil.time2date(item.getCreatedAt()+""));
                mViewHolder.textViewContext.setText(item.getText());
                mViewHolder.forwad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Text rows forward their text with code 1, REQUEST_CODE_FORWARD_PERSON.
                        forword.forword(item.getText(),REQUEST_CODE_FORWARD_PERSON);
                    }
                });
                break;
            case 2:
                mViewHolder.collect_icon_from.loadBuddyAvatar(item.getFromId());
                mViewHolder.collect_from_user.setText(FromName);
                mViewHolder.collect_date.setText(DateUtil.time2date(item.getCreatedAt()+""));
                // The seconds value is divided by 1000 before formatting, so 2500 becomes 2.5, and
                // the label shows that value followed by the seconds unit.
                mViewHolder.mTime.setText(DecimalUtil.hasTwo(Float.valueOf(item.getSeconds()) / 1000)+"秒");
                MediaPlayerUtil mediaPlayerUtil = MediaPlayerUtil.getMediaPlayer();
                // Each bind resets the icon to the still frame, so a reused row starts without the
                // previous item's animation.
                mViewHolder.mMediaIv.setBackgroundResource(R.drawable.audio_animation_left_3);
                mViewHolder.mMediaIv.setOnClickListener(view -> {
                    // View.setBackgroundResource does nothing when the same resource is already
                    // set. On a second tap the running AnimationDrawable therefore comes back and
                    // the tap stops playback. On a first tap the fresh drawable is not running, so
                    // playback starts.
                    view.setBackgroundResource(R.drawable.audio_animation_list_left);
                    AnimationDrawable animationDrawable = (AnimationDrawable) view.getBackground();
                    if (animationDrawable.isRunning()) {
                        animationDrawable.stop();
                        view.setBackgroundResource(R.drawable.audio_animation_left_3);
                        mediaPlayerUtil.stopPlay();
                    } else {
                        animationDrawable.start();
                        // When invoked, the callback given to player stops the animation and
                        // restores the still frame.
                        mediaPlayerUtil.player(item.getNetaddress(), () -> {
                            animationDrawable.stop();
                            view.setBackgroundResource(R.drawable.audio_animation_left_3);
                        });
                    }
                });

                break;
            case 3:
                    mViewHolder.collect_icon_from.loadBuddyAvatar(item.getFromId());
                    mViewHolder.collect_from_user.setText(FromName);
                    mViewHolder.collect_date.setText(DateUtil.time2date(item.getCreatedAt()+""));
                Glide.with(mContext)
                        .load(item.getNetaddress())
                        .into(mViewHolder.mIvPicture);
                // The cast requires mContext to be an Activity. The watcher's loader fetches each
                // URL as a bitmap and passes Glide's events to the ImageWatcher through
                // ImageLoadTarget.
                vImageWatcher = ImageWatcher.Helper.with((Activity) mContext)
                        .setTranslucentStatus(0)
                        .setErrorImageRes(R.mipmap.default_head)

                        .setLoader((context, url, loadCallback) -> Glide.with(context)
                                .asBitmap()
                                .load(url)
                                .into(new ImageLoadTarget(this, loadCallback)))
                        .create();
                    // Opens the watcher on this one image: the tapped view serves as both the
                    // source view and the single-item view list, and the item's address is the
                    // only URL.
                    mViewHolder.mIvPicture.setOnClickListener(view -> vImageWatcher.show((ImageView) view, Collections.singletonList((ImageView) view), Collections.singletonList(item.getNetaddress()))
                    );
                mViewHolder.forwad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Picture rows forward their network address with code 3.
                        forword.forword(item.getNetaddress(),3);
                    }
                });
                break;
        }
        return convertView;
    }

    /**
     * Listeners read the forword field when clicked, so a later call also affects rows already on
     * screen.
     */
    public void setForword(Forword forword) {
        this.forword = forword;
    }

    /**
     * Views of one row; each layout fills only its own subset, so fields a type does not use stay
     * null.
     */
    private static class ViewHolder {
        private HeadImageView collect_icon_from;
        private TextView collect_from_user;
        private RelativeLayout forwad;
        private TextView collect_date;
        private ImageView mMediaIv;
        private TextView mTime;
        private ImageView mIvPicture;
        private TextView textViewContext;
    }
}
