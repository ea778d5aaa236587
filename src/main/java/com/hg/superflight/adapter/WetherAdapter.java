/*
 * Shows a daily weather forecast. Each row has a day label, a month/day date, the maximum and
 * minimum temperatures with a degree sign, and an icon chosen from the daytime condition text.
 * setWetherData replaces the forecast list and redraws. getView reads each entry's date,
 * temperature and condition, and getWeek turns the date string into a weekday character. Rows are
 * recycled through a tag-stored ViewHolder.
 */
package com.hg.superflight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.entity.WetherInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WetherAdapter extends BaseAdapter {

    private Context context;
    /**
     * Empty until setWetherData, so getCount is 0; the setter keeps the caller's list reference
     * rather than a copy.
     */
    private List<WetherInfo.HeWeatherBean.DailyForecastBean> forecast=new ArrayList<WetherInfo.HeWeatherBean.DailyForecastBean>();

    public WetherAdapter(Context context) {
        this.context=context;
    }

    public void setWetherData(List<WetherInfo.HeWeatherBean.DailyForecastBean> forecast) {
        this.forecast=forecast;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return forecast.size();
    }

    @Override
    public Object getItem(int position) {
        return forecast.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder hold ;
        if(convertView==null){
            hold =new ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.wether_item,null);
            hold.tv_day= (TextView)convertView.findViewById(R.id.tv_day);
            hold.tv_date=(TextView)convertView.findViewById(R.id.tv_date);
            hold.tv_high= (TextView)convertView.findViewById(R.id.tv_high);
            hold.tv_lower= (TextView)convertView.findViewById(R.id.tv_lower);
            hold.iv_wether=(ImageView) convertView.findViewById(R.id.iv_wether);
            convertView.setTag(hold);
        }else{
            hold=(ViewHolder) convertView.getTag();
        }
        String date=forecast.get(position).getDate();
        // Row 0 shows 今天 ("today"). Rows 1 and 2 show 星期 followed by getWeek's character. Rows
        // from 3 onward show the same.
        if(position==0){
            hold.tv_day.setText("今天");
        }else{
            if(position==1){
                hold.tv_day.setText("星期"+getWeek(date));
            }else{
                if(position==2){
                    hold.tv_day.setText("星期"+getWeek(date));
                }else{
                    hold.tv_day.setText("星期"+getWeek(date));
                }
            }
        }
        // Removing hyphens from a yyyy-MM-dd date leaves eight digits; characters 4–5 give the
        // month and 6–7 the day, so month 07, day 09 shows as 07/09. A value with fewer than eight
        // characters after removal throws StringIndexOutOfBoundsException.
        String dates=forecast.get(position).getDate().replaceAll("-","");
        hold.tv_date.setText(dates.substring(4,6)+"/"+dates.substring(6,8));
        hold.tv_high.setText(forecast.get(position).getTmp().getMax()+"\u00B0");
        hold.tv_lower.setText(forecast.get(position).getTmp().getMin()+"\u00B0");
        String txt_d= forecast.get(position).getCond().getTxt_d();
            // Exact matches are tested first (晴 gives sun; 多云 or 阴 give cloud), then substrings.
            // Snow is tested before rain, so text containing both characters, as 雨夹雪 does, gets
            // the snow icon. Any other text gets page_error, and a null condition text throws
            // NullPointerException.
            if(txt_d.equals("晴")){
                hold.iv_wether.setImageResource(R.drawable.page_sun);
            }else if(txt_d.equals("多云")||txt_d.equals("阴")){
                hold.iv_wether.setImageResource(R.drawable.page_cloud);
            }else if(txt_d.contains("雪")){
                hold.iv_wether.setImageResource(R.drawable.page_snow);
            }else if(txt_d.contains("雨")){
                hold.iv_wether.setImageResource(R.drawable.page_rain);
            }else{
                hold.iv_wether.setImageResource(R.drawable.page_error);
            }
        return convertView;
    }
    /**
     * Parses pTime as yyyy-MM-dd and returns one character for its weekday, using Calendar
     * numbering: 1 is Sunday (天) and 2 to 7 are Monday to Saturday (一 to 六). If parsing fails, the
     * stack trace is printed and the Calendar keeps the current time, so today's weekday is
     * returned.
     */
    private String getWeek(String pTime) {
        String Week = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(format.parse(pTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 1) {
            Week += "天";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 2) {
            Week += "一";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 3) {
            Week += "二";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 4) {
            Week += "三";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 5) {
            Week += "四";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 6) {
            Week += "五";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 7) {
            Week += "六";
        }
        return Week;
    }
    /**
     * Inside this adapter the name ViewHolder resolves to this nested class, which shadows the
     * package-level class of the same name.
     */
    class ViewHolder{
        TextView tv_day;
        TextView tv_date;
        TextView tv_high;
        TextView tv_lower;
        ImageView iv_wether;
    }
}
