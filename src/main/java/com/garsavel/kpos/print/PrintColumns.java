/*
 * Converts the ticket template's paper type code into a characters-per-line count stored in
 * columns. This happens once when the class loads and again on each applyPaperType call.
 */
package com.garsavel.kpos.print;

public final class PrintColumns {
    public static int columns;

    static {
        String paperType = TicketPrinter.getTicketTemplate().type;
        applyPaperType(paperType);
    }

    public static void applyPaperType(String paperType) {
        int count;
        switch (paperType) {
            case "0":
                count = 32;
                break;
            case "1":
                count = 48;
                break;
            case "2":
                count = 40;
                break;
            case "3":
                count = 30;
                break;
            case "4":
                count = 26;
                break;
            // An unknown code leaves columns unchanged, which is 0 if no earlier code matched; a
            // null code throws in the switch.
            default:
                return;
        }
        columns = count;
    }
}
