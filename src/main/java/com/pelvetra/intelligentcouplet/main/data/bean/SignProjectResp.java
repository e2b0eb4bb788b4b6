package com.pelvetra.intelligentcouplet.main.data.bean;

/**
 * A project to choose for signing in.
 */
public class SignProjectResp {
}
