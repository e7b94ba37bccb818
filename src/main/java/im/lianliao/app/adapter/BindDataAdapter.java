/*
 * Feeds a RecyclerView with blind-date profile cards. Each card shows avatar, nickname, gender
 * icon, birth text, height, distance, signature, constellation, zodiac and last login time. The
 * whole card and its chat button both open the person's personal card. getData and setData let
 * callers read the backing list or swap it out.
 */
package im.lianliao.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import im.lianliao.app.R;
import im.lianliao.app.contact.activity.PersonalCardActivity;
import im.lianliao.app.entity.BlindDate;

import java.util.ArrayList;
import java.util.List;

public class BindDataAdapter extends RecyclerView.Adapter<BindDataAdapter.ViewHolder> {

    /**
     * Backing list for all positions; getItemCount reads its size, so it must not be null.
     */
    private List<BlindDate.DataBean> mData;
    private Context context;
    public BindDataAdapter(List<BlindDate.DataBean> mData, Context context) {
        this.mData = mData;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the RecyclerView attaches the
        // row and the item layout's parameters still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_blind_date_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        BlindDate.DataBean data = mData.get(position);
        // Glide loads the avatar into the rounded image and handles the request for a reused view
        // itself.
        Glide.with(context).load(data.getAvatar()).into(viewHolder.blind_user_head);
        viewHolder.blind_user_name.setText(data.getNickname());
        // Only gender 1 shows the boy icon; any other value, 0 included, shows the girl icon.
        if (data.getGender() ==1){
            viewHolder.blind_user_sex.setImageResource(R.mipmap.boy_sex_img);
        }else {
            viewHolder.blind_user_sex.setImageResource(R.mipmap.girl_sex_img);
        }
        viewHolder.blind_user_year.setText(data.getBirthAt());
        // Height is shown with a "cm" suffix, so 170 becomes "170cm".
        viewHolder.user_height.setText(data.getHeight()+"cm");
        viewHolder.distance.setText(data.getDistance());
        // A null or empty signature both show the placeholder; only a non-empty string is
        // displayed as written.
        if (data.getSign() != null){
            if (data.getSign().equals("")){
                viewHolder.nick_graph.setText("这个家伙很懒什么都没有写");
            }else {
                viewHolder.nick_graph.setText(data.getSign());
            }
        }else {
            viewHolder.nick_graph.setText("这个家伙很懒什么都没有写");
        }

        viewHolder.astro.setText(data.getConstellation());
        viewHolder.last_time.setText(data.getLoginTime());
        viewHolder.zodiac.setText(data.getZodiac());

        // The chat button and the whole card open the same personal card, keyed by the profile's
        // id and nickname.
        viewHolder.left_msg.setOnClickListener(v -> PersonalCardActivity.start(context,data.get_id(),data.getNickname()));
        viewHolder.linearLayout.setOnClickListener(v -> PersonalCardActivity.start(context,data.get_id(),data.getNickname()));

    }

    @Override
    public int getItemCount() {
        return mData.size();

    }

    /**
     * Returns the live backing list, not a copy, so changes made through it change what the
     * adapter binds.
     */
    public List<BlindDate.DataBean> getData()
    {
        return mData;
    }

    public void setData(List<BlindDate.DataBean> data)
    {
        // Copies the given list, so later changes to the caller's list do not affect the adapter.
        // Nothing here notifies the RecyclerView, so the caller must trigger the refresh.
        mData = new ArrayList<>(data);
    }

    @Override
    public long getItemId(int position)
    {
        // Uses the position as the id, so ids move with items when the list changes.
        return position;
    }


    /**
     * Holds the twelve views of one card, found once when the holder is created and filled on each
     * bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView blind_user_head; //用户头像
        TextView blind_user_name; //用户昵称
        ImageView blind_user_sex; //用户性别
        TextView blind_user_year; //用户年龄
        TextView user_height;//用户身高
        TextView last_time; // 上次登陆时间
        TextView distance; // 距离
        TextView left_msg;// 立即详聊
        TextView nick_graph;//个人签名
        TextView astro;// 用户星座
        TextView zodiac;//生肖
        LinearLayout linearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // The card's root layout, used as the tap target for opening the personal card.
            linearLayout = itemView.findViewById(R.id.layout_blind_date);
            blind_user_head = itemView.findViewById(R.id.blind_user_head);
            blind_user_name = itemView.findViewById(R.id.blind_user_name);
            blind_user_sex = itemView.findViewById(R.id.blind_user_sex);
            blind_user_year = itemView.findViewById(R.id.blind_user_year);
            user_height = itemView.findViewById(R.id.blind_user_height);
            last_time = itemView.findViewById(R.id.last_time);
            distance = itemView.findViewById(R.id.distance);
            left_msg = itemView.findViewById(R.id.left_msg);
            nick_graph = itemView.findViewById(R.id.nick_graph);
            astro = itemView.findViewById(R.id.Astro);
            zodiac = itemView.findViewById(R.id.Zodiac);

        }
    }
}
