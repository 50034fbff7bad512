/*
 * Checks the home screen's weather tab end to end, and checks how WeatherUtils maps air quality
 * numbers and weather codes to icons. The tab test depends on city data that the splash writes
 * into the default Realm from another thread, so it polls before tapping. Blanking the city and
 * then revisiting the tab shows that the tab loads its data again on each visit.
 */
package com.raldator.drivingtestbook;

import static com.raldator.drivingtestbook.TestUi.click;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldator.drivingtestbook.bean.CityResult;
import com.raldator.drivingtestbook.fragment.WeatherFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.WeatherUtils;
import io.realm.Realm;

/** The weather tab, and the bands it shows. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    @Test
    public void theWeatherTabShowsTheFirstCityNowAnd24HoursAndLoadsAgainOnARevisit() throws InterruptedException {
        MainActivity main = TestUi.home();
        // the splash fills the city store on a thread of its own
        for (int i = 0; i < 500 && Realm.getDefaultInstance().where(CityResult.class).findAll().isEmpty(); i++) {
            Thread.sleep(10);
        }
        click(main.findViewById(R.id.rl_main_weather));
        WeatherFragment fragment = main.weatherFragment;
        assertEquals("北京", fragment.tv_city.getText().toString());
        RecyclerView hours = fragment.customLineChart.recyclerView;
        // 24 children means all 24 hour items are laid out as views.
        assertEquals(24, hours.getChildCount());
        // The second item is labelled 现在, and its forecast supplies the big temperature on the
        // tab.
        assertEquals("现在", ((TextView) hours.getChildAt(1).findViewById(R.id.tv_date)).getText().toString());
        String now = fragment.customLineChart.adapter.forecasts.get(1).getTemperature();
        assertEquals(now + "°", fragment.tv_temperature.getText().toString());

        fragment.tv_city.setText("");
        click(main.findViewById(R.id.rl_main_exam));
        click(main.findViewById(R.id.rl_main_weather));
        assertEquals("北京", fragment.tv_city.getText().toString());
    }

    @Test
    public void airQualityAndWeatherCodeBands() {
        // Band edges: empty and 49 give green, 50 gives yellow, 100 orange, 199 red, 200 purple
        // and 250 crimson.
        assertEquals(R.mipmap.air_green, WeatherUtils.getAirQualityIcon(""));
        assertEquals(R.mipmap.air_green, WeatherUtils.getAirQualityIcon("49"));
        assertEquals(R.mipmap.air_yellow, WeatherUtils.getAirQualityIcon("50"));
        assertEquals(R.mipmap.air_orange, WeatherUtils.getAirQualityIcon("100"));
        assertEquals(R.mipmap.air_red, WeatherUtils.getAirQualityIcon("199"));
        assertEquals(R.mipmap.air_purple, WeatherUtils.getAirQualityIcon("200"));
        assertEquals(R.mipmap.air_crimson, WeatherUtils.getAirQualityIcon("250"));
        // Codes are passed as strings, and only the second argument true is checked here.
        assertEquals(R.mipmap.ic_4_qing_bai, WeatherUtils.getWeatherIcon("0", true));
        assertEquals(R.mipmap.ic_4_zhongyu, WeatherUtils.getWeatherIcon("8", true));
        assertEquals(R.mipmap.ic_4_xiaoxue, WeatherUtils.getWeatherIcon("14", true));
        assertEquals(R.mipmap.ic_4_dayun, WeatherUtils.getWeatherIcon("25", true));
        assertEquals(R.mipmap.ic_4_mai, WeatherUtils.getWeatherIcon("32", true));
    }
}
