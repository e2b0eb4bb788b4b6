package com.pelvetra.intelligentcouplet.module_common.presenter;

import android.content.Context;

/**
 * The lists of the multi-choice authentication dialog, as {@link AreaPresenter}; sub-skills
 * are the skills under the chosen parent (event 67697).
 */
public class AuthElementPresenter extends AreaPresenter {
    public AuthElementPresenter(Context context) {
        super(context);
    }

    public void loadSubSkills(String lastId, String pid) {
        loadSkillsByPid(lastId, pid);
    }
}
