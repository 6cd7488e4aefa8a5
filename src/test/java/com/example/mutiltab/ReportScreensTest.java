/*
 * Starts a local HTTP server that answers each report screen's query from the data file and points
 * the app's URL preference at it. It then opens T6twnum, T6twplan and T6twmml with a TWPRA extra
 * of four $-separated fields and reads the cells their lists show. Other tests check three things.
 * An empty answer gives one blank row. Too few start fields or a stopped server open Mymsg with
 * the matching message. The OK and back buttons close their screens.
 */
package com.example.mutiltab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Path;

import mpstub.MpServer;

@RunWith(RobolectricTestRunner.class)
public class ReportScreensTest {
    private static final String TWPRA = "2026-12-01$D01$P01$0";
    private HttpServer server;
    private MyApp app;

    @Before
    public void startServer() throws Exception {
        // Port 0 takes a free port, so runs never clash over a fixed one.
        server = MpServer.start(0, Path.of("stubs/mp-rows.txt"));
        app = (MyApp) RuntimeEnvironment.getApplication();
        // The URL is stored as host:port with no scheme.
        setUrl(server.getAddress().getHostString() + ":" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once.
        server.stop(0);
    }

    private void setUrl(String url) {
        // commit writes synchronously, so the screen finds the URL when it reads it during setup.
        app.getSharedPreferences("MyApp", Context.MODE_PRIVATE).edit().putString("URL", url).commit();
    }

    private <T extends Activity> T start(Class<T> screen, String twpra) {
        // setup runs create, start and resume, so the screen's query has finished when this
        // returns.
        return Robolectric.buildActivity(screen, new Intent(app, screen).putExtra("TWPRA", twpra)).setup().get();
    }

    private static String cell(Activity screen, int list, int row, int field) {
        ListView listView = screen.findViewById(list);
        // A null convertView makes the adapter build a fresh row view.
        View view = listView.getAdapter().getView(row, null, listView);
        return ((TextView) view.findViewById(field)).getText().toString();
    }

    private static int rows(Activity screen, int list) {
        ListAdapter adapter = ((ListView) screen.findViewById(list)).getAdapter();
        return adapter.getCount();
    }

    @Test
    public void eachScreenListsTheRowsOfItsQuery() {
        T6twnum num = start(T6twnum.class, TWPRA);
        assertEquals(2, rows(num, R.id.t6_num));
        assertEquals("张三", cell(num, R.id.t6_num, 0, R.id.t6_twn_lname));
        assertEquals("13800000002", cell(num, R.id.t6_num, 1, R.id.t6_twn_lphone));
        assertEquals("1", cell(num, R.id.t6_num, 1, R.id.t6_twn_lnum));

        T6twplan plan = start(T6twplan.class, TWPRA);
        assertEquals(2, rows(plan, R.id.t6_plan));
        // The number cell shows two figures joined by +.
        assertEquals("2+1", cell(plan, R.id.t6_plan, 0, R.id.t6_twp_lnum));

        T6twmml mml = start(T6twmml.class, TWPRA);
        assertEquals(2, rows(mml, R.id.t6_mml));
        assertEquals("孙七", cell(mml, R.id.t6_mml, 1, R.id.t6_twp_lname));
        assertEquals("10+2", cell(mml, R.id.t6_mml, 0, R.id.t6_twp_lnum));
    }

    @Test
    public void aQueryThatMatchesNothingShowsOneBlankRow() {
        // No data line has this date, so the server answers an empty list.
        T6twnum num = start(T6twnum.class, "1999-01-01$D01$P01$0");
        assertEquals(1, rows(num, R.id.t6_num));
        // An empty answer still gives one row, filled with single spaces.
        assertEquals(" ", cell(num, R.id.t6_num, 0, R.id.t6_twn_lname));
    }

    @Test
    public void wrongStartParametersOrNoServerShowMymsg() {
        // With two fields instead of four, the screen opens Mymsg with the start message and does
        // not query.
        Intent msg = shadowOf(start(T6twplan.class, "2026-12-01$D01")).getNextStartedActivity();
        assertEquals(Mymsg.class.getName(), msg.getComponent().getClassName());
        assertEquals(app.PGetMsgStart(), msg.getStringExtra("MMSG"));

        // With the server gone, the request fails and the network-data message is shown.
        server.stop(0);
        msg = shadowOf(start(T6twmml.class, TWPRA)).getNextStartedActivity();
        assertEquals(Mymsg.class.getName(), msg.getComponent().getClassName());
        assertEquals(app.PGetMsgNetData(), msg.getStringExtra("MMSG"));
    }

    @Test
    public void mymsgShowsItsMessageAndOkAndBackClose() {
        Mymsg msg = Robolectric.buildActivity(Mymsg.class,
                new Intent(app, Mymsg.class).putExtra("MMSG", app.PGetMsgNetData())).setup().get();
        assertEquals(app.PGetMsgNetData(), ((TextView) msg.findViewById(R.id.mymsg_text)).getText().toString());
        msg.findViewById(R.id.mymsg_ok).performClick();
        assertTrue(msg.isFinishing());

        T6twnum num = start(T6twnum.class, TWPRA);
        // The back button finishes the screen.
        num.findViewById(R.id.t6_twnum_back).performClick();
        assertTrue(num.isFinishing());
    }
}
