/*
 * Binds balance-change records into RecyclerView rows showing the amount, time, resulting balance
 * and title. The amount's sign chooses its prefix and color. The context used for color lookup is
 * captured when a holder is created.
 */
package im.lianliao.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.qlibrary.utils.DateUtil;
import com.example.qlibrary.utils.DecimalUtil;

import im.lianliao.app.R;
import im.lianliao.app.entity.Record;

import java.util.List;

public class DepositRecAdapter extends RecyclerView.Adapter<DepositRecAdapter.ViewHolder> {
    private List<Record> mDatas;
    private Context mContext;

    public DepositRecAdapter(List<Record> list) {
        mDatas = list;
    }

    @Override
    public DepositRecAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_deposit_detail, parent, false);
        // Kept for resource lookups in onBindViewHolder; RecyclerView creates a holder before
        // binding it, so this is set by the time binding runs.
        mContext = parent.getContext();
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DepositRecAdapter.ViewHolder holder, int position) {
        Record record = mDatas.get(position);
        // Negative amounts get no prefix, so any minus sign comes from the formatted value, and
        // they use md_tc_bg. Zero and positive amounts get a plus sign and red_ff4a57, so 0 shows
        // as a plus before the formatted zero.
        if (record.getCash() < 0) {
            holder.dep_num.setText("" + DecimalUtil.hasTwo(record.getCash()));
            holder.dep_num.setTextColor(mContext.getResources().getColor(R.color.md_tc_bg));
        } else {
            holder.dep_num.setText("+" + DecimalUtil.hasTwo(record.getCash()));
            holder.dep_num.setTextColor(mContext.getResources().getColor(R.color.red_ff4a57));
        }

        holder.getTime.setText(DateUtil.timedate(record.getCreatedAt() + ""));
        // The balance after this change, formatted the same way but with no sign prefix.
        holder.get_num.setText("" + DecimalUtil.hasTwo(record.getBalance()));
        holder.title.setText(record.getTitle());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }



    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView dep_num;
        private TextView getTime;
        private TextView get_num;
        private TextView title;
        public ViewHolder(View itemView) {
            super(itemView);
            title=itemView.findViewById(R.id.title);
            dep_num = itemView.findViewById(R.id.dep_num);
            getTime = itemView.findViewById(R.id.get_time);
            get_num =itemView.findViewById(R.id.get_num);
        }

    }
}
