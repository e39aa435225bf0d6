package app.share.params;

/**
 * One named configuration entry holds a name, its value and a flag, and toString prints all three.
 * WeChatShare reads only the value, through getValue.
 */
public final class ShareParam {

    public String mName;
    public String mValue;
    public boolean mNotNull;

    public ShareParam(String name, String value, boolean notNull) {
        mName = name;
        mValue = value;
        mNotNull = notNull;
    }

    public String getValue() {
        return mValue;
    }

    @Override
    public String toString() {
        return
            "Param{" +
                "mName='" + mName + '\'' +
                ", mValue='" + mValue + '\'' +
                ", mNotNull=" + mNotNull +
                '}';
    }
}
