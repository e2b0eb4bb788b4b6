package com.pelvetra.intelligentcouplet.mine.controller;

/**
 * Controller of the about page. The page's only request, the update check, goes through
 * CheckUpdateController, so this one holds nothing yet.
 */
public class MineController {

    public MineController() {
    }
}
