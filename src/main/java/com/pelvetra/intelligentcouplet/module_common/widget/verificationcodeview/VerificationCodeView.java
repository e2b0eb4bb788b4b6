package com.pelvetra.intelligentcouplet.module_common.widget.verificationcodeview;

public class VerificationCodeView {
}
