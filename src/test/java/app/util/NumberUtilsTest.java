package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Amounts, quantities and weights travel as text; bad text counts as 0. */
public class NumberUtilsTest {

    @Test
    public void amountsShowTwoDecimalsRoundedHalfUp() {
        assertEquals("12.50", NumberUtils.formatAmount("12.5"));
        assertEquals("0.13", NumberUtils.formatAmount("0.125"));
        assertEquals("0.00", NumberUtils.formatAmount(""));
        assertEquals("0.00", NumberUtils.formatAmount((String) null));
        assertEquals("1234.50", NumberUtils.formatAmount("1,234.5"));
        assertEquals("+12.50", NumberUtils.formatSigned("12.5", false));
        assertEquals("-12.50", NumberUtils.formatSigned("12.5", true));
    }

    @Test
    public void comparingAndParsingTreatBadTextAsZero() {
        assertEquals(0, NumberUtils.compare("0.00", "0"));
        assertEquals(1, NumberUtils.compare("10", "9.99"));
        assertEquals(-1, NumberUtils.compare("abc", "0.01"));
        assertEquals(3, NumberUtils.toInt("3.9"));
        assertEquals(0, NumberUtils.toInt("x"));
        assertEquals(0.0, NumberUtils.toDouble(null), 0.0);
        assertTrue(NumberUtils.isNumeric("-3.50"));
        assertFalse(NumberUtils.isNumeric("12a"));
    }

    @Test
    public void arithmeticKeepsDecimalsExact() {
        assertEquals("0.3", NumberUtils.add("0.1", "0.2"));
        assertEquals(0.7, NumberUtils.subtract("2.5", "1.8"), 1e-9);
        assertEquals("3.33", NumberUtils.divide(2, "10", "3"));
        assertEquals("0", NumberUtils.divide(2, "10", "0"));
        assertEquals("1.000", NumberUtils.kgToJin("0.5"));
        assertEquals("12.5", NumberUtils.formatNumber("12.50"));
        assertEquals("0.500", NumberUtils.formatWeight(0.5));
    }
}
