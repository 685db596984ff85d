/*
 * 外部サービスの代替サーバ (stand-in)。ここでは使えない 3 つのサービスに、データフォルダの
 * テキストファイルから答える:
 *   - 運行情報 (http://alarm-server.example/traininfo/): traininfo.txt の「地域名<TAB>路線名」
 *     を地域ごとに TrainInfo.getCode で符号化した、整数配列の配列
 *   - 天気予報 (http://weather.livedoor.com/forecast/webservice/json/v1?city=ID): weather.txt の
 *     「地点ID<TAB>今日の天気」
 *   - 祝日 (http://holiday-api.example/getHoliday/): holidays.txt の「yyyy-MM-dd<TAB>名前」
 * アプリの URL はそのままで、JVM の http.proxyHost / http.proxyPort をこのサーバに向けて使う。
 * 起動: StandInServer <データフォルダ> <ポート>
 */
package stubs;

import com.gmail.kazutoto.works.traininfo.Area;
import com.gmail.kazutoto.works.traininfo.TrainInfo;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import net.arnx.jsonic.JSON;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StandInServer {

    private final File dataDir;
    private final HttpServer server;

    /**
     * ループバックの port で待ち受ける。0 なら空いているポート
     */
    public StandInServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/traininfo/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                reply(exchange, 200, JSON.encode(trainCodes()));
            }
        });
        server.createContext("/forecast/webservice/json/v1", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String query = exchange.getRequestURI().getRawQuery();
                String city = query != null && query.startsWith("city=") ? query.substring(5) : "";
                String telop = read("weather.txt").get(city);
                if (telop == null) {
                    reply(exchange, 404, "{}");
                    return;
                }
                // Only one forecast, labelled 今日, is sent with just dateLabel and telop. The
                // livedoor weather API's forecasts list also held later days and fields such as
                // temperature.
                Map<String, String> today = new LinkedHashMap<>();
                today.put("dateLabel", "今日");
                today.put("telop", telop);
                reply(exchange, 200, JSON.encode(Collections.singletonMap("forecasts", Collections.singletonList(today))));
            }
        });
        server.createContext("/getHoliday/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                List<Map<String, String>> list = new ArrayList<>();
                for (Map.Entry<String, String> holiday : read("holidays.txt").entrySet()) {
                    Map<String, String> entry = new LinkedHashMap<>();
                    entry.put("date", holiday.getKey());
                    entry.put("name", holiday.getValue());
                    list.add(entry);
                }
                // 日付順 (yyyy-MM-dd は文字列の順と同じ)
                list.sort((a, b) -> a.get("date").compareTo(b.get("date")));
                reply(exchange, 200, JSON.encode(Collections.singletonMap("list", list)));
            }
        });
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** 遅延している路線を、地域の順に地域ごとに符号化する */
    private int[][] trainCodes() throws IOException {
        List<String[]> delays = new ArrayList<>();
        for (String line : lines("traininfo.txt")) {
            delays.add(line.split("\t", 2));
        }
        int[][] codes = new int[Area.getNum()][];
        for (int i = 0; i < Area.getNum(); i++) {
            Area area = Area.getArea(i);
            ArrayList<String> names = new ArrayList<>();
            for (String[] delay : delays) {
                if (delay[0].equals(area.getName())) {
                    names.add(delay[1]);
                }
            }
            codes[i] = TrainInfo.getCode(area, names);
        }
        return codes;
    }

    /** 「キー<TAB>値」の行を読む */
    private Map<String, String> read(String name) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        for (String line : lines(name)) {
            String[] pair = line.split("\t", 2);
            map.put(pair[0], pair.length > 1 ? pair[1] : "");
        }
        return map;
    }

    /** 空行と # で始まる行を除いた行。ファイルがなければ空 */
    private List<String> lines(String name) throws IOException {
        List<String> lines = new ArrayList<>();
        File file = new File(dataDir, name);
        if (file.exists()) {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                if (line.trim().length() != 0 && !line.startsWith("#")) {
                    lines.add(line);
                }
            }
        }
        return lines;
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream os = exchange.getResponseBody();
        os.write(bytes);
        os.close();
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(new File(args[0]), Integer.parseInt(args[1]));
        server.start();
        System.out.println("StandInServer: 127.0.0.1:" + server.getPort() + " " + args[0]);
    }
}
