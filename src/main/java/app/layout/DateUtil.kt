package app.layout

/** The name, date and duration formatting as the mappers and screens name it. */
typealias DateUtil = FileUtil
