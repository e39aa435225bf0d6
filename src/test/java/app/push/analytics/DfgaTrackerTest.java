package app.push.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import analytics.AnalyticsCollector;
import android.app.Application;

import com.sun.net.httpserver.HttpServer;
import com.wellevia.dfga.sdk.bean.AppEvent;
import com.wellevia.dfga.sdk.bean.Event;
import com.wellevia.dfga.sdk.db.DbManager;
import com.wellevia.dfga.sdk.manager.stats.DiscardedKeyStore;
import com.wellevia.dfga.sdk.mode.ReportMode;
import com.wellevia.dfga.sdk.network.DomainConfig;
import com.wellevia.dfga.sdk.upload.EventUploadManager;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
// The SDK stays initialised once set up, so the page view test, which tracks before init, runs first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DfgaTrackerTest {

    private static final String PAGE_VIEW_KEY = "plan页面浏览";

    private List<AppEvent> storedPageViews(Application app) {
        List<AppEvent> pageViews = new ArrayList<>();
        List<AppEvent> events = DbManager.getInstance().queryEventsByPiece(app, 100L, "5");
        if (events != null) {
            for (AppEvent event : events) {
                if (PAGE_VIEW_KEY.equals(event.getEventKey())) {
                    pageViews.add(event);
                }
            }
        }
        return pageViews;
    }

    private static int discardedPageViews() {
        return DiscardedKeyStore.prefs == null ? 0 : DiscardedKeyStore.prefs.getInt(PAGE_VIEW_KEY + "PlanPlus", 0);
    }

    /**
     * A page view tracked after initSdk is built and stored by the SDK's event queue, then sent
     * gzipped to the client-log host's /upload/save; it is kept while the server refuses the batch
     * and removed once the server answers Result 0.
     */
    @Test
    public void pageViewIsStoredThenUploadedToClientLogHost() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Before initialisation the call is absorbed by the SDK facade.
        DfgaTracker.INSTANCE.trackPageView("BeforeInit");

        DfgaTracker.INSTANCE.initSdk(app, false);
        assertEquals("https://clientlog.invalid/upload/save", DomainConfig.getApiPath(ReportMode.UPLOAD));

        DfgaTracker.INSTANCE.trackPageView("MyPlanFragment");
        List<AppEvent> stored = storedPageViews(app);
        for (int i = 0; i < 100 && stored.isEmpty(); i++) {
            Thread.sleep(100);
            stored = storedPageViews(app);
        }
        assertEquals(1, stored.size());
        assertTrue(stored.get(0).getEventData().contains("\"screen_name\":\"MyPlanFragment\""));
        assertTrue(stored.get(0).getEventData().contains("\"$project\":\"PlanPlus\""));

        final String[] received = new String[2];
        final String[] answerText = {"{\"Result\":1,\"msg\":\"busy\"}"};
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/upload/save", exchange -> {
            received[0] = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
            try (InputStream in = new GZIPInputStream(exchange.getRequestBody())) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                received[1] = body.toString(StandardCharsets.UTF_8.name());
            }
            byte[] answer = answerText[0].getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        try {
            // The domain setting pointed at a local server.
            DomainConfig.clientHost = "http://127.0.0.1:" + server.getAddress().getPort();
            // A refused batch stays stored for the next round.
            EventUploadManager.getInstance().uploadAppEvents(app);
            assertEquals(1, storedPageViews(app).size());
            answerText[0] = "{\"Result\":0,\"msg\":\"ok\"}";
            EventUploadManager.getInstance().uploadAppEvents(app);
        } finally {
            server.stop(0);
        }

        assertEquals("POST /upload/save", received[0]);
        assertTrue(received[1].contains(PAGE_VIEW_KEY));
        assertTrue(received[1].contains("MyPlanFragment"));
        assertTrue(storedPageViews(app).isEmpty());

        // A page view repeated within the minute, with another event between, is counted as
        // discarded.
        int discarded = discardedPageViews();
        DfgaTracker.INSTANCE.uploadEvent3("item_exposure", null);
        DfgaTracker.INSTANCE.trackPageView("MyPlanFragment");
        for (int i = 0; i < 100 && discardedPageViews() == discarded && storedPageViews(app).isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertEquals(discarded + 1, discardedPageViews());
    }

    /**
     * A net event stored by the SDK goes to the log host's /sdklog in a monitor round and is
     * removed once the collector takes it, so the next round sends nothing more.
     */
    @Test
    public void storedNetEventIsSentOnceToLogHost() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DfgaTracker.INSTANCE.initSdk(app, false);
        Event event = new Event().setType("2").setEventKey("NetCorrect")
                .setTimestamp(String.valueOf(System.currentTimeMillis()));
        assertTrue(DbManager.getInstance().insertPiece(app, event));

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        AnalyticsCollector collector = new AnalyticsCollector().attach(server);
        server.start();
        try {
            DomainConfig.log1Host = "http://127.0.0.1:" + server.getAddress().getPort();
            DomainConfig.log2Host = "";
            EventUploadManager.getInstance().uploadAppOrNetEvents(app, false);
            EventUploadManager.getInstance().uploadAppOrNetEvents(app, false);
        } finally {
            server.stop(0);
        }
        assertEquals(1, collector.events("/sdklog").size());
        assertEquals(0, DbManager.getInstance().getCountByType(app, "2"));
    }
}
