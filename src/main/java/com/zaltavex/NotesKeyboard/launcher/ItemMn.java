/*
 * Keeps one menu entry in three public, mutable fields that the constructor sets as given. Nothing
 * here checks them, so a null name or icon is stored unchanged.
 */
package com.zaltavex.NotesKeyboard.launcher;

import android.graphics.drawable.Drawable;

/**
 * A menu card: its label, the action key that its click handler switches on, and its icon.
 */
public class ItemMn {
    public String name;
    public String content;
    public Drawable icon;

    public ItemMn(String name, String content, Drawable icon) {
        this.name = name;
        this.content = content;
        this.icon = icon;
    }
}
