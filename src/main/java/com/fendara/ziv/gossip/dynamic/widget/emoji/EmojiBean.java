package com.fendara.ziv.gossip.dynamic.widget.emoji;

/**
 * One emoji of R.raw.emoji: its name and its unicode code point (-1 marks the delete cell).
 */
public class EmojiBean {
    private String name;
    private int unicode;

    public EmojiBean(String name, int unicode) {
        this.name = name;
        this.unicode = unicode;
    }

    public int getUnicode() {
        return unicode;
    }
}
