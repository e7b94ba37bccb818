/*
 * Binds a list of collected items (text, voice clips and pictures) to ListView rows, choosing one
 * of three row layouts from each item's type code. getView inflates a row or reuses a recycled
 * one, caches its child views in a ViewHolder stored as the row's tag, and fills in the sender's
 * avatar, name and date. It then wires actions that depend on the type: a bottom menu that
 * forwards text or a picture address through UserForword, voice playback with an animated icon,
 * and a full-screen picture viewer. Every row's delete button reports its position through
 * ItemLongClickListener. The host supplies both callbacks through setters and must set them before
 * rows can be tapped.
 */
package im.lianliao.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.qlibrary.dialog.MyItemDialogListener;
import com.example.qlibrary.dialog.StyledDialog;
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

public class UserCollectionAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Item types 1 to 3 are used directly as view-type ids, so this is the highest type code that
     * has a layout.
     */
    private static final int COLLECTION_COUNT = 3;
    private List<Collection.DataBean> mData;
    /**
     * Holds the holder of the row most recently bound; getView reassigns it on every call, so it
     * is only meaningful inside one getView pass.
     */
    private ViewHolder mViewHolder;
    private LayoutInflater mInflate;
    /**
     * Reassigned each time a picture row is bound; a picture click reads this field when the click
     * happens, so it uses the most recently created watcher.
     */
    private ImageWatcher vImageWatcher;
    /**
     * Menu labels shared by all rows; initData refills it on every bind, and the dialogs read it
     * when they open.
     */
    private List<String> list;
    private ItemLongClickListener longClickListener;

    public UserCollectionAdapter(Context context, List<Collection.DataBean> data) {
        mContext = context;
        mData = data;
        mInflate = LayoutInflater.from(mContext);
        list = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    private void initData() {
        // Clearing first keeps the list at exactly two entries even though every bind calls this
        // again. A chosen entry's index, 0 or 1, is what UserForword receives.
        list.clear();
        list.add("转发到个人");
        list.add("转发到群组");
    }

    public void setLongClickListener(ItemLongClickListener longClickListener){
        this.longClickListener = longClickListener;
    }

    @Override
    public int getViewTypeCount() {
        // ListView requires every getItemViewType result to be below this count; with types 1, 2
        // and 3 the count must be 4, leaving index 0 without a layout.
        return COLLECTION_COUNT + 1;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    UserForword userForword;

    public void setForword(UserForword userForword) {
        this.userForword = userForword;
    }

    @Override
    public int getItemViewType(int position) {
        Collection.DataBean value = (Collection.DataBean) getItem(position);
        // The item's type code picks both the layout and the binding branch in getView, and
        // ListView only passes back a recycled view of the same type.
        return value.getType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only types 1, 2 and 3 have a case below, so both switches assume the item carries one of
        // those codes.
        int type = getItemViewType(position);
        Collection.DataBean value = (Collection.DataBean) getItem(position);
        if (convertView == null) {
            switch (type) {
                case 1:
                    mViewHolder = new ViewHolder();
                    convertView = mInflate.inflate(R.layout.item_lv_collect_type_one, parent, false);
                    mViewHolder.collect_icon_from = convertView.findViewById(R.id.collect_icon_from);
                    mViewHolder.collect_from_user = convertView.findViewById(R.id.collect_from_user);
                    mViewHolder.collect_date = convertView.findViewById(R.id.collect_date);
                    mViewHolder.forwad = convertView.findViewById(R.id.forward);
                    mViewHolder.btnDelete = convertView.findViewById(R.id.btnDelete);
                    mViewHolder.textViewContext = convertView.findViewById(R.id.text_tv);
                    mViewHolder.turn_to_anthor= convertView.findViewById(R.id.turn_to_anthor);
                    break;
                case 2:
                    mViewHolder = new ViewHolder();
                    convertView = mInflate.inflate(R.layout.item_lv_collect_type_two, parent, false);
                    mViewHolder.collect_icon_from = convertView.findViewById(R.id.collect_icon_from);
                    mViewHolder.collect_from_user = convertView.findViewById(R.id.collect_from_user);
                    mViewHolder.collect_date = convertView.findViewById(R.id.collect_date);
                    mViewHolder.mMediaIv = convertView.findViewById(R.id.collect_img_from);
                    mViewHolder.mTime = convertView.findViewById(R.id.media_time);
                    mViewHolder.btnDelete = convertView.findViewById(R.id.btnDelete);
                    mViewHolder.forwad = convertView.findViewById(R.id.forward);
                    break;
                case 3:
                    mViewHolder = new ViewHolder();
                    convertView = mInflate.inflate(R.layout.item_lv_collect_type_third, parent, false);
                    mViewHolder.collect_icon_from = convertView.findViewById(R.id.collect_icon_from);
                    mViewHolder.collect_from_user = convertView.findViewById(R.id.collect_from_user);
                    mViewHolder.forwad = convertView.findViewById(R.id.forward);
                    mViewHolder.collect_date = convertView.findViewById(R.id.collect_date);
                    mViewHolder.mIvPicture = convertView.findViewById(R.id.collect_pt_from);
                    mViewHolder.btnDelete = convertView.findViewById(R.id.btnDelete);
                    mViewHolder.turn_to_anthor= convertView.findViewById(R.id.turn_to_anthor);
                    break;
            }
            // The tag lets a later recycled call recover the cached child views without calling
            // findViewById again.
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // The sender's display name is looked up through the NIM user-info provider for every row,
        // before the type-specific branch runs.
        String FromName = NimUIKit.getUserInfoProvider().getUserInfo(value.getFromId()).getName();
        switch (type) {
            case 1:
                mViewHolder.collect_icon_from.loadBuddyAvatar(value.getFromId());
                mViewHolder.collect_from_user.setText(FromName);
                // The creation time is turned into a string before DateUtil formats it for
                // display.
                mViewHolder.collect_date.setText(DateUtil.time2date(""+value.getCreatedAt()));
                initData();
                mViewHolder.turn_to_anthor.setOnClickListener(v -> StyledDialog.showBottomItemDialog(mContext, list, "取消", true, true, new MyItemDialogListener() {
                    @Override
                    public void onItemClick(String text, int itemPosition) {
                        // Forwards the text body with type code 1; itemPosition tells the host
                        // which menu entry was chosen.
                        userForword.forword(itemPosition,value.getText(),1);
                    }
                }));
                mViewHolder.textViewContext.setText(value.getText());
                mViewHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The delete button goes through the long-click callback with the position
                        // captured when this row was bound.
                        longClickListener.longClick(position);
                    }
                });
                break;
            case 2:
                mViewHolder.collect_icon_from.loadBuddyAvatar(value.getFromId());
                mViewHolder.collect_from_user.setText(FromName);
                mViewHolder.collect_date.setText(DateUtil.time2date(""+value.getCreatedAt()));
                initData();
                // The stored duration is in milliseconds, so 3500 becomes 3.5 before
                // DecimalUtil.hasTwo formats it and the seconds suffix is added.
                mViewHolder.mTime.setText(DecimalUtil.hasTwo(Float.valueOf(value.getSeconds())/1000)+"秒");
                MediaPlayerUtil mediaPlayerUtil = MediaPlayerUtil.getMediaPlayer();
                // Resets a recycled row to the static speaker frame so it does not keep the
                // animation from a previous item.
                mViewHolder.mMediaIv.setBackgroundResource(R.drawable.audio_animation_left_3);
                mViewHolder.mMediaIv.setOnClickListener(v -> {
                    // Switches the background to the frame animation and reads it back so it can
                    // be started or stopped.
                    v.setBackgroundResource(R.drawable.audio_animation_list_left);
                    AnimationDrawable animation = (AnimationDrawable) v.getBackground();
                    // A running animation means this clip is playing, so the click stops playback
                    // and restores the static frame. Otherwise the click starts the animation and
                    // playback.
                    if(animation.isRunning()){
                        animation.stop();
                        v.setBackgroundResource(R.drawable.audio_animation_left_3);
                        mediaPlayerUtil.stopPlay();
                    }else{
                        animation.start();
                        //播放
                        mediaPlayerUtil.player(value.getNetaddress(),()->{
                            animation.stop();
                            v.setBackgroundResource(R.drawable.audio_animation_left_3);
                        });
                    }
                });
                // Voice rows get no forward menu, only delete; their holder has no turn_to_anthor
                // view.
                mViewHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        longClickListener.longClick(position);
                    }
                });
                break;
            case 3:
                mViewHolder.collect_icon_from.loadBuddyAvatar(value.getFromId());
                mViewHolder.collect_from_user.setText(FromName);
                mViewHolder.collect_date.setText(DateUtil.time2date(""+value.getCreatedAt()));
                initData();
                // Pictures forward the item's address with type 3, using the same two-entry menu
                // as text items.
                mViewHolder.turn_to_anthor.setOnClickListener(v -> StyledDialog.showBottomItemDialog(mContext, list, "取消", true, true, new MyItemDialogListener() {
                    @Override
                    public void onItemClick(String text, int itemPosition) {
                        userForword.forword(itemPosition,value.getNetaddress(), 3);
                    }
                }));
                // Loads the thumbnail with Glide; Glide ties the request to this target view, so a
                // recycled row shows the newly bound picture.
                Glide.with(mContext).load(value.getNetaddress())
                        .into(mViewHolder.mIvPicture);

                // Casting the context requires the adapter to be built with an Activity; any other
                // Context throws ClassCastException on the first picture row.
                vImageWatcher = ImageWatcher.Helper.with((Activity)mContext)
                        .setTranslucentStatus(0)
                        .setErrorImageRes(R.mipmap.default_head)
                        .setLoader((context, url, lc) -> {
                            Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    lc.onResourceReady(resource);
                                }

                                @Override
                                public void onLoadStarted(Drawable placeholder) {
                                    lc.onLoadStarted(placeholder);
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    lc.onLoadFailed(errorDrawable);
                                }
                            });
                        }).create();
                // Opens the viewer from the tapped thumbnail with a one-element list, so only this
                // item's picture can be browsed.
                mViewHolder.mIvPicture.setOnClickListener(v -> vImageWatcher.show((ImageView) v, Collections.singletonList((ImageView) v), Collections.singletonList(value.getNetaddress())));
                mViewHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        longClickListener.longClick(position);
                    }
                });
                break;
        }
        return convertView;
    }

    /**
     * Which fields are filled depends on the layout: textViewContext only for type 1, mMediaIv and
     * mTime only for type 2, mIvPicture only for type 3, and turn_to_anthor for types 1 and 3.
     */
    private static class ViewHolder{
        private HeadImageView collect_icon_from;//头像
        private TextView collect_from_user;//姓名
        private TextView collect_date;//日期
        private ImageView mMediaIv;//语音
        private TextView mTime;//时长
        private TextView textViewContext;//文本内容
        private RelativeLayout forwad;
        private ImageView mIvPicture;
        private Button btnDelete;
        private ImageView turn_to_anthor;
    }

    /**
     * Called when a row's delete button is pressed, with that row's adapter position.
     */
    public interface ItemLongClickListener{
        void longClick(int position);
    }

    /**
     * Receives the chosen menu index, the payload (text body or picture address) and the item type
     * code, 1 or 3.
     */
    public interface UserForword{
        void forword(int position, String text, int type);
    }

}
