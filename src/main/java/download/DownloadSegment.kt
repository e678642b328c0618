package download

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.URL

/**
 * One thread of UpdateService2's download: fetches segment threadId (counted from 1) of
 * segmentSize bytes with an HTTP Range request and writes it at its offset in file. downloaded
 * counts the bytes written so far; finished turns true when the thread ends, failed or not.
 */
class DownloadSegment(val url: URL, val file: File, val segmentSize: Int, val threadId: Int) : Thread() {

    /**
     * Volatile because other threads read progress while this thread, the only writer, adds to it.
     */
    @Volatile
    var downloaded = 0

    @Volatile
    var finished = false

    override fun run() {
        // Example: segmentSize 1000 and threadId 3 give bytes 2000-2999. toLong comes first so the
        // product cannot overflow Int.
        val start = segmentSize.toLong() * (threadId - 1)
        val end = start + segmentSize - 1
        try {
            val connection = url.openConnection()
            connection.setRequestProperty("Range", "bytes=$start-$end")
            // Only later segments must get 206. For the first, a full 200 body still starts at
            // byte 0, and the loop stops it at segmentSize.
            if (start > 0 && connection is HttpURLConnection &&
                connection.responseCode != HttpURLConnection.HTTP_PARTIAL) {
                throw IOException("Range request not honoured: HTTP ${connection.responseCode}")
            }
            RandomAccessFile(file, "rw").use { target ->
                target.seek(start)
                connection.getInputStream().use { input ->
                    val buffer = ByteArray(8192)
                    // Never more than the segment, even from a server that ignores Range.
                    while (downloaded < segmentSize) {
                        val read = input.read(buffer, 0, minOf(buffer.size, segmentSize - downloaded))
                        if (read == -1) break
                        target.write(buffer, 0, read)
                        downloaded += read
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Set on failure too, so finished with downloaded < segmentSize marks a short segment.
            finished = true
        }
    }
}
