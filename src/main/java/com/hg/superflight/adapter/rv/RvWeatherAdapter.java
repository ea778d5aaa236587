/*
 * Lists daily weather forecasts, one row each for the day label, the month/day date, a condition
 * icon and the high and low temperatures. onBindView reads the item at the position from
 * getData(). It labels the first adapter row "今天" and every other row "星期" followed by the weekday
 * character from getWeek. The icon URL is built from WapConstant.getUrl(), "/weather-icon/" and
 * the day condition code.
 */
package com.hg.superflight.adapter.rv;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.hg.superflight.R;
import com.hg.superflight.base.BaseAdapter;
import com.hg.superflight.base.BaseAdaptiveAdapter;
import com.hg.superflight.bean.BeanWeather;
import com.hg.superflight.comm.WapConstant;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class RvWeatherAdapter extends BaseAdapter<BeanWeather.HeWeather5Bean.DailyForecastBean> {


    public RvWeatherAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        return new ViewHolder();
    }


    class ViewHolder extends BaseAdaptiveAdapter.ViewHolder {

        @BindView(R.id.tv_day)
        AppCompatTextView tvDay;
        @BindView(R.id.tv_date)
        AppCompatTextView tvDate;
        @BindView(R.id.iv_weather)
        AppCompatImageView ivWeather;
        @BindView(R.id.tv_high)
        AppCompatTextView tvHigh;
        @BindView(R.id.tv_lower)
        AppCompatTextView tvLower;

        public ViewHolder() {
            super(R.layout.wether_item);
        }


        @Override
        public void onBindView(int position) {

            BeanWeather.HeWeather5Bean.DailyForecastBean forecastBean =
                    getData().get(position);
            String date = forecastBean.getDate();

            // The label depends on the row's adapter position, not on the forecast date, so
            // whatever item sits first is called today.
            if (getAdapterPosition() == 0) {
                tvDay.setText("今天");
            }else{
                tvDay.setText("星期"+ getWeek(date));
            }

            // The URL is WapConstant.getUrl() + "/weather-icon/" + code + ".png", and a failed
            // load shows page_error.
            Glide.with(getContext())
                    .load(WapConstant.getUrl() + "/weather-icon/"+forecastBean.getCond().getCode_d()+".png")
                    .dontAnimate()
                    .error(R.drawable.page_error)
                    .into(ivWeather);

            // Expects a yyyy-MM-dd date. Removing the dashes gives yyyyMMdd, so characters 4–5 are
            // the month and 6–7 are the day, shown as MM/dd. Fewer than eight characters after
            // removal throws StringIndexOutOfBoundsException.
            String monthDay = forecastBean.getDate().replaceAll("-", "");
            tvDate.setText(monthDay.substring(4, 6) + "/" + monthDay.substring(6, 8));
            tvHigh.setText(forecastBean.getTmp().getMax() + "°");
            tvLower.setText(forecastBean.getTmp().getMin() + "°");

        }
    }
    /**
     * Maps a yyyy-MM-dd date to one Chinese weekday character using a fresh SimpleDateFormat and
     * Calendar on each call.
     */
    private String getWeek(String calendar) {
        String week = "";

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            // If parsing fails, the exception is only printed and c keeps the current time, so the
            // result is today's weekday.
            c.setTime(sdf.parse(calendar));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Calendar numbers Sunday 1 through Saturday 7, so case 1 maps Sunday to "天" and 2–7 map
        // to "一" through "六".
        switch (c.get(Calendar.DAY_OF_WEEK)) {
            case 1:
                week = "天";
                break;
            case 2:
                week = "一";
                break;
            case 3:
                week = "二";
                break;
            case 4:
                week = "三";
                break;
            case 5:
                week = "四";
                break;
            case 6:
                week = "五";
                break;
            case 7:
                week = "六";
                break;
        }

        return week;
    }

}
