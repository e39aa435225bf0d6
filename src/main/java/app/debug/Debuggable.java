/*
 * A single-method interface that passes a debug on/off flag to its implementer.
 */
package app.debug;

/**
 * Receives whether the debug environment is enabled.
 */
public interface Debuggable {

    void setDebug(boolean debug);
}
