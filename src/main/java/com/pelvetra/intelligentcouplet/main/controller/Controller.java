package com.pelvetra.intelligentcouplet.main.controller;

/** What a screen holds as its controller. */
public interface Controller {
}
