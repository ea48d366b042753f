/*
 * Spot-checks FileUtil's email check, including null input, and its duration and name formatting.
 */
package app.layout

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FileUtilTest {

    @Test
    fun emailCheckAcceptsAddressesOnly() {
        assertTrue(FileUtil.isValidEmail("user@example.com"))
        assertFalse(FileUtil.isValidEmail("user@"))
        assertFalse(FileUtil.isValidEmail(null))
    }

    @Test
    fun durationsAndNamesFormat() {
        // 125,000 milliseconds is two minutes and five seconds, and the seconds are padded to two
        // digits.
        assertEquals("2:05", FileUtil.formatDuration(125000))
        assertEquals("abc", FileUtil.trimAfterDot("abc.def"))
        // A name that is nothing but a dot and an extension yields Unknown.
        assertEquals("Unknown", FileUtil.trimAfterDot(".hidden"))
    }
}
