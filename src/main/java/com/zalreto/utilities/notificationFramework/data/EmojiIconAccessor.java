/*
 * Creates an EmojiIcon, then reads or writes its drawableId, url and iconId fields through static
 * getter and setter pairs. Each pair acts directly on the instance passed in and applies no checks
 * to the values.
 */
package com.zalreto.utilities.notificationFramework.data;

public class EmojiIconAccessor {

    public static EmojiIcon createEmojiIcon() {
        return new EmojiIcon();
    }

    public static int getDrawableId(EmojiIcon emojiIcon) {
        return emojiIcon.drawableId;
    }

    public static String getUrl(EmojiIcon emojiIcon) {
        return emojiIcon.url;
    }

    public static int getIconId(EmojiIcon emojiIcon) {
        return emojiIcon.iconId;
    }

    public static void setDrawableId(EmojiIcon emojiIcon, int drawableId) {
        emojiIcon.drawableId = drawableId;
    }

    public static void setUrl(EmojiIcon emojiIcon, String url) {
        emojiIcon.url = url;
    }

    public static void setIconId(EmojiIcon emojiIcon, int iconId) {
        emojiIcon.iconId = iconId;
    }

}
