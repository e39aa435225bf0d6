/*
 * Mutable bean holding a label with enabled and visible flags; both flags start false and the
 * label null, and setting one flag never changes the other.
 */
package com.wellevia.accountsdk.config;

public class OptionConfig {
    public String label;

    public boolean enabled;

    public boolean visible;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return visible;
    }
}
