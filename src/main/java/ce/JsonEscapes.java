package ce;

public abstract class JsonEscapes
{
    public final static String ESCAPES[];

    public final static byte ESCAPE_FLAGS[];

    public static final char hexDigit(final int x)
    {
        // Keeps only the low four bits, so 0x1F gives 15, which maps to 'a' + 5 = 'f'.
        final int d = x & 0xF;
        return (char) ((d < 10) ? ('0' + d) : ('a' + d - 10));
    }

    static
    {
        final String[] escapes = new String[93];

        for (int i = '\0'; i < 32; i++)
            escapes[i] = "\\u" +hexDigit(i >> 12)+hexDigit(i >> 8)+hexDigit(i >> 4)+hexDigit(i >> 0);

        escapes['"'] = "\\\"";
        escapes['\\'] = "\\\\";
        escapes['\t'] = "\\t";
        escapes['\b'] = "\\b";
        escapes['\n'] = "\\n";
        escapes['\r'] = "\\r";
        escapes['\f'] = "\\f";
        ESCAPES = escapes;

        final byte[] flags = new byte[93];

        for (int i = '\0'; i < 32; i++)
            flags[i] = 1;

        flags['"'] = '"';
        flags['\\'] = '\\';
        flags['\t'] = 't';
        flags['\b'] = 'b';
        flags['\n'] = 'n';
        flags['\r'] = 'r';
        flags['\f'] = 'f';
        ESCAPE_FLAGS = flags;
    }

    public static final byte[] escapeFlags()
    {
        return ESCAPE_FLAGS;
    }

    public static final String[] escapes()
    {
        return ESCAPES;
    }
}
