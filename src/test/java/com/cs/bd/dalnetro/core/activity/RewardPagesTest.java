package com.cs.bd.dalnetro.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cs.bd.dalnetro.core.activity.feedback.FeedbackPage;
import com.cs.bd.dalnetro.core.activity.raffle.RafflePage;
import com.cs.bd.dalnetro.core.activity.slot.SlotPage;
import com.cs.bd.dalnetro.core.service.DalneTroService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import app.abtest.AbTestManager;
import app.dalnetro.resources.DalneTroSdk;
import app.dalnetro.resources.Entrance;
import app.dalnetro.resources.Id;
import app.dalnetro.sdk.core.impl.data.SlotCache;
import app.dalnetro.sdk.core.impl.feature.Bootstrap;
import flow.frame.activity.SimpleProxyActivity;
import lib.frame.proxy.ActivityProxy;
import standin.StandInServer;
import vendor.commerce.sdk.luckydog.api.LuckyDogSdk;

/** The reward pages as the service opens them, answering from the stand-in reward server. */
@RunWith(RobolectricTestRunner.class)
public class RewardPagesTest {

    Application application;
    ServiceController<DalneTroService> service;
    LuckyDogSdk sdk;
    int startId;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        application = RuntimeEnvironment.getApplication();
        for (String field : new String[] {"initialized", "context", "params", "config", "sdkParams"}) {
            set(DalneTroSdk.class, DalneTroSdk.getInstance(), field, field.equals("initialized") ? false : null);
        }
        for (Class<?> type : new Class<?>[] {LuckyDogSdk.class, SlotCache.class, AbTestManager.class,
                app.dalnetro.sdk.core.impl.data.store.DalneTroHelper.class}) {
            set(type, null, "instance", null);
        }
        service = Robolectric.buildService(DalneTroService.class).create();
        final Binder local = service.get().binder;
        shadowOf(application).setComponentNameAndServiceForBindService(new ComponentName(application, DalneTroService.class),
                new Binder() {
                    @Override
                    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                        return local.transact(code, data, reply, flags);
                    }
                });
        sdk = LuckyDogSdk.getInstance(application);
        sdk.setup();
        host();
        Bootstrap.getInstance().thread.join(10000);
    }

    static void set(Class<?> type, Object target, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    void host() {
        Intent started;
        while ((started = shadowOf(application).getNextStartedService()) != null) {
            service.withIntent(started).startCommand(0, ++startId);
        }
        ShadowLooper.idleMainLooper();
    }

    /** The page the last started activity shows, set up in the proxy activity. */
    Activity page(Class<?> expected) {
        Intent intent = shadowOf(application).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getStringExtra(ActivityProxy.EXTRA_TARGET));
        return Robolectric.buildActivity(SimpleProxyActivity.class, intent).setup().get();
    }

    Activity command(int command, Class<?> expected) {
        sdk.startService(new Intent(application, DalneTroService.class).putExtra(DalneTroService.COMMAND_EXTRA, command));
        host();
        return page(expected);
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int count(Activity activity, int list) {
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }

    @Test
    public void detailPageShowsCreditsEventsCountdownAndOpensTheScratchCard() throws Exception {
        final Activity detail = command(2, Class.forName("com.cs.bd.dalnetro.core.activity.detail.DetailPage"));
        waitFor(() -> text(detail, Id.textView_layout_credit_bar_token).matches("\\d+") && count(detail, Id.recyclerView_detail) == 3
                && text(detail, Id.tv_surplus_time).matches("\\d\\d:\\d\\d:\\d\\d"));
        assertTrue(text(detail, Id.textView_layout_credit_bar_cash).matches("\\d+\\.\\d\\d"));

        detail.findViewById(Id.scratcher).performClick();
        final Activity raffle = page(RafflePage.class);
        final RafflePage card = (RafflePage) ((SimpleProxyActivity) raffle).getDelegate();
        waitFor(() -> card.mainCard.getVisibility() == View.VISIBLE);
        int points = Integer.parseInt(card.bonusCard.contentView.afterText.getText().toString().substring(1));
        points += card.draw.awards.get(0).point;
        // scratching itself is in RewardWidgetsTest (it needs real pixels)
        long now = SystemClock.uptimeMillis();
        card.mainCard.scratchView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.GONE, raffle.findViewById(Id.fl_guide).getVisibility());
        card.mainCard.scratchView.reveal();
        card.bonusCard.scratchView.reveal();
        final String won = "You won " + points + " points!";
        waitFor(() -> won.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void cashOutRedeemsToTheAccountAndFeedbackUploadsPictures() throws Exception {
        final Activity cashOut = command(3, Class.forName("com.cs.bd.dalnetro.core.activity.cashout.CashOutPage"));
        waitFor(() -> count(cashOut, Id.recyclerView_cash_out) == 1 && text(cashOut, Id.textView_layout_credit_bar_token).matches("\\d+"));
        final int before = Integer.parseInt(text(cashOut, Id.textView_layout_credit_bar_token));
        RecyclerView goods = cashOut.findViewById(Id.recyclerView_cash_out);
        View redeem = goods.getChildAt(0).findViewById(Id.tv_btn);
        redeem.performClick();
        EditText account = cashOut.findViewById(Id.et_paypal);
        assertNotNull(account.getError());
        account.setText("me@example.com");
        redeem.performClick();
        waitFor(() -> text(cashOut, Id.tv_tips).contains("goods 2  100 points  pending")
                && text(cashOut, Id.textView_layout_credit_bar_token).equals(String.valueOf(before - 100)));

        cashOut.findViewById(Id.btn_layout_bar_right).performClick();
        final Activity feedback = page(FeedbackPage.class);
        ((FeedbackPage) ((SimpleProxyActivity) feedback).getDelegate()).pictures.addButton.performClick();
        assertEquals("image/*", shadowOf(feedback).getNextStartedActivityForResult().intent.getType());
        Uri picked = Uri.parse("content://media/external/images/1");
        shadowOf(feedback.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[] {(byte) 0xff, (byte) 0xd8, 1}));
        ((SimpleProxyActivity) feedback).onActivityResult(FeedbackPage.PICK_PICTURE, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals("1/4", text(feedback, Id.textView_Opinion_picture_count));
        ((EditText) feedback.findViewById(Id.ld_editText_opinion_content)).setText("My cash-out is late");
        feedback.findViewById(Id.textView_Opinion_submit).performClick();
        waitFor(() -> "Thanks, your feedback is sent".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void giftCardPageListsGiftCardsAndTellsOfAFailedRedeem() throws Exception {
        final Activity giftCard = command(4, Class.forName("com.cs.bd.dalnetro.core.activity.giftcard.GiftCardPage"));
        waitFor(() -> count(giftCard, Id.recyclerView_gift_card) == 2);
        ((EditText) giftCard.findViewById(Id.et_email)).setText("me@example.com");
        RecyclerView goods = giftCard.findViewById(Id.recyclerView_gift_card);
        // the $5 card is out of stock
        goods.getChildAt(1).findViewById(Id.tv_btn).performClick();
        waitFor(() -> "Something went wrong, try again".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void slotPageSpinsTheEntrancesDrawAndClaimsIt() throws Exception {
        AbTestManager ab = AbTestManager.getInstance(application);
        waitFor(() -> ab.configsById.get(772) != null);
        ab.configsById.put(772, "scene1:1");
        Entrance entrance = sdk.lotPossibilitySync(1);
        assertTrue(entrance.msg, entrance.canOpen());
        sdk.openEntrance(entrance);
        host();
        final Activity slot = page(SlotPage.class);
        slot.findViewById(Id.btn_spin).performClick();
        assertTrue(!slot.findViewById(Id.btn_spin).isEnabled());
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        final String won = "You won " + entrance.mBean.getLottery().point + " points!";
        waitFor(() -> won.equals(text(slot, Id.tv_reward_tip)));
    }
}
