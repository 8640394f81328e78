package com.elrovex.muslimbabynames;

/**
 * A favourite name and its meaning, as DatabaseHandler stores it.
 */
public class NameInfo {
    final String name;
    final String meaning;

    public NameInfo(String name, String meaning) {
        this.name = name;
        this.meaning = meaning;
    }
}
