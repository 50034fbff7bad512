/*
 * Binds each module id from the home data to a grid cell. ZxlxHelper supplies the name. Only
 * module 17 reads a stored count of new wrong answers, which it shows as a badge. A tap reports
 * the holder's current position to the listener, and the caller looks up the module itself.
 */
package app.shared.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.drivingtestbook.R;
import com.raldator.drivingtestbook.bean.HomeUiBean;
import com.raldator.drivingtestbook.util.PrefKeys;
import com.raldator.drivingtestbook.util.topic.ZxlxHelper;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import java.util.List;

import app.shared.core.util.OnItemClickListener;

/**
 * The home module grid: an icon and the module's name each. The wrong-answer book (module 17)
 * shows how many wrong answers were added since it was last opened.
 */
public class MkBarAdapter extends RecyclerView.Adapter<MkBarAdapter.ModuleHolder> {

    private final Context context;
    /**
     * Replaced wholesale by update; the adapter keeps the caller's list rather than a copy.
     */
    private List<HomeUiBean.HomeJZBean.HomeKMBean.MKBarBean> modules;
    private final OnItemClickListener listener;

    public MkBarAdapter(Context context, List<HomeUiBean.HomeJZBean.HomeKMBean.MKBarBean> modules, OnItemClickListener listener) {
        this.context = context;
        this.modules = modules;
        this.listener = listener;
    }

    /**
     * Swaps the list and rebinds every cell, with no item animations.
     */
    public void update(List<HomeUiBean.HomeJZBean.HomeKMBean.MKBarBean> modules) {
        this.modules = modules;
        notifyDataSetChanged();
    }

    /** Redraws the grid, e.g. after the new wrong-answer count changed. */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ModuleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ModuleHolder(LayoutInflater.from(context).inflate(R.layout.item_mk_bar, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ModuleHolder holder, int position) {
        String mkId = modules.get(position).getMkId();
        holder.tv_name.setText(ZxlxHelper.getTypeName(mkId));
        // Reads 0 when nothing is stored; every other module gets 0 too.
        int newErrors = "17".equals(mkId) ? PreferenceUtil.getInt(PrefKeys.getKey("newErrorKm"), 0) : 0;
        // Zero hides the badge, so a recycled cell never keeps an old number.
        holder.tv_count.setVisibility(newErrors > 0 ? View.VISIBLE : View.GONE);
        holder.tv_count.setText(String.valueOf(newErrors));
        // The position is read at tap time, so a moved item reports where it is now. It is -1
        // while a change is pending.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return modules.size();
    }

    /**
     * Looks up both views once per inflated cell rather than on every bind.
     */
    static class ModuleHolder extends RecyclerView.ViewHolder {
        final TextView tv_name;
        final TextView tv_count;

        ModuleHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_count = view.findViewById(R.id.tv_count);
        }
    }
}
