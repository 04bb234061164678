package com.belnoren.mine.ui.login

/**
 * What the captcha page hands back; send-sms needs both.
 */
data class VerifyResult(val ticket: String, val randstr: String)
