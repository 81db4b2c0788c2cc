package format;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Typed amounts stay within the decimals and digits of their input mode. */
public class AmountFormatterTest {

    @Test
    public void moneyModeKeepsTwoDecimals() {
        AmountFormatter formatter = new AmountFormatter(3);
        assertEquals("12.34", formatter.limit("12.345"));
        assertEquals("0.5", formatter.limit(".5"));
        assertEquals("5", formatter.limit("05"));
        assertEquals("1.2", formatter.limit("1.2.3"));
        assertEquals("12.34", formatter.appendKey("5", "12.34"));
        assertEquals("0.", formatter.appendKey(".", ""));
        assertEquals("7", formatter.appendKey("7", "0"));
        assertEquals("12", formatter.appendKey("back", "12"));
    }

    @Test
    public void cashModesFollowTheRounding() {
        AmountFormatter formatter = new AmountFormatter(2, 0);
        formatter.setMode(7);
        assertEquals("12", formatter.appendKey(".", "12"));
        formatter.setMode(6);
        assertEquals("12.3", formatter.limit("12.34"));
        formatter.setMode(9);
        assertEquals("12345", formatter.limit("123456"));
    }
}
