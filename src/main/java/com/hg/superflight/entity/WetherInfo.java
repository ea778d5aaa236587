/*
 * Mirrors a weather reply: a list of HeWeatherBean entries, each with a status, the current
 * conditions, the air quality and a list of daily forecasts. Every class, nested ones included,
 * implements Serializable. Serializing the outer object also writes every object it reaches, so
 * one non-serializable field type would make the whole write fail. All values, temperatures and
 * PM2.5 included, are kept as text.
 */
package com.hg.superflight.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 天气（和风天气返回的格式）
 * Serializable, with every nested class, so it can travel in an Intent extra.
 */
public class WetherInfo implements Serializable {
    /**
     * The name keeps the capital H of the reply key; reading by field name matches keys exactly,
     * so renaming the field stops it being filled.
     */
    private List<HeWeatherBean> HeWeather;

    public List<HeWeatherBean> getHeWeather() {
        return HeWeather;
    }

    public static class HeWeatherBean implements Serializable {
        /**
         * "ok", or e.g. "unknown city".
         */
        private String status;
        private NowBean now;
        private AqiBean aqi;
        private List<DailyForecastBean> daily_forecast;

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
             * A different type from DailyForecastBean.CondBean: here the text field is txt, while
             * the forecast's is txt_d.
             */
            public static class CondBean implements Serializable {
                private String txt;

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

        /**
         * PM2.5 sits two levels down, as getAqi().getCity().getPm25(), and either level is null
         * when the reply leaves that key out.
         */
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
                private String txt_d;

                public String getTxt_d() {
                    return txt_d;
                }
            }

            /**
             * max and min are text, so comparing them needs parsing first: as strings, "10" sorts
             * before "9".
             */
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
