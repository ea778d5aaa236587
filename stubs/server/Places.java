// Server stand-in (stubs/server): a small working replacement of the app's back end, which is not here.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import server.StubServer.Call;
import server.StubServer.Refused;
import server.StubServer.Reply;

/**
 * Places: hotels (published by members, listed by distance, collected), golf courses (a merchant's,
 * listed by distance, with the merchant's golf cards), airports (as the back office adds them: by
 * level within a distance, searched by name, one's details) and the weather service of the
 * WapConstant.WETHER host (each city's weather as the back office sets it, in that service's own
 * shape, without the envelope).
 */
final class Places {

    /** A hotel as stored and as its detail is sent. */
    static final class Hotel {
        final String id;
        final String name;
        final String address;
        final String tel;
        final BigDecimal price;
        final String level;
        final String introduce;
        final double latitude;
        final double longitude;
        final String defaultImage;
        final List<Map<String, String>> images = new ArrayList<>();

        Hotel(String id, Call c, BigDecimal price, double latitude, double longitude) {
            this.id = id;
            this.name = c.param("name");
            this.address = c.param("address");
            this.tel = c.param("tel");
            this.price = price;
            this.level = c.param("level");
            this.introduce = c.param("introduce");
            this.latitude = latitude;
            this.longitude = longitude;
            this.defaultImage = c.param("coverUrl");
        }
    }

    /** An airport as the back office adds it. */
    static final class Airport {
        String id;
        String name;
        String level;
        double latitude;
        double longitude;
        String address;
        List<String> images;
    }

    /** A city's weather as the back office sets it: now, then each day from today as {text, min, max}. */
    static final class Weather {
        String text;
        int tmp;
        int vis;
        int wind;
        int pm25;
        List<String[]> days;
    }

    /** The weather service's codes of the conditions (the icon names). */
    private static final Map<String, String> CODES = new HashMap<>();

    static {
        String[] codes = {"晴", "100", "多云", "101", "阴", "104", "阵雨", "300", "雷阵雨", "302", "小雨", "305",
                "中雨", "306", "大雨", "307", "小雪", "400", "中雪", "401", "大雪", "402", "雨夹雪", "404", "雾", "501", "霾", "502"};
        for (int i = 0; i < codes.length; i += 2) {
            CODES.put(codes[i], codes[i + 1]);
        }
    }

    private Places() {
    }

    static void addTo(StubServer server) {
        Store store = server.store;
        Map<String, Hotel> hotels = new LinkedHashMap<>();
        Map<String, Set<Hotel>> collections = new HashMap<>();
        List<Map<String, String>> golfCourses = new ArrayList<>();

        server.route("hotel/add", c -> {
            c.member();
            c.required("name", "请输入酒店名称");
            c.required("tel", "请输入酒店电话");
            c.required("address", "请选择酒店地址");
            Hotel hotel = new Hotel(store.nextId(), c, Wallet.amount(c.param("price")),
                    coordinate(c, "latitude"), coordinate(c, "longitude"));
            String imageUrls = c.param("imageUrls");
            if (imageUrls != null && !imageUrls.isEmpty()) {
                for (JsonElement url : JsonParser.parseString(imageUrls).getAsJsonArray()) {
                    hotel.images.add(Map.of("url", absolute(server, url.getAsString())));
                }
            }
            hotels.put(hotel.id, hotel);
            return Reply.msg("发布成功");
        });

        // Nearest first, from the position sent; query, if any, is looked for in the name.
        server.route("hotel/list", c -> {
            double latitude = coordinate(c, "latitude");
            double longitude = coordinate(c, "longitude");
            String query = c.param("query") == null ? "" : c.param("query");
            List<Hotel> near = new ArrayList<>(hotels.values());
            near.removeIf(h -> !h.name.contains(query));
            near.sort(Comparator.comparingDouble(h -> metres(latitude, longitude, h.latitude, h.longitude)));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Hotel h : near) {
                Map<String, Object> row = new HashMap<>();
                row.put("id", h.id);
                row.put("name", h.name);
                row.put("defaultImage", h.defaultImage);
                row.put("price", h.price);
                row.put("distance", String.valueOf(Math.round(metres(latitude, longitude, h.latitude, h.longitude))));
                rows.add(row);
            }
            return StubServer.page(rows, c.param("pageNo"));
        });

        server.route("hotel/detail", c -> hotel(hotels, c));

        server.route("hotel/collection/add", c -> {
            collections.computeIfAbsent(c.member().id, k -> new LinkedHashSet<>()).add(hotel(hotels, c));
            return Reply.msg("收藏成功");
        });

        // data: whether the caller has collected the hotel.
        server.route("hotel/collection/has", c ->
                collections.getOrDefault(c.member().id, Set.of()).contains(hotel(hotels, c)));

        server.route("hotel/collection/delete", c -> {
            if (!collections.getOrDefault(c.member().id, Set.of()).remove(hotel(hotels, c))) {
                throw new Refused("未收藏该酒店");
            }
            return Reply.msg("取消收藏");
        });

        // The caller's collected hotels, the last collected first.
        server.route("hotel/collection/list", c -> {
            List<Hotel> mine = new ArrayList<>(collections.getOrDefault(c.member().id, Set.of()));
            Collections.reverse(mine);
            return StubServer.page(mine, c.param("pageNo"));
        });

        // A merchant's golf course (SuperJoinActivity, multipart): its pictures are kept as file/upload keeps files.
        server.route("golf/add", c -> {
            Member member = c.member();
            Map<String, String> course = new HashMap<>();
            course.put("memberId", member.id);
            course.put("name", c.required("name", "请输入球场名称"));
            course.put("address", c.param("address"));
            course.put("latitude", String.valueOf(coordinate(c, "latitude")));
            course.put("longitude", String.valueOf(coordinate(c, "longitude")));
            course.put("insertDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            JsonArray images = new JsonArray();
            for (StubServer.Upload file : c.files) {
                String path = "upload/" + store.nextId() + "/" + file.name.replaceAll("[^\\w.-]", "_");
                store.files.put(path, file.bytes);
                images.add("/" + path);
            }
            course.put("images", images.toString());
            golfCourses.add(course);
            return Reply.msg("success");
        });

        // Nearest first, from the position sent; keyWord, if any, is looked for in the name.
        server.route("golf/nearby", c -> {
            double latitude = coordinate(c, "latitude");
            double longitude = coordinate(c, "longitude");
            String keyWord = c.param("keyWord") == null ? "" : c.param("keyWord");
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> course : golfCourses) {
                if (course.get("name").contains(keyWord)) {
                    Map<String, String> row = new HashMap<>(course);
                    double metres = metres(latitude, longitude, Double.parseDouble(course.get("latitude")), Double.parseDouble(course.get("longitude")));
                    row.put("metres", String.valueOf(metres));
                    row.put("distance", metres > 1000 ? String.format(Locale.ROOT, "%.2fkm", metres / 1000) : Math.round(metres) + "m");
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparingDouble(r -> Double.parseDouble(r.get("metres"))));
            return Map.of("list", StubServer.page(rows, c.param("pageNo")).get("rows"));
        });

        // The cards a merchant has on sale now (GolfDetailsActivity's services).
        server.route("merchant/vouchers", c -> {
            List<Map<String, Object>> vouchers = new ArrayList<>();
            for (Cards.Card card : store.cards) {
                if (card.merchant.id.equals(c.param("memberId")) && card.endDate >= System.currentTimeMillis()) {
                    vouchers.add(Map.of("id", card.id, "name", card.name, "price", card.price));
                }
            }
            return vouchers;
        });

        // Airports of the level within distance kilometres of the position, nearest first.
        server.route("airport/lbs", c -> {
            double latitude = coordinate(c, "latitude");
            double longitude = coordinate(c, "longitude");
            double km = Double.parseDouble(c.required("distance", "请选择距离"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Airport a : airports(store, latitude, longitude)) {
                if (a.level.equals(c.param("level")) && metres(latitude, longitude, a.latitude, a.longitude) <= km * 1000) {
                    rows.add(airportRow(a));
                }
            }
            return Map.of("rows", rows, "total", rows.size());
        });

        // The older search by name (query), of the level if one is sent, nearest first.
        server.route("airport/list", c -> {
            String query = c.param("query") == null ? "" : c.param("query");
            String level = c.param("level");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Airport a : airports(store, coordinate(c, "latitude"), coordinate(c, "longitude"))) {
                if (a.name.contains(query) && (level == null || level.equals(a.level))) {
                    rows.add(airportRow(a));
                }
            }
            return Map.of("rows", rows, "total", rows.size());
        });

        server.route("airport/detail", c -> {
            Airport a = store.airports.get(id(c));
            if (a == null) {
                throw new Refused(404, "机场不存在");
            }
            List<Map<String, String>> images = new ArrayList<>();
            for (String url : a.images) {
                images.add(Map.of("url", absolute(server, url)));
            }
            return Map.of("airportDetails", airportRow(a), "images", images);
        });

        // The weather service (its own host, WapConstant.WETHER): its own shape, no envelope; the
        // older screens ask its older version (WapConstant.WETHER_INFO), whose list is "HeWeather".
        server.route("weather/forecast", c -> Reply.raw(Map.of("HeWeather5", List.of(forecast(store, c)))));
        server.route("weather/weather", c -> Reply.raw(Map.of("HeWeather", List.of(forecast(store, c)))));
    }

    /** The back office adds an airport; its id. */
    static String addAirport(Store store, String name, String level, double latitude, double longitude, String address, List<String> images) {
        Airport a = new Airport();
        a.id = store.nextId();
        a.name = name;
        a.level = level;
        a.latitude = latitude;
        a.longitude = longitude;
        a.address = address;
        a.images = images;
        store.airports.put(a.id, a);
        return a.id;
    }

    /** The back office sets a city's weather (the city named without "市"). */
    static void setWeather(Store store, String city, String text, int tmp, int vis, int wind, int pm25, List<String[]> days) {
        Weather w = new Weather();
        w.text = text;
        w.tmp = tmp;
        w.vis = vis;
        w.wind = wind;
        w.pm25 = pm25;
        w.days = days;
        store.weather.put(city.replaceAll("市$", ""), w);
    }

    /** The weather of the city asked about ("成都" or "成都市"). */
    private static Map<String, ?> forecast(Store store, Call c) {
        Weather w = store.weather.get(c.param("city") == null ? "" : c.param("city").replaceAll("市$", ""));
        if (w == null) {
            return Map.of("status", "unknown city");
        }
        List<Map<String, Object>> daily = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        for (String[] d : w.days) {
            daily.add(Map.of("date", new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()),
                    "cond", Map.of("code_d", code(d[0]), "txt_d", d[0]), "tmp", Map.of("min", d[1], "max", d[2])));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return Map.of("status", "ok",
                "now", Map.of("cond", Map.of("code", code(w.text), "txt", w.text), "tmp", String.valueOf(w.tmp),
                        "vis", String.valueOf(w.vis), "wind", Map.of("sc", String.valueOf(w.wind))),
                "aqi", Map.of("city", Map.of("pm25", String.valueOf(w.pm25), "qlty", quality(w.pm25))),
                "daily_forecast", daily);
    }

    private static String code(String text) {
        return CODES.getOrDefault(text, "999");
    }

    /** The air quality of a PM2.5 reading (µg/m³), by the bands of the national air quality index. */
    static String quality(int pm25) {
        int[] upTo = {35, 75, 115, 150, 250};
        String[] names = {"优", "良", "轻度污染", "中度污染", "重度污染"};
        for (int i = 0; i < upTo.length; i++) {
            if (pm25 <= upTo[i]) {
                return names[i];
            }
        }
        return "严重污染";
    }

    /** The airports, nearest to the position first. */
    private static List<Airport> airports(Store store, double latitude, double longitude) {
        List<Airport> all = new ArrayList<>(store.airports.values());
        all.sort(Comparator.comparingDouble(a -> metres(latitude, longitude, a.latitude, a.longitude)));
        return all;
    }

    private static Map<String, Object> airportRow(Airport a) {
        Map<String, Object> row = new HashMap<>();
        row.put("id", a.id);
        row.put("name", a.name);
        row.put("level", a.level);
        row.put("latitude", a.latitude);
        row.put("longitude", a.longitude);
        row.put("airportLatitude", dms(a.latitude));
        row.put("airportLongitude", dms(a.longitude));
        row.put("address", a.address);
        row.put("defaultImage", a.images.isEmpty() ? null : a.images.get(0));
        return row;
    }

    /** Degrees as shown: 30°34'22". */
    private static String dms(double degrees) {
        long seconds = Math.round(Math.abs(degrees) * 3600);
        return seconds / 3600 + "°" + seconds / 60 % 60 + "'" + seconds % 60 + "\"";
    }

    /** The hotel the id parameter (or the path's end) names. */
    private static Hotel hotel(Map<String, Hotel> hotels, Call c) {
        Hotel hotel = hotels.get(id(c));
        if (hotel == null) {
            throw new Refused(404, "酒店不存在");
        }
        return hotel;
    }

    private static String id(Call c) {
        return c.param("id") != null ? c.param("id") : c.tail;
    }

    /** A coordinate parameter (0 when none is sent). */
    private static double coordinate(Call c, String name) {
        try {
            return c.param(name) == null ? 0 : Double.parseDouble(c.param(name));
        } catch (NumberFormatException e) {
            throw new Refused("位置不正确");
        }
    }

    /** A path on this server ("/upload/1/a.png") as a full URL; a full URL as it is. */
    private static String absolute(StubServer server, String url) {
        return url.startsWith("/") ? server.url() + url : url;
    }

    /** The distance between two positions in metres (haversine, on a sphere of the earth's mean radius). */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(a));
    }
}
