package com.mellador.journey.matching.unityevent;

import com.cs.bd.commerce.util.statistics.Base103Statistic;
import com.mellador.journey.match3.puzzle.R;
import com.mellador.journey.matching.GameApplication;

/** Uploads one of the game's 103 records (function id host_103_function_id) with Unity's values. */
public class Upload103Runnable implements Runnable {
    private final String operationCode;
    private final String eventValue;
    private final String entrance;
    private final String tab;
    private final String remark;

    public Upload103Runnable(String operationCode, String eventValue, String entrance, String tab, String remark) {
        this.operationCode = operationCode;
        this.eventValue = eventValue;
        this.entrance = entrance;
        this.tab = tab;
        this.remark = remark;
    }

    @Override
    public void run() {
        GameApplication app = GameApplication.getInstance();
        Base103Statistic.upload(app, false, new Base103Statistic.Statistic103Params()
                .funId(app.getResources().getInteger(R.integer.host_103_function_id))
                .operationCode(operationCode)
                .operationResult(eventValue)
                .entrance(entrance)
                .tabCategory(tab)
                .remark(remark));
    }
}
