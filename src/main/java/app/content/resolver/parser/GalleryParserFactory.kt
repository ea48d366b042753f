package app.content.resolver.parser

import app.gallery.cursor.CursorMapper
import com.app.core.model.Type

/** The mapper that reads the rows of each list type (AppModule fills the map). */
class GalleryParserFactory(private val cursorMappers: Map<Type, CursorMapper>) {

    operator fun get(type: Type): CursorMapper =
        cursorMappers[type] ?: throw IllegalArgumentException("No cursor mapper for $type")
}
