package app.di

/**
 * Marker interface
 */
interface Injectable
