/*
 * Masks password text as bullets: getTransformation wraps the source in a sequence with the same
 * length, so cursor positions still line up, but charAt returns '•' for every index.
 */
package com.brilanex.Tools.code;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class MaskedPasswordTransformation extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedCharSequence(source);
    }

    private class MaskedCharSequence implements CharSequence {
        private CharSequence source;

        public MaskedCharSequence(CharSequence source) {
            this.source = source;
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // Ranges are wrapped again, so a substring also reads back only as bullets.
            return new MaskedCharSequence(source.subSequence(start, end));
        }

        @Override
        public char charAt(int index) {
            return '•'; // 每个字符都显示为圆点
        }
    }
}
