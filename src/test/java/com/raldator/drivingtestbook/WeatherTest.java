package com.raldator.drivingtestbook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldator.drivingtestbook.base.BaseActivity;
import com.raldator.drivingtestbook.bean.CityResult;
import com.raldator.drivingtestbook.fragment.WeatherFragment;
import com.raldator.drivingtestbook.util.PrefKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.WeatherUtils;
import h.b.m0;

/** J10: the weather tab, and the bands it shows. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    /** Hosts the tab until the home screen is built (then this test moves onto MainActivity's tab). */
    public static class Host extends BaseActivity {
        @Override
        public int getLayoutId() {
            return R.layout.activity_splash;
        }
    }

    @Test
    public void showsTheFirstCityNowAnd24HoursAndLoadsAgain() {
        // as SplashActivity.saveCityData fills the store at launch
        if (m0.w0().F0(CityResult.class).j().isEmpty()) {
            m0.w0().a();
            m0.w0().i0(CityResult.class, PrefKeys.getConfigJson("city", RuntimeEnvironment.getApplication()));
            m0.w0().M();
        }
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        WeatherFragment fragment = new WeatherFragment();
        host.getSupportFragmentManager().beginTransaction().add(R.id.splashContainer, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("北京", fragment.tv_city.getText().toString());
        RecyclerView hours = fragment.customLineChart.recyclerView;
        assertEquals(24, hours.getChildCount());
        assertEquals("现在", ((TextView) hours.getChildAt(1).findViewById(R.id.tv_date)).getText().toString());
        String now = fragment.customLineChart.adapter.forecasts.get(1).getTemperature();
        assertEquals(now + "°", fragment.tv_temperature.getText().toString());

        fragment.tv_city.setText("");
        fragment.refresh();
        assertEquals("北京", fragment.tv_city.getText().toString());
    }

    @Test
    public void airQualityAndWeatherCodeBands() {
        assertEquals(R.mipmap.air_green, WeatherUtils.getAirQualityIcon(""));
        assertEquals(R.mipmap.air_green, WeatherUtils.getAirQualityIcon("49"));
        assertEquals(R.mipmap.air_yellow, WeatherUtils.getAirQualityIcon("50"));
        assertEquals(R.mipmap.air_orange, WeatherUtils.getAirQualityIcon("100"));
        assertEquals(R.mipmap.air_red, WeatherUtils.getAirQualityIcon("199"));
        assertEquals(R.mipmap.air_purple, WeatherUtils.getAirQualityIcon("200"));
        assertEquals(R.mipmap.air_crimson, WeatherUtils.getAirQualityIcon("250"));
        assertEquals(R.mipmap.ic_4_qing_bai, WeatherUtils.getWeatherIcon("0", true));
        assertEquals(R.mipmap.ic_4_zhongyu, WeatherUtils.getWeatherIcon("8", true));
        assertEquals(R.mipmap.ic_4_xiaoxue, WeatherUtils.getWeatherIcon("14", true));
        assertEquals(R.mipmap.ic_4_dayun, WeatherUtils.getWeatherIcon("25", true));
        assertEquals(R.mipmap.ic_4_mai, WeatherUtils.getWeatherIcon("32", true));
    }
}
