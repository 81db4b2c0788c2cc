/*
 * Converts a string into printer bytes, two per character: each character is looked up in a
 * numbered table of strings, and the same number keys a table of printer code bytes. getUniXCode
 * walks the string from the end, picks a variant code for many characters from the characters
 * beside them, and writes the pairs in reversed order. getNumberUnixCode writes the plain code for
 * each character in the original order. The constructor fills both tables, and the methods shown
 * only read them.
 */
package com.zenridex.tps550.api.printer;

import java.util.HashMap;

public class ThermalUTF16 {
    /**
     * Maps a key to a printer code byte, for keys 1 to 80. Several forms of one character sit at
     * consecutive keys, so getCharCode selects a form by adding 1, 2 or 3 to the base key.
     */
    HashMap<Integer, Byte> charCodes;
    /**
     * Maps a key to the string it stands for. Several consecutive keys hold the same string, and
     * findeCharNumber and getUniXCode both take the lowest such key as the base form.
     */
    HashMap<Integer, String> charStrings;

    public ThermalUTF16()
    {
        charCodes = new HashMap<Integer, Byte>();
        charStrings = new HashMap<Integer, String>();
        // getCharCode unboxes each charCodes lookup, so the tables must be filled before any
        // conversion; a missing key would throw NullPointerException.
        InitBCode();
    }

    private void InitBCode()
    {
        // Keys 1 to 10 pair with the strings "0" to "9" filled below.
        charCodes.put(1, (byte)96);
        charCodes.put(2, (byte)97);
        charCodes.put(3, (byte)98);
        charCodes.put(4, (byte)99);
        charCodes.put(5, (byte)100);
        charCodes.put(6, (byte)101);
        charCodes.put(7, (byte)102);
        charCodes.put(8, (byte)103);
        charCodes.put(9, (byte)104);
        charCodes.put(10, (byte)105);
        charCodes.put(11, (byte)138);
        charCodes.put(12, (byte)139);
        charCodes.put(13, (byte)140);
        charCodes.put(14, (byte)129);

        // From key 15 on, a character with several printed forms has them at consecutive keys, in
        // the order getCharCode's offsets read them.
        charCodes.put(15, (byte)142);
        charCodes.put(16, (byte)143);
        charCodes.put(17, (byte)141);
        charCodes.put(18, (byte)142);
        charCodes.put(19, (byte)144);
        charCodes.put(20, (byte)145);
        charCodes.put(21, (byte)87);
        charCodes.put(22, (byte)88);
        charCodes.put(23, (byte)150);
        charCodes.put(24, (byte)151);
        charCodes.put(25, (byte)154);
        charCodes.put(26, (byte)155);
        charCodes.put(27, (byte)158);
        charCodes.put(28, (byte)159);
        charCodes.put(29, (byte)122);
        charCodes.put(30, (byte)124);
        charCodes.put(31, (byte)162);
        charCodes.put(32, (byte)163);
        charCodes.put(33, (byte)166);
        charCodes.put(34, (byte)167);
        charCodes.put(35, (byte)169);
        charCodes.put(36, (byte)171);
        charCodes.put(37, (byte)173);
        charCodes.put(38, (byte)175);
        charCodes.put(39, (byte)138);
        charCodes.put(40, (byte)178);
        charCodes.put(41, (byte)179);
        charCodes.put(42, (byte)182);
        charCodes.put(43, (byte)183);
        charCodes.put(44, (byte)186);
        charCodes.put(45, (byte)187);
        charCodes.put(46, (byte)190);
        charCodes.put(47, (byte)191);
        charCodes.put(48, (byte)193);
        charCodes.put(49, (byte)197);
        charCodes.put(50, (byte)201);
        charCodes.put(51, (byte)202);
        charCodes.put(52, (byte)204);
        charCodes.put(53, (byte)203);
        charCodes.put(54, (byte)205);
        charCodes.put(55, (byte)206);
        charCodes.put(56, (byte)208);
        charCodes.put(57, (byte)207);
        charCodes.put(58, (byte)210);
        charCodes.put(59, (byte)211);
        charCodes.put(60, (byte)214);
        charCodes.put(61, (byte)215);
        charCodes.put(62, (byte)218);
        charCodes.put(63, (byte)219);
        charCodes.put(64, (byte)146);
        charCodes.put(65, (byte)148);
        charCodes.put(66, (byte)222);
        charCodes.put(67, (byte)223);
        charCodes.put(68, (byte)224);
        charCodes.put(69, (byte)226);
        charCodes.put(70, (byte)227);
        charCodes.put(71, (byte)230);
        charCodes.put(72, (byte)231);
        charCodes.put(73, (byte)237);
        charCodes.put(74, (byte)233);
        charCodes.put(75, (byte)236);
        charCodes.put(76, (byte)235);
        charCodes.put(77, (byte)239);
        charCodes.put(78, (byte)242);
        charCodes.put(79, (byte)243);

        // Key 80 pairs with the space string; getNumberUnixCode scans only up to 79, so it never
        // matches it.
        charCodes.put(80, (byte)115);

        // charStrings must use the same keys as charCodes, because the key is the only link
        // between a character and its byte.
        charStrings.put(1, "0");
        charStrings.put(2, "1");
        charStrings.put(3, "2");
        charStrings.put(4, "3");
        charStrings.put(5, "4");
        charStrings.put(6, "5");
        charStrings.put(7, "6");
        charStrings.put(8, "7");
        charStrings.put(9, "8");
        charStrings.put(10, "9");
        charStrings.put(11, "\u060c");
        charStrings.put(12, "-");
        charStrings.put(13, "\u061f");
        charStrings.put(14, "\u0622");

        charStrings.put(15, "\u0626");
        charStrings.put(16, "\u0621");
        charStrings.put(17, "\u0627");
        charStrings.put(18, "\u0627");
        charStrings.put(19, "\u0628");
        charStrings.put(20, "\u0628");
        charStrings.put(21, "\u067e");
        charStrings.put(22, "\u067e");
        charStrings.put(23, "\u062a");
        charStrings.put(24, "\u062a");
        charStrings.put(25, "\u062b");
        charStrings.put(26, "\u062b");
        charStrings.put(27, "\u062c");
        charStrings.put(28, "\u062c");
        charStrings.put(29, "\u0686");
        charStrings.put(30, "\u0686");
        charStrings.put(31, "\u062d");
        charStrings.put(32, "\u062d");
        charStrings.put(33, "\u062e");
        charStrings.put(34, "\u062e");
        charStrings.put(35, "\u062f");
        charStrings.put(36, "\u0630");
        charStrings.put(37, "\u0631");
        charStrings.put(38, "\u0632");
        charStrings.put(39, "\u0698");
        charStrings.put(40, "\u0633");
        charStrings.put(41, "\u0633");
        charStrings.put(42, "\u0634");
        charStrings.put(43, "\u0634");
        charStrings.put(44, "\u0635");
        charStrings.put(45, "\u0635");
        charStrings.put(46, "\u0636");
        charStrings.put(47, "\u0636");
        charStrings.put(48, "\u0637");
        charStrings.put(49, "\u0638");
        charStrings.put(50, "\u0639");
        charStrings.put(51, "\u0639");
        charStrings.put(52, "\u0639");
        charStrings.put(53, "\u0639");
        charStrings.put(54, "\u063a");
        charStrings.put(55, "\u063a");
        charStrings.put(56, "\u063a");
        charStrings.put(57, "\u063a");
        charStrings.put(58, "\u0641");
        charStrings.put(59, "\u0641");
        charStrings.put(60, "\u0642");
        charStrings.put(61, "\u0642");
        charStrings.put(62, "\u0643");
        charStrings.put(63, "\u0643");
        charStrings.put(64, "\u06af");
        charStrings.put(65, "\u06af");
        charStrings.put(66, "\u0644");
        // Key 67 holds two characters, and every lookup compares a one-character substring, so no
        // string lookup ever matches it.
        charStrings.put(67, "\u0644\u0627");
        charStrings.put(68, "\u0644");
        charStrings.put(69, "\u0645");
        charStrings.put(70, "\u0645");
        charStrings.put(71, "\u0646");
        charStrings.put(72, "\u0646");
        charStrings.put(73, "\u0648");
        charStrings.put(74, "\u0647");
        charStrings.put(75, "\u0647");
        charStrings.put(76, "\u0647");
        charStrings.put(77, "\u06cc");
        charStrings.put(78, "\u064a");
        charStrings.put(79, "\u064a");

        charStrings.put(80, " ");

    }

    /**
     * Returns the lowest key whose string equals the argument, or 0 if none does, so duplicates at
     * higher keys are never returned. Each call scans all 80 keys.
     */
    private  int findeCharNumber( String Single)
    {
        for (int i = 1; i <= 80; i++)
        {
            if (Single.equals(charStrings.get(i)))
            { return i; }
        }
        return 0;
    }

    /**
     * Keys 1 to 14 and 80 give false, and all other keys give true. The 0 that findeCharNumber
     * returns for an unknown neighbour, or that stays when no neighbour is read, falls to default
     * and counts as true.
     */
    private  boolean isHeadOrBottom(int char2)
    {
        switch (char2)
        {
            case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13: case 14:
            case 80:
                return false;
            default:
                return true;
        }
    }

    /**
     * Applied to the previous character's key to choose among the forms of keys 17, 50, 54 and 74.
     * It is false for keys 1 to 14, 16, 17, 35 to 39 and 73, and true for every other key,
     * including 0 and 80.
     */
    private  boolean isLastChar(int char2)
    {
        switch (char2)
        {
            case 16: case 17: case 39: case 38: case 37: case 36: case 35: case 73: case 10: case 9: case 8: case 7: case 6: case 5: case 4: case 3: case 2: case 1: case 11: case 12: case 13: case 14:
                return false;
            default:
                return true;
        }
    }

    /**
     * Maps a base key to a code byte, moving to a nearby key when the flags call for another form.
     * isFirstLast describes the previous character, isSecondLast the next one, and lastc is the
     * previous character's key. Example: key 19 with isSecondLast true reads key 20 and gives 145;
     * with it false, key 19 gives 144.
     */
    private byte getCharCode(int char2, boolean isFirstLast,  boolean isSecondLast, int lastc)
    {
        switch (char2)
        {
            // These keys have a single form, so the flags are ignored.
            case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15: case 16:
            case 35: case 36: case 37: case 38: case 39: case 48: case 49: case 73: case 80:
            {
                return charCodes.get(char2);
            }
            // Key 18 is used only when isFirstLast is set and isLastChar gives true for the
            // previous key.
            case 17:
            {
                if (isFirstLast && isLastChar(lastc))
                {
                    return charCodes.get(char2+1);
                }
                return charCodes.get(char2);
            }
            // Two forms, at the key and the key plus one, chosen only by the next character.
            case 19: case 21: case 23: case 25: case 27: case 29: case 31: case 33: case 40: case 42: case 44: case 46: case 58: case 60: case 62: case 64: case 69: case 71:
            {
                if (isSecondLast)
                {
                    return charCodes.get(char2+1);
                }
                return charCodes.get(char2);
            }
            // Four forms, at offsets 0 to 3. Example for key 50: both flags set with
            // isLastChar(lastc) true gives key 52, byte 204; only the next flag set gives key 53,
            // byte 203; only the previous flag set gives key 51 or key 50, by isLastChar.
            case 50:
            case 54:
            {
                if (isFirstLast && isSecondLast)
                {
                    if (isLastChar(lastc))
                    {
                        return charCodes.get(char2+2);
                    }
                    else
                    {
                        return charCodes.get(char2 + 3);
                    }
                }
                else if (isFirstLast && !isSecondLast)
                {
                    if (isLastChar(lastc))
                    {
                        return charCodes.get(char2+1);
                    }
                    else
                    {
                        return charCodes.get(char2);
                    }
                }
                else if (!isFirstLast && isSecondLast)
                {
                    return charCodes.get(char2+3);
                }
                else if (!isFirstLast && !isSecondLast)
                {
                    return charCodes.get(char2);
                }
                return new Byte("?");
            }
            // Only the next character matters, and the variant sits two keys up, so this case
            // never reaches key 67.
            case 66:
            {
                if (isSecondLast)
                {
                    return charCodes.get(char2+2);
                }
                return charCodes.get(char2);
            }
            // Both flags set gives offset 1 or 2 by isLastChar(lastc), only the next flag set
            // gives offset 2, and any other case gives the base key.
            case 74:
            {
                if (isFirstLast && isSecondLast)
                {
                    if (isLastChar(lastc))
                    {
                        return charCodes.get(char2+1);
                    }
                    else
                    {
                        return charCodes.get(char2+2);
                    }
                }
                else if (isFirstLast && !isSecondLast)
                {
                    return charCodes.get(char2);
                }
                else if (!isFirstLast && isSecondLast)
                {
                    return charCodes.get(char2+2);
                }
                else if (!isFirstLast && !isSecondLast)
                {
                    return charCodes.get(char2);
                }
                return new Byte("?");
            }
            // The previous-character flag has no effect: the next flag set gives key 79, otherwise
            // key 77.
            case 77:
            {
                if (isFirstLast && isSecondLast)
                {
                    return charCodes.get(char2+2);
                }
                else if (isFirstLast && !isSecondLast)
                {
                    return charCodes.get(char2);
                }
                else if (!isFirstLast && isSecondLast)
                {
                    return charCodes.get(char2+2);
                }
                else if (!isFirstLast && !isSecondLast)
                {
                    return charCodes.get(char2);
                }
                return new Byte("?");
            }
            // Keys not listed, such as 18, 20 or 51, give this fixed byte.
            default:
                return (byte)-116;
        }
    }

    /**
     * Encodes each character as the pair (6, plain code) in string order, without looking at
     * neighbours; null or empty input gives an empty array. A character that matches no key from 1
     * to 79, such as a space, leaves both of its bytes 0. Example: "7" is key 8, giving {6, 103}.
     */
    public byte[] getNumberUnixCode(String Value)
    {
        if ((Value == null || Value.equals("")))
        {
            return new byte[0];
        }
        byte[] result = new byte[Value.length() * 2];
        for (int i = 0; i <= Value.length() - 1; i++)
        {
            // The loop has no break, so a character stored under several keys ends with the code
            // of the highest matching key, which for a key such as 18 is getCharCode's default
            // byte.
            for (int j = 1; j <= 79; j++)
            {
                String s = Value.substring(i, i+1);
                if(s.equals(charStrings.get(j)))
                {
                    result[i * 2] = (byte)6;
                    result[(i * 2 + 1)] = getCharCode(j, false, false, 0);
                }
            }
        }
        return result;
    }
    /**
     * Each character becomes a prefix byte and a code byte, and the pairs come out in reverse
     * order, so the last character of Value fills bytes 0 and 1. Null or empty input gives an
     * empty array.
     */
    public byte[] getUniXCode(String Value)
    {
        if ((Value == null || Value.equals("")))
        {
            return new byte[0];
        }
        // Each of the two literal characters is rewritten to its replacement before any lookup.
        // replaceAll takes a regex, which for one plain character matches only that character.
        Value = Value.replaceAll("ک", "ك");
        Value = Value.replaceAll("ي", "ی");

        // Two bytes per char of the rewritten string; any slot left unwritten stays 0.
        byte[] result = new byte[Value.length() * 2];
        // Walks from the last character back to the first, reading the neighbours at i-1 and i+1
        // with findeCharNumber; a neighbour that is not read stays 0.
        for (int i = (Value.length() - 1); i >= 0; i += -1)
        {
            int firstChar = 0;
            int lastChar = 0;
            if (i > 0)
            {
                if (i != Value.length() - 1)
                {
                    firstChar = findeCharNumber(Value.substring(i - 1, i));
                    lastChar = findeCharNumber(Value.substring(i + 1, i+2));
                }
                else//for final character
                {
                    firstChar = findeCharNumber(Value.substring(i - 1, i));
                }
            }
            else//for first character
            {
                // The first character has no previous neighbour, so firstChar stays 0; a
                // one-character string reads no neighbour at all.
                if (Value.length() > 1) { lastChar = findeCharNumber(Value.substring(i + 1, i+1+1)); }
            }
            boolean done = false;
            // Finds the lowest key whose string equals the character; setting j to 100 ends the
            // loop after the first match.
            for (int j = 1; j <= 80; j++)
            {
                String charj=Value.substring(i, i+1);
                if (charj.equals(charStrings.get(j)))
                {

                    // For a one-character string this branch runs with firstChar 0, which
                    // isHeadOrBottom reports as true.
                    if (i + 1 == Value.length())//Final Character
                    {
                        // The pair for index i starts at length*2 - (i*2+2): with length 3, i=2
                        // writes bytes 0 and 1, i=1 bytes 2 and 3, and i=0 bytes 4 and 5.
                        result[Value.length() * 2 - (i * 2 + 2)] = (byte)0xfe;
                        result[Value.length() * 2 - (i * 2 + 1)] = getCharCode(j, isHeadOrBottom(firstChar), false, firstChar);
                    }
                    else
                    {
                        // The first character passes false for the previous-character flag, so
                        // only its next neighbour can change its form.
                        if (i == 0)//first Character
                        {
                            result[Value.length() * 2 - (i * 2 + 2)] = (byte)0xfe;
                            result[Value.length() * 2 - (i * 2 + 1)] = getCharCode(j,false, isHeadOrBottom(lastChar),  firstChar);
                        }
                        else
                        {
                            result[Value.length() * 2 - (i * 2 + 2)] = (byte)0xfe;
                            result[Value.length() * 2 - (i * 2 + 1)] = getCharCode(j,isHeadOrBottom(firstChar), isHeadOrBottom(lastChar), firstChar);
                        }
                    }
                    // The four literal characters take prefix 0xfb instead of 0xfe, overwriting
                    // the byte written just above.
                    if("گژپچ".contains(charj))
                    {
                        result[Value.length() * 2 - (i * 2 + 2)] = (byte)0xfb;
                    }
                    j = 100;//get out of For
            done=true;
                }
            }
            // An unmatched character gets the pair (0xfe, 127), except at index 0, where both of
            // its bytes stay 0.
            if (!done && i > 0)
            {
                result[Value.length() * 2 - (i * 2 + 2)] = (byte)0xfe;
                result[Value.length() * 2 - (i * 2 + 1)] = (byte)127;

            }
        }
        return result;
    }
}
