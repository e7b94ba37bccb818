/*
 * Orders contacts by index letter: "@" first, then uppercase letters alphabetically, then every
 * other letter last.
 */
package im.lianliao.app.utils;

import im.lianliao.app.entity.ContactAddress;

import java.util.Comparator;

public class CompareSort implements Comparator<ContactAddress> {
    @Override
    public int compare(ContactAddress address, ContactAddress t1) {
        // For example "@" against "B" gives -1, "B" against "@" gives 1, and two "@" give 0.
        if (address.getLetter().equals("@") || t1.getLetter().equals("@"))
            return address.getLetter().equals(t1.getLetter()) ? 0 : address.getLetter().equals("@") ? -1 : 1;

        // Two non-letters are equal, so each keeps its place.
        if (!address.getLetter().matches("[A-Z]+"))
            return t1.getLetter().matches("[A-Z]+") ? 1 : 0;
        // The first letter matched here, so a non-letter second sorts after it.
        if (!t1.getLetter().matches("[A-Z]+"))
            return -1;
        else
            return address.getLetter().compareTo(t1.getLetter());
    }
}
