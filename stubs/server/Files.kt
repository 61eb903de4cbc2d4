// Stand-in for the app's server (not the real one): makes, in memory at start, the small files of the
// seed publications named in data.json (a WAV tone, a PNG cover, DAISY zips, an EPUB, a PDF, a BRF
// text and an RTF document), so that no binary file is kept in the repository but one: the video
// publication's short MP4 (stubs/server/vaizdai.mp4), read as it is.
package stubs.server

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.Normalizer
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.math.PI
import kotlin.math.sin

internal object Files {
    private val mimes = mapOf("wav" to "audio/wav", "png" to "image/png", "jpg" to "image/jpeg", "pdf" to "application/pdf",
        "epub" to "application/epub+zip", "brf" to "application/x-brf", "rtf" to "application/rtf", "zip" to "application/zip",
        "html" to "text/html", "smil" to "application/smil+xml", "ncx" to "application/x-dtbncx+xml", "mp4" to "video/mp4")

    fun mime(fileName: String) = mimes[fileName.substringAfterLast('.').lowercase()] ?: "application/octet-stream"

    /** The file [fileName] of a publication with this title, text and format id. */
    fun make(fileName: String, title: String, text: String, format: Int, seed: Int): ByteArray = when (fileName.substringAfterLast('.')) {
        "wav" -> wav(330 + 110 * (seed % 4))
        "mp4" -> java.io.File("stubs/server", fileName).readBytes()
        "png" -> png(24, 36, 0x204080 + seed * 0x302010)
        "pdf" -> pdf(title, listOf(text, "2 / 2"))
        "epub" -> epub(title, listOf(text, title))
        "brf" -> listOf(title, text, "A B C D E F G H I J").joinToString("\r\n") { ascii(it).uppercase() }.toByteArray()
        "rtf" -> "{\\rtf1\\ansi\\deff0{\\fonttbl{\\f0 Arial;}}\\f0\\fs24 ${rtf(title)}\\par ${rtf(text)}\\par}".toByteArray()
        else -> if (format == 4) daisyText(title, text) else daisyAudio(title, text)
    }

    private fun ascii(s: String) = Normalizer.normalize(s, Normalizer.Form.NFD).replace(Regex("\\p{M}|[^\\x20-\\x7e]"), "")
    private fun rtf(s: String) = s.map { if (it.code > 127) "\\u${it.code}?" else "$it" }.joinToString("")
    private fun xml(s: String) = s.replace("&", "&amp;").replace("<", "&lt;")
    private fun xhtml(title: String, body: String, head: String = "") = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<html xmlns=\"http://www.w3.org/1999/xhtml\" " +
        "xmlns:epub=\"http://www.idpf.org/2007/ops\"><head><meta charset=\"utf-8\"/><title>${xml(title)}</title>$head</head><body>$body</body></html>"

    /** One second of an 8 kHz, 8-bit mono PCM tone. */
    fun wav(hz: Int): ByteArray {
        val n = 8000
        val b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + n).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(n).putInt(n).putShort(1).putShort(8).put("data".toByteArray()).putInt(n)
        for (i in 0 until n) b.put((128 + 50 * sin(2 * PI * hz * i / n)).toInt().toByte())
        return b.array()
    }

    /** A solid RGB image. */
    fun png(w: Int, h: Int, rgb: Int): ByteArray {
        val row = byteArrayOf(0) + ByteArray(w * 3) { (rgb shr (16 - it % 3 * 8) and 255).toByte() }
        val idat = ByteArrayOutputStream().also { o -> DeflaterOutputStream(o).use { z -> repeat(h) { z.write(row) } } }.toByteArray()
        val out = ByteArrayOutputStream()
        val d = DataOutputStream(out)
        d.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
        for ((type, data) in listOf("IHDR" to ByteBuffer.allocate(13).putInt(w).putInt(h).put(8).put(2).array(), "IDAT" to idat, "IEND" to ByteArray(0))) {
            val td = type.toByteArray() + data
            d.writeInt(data.size); d.write(td); d.writeInt(CRC32().apply { update(td) }.value.toInt())
        }
        return out.toByteArray()
    }

    /** One page per entry of [pages], Helvetica text. */
    fun pdf(title: String, pages: List<String>): ByteArray {
        fun esc(s: String) = ascii(s).replace(Regex("[()\\\\]"), "\\\\$0")
        val objs = mutableListOf("<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [${pages.indices.joinToString(" ") { "${4 + 2 * it} 0 R" }}] /Count ${pages.size} >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>")
        for (text in pages) {
            val s = "BT /F1 18 Tf 40 780 Td (${esc(title)}) Tj /F1 12 Tf 0 -30 Td (${esc(text)}) Tj ET"
            objs += "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents ${objs.size + 2} 0 R >>"
            objs += "<< /Length ${s.length} >>\nstream\n$s\nendstream"
        }
        val sb = StringBuilder("%PDF-1.4\n")
        val offsets = objs.mapIndexed { i, o -> sb.length.also { sb.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = sb.length
        sb.append("xref\n0 ${objs.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { sb.append(String.format("%010d 00000 n \n", it)) }
        sb.append("trailer\n<< /Size ${objs.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return sb.toString().toByteArray(Charsets.US_ASCII)
    }

    /** A zip of text (String) and binary (ByteArray) entries; "mimetype" is stored uncompressed, as EPUB wants. */
    fun zip(vararg entries: Pair<String, Any>): ByteArray = ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use { z ->
            for ((name, content) in entries) {
                val bytes = content as? ByteArray ?: content.toString().toByteArray()
                z.putNextEntry(ZipEntry(name).apply {
                    if (name == "mimetype") { method = ZipEntry.STORED; size = bytes.size.toLong(); crc = CRC32().apply { update(bytes) }.value }
                })
                z.write(bytes)
            }
        }
    }.toByteArray()

    /** EPUB 3 with a nav document; chapters are ch1.xhtml, ch2.xhtml, … */
    fun epub(title: String, chapters: List<String>): ByteArray {
        val ids = chapters.indices.map { "ch${it + 1}" }
        val opf = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<package xmlns=\"http://www.idpf.org/2007/opf\" version=\"3.0\" unique-identifier=\"uid\">" +
            "<metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:identifier id=\"uid\">urn:stub:${ascii(title).hashCode()}</dc:identifier>" +
            "<dc:title>${xml(title)}</dc:title><dc:language>lt</dc:language><meta property=\"dcterms:modified\">2024-01-01T00:00:00Z</meta></metadata>" +
            "<manifest><item id=\"nav\" href=\"nav.xhtml\" media-type=\"application/xhtml+xml\" properties=\"nav\"/>" +
            ids.joinToString("") { "<item id=\"$it\" href=\"$it.xhtml\" media-type=\"application/xhtml+xml\"/>" } +
            "</manifest><spine>" + ids.joinToString("") { "<itemref idref=\"$it\"/>" } + "</spine></package>"
        val nav = xhtml(title, "<nav epub:type=\"toc\"><ol>" + ids.joinToString("") { "<li><a href=\"$it.xhtml\">${it.drop(2)} skyrius</a></li>" } + "</ol></nav>")
        return zip("mimetype" to "application/epub+zip",
            "META-INF/container.xml" to "<?xml version=\"1.0\"?><container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">" +
                "<rootfiles><rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>",
            "OEBPS/content.opf" to opf, "OEBPS/nav.xhtml" to nav,
            *chapters.mapIndexed { i, text -> "OEBPS/${ids[i]}.xhtml" to xhtml(title, "<h1>${i + 1} skyrius</h1><p>${xml(text)}</p>") }.toTypedArray())
    }

    /** DAISY 2.02 book, audio with full text: ncc.html, content.html, one SMIL and one WAV per section. */
    fun daisyAudio(title: String, text: String): ByteArray {
        val parts = listOf(title, text).withIndex().map { (i, s) -> i + 1 to xml(s) }
        val ncc = xhtml(title, parts.joinToString("") { (n, s) -> "<h1 id=\"h$n\"${if (n == 1) " class=\"title\"" else ""}><a href=\"s$n.smil#t$n\">$s</a></h1>" },
            "<meta name=\"dc:title\" content=\"${xml(title)}\"/><meta name=\"dc:format\" content=\"Daisy 2.02\"/>" +
                "<meta name=\"ncc:multimediaType\" content=\"audioFullText\"/><meta name=\"ncc:totalTime\" content=\"00:00:02\"/>")
        return zip("ncc.html" to ncc, "content.html" to xhtml(title, parts.joinToString("") { (n, s) -> "<p id=\"c$n\">$s</p>" }),
            *parts.flatMap { (n, _) ->
                listOf("s$n.smil" to "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<smil><head><meta name=\"dc:format\" content=\"Daisy 2.02\"/></head><body>" +
                    "<seq dur=\"1.000s\"><par endsync=\"last\" id=\"p$n\"><text src=\"content.html#c$n\" id=\"t$n\"/>" +
                    "<audio src=\"a$n.wav\" clip-begin=\"npt=0.000s\" clip-end=\"npt=1.000s\" id=\"a$n\"/></par></seq></body></smil>",
                    "a$n.wav" to wav(330 + 110 * n))
            }.toTypedArray())
    }

    /** DAISY text book: nav.ncx (a navMap with a nested point, and a pageList) and one HTML file per page. */
    fun daisyText(title: String, text: String): ByteArray {
        val pages = listOf(title, text, "3 / 3")
        fun point(n: Int, label: String, inner: String = "") =
            "<navPoint id=\"n$n\" playOrder=\"$n\"><navLabel><text>${xml(label)}</text></navLabel><content src=\"page-$n.html\"/>$inner</navPoint>"
        val ncx = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<ncx xmlns=\"http://www.daisy.org/z3986/2005/ncx/\" version=\"2005-1\"><head/>" +
            "<docTitle><text>${xml(title)}</text></docTitle><navMap>${point(1, title, point(2, "Tekstas"))}${point(3, "Pabaiga")}</navMap><pageList>" +
            pages.indices.joinToString("") { "<pageTarget id=\"p${it + 1}\" type=\"normal\" value=\"${it + 1}\"><navLabel><text>${it + 1}</text></navLabel>" +
                "<content src=\"page-${it + 1}.html\"/></pageTarget>" } + "</pageList></ncx>"
        return zip("nav.ncx" to ncx, *pages.mapIndexed { i, p -> "page-${i + 1}.html" to xhtml(title, "<h1>${i + 1}</h1><p>${xml(p)}</p>") }.toTypedArray())
    }
}
