package com.raldator.drivingtestbook.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldator.drivingtestbook.R;
import com.raldator.drivingtestbook.bean.CityResult;
import com.raldator.drivingtestbook.bean.WeatherModel;
import com.raldator.drivingtestbook.view.weather.CustomLineChart;

import java.util.List;

import app.shared.core.base.BaseFragment;
import app.util.WeatherUtils;
import io.realm.Realm;
import weather.service.WeatherService;

/**
 * Weather tab: the current weather of the first saved city and its 24-hour chart. refresh() loads
 * it again.
 */
public class WeatherFragment extends BaseFragment {
    public ImageView iv_screen;
    public ImageView iv_weather;
    public ImageView iv_air;
    public TextView tv_city;
    public TextView tv_temperature;
    public TextView tv_air;
    public CustomLineChart customLineChart;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weather;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        View view = requireView();
        iv_screen = view.findViewById(R.id.iv_screen);
        iv_weather = view.findViewById(R.id.iv_weather);
        iv_air = view.findViewById(R.id.iv_air);
        tv_city = view.findViewById(R.id.tv_city);
        tv_temperature = view.findViewById(R.id.tv_temperature);
        tv_air = view.findViewById(R.id.tv_air);
        customLineChart = view.findViewById(R.id.customLineChart);
        setupScreenView(iv_screen);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        refresh();
    }

    /** Shows nothing until the splash screen has saved the city list. */
    public void refresh() {
        List<CityResult> cities = Realm.getDefaultInstance().where(CityResult.class).findAll();
        if (cities.isEmpty()) return;
        String city = cities.get(0).getName();
        WeatherModel weather = WeatherService.getWeather(city);
        tv_city.setText(city);
        tv_temperature.setText(weather.getTemperature() + "°");
        tv_temperature.setTextColor(getResources().getColor(WeatherUtils.getTemperatureColor(weather.getTemperature(), false)));
        iv_weather.setImageResource(WeatherUtils.getWeatherIcon(weather.getCode(), true));
        iv_air.setImageResource(WeatherUtils.getAirQualityIcon(weather.getAqi()));
        tv_air.setText("空气质量 " + weather.getAqi());
        customLineChart.bindForecast(weather, customLineChart.columnWidth, false);
    }
}
