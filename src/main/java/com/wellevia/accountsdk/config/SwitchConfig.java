/*
 * Mutable bean with a title and two independent flags, checked and shown, which start false while
 * the title starts null.
 */
package com.wellevia.accountsdk.config;

public class SwitchConfig {
    public String title;

    public boolean checked;

    public boolean shown;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public boolean isShown() {
        return shown;
    }
}
