/*
 * Holds the app's custom permission names as string constants in a nested permission class; each
 * name starts with the app package prefix, which keeps it distinct from permissions declared by
 * other apps.
 */
package im.lianliao.app;

public final class Manifest {
    public static final class permission {
        public static final String RECEIVE_MSG = "im.lianliao.app.permission.RECEIVE_MSG";
        /**
         * 小米推送接收权限
         */
        public static final String MIPUSH_RECEIVE = "im.lianliao.app.permission.MIPUSH_RECEIVE";

        public static final String C2D_MESSAGE = "im.lianliao.app.permission.C2D_MESSAGE";
        /**
         * 华为推送权限
         */
        public static final String MESSAGE = "im.lianliao.app.push.permission.MESSAGE";
    }
}
