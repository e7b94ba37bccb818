/*
 * Shows a RecyclerView list of cash records, each row with title, signed amount, time and
 * resulting balance. Amounts are coloured by sign, and tapping a row passes its Record to an
 * optional listener. The Context used to resolve colours is captured when a holder is first
 * created.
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

public class CashRecAdapter extends RecyclerView.Adapter<CashRecAdapter.ViewHolder> {
    private List<Record> mDatas;
    /**
     * Set in onCreateViewHolder rather than the constructor. onBindViewHolder needs it for
     * colours, and RecyclerView always creates a holder before binding it.
     */
    private Context mContext;
    public CashRecAdapter(List<Record> data) {
        this.mDatas = data;
    }

    public interface OnItemClickListener {
        void onItemClick(Record data);
    }

    private OnItemClickListener onItemClickListener;

    /**
     * May be set or cleared at any time; the listener is read when the tap happens, not when the
     * row is bound.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the row does not get the RecyclerView's layout
        // parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cash_detail, null);
        CashRecAdapter.ViewHolder viewHolder = new CashRecAdapter.ViewHolder(view);
        mContext = parent.getContext();
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        //设置数据
        final Record value = mDatas.get(position);
        // A negative amount keeps its own minus sign and uses md_tc_bg. Zero or more gets a "+"
        // prefix and red_ff4a57, so 5 becomes "+" plus its two-place form.
        if (value.getCash() < 0) {
            holder.get_num.setText(""+DecimalUtil.hasTwo(value.getCash()));
            holder.get_num.setTextColor(mContext.getResources().getColor(R.color.md_tc_bg));
        } else {
            holder.get_num.setText("+"+DecimalUtil.hasTwo(value.getCash()));
            holder.get_num.setTextColor(mContext.getResources().getColor(R.color.red_ff4a57));

        }
        // The creation time is turned into a string before it is formatted by DateUtil.timedate.
        holder.getTime.setText(DateUtil.timedate(""+value.getCreatedAt()));
        holder.dep_num.setText(""+DecimalUtil.hasTwo(value.getBalance()));
       holder.title.setText(value.getTitle());

        // The record is captured per bind, so a reused row reports its current record. The null
        // check lets rows be tapped before any listener is set.
        holder.itemView.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(value);
                    }
                }
        );
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title; //标题
        private TextView dep_num;//充值余额
        private TextView getTime;//交易时间
        private TextView get_num;// 提现金额

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            dep_num = itemView.findViewById(R.id.dep_num);
            getTime = itemView.findViewById(R.id.get_time);
            get_num = itemView.findViewById(R.id.get_num);

        }
    }
}
