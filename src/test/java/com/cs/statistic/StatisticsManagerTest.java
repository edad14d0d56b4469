package com.cs.statistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.cs.bd.commerce.util.statistics.Base101Statistic;
import com.cs.bd.commerce.util.statistics.Base103Statistic;
import com.cs.bd.commerce.util.statistics.Base104Statistic;
import com.cs.bd.commerce.util.statistics.Base105Statistic;
import com.cs.statistic.connect.IpSwitchController;
import com.cs.statistic.connect.IpSwitchController.IpBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.StandInServer;
import standin.StatisticsApi;

@RunWith(RobolectricTestRunner.class)
public class StatisticsManagerTest {

    private Application app;
    private int before;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        StatisticsManager.getInstance(app);
        before = StatisticsApi.received().size();
    }

    /** Default records wait in the queue; an immediate one sends them all, in order. */
    @Test
    public void eachRecordTypeReachesTheServer() throws Exception {
        Base101Statistic.upload(app, false, new Base101Statistic.Statistic101Params().funId(7).sender("a"));
        Base103Statistic.upload(app, false, new Base103Statistic.Statistic103Params().funId(7).sender("b"));
        Thread.sleep(500);
        assertEquals(before, StatisticsApi.received().size());

        Base104Statistic.upload(app, false, new Base104Statistic.Statistic104Params().funId(7).sender("c"));
        Base105Statistic.upload(app, false, new Base105Statistic.Statistic105Params().productId(7).sender("d"));
        waitFor(() -> StatisticsApi.received().size() >= before + 4);

        List<Map<String, String>> got = StatisticsApi.received().subList(before, before + 4);
        String[] logIds = {"101", "103", "104", "105"};
        String[] senders = {"a", "b", "c", "d"};
        for (int i = 0; i < 4; i++) {
            assertEquals(logIds[i], got.get(i).get("log_id"));
            assertEquals("7", got.get(i).get("fun_id"));
            assertTrue(got.get(i).get("data").startsWith("7||" + senders[i] + "||"));
        }
    }

    /** A failed send lowers the server's weight and keeps the record; the next pick sends it and gains. */
    @Test
    public void weightsFollowSuccessAndFailure() throws Exception {
        IpBean live = IpSwitchController.sIpBeanList.get(0);
        IpBean dead = new IpBean("127.0.0.1:1", live.getWeight());
        IpSwitchController.sIpBeanList.add(0, dead);

        Base104Statistic.upload(app, false, new Base104Statistic.Statistic104Params().funId(8));
        waitFor(() -> dead.getWeight() == 99);
        assertEquals(before, StatisticsApi.received().size());

        Base105Statistic.upload(app, false, new Base105Statistic.Statistic105Params().productId(8));
        waitFor(() -> live.getWeight() == 102);
        assertEquals("104", StatisticsApi.received().get(before).get("log_id"));
        assertEquals("105", StatisticsApi.received().get(before + 1).get("log_id"));
        assertEquals(99, dead.getWeight());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
