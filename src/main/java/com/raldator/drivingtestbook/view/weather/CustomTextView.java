/*
 * Displays one wind-speed block for a WindSpeedGroup, widened to cover the hours in its run.
 * initLayout inflates text_layout, sets the inner layout's width to width times the group's count,
 * and shows the speed followed by "级". The block at index 0 gets the full-strength colour and the
 * others get the lighter one. The constructor then clears the selected state.
 */
package com.raldator.drivingtestbook.view.weather;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldator.drivingtestbook.R;

public class CustomTextView extends LinearLayout {
    public View view;


    public CustomTextView(Context context, CustomLineChart.WindSpeedGroup group, int width,int index) {
        super(context);
        initLayout(context, group,width,index);
        setSelect(false);
    }

    public final void initLayout(Context context, CustomLineChart.WindSpeedGroup group, int width, int index) {
        //将布局文件设置给LinearLayout
        //什么叫 将布局文件设置给LinearLayout ？ 就是就是把布局文件找到之后，实例化，然后就为我所用啦~
        view = LayoutInflater.from(context).inflate(R.layout.text_layout, this);
        TextView tv_fengli = view.findViewById(R.id.fengli);
        LinearLayout addLayout = view.findViewById(R.id.ll_add_layout);
        ViewGroup.LayoutParams layoutParams = addLayout.getLayoutParams();
        // For example, a width of 60 with a count of 3 gives a 180 px block.
        layoutParams.width = width * (group.count);
        addLayout.setLayoutParams(layoutParams);
        if (index==0){
            tv_fengli.setTextColor(context.getResources().getColor(R.color.cl_644C46));

        }else{
            tv_fengli.setTextColor(context.getResources().getColor(R.color.cl_50644C46));
        }
        tv_fengli.setText(group.getSpeed()+"级");
    }

    public void setSelect(boolean select) {
        // view is this layout itself, because inflate with a parent attaches the layout to that
        // parent and returns it; the selected state therefore applies to this block and its
        // children.
        view.setSelected(select);
    }
}
