package com.wellevia.framework.base;

public final class R {
}
