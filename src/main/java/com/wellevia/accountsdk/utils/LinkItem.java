/*
 * Holds one link: its clickable text, the plain text after it, and its click callback.
 */
package com.wellevia.accountsdk.utils;

public class LinkItem {
    public String text;
    public String suffix;
    public Callback<String> callback;

    public LinkItem(String text, String suffix, Callback callback) {
        this.text = text;
        this.suffix = suffix;
        this.callback = callback;
    }
}
