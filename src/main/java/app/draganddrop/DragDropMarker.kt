/*
 * Declares an empty marker interface with no members or behaviour.
 */
package app.draganddrop

interface DragDropMarker
