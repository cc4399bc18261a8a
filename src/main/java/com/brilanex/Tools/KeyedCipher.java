/*
 * Subtracts from each ciphertext character the key character at index i modulo the key length,
 * wrapping in 16-bit char arithmetic: key codes 1,2 turn codes 66,68 into 65,66.
 */
package com.brilanex.Tools;

public class KeyedCipher {

    public String decodeWithKey(String ciphertext,String key) {
        char keys[];
        keys = key.toCharArray();
        int keyLength = keys.length;
        char ciphs[];
        ciphs = ciphertext.toCharArray();
        int ciphLength = ciphs.length;
        for (int i = 0; i < ciphLength; i++) {
            ciphs[i] = (char) (ciphs[i] - keys[i % keyLength]);

        }
        StringBuffer buffer = new StringBuffer();
        for (char aChar : ciphs) {
            buffer.append(aChar);
        }
        return new String(buffer);

    }
}
