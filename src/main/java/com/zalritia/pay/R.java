package com.zalritia.pay;

public final class R {
    private R() {
    }
}
