// Stand-in for the partners API server, used for local runs and tests only (not shipped with the app).
// Makes the small placeholder PNGs served at GET /images/{name}.png (product thumbnails and refund
// photos): a flat tile whose colour comes from the name, with a darker frame and cross. Written with
// java.util.zip only, so it also runs where javax.imageio is missing.
package stub.server

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.zip.CRC32
import java.util.zip.Deflater

internal fun placeholderPng(name: String, size: Int = 64): ByteArray {
    val hue = (name.hashCode() and 0x7fffffff) % 6
    val palette = intArrayOf(0xF4B183, 0xA9D18E, 0x9DC3E6, 0xFFD966, 0xC9A0DC, 0xF8CBAD)
    val fill = palette[hue]
    val dark = ((fill shr 16 and 0xff) / 2 shl 16) or ((fill shr 8 and 0xff) / 2 shl 8) or ((fill and 0xff) / 2)

    // One filter byte (0 = none) then RGB triplets per row.
    val raw = ByteArray(size * (1 + size * 3))
    var i = 0
    for (y in 0 until size) {
        raw[i++] = 0
        for (x in 0 until size) {
            val edge = x < 3 || y < 3 || x >= size - 3 || y >= size - 3
            val cross = x == y || x == size - 1 - y
            val c = if (edge || cross) dark else fill
            raw[i++] = (c shr 16).toByte(); raw[i++] = (c shr 8).toByte(); raw[i++] = c.toByte()
        }
    }
    val deflater = Deflater()
    deflater.setInput(raw)
    deflater.finish()
    val zipped = ByteArrayOutputStream()
    val buf = ByteArray(4096)
    while (!deflater.finished()) zipped.write(buf, 0, deflater.deflate(buf))
    deflater.end()

    val out = ByteArrayOutputStream()
    val data = DataOutputStream(out)
    data.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
    fun chunk(type: String, body: ByteArray) {
        val typeBytes = type.toByteArray(Charsets.US_ASCII)
        data.writeInt(body.size)
        data.write(typeBytes)
        data.write(body)
        val crc = CRC32().apply { update(typeBytes); update(body) }
        data.writeInt(crc.value.toInt())
    }
    val header = ByteArrayOutputStream().also {
        DataOutputStream(it).apply { writeInt(size); writeInt(size); write(byteArrayOf(8, 2, 0, 0, 0)) }
    }.toByteArray()
    chunk("IHDR", header)
    chunk("IDAT", zipped.toByteArray())
    chunk("IEND", ByteArray(0))
    return out.toByteArray()
}
