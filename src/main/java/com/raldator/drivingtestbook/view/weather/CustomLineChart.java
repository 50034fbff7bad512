/*
 * Shows an hourly weather strip that scrolls sideways: a temperature line chart, a row of hour
 * labels in a RecyclerView, and a row of wind-speed blocks. init sizes the chart and the wind row
 * to 48 columns, each a sixteenth of the display width, which gives two columns per hour for 24
 * hours. bindForecast reads the hourly list from a WeatherModel, copies the temperatures into a
 * 24-slot array, and groups runs of equal wind speed. It then passes the data to the chart and the
 * adapter, and adds one CustomTextView per group. selectBg switches the chart and the hour labels
 * between two colour sets.
 */
package com.raldator.drivingtestbook.view.weather;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.drivingtestbook.R;
import com.raldator.drivingtestbook.bean.WeatherModel;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomLineChart extends LinearLayout {
    public LineChartViewHour lineChart;
    public RecyclerView recyclerView;
    public HourlyForecastAdapter adapter;
    public int columnWidth;
    public Context context;
    public LinearLayout addTextLayout;
    public boolean selectBg;

    public CustomLineChart(Context context) {
        super(context);
        init(context);
    }

    public CustomLineChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        this.context = context;
        BFYBaseActivity activity = (BFYBaseActivity) context;
        View view = LayoutInflater.from(context).inflate(R.layout.item_custom_chart, this);
        lineChart = view.findViewById(R.id.lv_chart);
        recyclerView = view.findViewById(R.id.rv_list);
        addTextLayout = view.findViewById(R.id.ll_add_text);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lineChart.getLayoutParams();
        params.height = SizeUtils.dp2px(110.0f);
        // Uses integer division, so a 1080 px wide display gives a columnWidth of 67 and a chart
        // width of 67 * 48 = 3216 px.
        columnWidth = wm.getDefaultDisplay().getWidth() / 16;
        params.width = columnWidth * 48;
        lineChart.setLayoutParams(params);

        LinearLayout.LayoutParams params_addText = (LinearLayout.LayoutParams) addTextLayout.getLayoutParams();
        params_addText.width = columnWidth * 48;
        addTextLayout.setLayoutParams(params_addText);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);//设置为一个线性布局方式，水平排列
        adapter = new HourlyForecastAdapter();
        recyclerView.setAdapter(adapter);
        // Inside the constructor selectBg is still false, so bindForecast sets it on the chart
        // again.
        lineChart.setSelectBg(selectBg);
        lineChart.initView();
        lineChart.invalidate();
    }

    public void bindForecast(WeatherModel dailyForecast, int padding, boolean selectBg) {
        this.selectBg = selectBg;
        List<WeatherModel.HourlyForecastBean> hourlyForecast = dailyForecast.getHourly_forecast();
        // The array is sized for 24 hours: a longer list throws ArrayIndexOutOfBoundsException,
        // and a temperature that is not an integer throws NumberFormatException.
        int[] temp = new int[24];
        List<WindSpeedGroup> list = new ArrayList<>();
        int count = 0;
        String preStr = "";
        // Group consecutive hours that share the same wind speed
        for (int i = 0; i < hourlyForecast.size(); i++) {
            temp[i] = Integer.parseInt(hourlyForecast.get(i).getTemperature());
            String currentStr = hourlyForecast.get(i).getWind_speed();
            if (i == 0) {
                count = 1;
                preStr = currentStr;
            } else if (preStr.equals(currentStr)) {
                count++;
                if (i == hourlyForecast.size() - 1) {
                    WindSpeedGroup group = new WindSpeedGroup(currentStr, count);
                    list.add(group);
                } else {
                    preStr = currentStr;
                }
            } else {
                if (i == hourlyForecast.size() - 1){
                    WindSpeedGroup group = new WindSpeedGroup(preStr, count);
                    list.add(group);
                    WindSpeedGroup group2 = new WindSpeedGroup(currentStr, 1);
                    list.add(group2);
                }else{
                    WindSpeedGroup group = new WindSpeedGroup(preStr, count);
                    list.add(group);
                    count = 1;
                    preStr = currentStr;
                }
            }
        }
        lineChart.setSelectBg(selectBg);
        lineChart.setTempDay(temp);
        lineChart.setHourlyData(hourlyForecast);
        lineChart.refreshChart();
        adapter.setForecasts(hourlyForecast);
        addTextLayout.removeAllViews();
        // Each wind block is padding * 2 wide per hour, so with padding 30 a 3-hour group is 180
        // px wide.
        addTextLayout.setPadding(padding, 0, 0, 0);
        for (int i = 0; i < list.size(); i++) {
            CustomTextView textView = new CustomTextView(context, list.get(i), padding * 2, i);
            addTextLayout.addView(textView);
        }
        invalidate();
    }


    public boolean getSelectBg() {
        return selectBg;
    }

    public void setSelectBg(boolean selectBg) {
        this.selectBg = selectBg;
    }

    public class HourlyForecastAdapter extends RecyclerView.Adapter<HourlyForecastAdapter.HourlyViewHolder> {
        public List<WeatherModel.HourlyForecastBean> forecasts = new ArrayList<>();

        @NonNull
        @Override
        public HourlyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new HourlyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_custom_layout, null));
        }


        @Override
        public void onBindViewHolder(@NonNull final HourlyViewHolder holder, final int position) {
            WeatherModel.HourlyForecastBean dailyForecast = forecasts.get(position);
            String dateText = dailyForecast.getHour() + "时";
            holder.dateText.setText(dateText);
            // Position 1 is labelled "现在" in the highlight colour instead of its hour; every other
            // position shows the hour followed by "时".
            if (position == 1){
                holder.dateText.setTextColor(getResources().getColor(selectBg ? R.color.C1E4F7 : R.color.FF9023));
                holder.dateText.setText("现在");
            }else{
                holder.dateText.setTextColor(getResources().getColor(selectBg ? R.color.cl_50fff : R.color.cl_50644C46));
            }
        }
        public void setForecasts(List<WeatherModel.HourlyForecastBean> forecasts
        ) {
            this.forecasts = forecasts;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Any non-empty list is shown as exactly 24 items, so forecasts needs at least 24
            // entries for get(position) to succeed.
            return forecasts.size() == 0 ? 0 : 24;
        }

        public class HourlyViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout layout;
            public TextView dateText;


            public HourlyViewHolder(View view) {
                super(view);
                // 实例化视图
                layout = view.findViewById(R.id.ll_layout);
                dateText = view.findViewById(R.id.tv_date);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getLayoutParams();
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                // Two columns per hour label match the 48-column chart width, so each label lines
                // up with its hour on the chart.
                params.width = columnWidth * 2;
                layout.setLayoutParams(params);

            }
        }
    }

    /**
     * A run of count consecutive hours that share the same wind speed string; CustomTextView uses
     * the count to set the block's width.
     */
    public class WindSpeedGroup {
        public String speed;


        public int count;
        public WindSpeedGroup(String speed, int count) {
            this.speed = speed;

            this.count = count;
        }

        public String getSpeed() {
            return speed;
        }
    }
}
