/*
 * Drives three RecyclerView reels through a two-state machine, idle and running, and reports
 * progress to a SlotListener. The constructor inflates the reels, gives each a
 * ScrollSpeedLinearLayoutManger and an adapter over its own shuffled copy of HitPicker.SLOT_IMGS,
 * then starts in IdleState. spin resolves the lottery's HitPicker, caching it on the lottery, and
 * passes the hit drawables to the current state. IdleState alone acts on them by switching to
 * RunningState, which works out each reel's target position, scrolls every reel after a delay and
 * returns to idle once the last reel stops.
 */
package com.cs.bd.dalnetro.core.activity.slot;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import app.dalnetro.resources.Id;
import app.dalnetro.resources.Layout;
import com.cs.bd.dalnetro.core.util.AppLog;
import com.cs.bd.dalnetro.core.ui.slot.SlotAdapter;
import com.cs.bd.dalnetro.core.model.slot.HitPicker;
import com.cs.bd.dalnetro.core.data.slot.SlotLottery;
import com.cs.bd.dalnetro.core.data.slot.SlotRaffleResult;

import com.base.lib.ConfigUtil;
import com.base.lib.StateMachine;
import com.base.lib.func.AdCallback;

import java.util.ArrayList;
import java.util.Collections;

public class SlotMachineView extends LinearLayout {
    /**
     * Default listener, so states can call the listener without null checks.
     */
    public static final SlotListener NO_OP_LISTENER = new SlotListener() {
        @Override
        public void onIdle() {
        }

        @Override
        public void onSpinStart() {
        }

        @Override
        public void onResult(Object result) {
        }
    };

    public RecyclerView[] reels = new RecyclerView[3];
    public SlotAdapter[] adapters = new SlotAdapter[3];

    public
    @NonNull
    SlotListener listener = NO_OP_LISTENER;

    /**
     * Links each state the machine hands to this callback back to this view; states reach the
     * listener, adapters and reels only through that machine field. The cast requires every state
     * to be a SlotState.
     */
    public final StateMachine<SlotState> stateMachine = new StateMachine<>(new AdCallback() {
        @Override
        public void onCall(Object state) {
            SlotState target = (SlotState) state;
            target.machine = SlotMachineView.this;
            AppLog.info("SlotMachine", "onCall: 初始化状态：" , target.stateName);
        }
    });

    public SlotMachineView(Context context) {
        this(context, null);
    }

    public SlotMachineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlotMachineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated without a parent, then attached by the addView below with this layout's default
        // params.
        View root = inflate(getContext(), Layout.layout_slot_machine, null);
        reels[0] = root.findViewById(Id.rv_scroll1);
        reels[1] = root.findViewById(Id.rv_scroll2);
        reels[2] = root.findViewById(Id.rv_scroll3);

        for (int i = 0; i < reels.length; i++) {
            ScrollSpeedLinearLayoutManger layoutManger = new ScrollSpeedLinearLayoutManger(getContext());
            layoutManger.speedFactor = 0.9f;
            reels[i].setLayoutManager(layoutManger);
        }

        for (int i = 0; i < adapters.length; i++) {
            ArrayList<Integer> data = new ArrayList<>();
            for (int j = 0; j < HitPicker.SLOT_IMGS.length; j++) {
                data.add(HitPicker.SLOT_IMGS[j]);
            }
            // Each reel gets its own order, so a symbol sits at a different position on each reel;
            // RunningState therefore searches each adapter's data for the hit symbol.
            Collections.shuffle(data);
            adapters[i] = new SlotAdapter(getContext(), data);
            reels[i].setAdapter(adapters[i]);
        }

        addView(root);

        // Entering idle calls onIdle on NO_OP_LISTENER here, because setListener can only run
        // after construction.
        stateMachine.start(IdleState.class, null);
    }

    public boolean isRunning() {
        return getCurrent().stateName.equals("running");
    }

    private SlotState getCurrent() {
        return stateMachine.current;
    }

    /**
     * The HitPicker is chosen once per lottery and reused on later spins. A spin while running
     * does nothing, because RunningState keeps the empty onHit.
     */
    public void spin(SlotRaffleResult raffleResult) {
        SlotLottery lottery = raffleResult.getLottery();
        HitPicker hitPicker = lottery.hitPicker;
        if (hitPicker == null) {
            hitPicker = HitPicker.pick(lottery);
            lottery.hitPicker = hitPicker;
        }
        int[] hitDrawables = hitPicker.getHitImgs();
        getCurrent().onHit(raffleResult, hitDrawables);
    }

    public void setListener(@NonNull SlotListener listener) {
        this.listener = listener;
    }

    public static class SlotState extends StateMachine.State {
        public SlotMachineView machine;
        public final String stateName;
        public final String tag;

        public SlotState(String stateName) {
            this.tag = "SlotMachine_" + stateName;
            this.stateName = stateName;
        }


        @Override
        public void onStart(@Nullable Object data) {
            AppLog.info(tag ,"onStart: 进入状态："+ stateName);
        }

        @Override
        public void onStop() {
            AppLog.info(tag, "onStop: 停止状态："+ stateName);
        }

        public void onHit(Object raffleResult, int hitDrawables[]) {

        }

        /**
         * Any name other than "idle" or "running" throws IllegalStateException.
         */
        public void transitionTo(String stateName, @Nullable Object data) {
            Class nextState;
            switch (stateName) {
                case "idle":
                    nextState = IdleState.class;
                    break;
                case "running":
                    nextState = RunningState.class;
                    break;
                default:
                    throw new IllegalStateException();
            }

            machine.stateMachine.switchTo(nextState, data);
        }
    }

    public static class IdleState extends SlotState {
        public IdleState() {
            super("idle");
        }

        @Override
        public void onStart(@Nullable Object data) {
            super.onStart(data);
            machine.listener.onIdle();
        }

        @Override
        public void onHit(Object raffleResult, int[] hitDrawables) {
            // The Pair carries the result and the drawables into RunningState.onStart.
            transitionTo("running", Pair.create(raffleResult, hitDrawables));
        }
    }

    public static class RunningState extends SlotState {
        //此时的停留的下标
        public int[] lastHitIndex = new int[3];
        /**
         * The adapter position each reel scrolls to; after the first round each new target is
         * built by adding to the previous one.
         */
        public int[] targetOffsets = new int[3];
        public int[] stepOffsets = new int[3];

        public RunningState() {
            super("running");
        }

        @Override
        public void onStart(@Nullable Object data) {
            super.onStart(data);
            //noinspection unchecked
            Pair<Object, int[]> pair = (Pair<Object, int[]>) data;
            machine.listener.onSpinStart();
            int[] drawables = pair.second;
            for (int reelIndex = 0; reelIndex < drawables.length; reelIndex++) {
                Object[] symbols = machine.adapters[reelIndex].data.toArray();
                Integer hitDrawable = drawables[reelIndex];
                int hitDrawableIndex = -1;
                // Linear search for the hit symbol in this reel's shuffled data; if it is absent
                // the index stays -1.
                for (int drawableIndex = 0, drawableLength = ConfigUtil.length(symbols); drawableIndex < drawableLength; drawableIndex++) {
                    if ((symbols[drawableIndex] != null && symbols[drawableIndex].equals(hitDrawable)) || (symbols[drawableIndex] == null && hitDrawable == null)) {
                        hitDrawableIndex = drawableIndex;
                        break;
                    }
                }

                AppLog.debug(tag, "slot machine hitDrawable value:" + hitDrawableIndex);
                // With 8 symbols and the hit at index 2 on reel 1, the target is 8*7 + 2 + 8*3*1 -
                // 1 = 81. Each later reel gets three more full cycles, so reels launched together
                // stop left to right.
                if (machine.firstRound) {
                    //第一轮
                    targetOffsets[reelIndex] = HitPicker.SLOT_IMGS.length * 7 + hitDrawableIndex + HitPicker.SLOT_IMGS.length * 3 * reelIndex - 1;
                } else {
                    // Forward distance from the last hit to the new one, wrapping around; with 8
                    // symbols, last 6 and new 2, 2 - 6 = -4 becomes 4.
                    stepOffsets[reelIndex] = hitDrawableIndex - lastHitIndex[reelIndex] >= 0
                            ? hitDrawableIndex - lastHitIndex[reelIndex]
                            : hitDrawableIndex - lastHitIndex[reelIndex] + HitPicker.SLOT_IMGS.length;
                    // Continuing the example, reel 1 moves 56 + 4 + 24 = 84 positions past its
                    // previous target.
                    targetOffsets[reelIndex] = targetOffsets[reelIndex] + HitPicker.SLOT_IMGS.length * 7 + stepOffsets[reelIndex] + HitPicker.SLOT_IMGS.length * 3 * reelIndex;
                }

                lastHitIndex[reelIndex] = hitDrawableIndex;
            }

            final RecyclerView[] reels = machine.reels;
            // Only the last reel, which travels farthest, is watched; old listeners are cleared
            // first so one from an earlier spin cannot fire again.
            reels[reels.length - 1].clearOnScrollListeners();
            reels[reels.length - 1].addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Switching to idle before onResult means isRunning is already false
                        // inside onResult, so a new spin is accepted there, and onIdle fires
                        // before onResult.
                        machine.getCurrent().transitionTo("idle", null);
                        machine.listener.onResult(pair.first);
                        // Removes itself, so it fires once per spin.
                        recyclerView.removeOnScrollListener(this);
                    }
                }
            });
            // All reels start in the same runnable, 800 ms after the spin begins.
            reels[0].postDelayed(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < reels.length; i++) {
                        reels[i].smoothScrollToPosition(targetOffsets[i]);
                    }
                }
            }, 800);
            // Cleared before the delayed scrolls run; the flag lives on the view, so it persists
            // across each entry into RunningState.
            machine.firstRound = false;
        }
    }


    /**
     * onIdle fires on each entry into idle, including construction; onSpinStart fires when a spin
     * starts; onResult receives the raffle result after the last reel stops.
     */
    public interface SlotListener {
        void onIdle();

        void onSpinStart();

        void onResult(Object raffleResult);
    }

    /**
     * Chooses the first-round target formula in RunningState; it becomes false at the end of the
     * first spin's onStart.
     */
    public boolean firstRound = true;

}
