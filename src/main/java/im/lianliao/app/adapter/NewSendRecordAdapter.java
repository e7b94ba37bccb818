/*
 * Shows red-packet records one row each in the same item_lv_rp_info layout. Each row shows time,
 * amount, a packet-kind label chosen by the type field, and a received/total count whose prefix
 * depends on the refund flag. Tapping the detail area opens RedPacketActivity for the DataCache
 * account, but only while a network is connected.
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
import im.lianliao.app.config.DataCache;
import im.lianliao.app.entity.RedPacketRecord;
import im.lianliao.app.redpacket.RedPacketActivity;

import java.util.ArrayList;

public class NewSendRecordAdapter extends RecyclerView.Adapter<NewSendRecordAdapter.ViewHolder> {
    public ArrayList<RedPacketRecord.DataBean> datas;
    private Context mContext;


    public NewSendRecordAdapter(ArrayList<RedPacketRecord.DataBean> list) {
        this.datas = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // Captured on holder creation for the click listener's network check and activity start.
        mContext = viewGroup.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_lv_rp_info, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        RedPacketRecord.DataBean bean = datas.get(position);

//        红包发送时间
        viewHolder.redpacket_time.setText(DateUtil.timedate(bean.getCreatedAt()+""));

//        红包金额
        viewHolder.rec_user_num.setText(DecimalUtil.hasTwo(bean.getCash())+"元");

        // Hidden on every bind, whatever the packet type.
        viewHolder.rp_type_img.setVisibility(View.GONE);

        //        红包类型 1：拼手气，其他为普通
        if (bean.getRedpackettype()!=1)
            viewHolder.rp_type.setText("普通红包");
        else{
            viewHolder.rp_type.setText("拼手气红包");
        }

//        是否退款：0 未退款，1 已过期（已经退款）
        String  typeDes="";
        // The status reads as prefix, received count, slash, total. With isRefund 0, 3 of 3 gets
        // the fully-claimed prefix and 1 of 3 gets none, giving 1/3. With isRefund 1, 1 of 3 gets
        // the expired prefix and 3 of 3 still gets the fully-claimed one. Any other isRefund value
        // leaves the status text as it was.
        switch(bean.getIsRefund()) {
            case 0:
                if (bean.getReceiveNum()==bean.getNum()){
                    typeDes="已领完";
                    viewHolder.rec_rp_status.setText(typeDes+bean.getReceiveNum()+"/"+bean.getNum());
                }else{
                    viewHolder.rec_rp_status.setText(typeDes+bean.getReceiveNum()+"/"+bean.getNum());
                }

                break;
            case 1:
                typeDes="已过期";
                if (bean.getReceiveNum()==bean.getNum()){
                    typeDes="已领完";
                    viewHolder.rec_rp_status.setText(typeDes+bean.getReceiveNum()+"/"+bean.getNum());
                }else{
                    viewHolder.rec_rp_status.setText(typeDes+bean.getReceiveNum()+"/"+bean.getNum());
                }
                break;

        }


        viewHolder.more_detail_info.setOnClickListener(view -> {
          if (NetUtil.isConnected(mContext)) {
              // Opens the detail screen for the account held in DataCache, passing the record's
              // group id and data.
              RedPacketActivity.start(mContext, DataCache.getAccount(), bean.getGroupId(), bean.getData());
          }else{
              ToastUtil.warn("当前网络不可用");
          }

        });


    }

    @Override
    public int getItemCount() {
        // Reads the public datas list directly, so changes to it must be followed by an adapter
        // notification.
        return datas.size();
    }

    @Override
    public long getItemId(int position) {
        // The base implementation returns RecyclerView.NO_ID.
        return super.getItemId(position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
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
}
