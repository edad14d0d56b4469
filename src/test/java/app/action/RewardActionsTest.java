package app.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.dalnetro.resources.BaseWrapper;
import app.dalnetro.resources.DalneTroSdk;
import app.dalnetro.resources.SdkParams;
import app.helper.DalneTroHelper;
import app.net.ActionTask;
import app.net.bean.CreditsInfo;
import app.net.bean.CurrencyInfo;
import app.net.bean.EventsResult;
import app.net.bean.FileResult;
import app.net.bean.GoodsItem;
import app.net.bean.GoodsRecoveryResult;
import app.net.bean.RedeemRequest;
import app.net.bean.RedeemResult;
import app.net.bean.SlotLottery;
import app.net.bean.SlotRaffleResult;
import app.net.bean.SlotResponse;
import base.core.util.JsonParser;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import standin.StandInServer;

/** The reward module's actions against the stand-in reward server. */
@RunWith(RobolectricTestRunner.class)
public class RewardActionsTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        DalneTroSdk.getInstance().context = RuntimeEnvironment.getApplication();
        DalneTroSdk.getInstance().config =
                SdkParams.fromJson("{\"mApiKey\":\"key\",\"mApiSecret\":\"secret\",\"mApiKeyForUpload\":\"upload\"}");
    }

    static ActionException failure(ActionTask task) throws Exception {
        try {
            task.execute();
        } catch (ActionException e) {
            return e;
        }
        fail("no ActionException");
        return null;
    }

    @Test
    public void drawsForEventIdsAndForTheSlotEventInOneChain() throws Exception {
        final SlotRaffleResult draw = new LotteryAction(false, new int[] {1, 3}).request();
        assertEquals(2, draw.awards.size());
        assertTrue(draw.awards.get(0).isValid());
        assertTrue(Arrays.equals(new int[] {1, 3}, draw.eventIds));
        assertTrue(draw.getTimestamp() > 0);

        final RaffleSlotAction raffle = new RaffleSlotAction();
        final SlotRaffleResult slot = raffle.request();
        assertEquals(1, (int) slot.awards.get(0).lottery_id);
        assertEquals(1, slot.events.get(0).id);
        assertEquals(1, raffle.chain.cached.getSlot().id);
    }

    @Test
    public void raffleDropsCachedEventsTheServerNoLongerKnows() throws Exception {
        final String api = DalneTroBaseAction.baseUrl;
        try (MockWebServer server = new MockWebServer()) {
            DalneTroBaseAction.baseUrl = server.url("/").toString();
            server.enqueue(new MockResponse().setBody(
                    "{\"code\":10000,\"timestamp\":1,\"data\":{\"events\":[{\"id\":9,\"type\":1}]}}"));
            server.enqueue(new MockResponse().setBody("{\"code\":10001,\"timestamp\":2}"));
            final RaffleSlotAction raffle = new RaffleSlotAction();
            assertEquals(10001, failure(raffle).mErr);
            assertNull(raffle.chain.cached);
        } finally {
            DalneTroBaseAction.baseUrl = api;
        }
    }

    @Test
    public void drawPastTheDailyLimitOrForAnUnknownEventFails() throws Exception {
        for (int i = 0; i < 3; i++) new LotteryAction(true, new int[] {2}).request();
        final SlotRaffleResult empty = new LotteryAction(true, new int[] {2}).request();
        assertTrue(empty.awards.isEmpty());
        assertEquals("Raffle action result is not supported",
                failure(new LotteryAction(false, new int[] {2})).getMessage());
        assertEquals(10001, failure(new LotteryAction(false, new int[] {99})).mErr);
    }

    @Test
    public void listsRecoversAndRedeemsGoods() throws Exception {
        final List<GoodsItem> all = new GoodsListAction(0).request();
        assertEquals(3, all.size());
        final List<GoodsItem> cashOut = new GoodsListAction(1).request();
        assertEquals(1, cashOut.size());
        assertEquals(2, cashOut.get(0).redeemWay);

        final GoodsRecoveryResult recovery = new GoodsRecoveryAction().request();
        assertEquals(Arrays.asList(3), recovery.soldOut);
        assertTrue(recovery.recoveryTime > System.currentTimeMillis());

        final int points = ((CreditsInfo) forcedCredits()).point;
        final RedeemRequest request = new RedeemRequest();
        request.goodsId = 2;
        request.payAccount = "me@example.com";
        final RedeemResult order = new RedeemActionV2(request).request();
        assertEquals(points - 100, order.point);
        final List<Object> records = new RedeemRecordAction().request();
        final Map<?, ?> last = (Map<?, ?>) records.get(records.size() - 1);
        assertEquals("me@example.com", last.get("pay_account"));

        request.goodsId = 3;
        final ActionException soldOut = failure(new RedeemActionV2(request));
        assertEquals(10013, soldOut.mErr);
        assertEquals("Out of stock back here tomorrow!", soldOut.getMessage());
    }

    static Object forcedCredits() throws Exception {
        final CreditsRequest credits = new CreditsRequest();
        credits.forceRemote = true;
        return credits.request();
    }

    @Test
    public void uploadsAFeedbackPicture() throws Exception {
        final File picture = File.createTempFile("feedback", ".png");
        Files.write(picture.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0, 1});
        final FileResult result = new ImgUploadAction(picture).request();
        assertEquals(8, result.size);
        assertTrue(result.url, result.url.contains("/feedback/") && result.url.endsWith(picture.getName()));
    }

    @Test
    public void claimSettlesLocallyOnlyWhenTheServerIsDown() throws Exception {
        final SlotRaffleResult draw = new SlotRaffleResult();
        draw.awards = Arrays.asList(new SlotLottery(), new SlotLottery());
        final DalneTroHelper.Wallet wallet = DalneTroHelper.getInstance(DalneTroSdk.getInstance().context).getWallet();
        final int balance = wallet.getBalance();
        final String api = DalneTroBaseAction.baseUrl;
        final String task = HealthAction.baseUrl;
        try (MockWebServer server = new MockWebServer()) {
            DalneTroBaseAction.baseUrl = HealthAction.baseUrl = server.url("/").toString();
            server.enqueue(new MockResponse().setResponseCode(500));
            server.enqueue(new MockResponse().setBody("{\"code\":50000,\"timestamp\":42}"));
            final SlotResponse settled = new SafeClaimAction(draw).request();
            assertTrue(settled.success);
            assertEquals(1000, settled.point);
            assertEquals(42, settled.getTimestamp());
            assertEquals(balance - 2, wallet.getBalance());
            assertTrue(server.takeRequest().getPath().startsWith("/api/v1/lottery/claim?"));
            assertEquals("task", server.takeRequest().getHeader("Host"));

            server.enqueue(new MockResponse().setResponseCode(503));
            server.enqueue(new MockResponse().setBody("{\"code\":10000,\"timestamp\":43}"));
            assertEquals(503, failure(new SafeClaimAction(draw)).mErr);
            assertEquals(balance - 2, wallet.getBalance());
        } finally {
            DalneTroBaseAction.baseUrl = api;
            HealthAction.baseUrl = task;
        }
    }

    @Test
    public void claimsEventsCreditsAndCurrency() throws Exception {
        assertEquals(1, ((EventsResult) new EventsRequest().request()).getSlot().id);

        final CreditsInfo before = (CreditsInfo) forcedCredits();
        assertSame(before, new CreditsRequest().request());
        final SlotRaffleResult draw = new LotteryAction(false, new int[] {3}).request();
        final SlotResponse claimed = new SlotRequest(draw).request();
        assertTrue(claimed.success);
        assertEquals(before.point + draw.awards.get(0).point, claimed.point);
        assertEquals(claimed.point, ((CreditsInfo) forcedCredits()).point);
        assertEquals(10002, failure(new SlotRequest(draw)).mErr);

        final Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.UK);
        final CurrencyInfo currency;
        try {
            currency = new CurrencyRequest().request();
        } finally {
            Locale.setDefault(locale);
        }
        assertEquals("GBP", currency.currency);
        assertEquals(0.8, currency.rate, 0);
    }

    @Test
    public void paramsAndRedeemWrapperSurviveTheirJson() {
        final SdkParams params = SdkParams.fromJson("{\"mApiKey\":\"k\",\"mHideCash\":true,\"mUserFrom\":3}");
        final SdkParams restored = SdkParams.fromJson(params.toString());
        assertEquals("k", restored.mApiKey);
        assertTrue(restored.mHideCash);
        assertEquals(Integer.valueOf(3), restored.mUserFrom);
        assertNull(SdkParams.fromJson("{\"mApiKey\":"));

        final BaseWrapper wrapper = new BaseWrapper();
        wrapper.request = new RedeemRequest();
        wrapper.request.goodsId = 1;
        wrapper.request.redeemImages = Arrays.asList("http://127.0.0.1/a.png");
        final BaseWrapper carried = JsonParser.fromJson(wrapper.toString(), BaseWrapper.class);
        assertEquals(1, carried.request.goodsId);
        assertEquals(wrapper.request.redeemImages, carried.request.redeemImages);
    }
}
