/*
 * Orders files alphabetically by name, ignoring letter case, using the default locale's
 * lower-casing.
 */
package app.explorer

import java.io.File

class FileNameComparator : Comparator<File> {
    override fun compare(f1: File, f2: File): Int {
        return try {
            f1.name.toLowerCase().compareTo(f2.name.toLowerCase())
        } catch (e: ClassCastException) {
            0
        }
    }
}
