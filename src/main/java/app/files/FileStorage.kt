package app.files

/**
 * The app's file storage, as AppModule provides it; FileStorageImpl is the vault behind it.
 */
interface FileStorage
