/*
 * Runs a slot draw as a two-step chain. The first step fetches events and accepts them only when a
 * slot is present. The second step draws that slot with LotteryAction. The first step's TaskChain
 * cache is cleared when the draw fails with code 10001. checkAwards then requires at least one
 * award, and each award must be valid.
 */
package app.action;

import java.util.List;

import app.net.ActionTask;
import app.net.ChainAction;
import app.net.TaskChain;
import app.net.bean.EventsResult;
import app.net.bean.SlotCountLimit;
import app.net.bean.SlotLottery;
import app.net.bean.SlotRaffleResult;
import common.util.ConfigUtil;
import common.util.function.ValueFilter;

public class RaffleSlotAction extends ChainAction {

    public final TaskChain<EventsResult> chain;

    public RaffleSlotAction() {
        super("RaffleSlotAction");
        chain = new TaskChain<>(new EventsRequest());
        // Accepts an events result only when it carries a slot; the Boolean is returned as an
        // Object.
        chain.filter = new ValueFilter() {
            @Override
            public Object accept(Object value) {
                final EventsResult events = (EventsResult) value;
                return events != null && events.getSlot() != null;
            }
        };

        steps.add(chain);
        steps.add(new Step() {
            @Override
            public ActionTask genNext(Object value) throws Exception {
                // The value is the events result passed on by the chain step; a missing slot stops
                // the chain with an exception.
                final SlotCountLimit countLimit = ((EventsResult) value).getSlot();
                if (countLimit == null) {
                    throw new Exception("Unable to fetch slot from server");
                }
                return new LotteryAction(new SlotCountLimit[] {
                        countLimit
                });
            }

            @Override
            public Object proceed(ActionTask nextTask) throws Exception {
                try {
                    return nextTask.execute();
                } catch (Exception e) {
                    // Only an ActionException with mErr 10001 clears the cached events; every
                    // exception is rethrown either way.
                    if (e instanceof ActionException && ((ActionException) e).mErr == 10001) {
                        chain.cached = null;
                    }
                    throw e;
                }
            }
        });
    }

    @Override
    public Object checkAwards(Results results) throws Exception {
        // The lottery result is looked up by its action class as the key in the collected results.
        final SlotRaffleResult resp = (SlotRaffleResult) results.results.get(LotteryAction.class);
        final List<SlotLottery> awards = resp.awards;
        final int size = ConfigUtil.sizeOf(awards);
        // No awards, or any null or invalid award, fails the whole draw.
        if (size <= 0) {
            throw new ActionException("Receive no awards from slot");
        }
        for (int i = 0; i < size; i++) {
            final SlotLottery award = awards.get(i);
            if (award == null || !award.isValid()) {
                throw new ActionException("Unsupported WinAward received: " + award);
            }
        }

        return resp;
    }
}
