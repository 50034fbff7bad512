// Stand-in for the weather service the weather tab asks. It answers at once, without a network:
// the weather is worked out from the city's name, the date and the hour, so a city gets the same
// answer within the same hour.
package weather.service;

import com.raldator.drivingtestbook.bean.WeatherModel;

import java.util.ArrayList;
import java.util.Calendar;

public class WeatherService {

    /** Sunny, cloudy, overcast, shower, light rain, moderate rain. */
    private static final String[] CODES = {"0", "1", "2", "3", "7", "8"};

    /** The current weather and the 24 hours from one hour before now. */
    public static WeatherModel getWeather(String city) {
        Calendar hour = Calendar.getInstance();
        int day = hour.get(Calendar.DAY_OF_YEAR);
        int seed = city.hashCode();
        // coldest in mid-January, warmest in mid-July; each city a few degrees off
        int base = (int) Math.round(16 - 12 * Math.cos(2 * Math.PI * (day - 15) / 365)) + Math.floorMod(seed, 9) - 4;
        int code = Math.floorMod(seed + day, CODES.length);
        WeatherModel model = new WeatherModel();
        model.code = base < 3 && code >= 3 ? "14" : CODES[code];
        model.aqi = String.valueOf(20 + Math.floorMod(seed * 31 + day * 7, 200));
        model.hourly_forecast = new ArrayList<>();
        hour.add(Calendar.HOUR_OF_DAY, -1);
        for (int i = 0; i < 24; i++) {
            int h = hour.get(Calendar.HOUR_OF_DAY);
            WeatherModel.HourlyForecastBean bean = new WeatherModel.HourlyForecastBean();
            bean.hour = String.valueOf(h);
            // warmest at 15:00, coldest at 3:00
            bean.temperature = String.valueOf(base + Math.round(4 * Math.sin(Math.PI * (h - 9) / 12)));
            bean.wind_speed = String.valueOf(1 + Math.floorMod(seed + hour.get(Calendar.DAY_OF_YEAR) * 4 + h / 6, 4));
            model.hourly_forecast.add(bean);
            hour.add(Calendar.HOUR_OF_DAY, 1);
        }
        model.temperature = model.hourly_forecast.get(1).temperature;
        return model;
    }
}
