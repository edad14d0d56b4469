package com.cs.bd.dalnetro.core.data.slot;

import com.cs.bd.dalnetro.core.model.slot.HitPicker;

/** An award as the slot machine shows it: the symbols picked for it stay with it. */
public class SlotLottery extends app.net.bean.SlotLottery {

    public transient HitPicker hitPicker;
}
