/*
 * Character checks for text input.
 */
package com.sdk.orion.ui.baselibrary.utils;

/**
 * 输入内容的检查
 */
public class InputFilter {

    /**
     * 是否为表情等非常用字符 (代理对的一半或其它符号区的字符)
     */
    public static boolean isEmojiCharacter(char c) {
        // True for either half of a surrogate pair, or for any char in U+2600–U+27BF.
        return Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF);
    }

    /**
     * 是否全部为汉字
     */
    public static boolean checkChineseCHaracters(String text) {
        // The + requires at least one char, so an empty string returns false.
        return text.matches("[\\u4e00-\\u9fa5]+");
    }
}
