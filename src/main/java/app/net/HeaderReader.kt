package app.net

import okio.BufferedSource
import java.io.EOFException
import okhttp3.Headers

class HeaderReader(val source: BufferedSource) {
    // Remaining number of characters allowed across all header lines
    var limit = HEADER_LIMIT.toLong()

    @Throws(EOFException::class)
    fun readHeaders(): Headers {
        // Flat list of alternating name and value, sized for ten headers.
        val result = ArrayList<String>(20)
        while (true) {
            var line = readLine()
            // The header block ends at the first empty line
            if (line.isEmpty()) break
            // The search starts at index 1, so a leading colon stays part of the name: ":path: /x"
            // gives name ":path" and value "/x".
            var index = line.indexOf(':', 1)
            if (index != -1) {
                result.add(line.substring(0, index))
                result.add(line.substring(index + 1).trim())
            } else if (line.startsWith(":")) {
                // A leading colon marks a header with an empty name
                line = line.substring(1)
                result.add("")
                result.add(line.trim())
            } else {
                // A line with no colon becomes a value with an empty name.
                result.add("")
                result.add(line.trim())
            }
        }
        return Headers(result.toTypedArray())
    }

    @Throws(EOFException::class)
    fun readLine(): String {
        val line = source.readUtf8LineStrict(limit)
        // All lines share one budget of 256 * 1024 = 262,144 characters.
        limit -= line.length
        return line
    }

    companion object {
        const val HEADER_LIMIT = 256 * 1024
    }
}
