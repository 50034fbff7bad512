package com.raldator.drivingtestbook.bean;

import java.util.List;

/**
 * A city's weather: the current temperature, weather code and air quality, and the forecast of 24
 * hours that starts one hour before now.
 */
public class WeatherModel {
    public String temperature;
    public String code;
    public String aqi;
    public List<HourlyForecastBean> hourly_forecast;

    public String getTemperature() {
        return temperature;
    }

    public String getCode() {
        return code;
    }

    public String getAqi() {
        return aqi;
    }

    public List<HourlyForecastBean> getHourly_forecast() {
        return hourly_forecast;
    }

    public static class HourlyForecastBean {
        public String hour;
        public String temperature;
        public String wind_speed;

        public String getHour() {
            return hour;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getWind_speed() {
            return wind_speed;
        }
    }
}
