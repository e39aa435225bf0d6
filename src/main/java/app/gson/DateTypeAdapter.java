/*
 * Gson serializer and deserializer for java.util.Date and its java.sql Timestamp and Date
 * subclasses. Serialization writes the en-US format. Deserialization tries the default-locale
 * format, then en-US, then a fixed UTC ISO-8601 pattern, and throws JsonSyntaxException only when
 * all three reject the text. Both directions lock on localeFormat, because DateFormat objects keep
 * parse state and must not be used by two threads at once.
 */
package app.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateTypeAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {
    public final DateFormat enUsFormat;
    public final DateFormat localeFormat;

    public final DateFormat isoFormat;

    public DateTypeAdapter() {
        // The no-argument form uses the MEDIUM date and time styles.
        this(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.US), DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM));
    }

    public DateTypeAdapter(String pattern) {
        this(new SimpleDateFormat(pattern, Locale.US), new SimpleDateFormat(pattern));
    }

    public DateTypeAdapter(int style) {
        this(DateFormat.getDateInstance(style, Locale.US), DateFormat.getDateInstance(style));
    }

    public DateTypeAdapter(int dateStyle, int timeStyle) {
        this(DateFormat.getDateTimeInstance(dateStyle, timeStyle, Locale.US), DateFormat.getDateTimeInstance(dateStyle, timeStyle));
    }

    public DateTypeAdapter(DateFormat enUsFormat, DateFormat localeFormat) {
        this.enUsFormat = enUsFormat;
        this.localeFormat = localeFormat;

        // The Z is a quoted literal, so offsets such as +01:00 do not match, and the UTC zone set
        // below makes the fields read as UTC.
        isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);//ISO_8601  eg 2011-12-03T10:15:30Z
        isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }


    /**
     * Order matters: text that both the locale and the en-US format accept takes the locale
     * reading.
     */
    private Date deserializeDate(JsonElement json) {
        synchronized (localeFormat) {
            try {
                return localeFormat.parse(json.getAsString());
            } catch (ParseException justTryAnotherFormatString) {
            }

            try {
                return enUsFormat.parse(json.getAsString());
            } catch (ParseException justTryIso) {
            }

            try {
                return isoFormat.parse(json.getAsString());
            } catch (ParseException e) {
                throw new JsonSyntaxException(json.getAsString(), e);
            }
        }

    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // JsonNull, arrays and objects are rejected here; a JSON number is a primitive and is
        // parsed from its string form.
        if (!(json instanceof JsonPrimitive)) {
            throw new JsonParseException("The date should be a string value");
        }

        Date date = deserializeDate(json);
        // Types are compared exactly, so any other Date subclass throws IllegalArgumentException
        // after the text has already been parsed.
        if (typeOfT == Date.class) {
            return date;
        } else if (typeOfT == Timestamp.class) {
            return new Timestamp(date.getTime());
        } else if (typeOfT == java.sql.Date.class) {
            return new java.sql.Date(date.getTime());
        } else {
            throw new IllegalArgumentException(DateTypeAdapter.class + " cannot deserialize to " + typeOfT);
        }
    }

    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        synchronized (localeFormat) {
            // Output is always en-US, so under another default locale it is read back by the
            // second fallback.
            String dateFormatAsString = enUsFormat.format(src);
            return new JsonPrimitive(dateFormatAsString);
        }
    }

    @Override
    public String toString() {
        return DateTypeAdapter.class.getSimpleName() + '(' + localeFormat.getClass().getSimpleName() + ')';
    }
}
