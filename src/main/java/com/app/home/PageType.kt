package com.app.home

/**
 * Home's pages; each name is its tab title.
 */
enum class PageType {
    Secured,
    Tags
}
