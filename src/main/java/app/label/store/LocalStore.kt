package app.label.store

/**
 * The app's in-memory store, one for the app (AppModule.provideLocalStore).
 */
class LocalStore
