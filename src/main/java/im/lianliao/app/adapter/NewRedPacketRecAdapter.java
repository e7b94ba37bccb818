/*
 * Shows red-packet records one row each: creation time, amount with the yuan unit, the owner's
 * name from the NIM user info provider, and an icon shown only for type 1. Tapping the detail area
 * opens RedPacketActivity for the record's group and data.
 */
package im.lianliao.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dl.common.utils.ToastUtil;
import com.example.qlibrary.utils.DateUtil;
import com.example.qlibrary.utils.DecimalUtil;
import com.example.qlibrary.utils.NetUtil;

import im.lianliao.app.R;
import im.lianliao.app.api.NimUIKit;
import im.lianliao.app.entity.RedPacketRecord;
import im.lianliao.app.redpacket.RedPacketActivity;

import java.util.ArrayList;
import java.util.List;

public class NewRedPacketRecAdapter extends RecyclerView.Adapter<NewRedPacketRecAdapter.ViewHolder> {

    public ArrayList<RedPacketRecord.DataBean> datas;
    private Context mContext;

    public NewRedPacketRecAdapter(ArrayList<RedPacketRecord.DataBean> list) {
        this.datas = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // Captured on holder creation for the click listener's network check and activity start;
        // RecyclerView creates a holder before binding it.
        mContext = viewGroup.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_lv_rp_info, viewGroup, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView rp_type;
        TextView redpacket_time;
        TextView rec_user_num;
        TextView rec_rp_status;
        ImageView rp_type_img;
        RelativeLayout more_detail_info;

        public ViewHolder(View view) {
            super(view);
            rp_type = view.findViewById(R.id.rp_type);
            redpacket_time = view.findViewById(R.id.redpacket_time);
            rec_user_num = view.findViewById(R.id.rec_user_num);
            rec_rp_status = view.findViewById(R.id.rec_rp_status);
            rp_type_img = view.findViewById(R.id.rp_type_img);
            more_detail_info = view.findViewById(R.id.more_detail_info);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        RedPacketRecord.DataBean bean = datas.get(position);

        viewHolder.redpacket_time.setText(DateUtil.timedate(bean.getCreatedAt() + ""));

        viewHolder.rec_user_num.setText(DecimalUtil.hasTwo(bean.getCash()) + "元");

        // The owner's info is looked up twice, once to test for null and once to read the name. An
        // unknown owner gets an empty name, so a reused holder does not keep the previous row's
        // sender.
        if (NimUIKit.getUserInfoProvider().getUserInfo(bean.getRedpacketowner()) != null) {

            viewHolder.rp_type.setText(NimUIKit.getUserInfoProvider().getUserInfo(bean.getRedpacketowner()).getName());
        } else {
            viewHolder.rp_type.setText("");
        }


        // Visibility is set in both branches because holders are reused; only type 1 shows the
        // icon.
        if (bean.getRedpackettype() == 1) {
            viewHolder.rp_type_img.setVisibility(View.VISIBLE);
        } else {
            viewHolder.rp_type_img.setVisibility(View.GONE);
        }

        viewHolder.more_detail_info.setOnClickListener(view -> {
            if (NetUtil.isConnected(mContext)) {
                // The detail screen opens for the current account; it opens only while a network
                // is connected, else a warning is shown.
                RedPacketActivity.start(mContext, NimUIKit.getAccount(), bean.getGroupId(), bean.getData());
            } else {
                ToastUtil.warn("当前网络不可用");
            }

        });


    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // RecyclerView's default payload version calls the two-argument onBindViewHolder, so
        // payload updates rebind the whole row.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public long getItemId(int position) {
        // The base implementation returns RecyclerView.NO_ID, so rows carry no ids of their own.
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        // Reads the public datas list directly, so callers that change it must notify the adapter
        // themselves.
        return datas.size();
    }
}
