package com.cs.bd.dalnetro.core.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cs.bd.dalnetro.core.activity.feedback.ImgFlowLayout;
import com.cs.bd.dalnetro.core.activity.raffle.MainRaffleLayout;
import com.cs.bd.dalnetro.core.activity.slot.SlotMachineView;
import com.cs.bd.dalnetro.core.data.slot.SlotRaffleResult;
import com.cs.bd.dalnetro.core.model.slot.HitPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.dalnetro.resources.DalneTroSdk;
import app.dalnetro.resources.DrawableIds;
import app.dalnetro.resources.Id;
import app.dalnetro.resources.Layout;
import app.dalnetro.resources.SdkParams;
import app.lucky.dog.core.resources.data.model.CreditsInfo;
import app.lucky.dog.core.resources.ui.page.inform.InformTextFactory;
import base.core.util.JsonParser;

/** The reward pages' widgets, inflated from their layouts in an activity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RewardWidgetsTest {

    Activity activity;

    @Before
    public void setUp() {
        DalneTroSdk.getInstance().sdkParams = new SdkParams();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    View show(int layout) {
        activity.setContentView(layout);
        ShadowLooper.idleMainLooper();
        return activity.getWindow().getDecorView();
    }

    static SlotRaffleResult draw(int point) {
        return JsonParser.fromJson("{\"sequenceId\":\"s\",\"awards\":[{\"lottery_id\":1,\"point\":" + point + "}]}",
                SlotRaffleResult.class);
    }

    /** The symbol in the middle row of a reel, once it has stopped. */
    static int middle(SlotMachineView machine, int reel) {
        LinearLayoutManager manager = (LinearLayoutManager) machine.reels[reel].getLayoutManager();
        return machine.adapters[reel].data.get((manager.findFirstVisibleItemPosition() + 1) % HitPicker.SLOT_IMGS.length);
    }

    @Test
    public void slotMachineStopsOnTheDrawsSymbolsAndReportsIt() {
        SlotMachineView machine = show(Layout.layout_slot_reward).findViewById(Id.slot_matchine_view);
        final Object[] reported = new Object[1];
        machine.setListener(new SlotMachineView.SlotListener() {
            public void onIdle() {
            }

            public void onSpinStart() {
            }

            public void onResult(Object o) {
                reported[0] = o;
            }
        });
        int[] firstStops = new int[3];
        for (int point : new int[]{50, 10}) {
            SlotRaffleResult result = draw(point);
            machine.spin(result);
            assertTrue(machine.isRunning());
            ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
            assertSame(result, reported[0]);
            assertFalse(machine.isRunning());
            int symbol = point == 50 ? DrawableIds.lucky_money : DrawableIds.lucky_cherry;
            for (int reel = 0; reel < 3; reel++) {
                assertEquals(symbol, middle(machine, reel));
                int stop = ((LinearLayoutManager) machine.reels[reel].getLayoutManager()).findFirstVisibleItemPosition();
                // the reels only ever go forward
                assertTrue(stop > firstStops[reel]);
                firstStops[reel] = stop;
            }
        }
    }

    @Test
    public void aSpinStartedFromOnResultIsReportedToo() {
        final SlotMachineView machine = show(Layout.layout_slot_reward).findViewById(Id.slot_matchine_view);
        final SlotRaffleResult second = draw(10);
        final List<Object> reported = new ArrayList<>();
        machine.setListener(new SlotMachineView.SlotListener() {
            public void onIdle() {
            }

            public void onSpinStart() {
            }

            public void onResult(Object o) {
                reported.add(o);
                if (reported.size() == 1) {
                    machine.spin(second);
                }
            }
        });
        machine.spin(draw(50));
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals(2, reported.size());
        assertSame(second, reported.get(1));
        assertFalse(machine.isRunning());
    }

    @Test
    public void aMissShowsThreeDifferentSymbols() {
        SlotRaffleResult miss = JsonParser.fromJson("{\"sequenceId\":\"s\",\"awards\":[]}", SlotRaffleResult.class);
        int[] hit = HitPicker.pick(miss.getLottery()).getHitImgs();
        assertTrue(hit[0] != hit[1] && hit[1] != hit[2] && hit[0] != hit[2]);
    }

    static void swipe(View view, float fromX, float toX, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, toX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, y, 0));
    }

    @Test
    public void mainRaffleLaysOutItsCardAndScratchesOff() {
        MainRaffleLayout card = show(Layout.activity_raffle).findViewById(Id.layout_raffle_main);
        card.setHitTitle(DrawableIds.lucky_7);
        assertEquals("Match 3 ", card.matchText.preText.getText().toString());
        assertEquals(" to win", card.matchText.afterText.getText().toString());
        int width = card.getWidth();
        assertEquals(Math.round(width * 955f / 938), card.getHeight(), 1);
        ScratchView scratch = card.scratchView;
        assertEquals((int) (41f / 938 * width), scratch.getLeft());
        assertEquals((int) (898f / 938 * width), scratch.getRight());
        final ScratchView[] revealed = new ScratchView[1];
        scratch.setOnRevealListener(v -> revealed[0] = v);
        swipe(scratch, 0, scratch.getWidth() / 4f, scratch.getHeight() / 2f);
        assertNull(revealed[0]);
        for (float y = 0; y < scratch.getHeight(); y += scratch.scratchRadius) {
            swipe(scratch, 0, scratch.getWidth(), y);
        }
        assertSame(scratch, revealed[0]);
        assertEquals(1f, scratch.getScratchedShare(), 0f);
    }

    @Test
    public void feedbackRowAddsAndDeletesUpToFourPictures() {
        ImgFlowLayout row = show(Layout.activity_feedback).findViewById(Id.pictureFlowLayout_Opinion);
        assertEquals("0/4", row.countText.getText().toString());
        for (int i = 0; i < 4; i++) {
            row.addPicture(new File("p" + i));
        }
        assertEquals("4/4", row.countText.getText().toString());
        assertEquals(View.GONE, row.addButton.getVisibility());
        row.getChildAt(1).findViewById(Id.iv_delete).performClick();
        assertEquals("3/4", row.countText.getText().toString());
        assertEquals(View.VISIBLE, row.addButton.getVisibility());
        assertFalse(row.getPictureList().contains(new File("p1")));
        assertSame(row.addButton, row.getChildAt(row.getChildCount() - 1));
    }

    @Test
    public void aPictureAddedBeforeTheAddButtonIsAttachedKeepsItFirst() {
        View page = activity.getLayoutInflater().inflate(Layout.activity_feedback, null);
        ImgFlowLayout row = page.findViewById(Id.pictureFlowLayout_Opinion);
        row.addPicture(new File("p0"));
        activity.setContentView(page);
        ShadowLooper.idleMainLooper();
        assertEquals("1/4", row.countText.getText().toString());
        assertSame(row.addButton, row.getChildAt(1));
    }

    @Test
    public void creditBarShowsCreditsAndTheCurrency() {
        View page = show(Layout.activity_detail);
        CreditBar bar = page.findViewById(Id.creditBar);
        assertNotNull(bar.findViewById(Id.viewGroup_layout_credit_bar_button));
        CreditsInfo credits = JsonParser.fromJson("{\"point\":500,\"cash\":0.5}", CreditsInfo.class);
        bar.bind(credits);
        assertEquals("500", bar.tokenText.getText().toString());
        assertEquals("0.50", bar.cashText.getText().toString());
        credits.currency = "GBP";
        credits.rate = 0.8;
        bar.bind(credits);
        assertEquals("0.40", bar.cashText.getText().toString());
        assertTrue(bar.currencyIcon.getDrawable() instanceof BitmapDrawable);
        bar.bind(null);
        assertEquals("--", bar.tokenText.getText().toString());

        DalneTroSdk.getInstance().sdkParams.mHideCash = true;
        CreditBar compact = (CreditBar) activity.getLayoutInflater().inflate(Layout.activity_detail, null).findViewById(Id.creditBar);
        assertTrue(compact.isCompact);
        assertNull(compact.findViewById(Id.viewGroup_layout_credit_bar_button));
        assertEquals(View.GONE, compact.findViewById(Id.viewGroup_layout_credit_bar_cashContainer).getVisibility());
    }

    @Test
    public void detailWidgetsFlipCountDownAndUseTheFont() {
        View page = show(Layout.activity_detail);
        AutoViewFlipper flipper = page.findViewById(Id.vf_winner_list);
        flipper.setItemFactory(new InformTextFactory(new CharSequence[]{"a", "b", "c"}));
        assertEquals("a", ((TextView) flipper.getChildAt(0)).getText().toString());
        assertEquals("b", ((TextView) flipper.getChildAt(1)).getText().toString());
        ShadowLooper.idleMainLooper(4100, TimeUnit.MILLISECONDS);
        assertEquals(1, flipper.getDisplayedChild());

        CountDownTextView countDown = page.findViewById(Id.tv_surplus_time);
        assertNotSame(Typeface.DEFAULT, countDown.getTypeface());
        final boolean[] done = new boolean[1];
        countDown.setCompleteCallback(v -> done[0] = true);
        countDown.startCountdown(3725000);
        assertEquals("01:02:05", countDown.getText().toString());
        ShadowLooper.idleMainLooper(3726, TimeUnit.SECONDS);
        assertTrue(done[0]);

        DrawableTextView button = page.findViewById(Id.scratcher);
        Rect bounds = button.getCompoundDrawables()[1].getBounds();
        int size = Math.round(32 * activity.getResources().getDisplayMetrics().density);
        assertEquals(size, bounds.width());
        assertEquals(size, bounds.height());
    }

    @Test
    public void raffleTitleUsesTheLuckyFontAndTheGuideLetsTouchesThrough() {
        View page = show(Layout.activity_raffle);
        LuckyFontTextView title = page.findViewById(Id.luckyFontTextView_raffle_title);
        assertNotSame(Typeface.DEFAULT, title.getTypeface());
        ImageView finger = page.findViewById(Id.guide_finger);
        long now = SystemClock.uptimeMillis();
        assertFalse(finger.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0)));
    }
}
