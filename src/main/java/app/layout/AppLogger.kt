package app.layout

/** The log wrapper as the screens name it. */
typealias AppLogger = Logger
