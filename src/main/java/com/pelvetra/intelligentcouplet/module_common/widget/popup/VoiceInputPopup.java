package com.pelvetra.intelligentcouplet.module_common.widget.popup;

public class VoiceInputPopup {
}
