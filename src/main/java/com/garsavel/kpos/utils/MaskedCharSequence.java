/*
 * Wraps a character sequence so it keeps the source's length while every index reads as '*';
 * subSequence wraps the source's slice, so pieces stay masked.
 */
package com.garsavel.kpos.utils;

/**
 * 将所有字符显示为 *
 */

public final class MaskedCharSequence implements CharSequence {


    public final CharSequence source;


    public MaskedCharSequence(CharSequence s) {

        this.source = s;
    }

    @Override
    public final char charAt(int i) {
        return (char) 42;    // *
    }

    @Override
    public final int length() {

        return this.source.length();
    }

    @Override
    public final CharSequence subSequence(int start, int end) {

        return new MaskedCharSequence(this.source.subSequence(start, end));
    }

}
