/*
 * Response for one airport: data.airportDetails holds the name, address and coordinates, and
 * data.images holds the picture URLs. Every field is private with only a getter, so values come in
 * only through deserialization.
 */
package com.hg.superflight.bean;

import java.util.List;

/**
 * One airport: its details (latitude and longitude as numbers for the geocoder, airportLatitude
 * and airportLongitude as the texts shown) and its pictures.
 */
public class BeanAirportDetails {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private AirportDetailsBean airportDetails;
        /**
         * Stays null, not empty, if the response never sets it.
         */
        private List<ImagesBean> images;

        public AirportDetailsBean getAirportDetails() {
            return airportDetails;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public static class AirportDetailsBean {
            private String name;
            private String address;
            private String airportLatitude;
            private String airportLongitude;
            /**
             * A missing coordinate reads as 0.0, which is itself a real point on the map, so it
             * cannot be told apart from a set value.
             */
            private double latitude;
            private double longitude;

            public String getName() {
                return name;
            }

            public String getAddress() {
                return address;
            }

            public String getAirportLatitude() {
                return airportLatitude;
            }

            public String getAirportLongitude() {
                return airportLongitude;
            }

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }
        }

        public static class ImagesBean {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
