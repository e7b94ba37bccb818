package im.lianliao.app.common.util.storage;

/**
 * Kinds of files the app writes, each in its own folder under the app's storage root.
 */
public enum StorageType {
    /**
     * A folder name relative to the storage root; StorageUtil joins it as a path part, so the
     * trailing slash is dropped.
     */
    TYPE_LOG("log/");

    private final String storageDirectoryName;

    StorageType(String storageDirectoryName) {
        this.storageDirectoryName = storageDirectoryName;
    }

    public String getStoragePath() {
        return storageDirectoryName;
    }
}
