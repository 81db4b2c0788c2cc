/*
 * Parses the conversion pattern once, in the constructor, into a singly linked chain of nodes;
 * format then walks that chain for each event and appends each node's output to a reused buffer.
 * Plain text gathers into LiteralConverter nodes, while each '%' sequence, with an optional '-',
 * minimum width and '.' maximum width, is read into the parser's formatting info and handed to
 * finalizeConverter. init and close do nothing.
 */
package app.log.layout;

/**
 * A flexible layout configurable with pattern string.
 */
public final class PatternLayout extends app.log.layout.Layout2 {

    public static final String DEFAULT_CONVERTION_PATTERN = "%m%n";

    // Internal representation of head
    public final helpers.PatternNode head;

    // output buffer appended to when formatting each event
    public StringBuffer buffer = new StringBuffer(256);

    /**
     * Build pattern layout with given conversion pattern for log output.
     * May be {@code null} if default pattern is prefered.
     */
    public PatternLayout(String conversionPattern) {
        final String pattern = conversionPattern == null ? DEFAULT_CONVERTION_PATTERN : conversionPattern;
        final helpers.PatternParser p = new helpers.PatternParser(pattern);
        // Each loop pass reads the character at index and moves index past it before the switch,
        // so the states below see index pointing at the next character.
        p.index = 0;
        StringBuffer literal;
        // states: 0 literal text, 1 after '%', 3 after '.', 4 reading min width, 5 reading max width
        while (true) {
            int pos = p.index;
            int length = p.patternLength;
            literal = p.currentLiteral;
            if (pos >= length) {
                break;
            }
            p.index = pos + 1;
            String text = p.pattern;
            int ch = text.charAt(pos);
            helpers.FormattingInfo info = p.formattingInfo;
            switch (p.state) {
                case 0: {
                    int next = p.index;
                    // Any character other than '%', and a '%' at the very end of the pattern,
                    // stays literal, e.g. "abc%" gives the literal text abc%.
                    if (next == length || ch != '%') {
                        literal.append((char) ch);
                        continue;
                    }
                    char nextChar = text.charAt(next);
                    // "%%" adds one '%' and "%n" adds the line separator; in both cases the
                    // increment below skips the second character.
                    if (nextChar == '%') {
                        literal.append((char) ch);
                    } else if (nextChar == 'n') {
                        literal.append(LINE_SEPARATOR);
                    } else {
                        // Pending literal text is closed off as a node at the tail, so the chain
                        // keeps pattern order.
                        if (literal.length() != 0) {
                            helpers.PatternParser.LiteralConverter node =
                                    new helpers.PatternParser.LiteralConverter(literal.toString());
                            if (p.head == null) {
                                p.tail = node;
                                p.head = node;
                            } else {
                                p.tail.next = node;
                                p.tail = node;
                            }
                        }
                        literal.setLength(0);
                        literal.append((char) ch);
                        p.state = 1;
                        // The formatting info is reset before each spec so widths and alignment
                        // from an earlier one cannot carry over.
                        info.min = -1;
                        info.max = Integer.MAX_VALUE;
                        info.leftAlign = false;
                        continue;
                    }
                    p.index++;
                    continue;
                }
                case 1:
                    literal.append((char) ch);
                    if (ch == '-') {
                        info.leftAlign = true;
                        continue;
                    }
                    if (ch == '.') {
                        p.state = 3;
                        continue;
                    }
                    // The first digit starts the minimum width, e.g. "%-12m": '-' sets left
                    // alignment, '1' then '2' give min 12 in state 4, and 'm' goes to
                    // finalizeConverter.
                    if (ch >= '0' && ch <= '9') {
                        info.min = ch - '0';
                        p.state = 4;
                        continue;
                    }
                    p.finalizeConverter((char) ch);
                    continue;
                case 3:
                    literal.append((char) ch);
                    if (ch >= '0' && ch <= '9') {
                        info.max = ch - '0';
                        p.state = 5;
                        continue;
                    }
                    // A character other than a digit after '.' logs an error and drops back to
                    // literal text; the characters already read stay in literal, so "%.x" is later
                    // written out as the text %.x.
                    helpers.InternalLog.error("Error occured in position " + p.index
                            + ".\n Was expecting digit, instead got char \"" + (char) ch + "\".");
                    p.state = 0;
                    continue;
                case 4:
                    literal.append((char) ch);
                    if (ch >= '0' && ch <= '9') {
                        info.min = info.min * 10 + (ch - '0');
                        continue;
                    }
                    if (ch == '.') {
                        p.state = 3;
                        continue;
                    }
                    p.finalizeConverter((char) ch);
                    continue;
                case 5:
                    literal.append((char) ch);
                    if (ch >= '0' && ch <= '9') {
                        // The maximum width builds up one decimal digit at a time, so "%.30m"
                        // gives max 30 before 'm' finishes the converter.
                        info.max = info.max * 10 + (ch - '0');
                        continue;
                    }
                    p.finalizeConverter((char) ch);
                    p.state = 0;
                    continue;
                default:
                    continue;
            }
        }
        // Text after the last conversion is flushed here, so a pattern with no '%' becomes a
        // single literal node.
        if (literal.length() != 0) {
            helpers.PatternParser.LiteralConverter node =
                    new helpers.PatternParser.LiteralConverter(literal.toString());
            if (p.head == null) {
                p.tail = node;
                p.head = node;
            } else {
                p.tail.next = node;
                p.tail = node;
            }
        }
        // An empty pattern leaves head null, and format then returns an empty string.
        head = p.head;
    }

    @Override
    public final void init() {
    }

    /**
     * Produces a formatted string as specified by the conversion pattern.
     */
    public final String format(spi.LoggingEvent event) {

        // Reset working stringbuffer
        if (buffer.capacity() > 1024) buffer = new StringBuffer(256);
        else buffer.setLength(0);

        // Once the buffer is reset, replaced when its capacity has grown past 1024, each node
        // appends its part for the event in pattern order.
        helpers.PatternNode c = head;
        while (c != null) {
            c.appendTo(buffer, event);
            c = c.next;
        }

        return buffer.toString();
    }

    public final void close() {
    }
}
