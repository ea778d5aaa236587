/*
 * Holds a weather reply that Gson parses from {"HeWeather5":[...]}. Each HeWeather5Bean carries a
 * status, the current conditions, the air quality and a list of daily forecasts. HeWeather5Bean is
 * both Parcelable and Serializable; in its parcel, status is a string and the nested beans are
 * Serializable values, so every nested class implements Serializable. The parcel constructor must
 * read fields in the order writeToParcel writes them.
 */
package com.hg.superflight.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 天气（和风天气 v5 返回的格式，{"HeWeather5":[...]}）
 */
public class BeanWeather {
    /**
     * The name must stay HeWeather5 because Gson matches fields to JSON keys by name;
     * daily_forecast and code_d keep their underscores for the same reason.
     */
    private List<HeWeather5Bean> HeWeather5;

    public List<HeWeather5Bean> getHeWeather5() {
        return HeWeather5;
    }

    /**
     * The home screen hands it to the weather list as a Serializable extra, which reads it back
     * as a Parcelable: it is both. The nested parts travel in the parcel as Serializable.
     */
    public static class HeWeather5Bean implements Parcelable, Serializable {
        /**
         * "ok", or e.g. "unknown city".
         */
        private String status;
        private NowBean now;
        private AqiBean aqi;
        private List<DailyForecastBean> daily_forecast;

        public HeWeather5Bean() {
        }

        /**
         * Reads status, now, aqi and then the forecast list, mirroring writeToParcel. Reordering
         * either side would cast the wrong object or misread every later value.
         */
        protected HeWeather5Bean(Parcel in) {
            status = in.readString();
            now = (NowBean) in.readSerializable();
            aqi = (AqiBean) in.readSerializable();
            // readList fills an existing list, so one is created first; the class loader lets the
            // parcel resolve the DailyForecastBean items.
            daily_forecast = new ArrayList<>();
            in.readList(daily_forecast, DailyForecastBean.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(status);
            dest.writeSerializable(now);
            dest.writeSerializable(aqi);
            // writeList stores each forecast as a Serializable value, which the constructor reads
            // back through readList.
            dest.writeList(daily_forecast);
        }

        /**
         * Returns 0 because nothing in the parcel is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks this field up by the name CREATOR to rebuild the bean through the
         * protected constructor.
         */
        public static final Creator<HeWeather5Bean> CREATOR = new Creator<HeWeather5Bean>() {
            @Override
            public HeWeather5Bean createFromParcel(Parcel in) {
                return new HeWeather5Bean(in);
            }

            @Override
            public HeWeather5Bean[] newArray(int size) {
                return new HeWeather5Bean[size];
            }
        };

        public String getStatus() {
            return status;
        }

        public NowBean getNow() {
            return now;
        }

        public AqiBean getAqi() {
            return aqi;
        }

        public List<DailyForecastBean> getDaily_forecast() {
            return daily_forecast;
        }

        public static class NowBean implements Serializable {
            private CondBean cond;
            private String tmp;
            private String vis;
            private WindBean wind;

            public CondBean getCond() {
                return cond;
            }

            public String getTmp() {
                return tmp;
            }

            public String getVis() {
                return vis;
            }

            public WindBean getWind() {
                return wind;
            }

            /**
             * The current conditions carry code and txt. The forecast's own CondBean further down
             * has only code_d, so these are two distinct classes that share one simple name.
             */
            public static class CondBean implements Serializable {
                /**
                 * The icon code, e.g. "100".
                 */
                private String code;
                private String txt;

                public String getCode() {
                    return code;
                }

                public String getTxt() {
                    return txt;
                }
            }

            public static class WindBean implements Serializable {
                private String sc;

                public String getSc() {
                    return sc;
                }
            }
        }

        public static class AqiBean implements Serializable {
            private CityBean city;

            public CityBean getCity() {
                return city;
            }

            public static class CityBean implements Serializable {
                private String pm25;
                private String qlty;

                public String getPm25() {
                    return pm25;
                }

                public String getQlty() {
                    return qlty;
                }
            }
        }

        public static class DailyForecastBean implements Serializable {
            /**
             * yyyy-MM-dd.
             */
            private String date;
            private CondBean cond;
            private TmpBean tmp;

            public String getDate() {
                return date;
            }

            public CondBean getCond() {
                return cond;
            }

            public TmpBean getTmp() {
                return tmp;
            }

            public static class CondBean implements Serializable {
                private String code_d;

                public String getCode_d() {
                    return code_d;
                }
            }

            public static class TmpBean implements Serializable {
                private String max;
                private String min;

                public String getMax() {
                    return max;
                }

                public String getMin() {
                    return min;
                }
            }
        }
    }
}
