/*
 * Checked exception that only carries a message, passed unchanged to Exception.
 */
package com.brimemex.focuscafe.widget.blurkit;

public class BlurKitException extends Exception {

    public BlurKitException(String message) {
        super(message);
    }
}
