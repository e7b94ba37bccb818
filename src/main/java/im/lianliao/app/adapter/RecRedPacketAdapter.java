/*
 * Binds the claims of one red packet to ListView rows, reusing a row layout shared with other
 * lists. Each bind fills the claimer's nickname, the formatted claim time and the amount with a 元
 * suffix, then hides the row's status text and type marker. Rows are recycled through a ViewHolder
 * kept in the view's tag.
 */
package im.lianliao.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.qlibrary.utils.DateUtil;
import com.example.qlibrary.utils.DecimalUtil;

import im.lianliao.app.R;
import im.lianliao.app.entity.RedPacket;

import java.util.List;

/**
 * ListView adapter for the claimers of one red packet on the detail screen: name, time and amount
 * of each claim.
 */
public class RecRedPacketAdapter extends BaseAdapter {
    private Context context;
    private List<RedPacket.DataBean.ReceiverBean> mList;

    public RecRedPacketAdapter(Context context, List<RedPacket.DataBean.ReceiverBean> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated only when none is offered for reuse; the holder stored in the tag
        // saves the five id lookups on later binds.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lv_rp_info, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        RedPacket.DataBean.ReceiverBean bean = mList.get(position);
        viewHolder.name.setText(bean.getNickname());
        // The creation time is turned into a string by concatenation with "" before
        // DateUtil.timedate formats it.
        viewHolder.time.setText(DateUtil.timedate(bean.getCreatedAt() + ""));
        // The amount goes through DecimalUtil.hasTwo and gets the currency unit appended as plain
        // text.
        viewHolder.money.setText(DecimalUtil.hasTwo(bean.getCash()) + "元");
        // The row layout is shared with the record lists; the type marker and status are not
        // used here.
        viewHolder.status.setVisibility(View.GONE);
        viewHolder.typeImg.setVisibility(View.GONE);
        return convertView;
    }

    class ViewHolder {
        TextView name;
        TextView time;
        TextView money;
        TextView status;
        View typeImg;

        ViewHolder(View view) {
            // The nickname lands in the view with id rp_type and the amount in rec_user_num;
            // renaming these ids in the shared layout breaks this holder.
            name = view.findViewById(R.id.rp_type);
            time = view.findViewById(R.id.redpacket_time);
            money = view.findViewById(R.id.rec_user_num);
            status = view.findViewById(R.id.rec_rp_status);
            typeImg = view.findViewById(R.id.rp_type_img);
        }
    }
}
