package com.pelvetra.intelligentcouplet.module_common.ui.web.controller;

public class WebController {
}
