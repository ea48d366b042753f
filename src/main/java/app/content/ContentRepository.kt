package app.content

import app.content.resolver.ContentResolverDao

/** Where lists read the device's content from. */
interface ContentRepository

class ContentRepositoryImpl(val dao: ContentResolverDao) : ContentRepository
