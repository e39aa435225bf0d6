package debug.console.model;

/**
 * One console log line: its text, level name ("info", "debug", "warning", "error", ...) and the
 * module it came from, which the console's lists filter on as the entry's type.
 */
public class LogEntry {
    private final String message;
    private final String level;
    private final String type;

    public LogEntry(String message, String level, String type) {
        this.message = message;
        this.level = level;
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public String getLevel() {
        return level;
    }

    public String getType() {
        return type;
    }

    /**
     * The form written to the log file.
     */
    @Override
    public String toString() {
        return "[" + type + "][" + level + "] " + message;
    }
}
