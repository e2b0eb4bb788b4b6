package com.pelvetra.intelligentcouplet.mine.presenter;

import android.content.Context;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import com.pelvetra.intelligentcouplet.main.presenter.helper.HttpResultHandler;

import java.util.Map;

/**
 * Message settings of the mine tab: states loaded 4246, system messages switched 4352, sound
 * switched 4353, receive time saved 69633. States are 0 (off) or 1 (on); times are hours 0-23.
 */
public class PersonalSettingsPresenter {

    private final Context context;

    public PersonalSettingsPresenter(Context context) {
        this.context = context;
    }

    public void loadSettings() {
        HttpResultHandler.post(MinePresenter.api().mineGetSettingsState(MinePresenter.body()), MsgConstant.GET_STATE);
    }

    public void updateSysState(int sysState) {
        Map<String, Object> b = MinePresenter.body();
        b.put("sysState", sysState);
        HttpResultHandler.post(MinePresenter.api().mineUpdateSysState(b), MsgConstant.UPDATE_SYSSTATE);
    }

    public void updateSoundState(int soundState) {
        Map<String, Object> b = MinePresenter.body();
        b.put("soundState", soundState);
        HttpResultHandler.post(MinePresenter.api().mineUpdateSoundState(b), MsgConstant.UPDATE_SOUNDSTATE);
    }

    public void updateReceiveTime(int startTime, int endTime) {
        Map<String, Object> b = MinePresenter.body();
        b.put("startTime", startTime);
        b.put("endTime", endTime);
        HttpResultHandler.post(MinePresenter.api().mineUpdateReceiveTime(b), 69633);
    }
}
