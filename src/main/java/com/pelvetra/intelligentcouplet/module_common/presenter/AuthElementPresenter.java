package com.pelvetra.intelligentcouplet.module_common.presenter;

public class AuthElementPresenter {
}
