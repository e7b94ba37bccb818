package im.lianliao.app.common;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.Collection;

/**
 * Small helpers: empty collections and the tag bits of recent sessions (for example 1L for a
 * session pinned on top).
 */
public class CommonUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isTagSet(RecentContact recent, long tag) {
        // Every bit of tag must be set. For example, tag 3L on a recent tagged 1L gives false, and
        // tag 0L is always true.
        return (recent.getTag() & tag) == tag;
    }

    public static void addTag(RecentContact recent, long tag) {
        recent.setTag(recent.getTag() | tag);
    }

    public static void removeTag(RecentContact recent, long tag) {
        // Clears only tag's bits. For example, 5L with tag 1L becomes 4L.
        recent.setTag(recent.getTag() & ~tag);
    }
}
