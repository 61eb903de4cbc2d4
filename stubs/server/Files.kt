// Stand-in for the app's server (not the real one): makes, in memory at start, the small files of the
// seed publications named in data.json (a WAV tone, a PNG cover, DAISY zips, an EPUB, a PDF, a BRF
// text and an RTF document), so that no binary file is kept in the repository.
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

    fun mime(fileName: String): String = when (fileName.substringAfterLast('.')) {
        "wav" -> "audio/wav"
        "png" -> "image/png"
        "jpg", "jpeg" -> "image/jpeg"
        "pdf" -> "application/pdf"
        "epub" -> "application/epub+zip"
        "brf" -> "application/x-brf"
        "rtf" -> "application/rtf"
        "zip" -> "application/zip"
        "txt" -> "text/plain"
        else -> "application/octet-stream"
    }

    /** The file [fileName] of a publication with this title, text and format id. */
    fun make(fileName: String, title: String, text: String, format: Int, seed: Int): ByteArray =
        when (fileName.substringAfterLast('.')) {
            "wav" -> wav(1.0, 330 + 110 * (seed % 4))
            "png" -> png(24, 36, 0x204080 + seed * 0x302010)
            "pdf" -> pdf(title, listOf(text, "2 / 2"))
            "epub" -> epub(title, listOf(text, title))
            "brf" -> listOf(title, text, "A B C D E F G H I J").joinToString("\r\n") { ascii(it).uppercase() }.toByteArray()
            "rtf" -> ("{\\rtf1\\ansi\\deff0{\\fonttbl{\\f0 Arial;}}\\f0\\fs24 " +
                    "${rtf(title)}\\par ${rtf(text)}\\par}").toByteArray()
            "zip" -> if (format == 4) daisyText(title, text) else daisyAudio(title, text)
            else -> text.toByteArray()
        }

    private fun ascii(s: String) = Normalizer.normalize(s, Normalizer.Form.NFD).replace(Regex("\\p{M}|[^\\x20-\\x7e]"), "")

    private fun rtf(s: String) = s.map { if (it.code > 127) "\\u${it.code}?" else "$it" }.joinToString("")

    private fun xml(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

    /** 8 kHz, 8-bit mono PCM tone. */
    fun wav(seconds: Double, hz: Int): ByteArray {
        val rate = 8000
        val n = (rate * seconds).toInt()
        val b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + n).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(rate).putInt(rate).putShort(1).putShort(8)
            .put("data".toByteArray()).putInt(n)
        for (i in 0 until n) b.put((128 + 50 * sin(2 * PI * hz * i / rate)).toInt().toByte())
        return b.array()
    }

    /** A solid RGB image. */
    fun png(w: Int, h: Int, rgb: Int): ByteArray {
        val raw = ByteArrayOutputStream()
        repeat(h) {
            raw.write(0)
            repeat(w) { raw.write(rgb shr 16 and 255); raw.write(rgb shr 8 and 255); raw.write(rgb and 255) }
        }
        val idat = ByteArrayOutputStream().also { o -> DeflaterOutputStream(o).use { it.write(raw.toByteArray()) } }
        val out = ByteArrayOutputStream()
        val d = DataOutputStream(out)
        d.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
        fun chunk(type: String, data: ByteArray) {
            val td = type.toByteArray() + data
            d.writeInt(data.size); d.write(td); d.writeInt(CRC32().apply { update(td) }.value.toInt())
        }
        chunk("IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(8).put(2).put(0).put(0).put(0).array())
        chunk("IDAT", idat.toByteArray())
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }

    /** One page per entry of [pages], Helvetica text. */
    fun pdf(title: String, pages: List<String>): ByteArray {
        fun esc(s: String) = ascii(s).replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
        val objs = mutableListOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [${pages.indices.joinToString(" ") { "${4 + 2 * it} 0 R" }}] /Count ${pages.size} >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        )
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

    fun zip(entries: List<Pair<String, ByteArray>>): ByteArray {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { z ->
            for ((name, bytes) in entries) {
                val e = ZipEntry(name)
                if (name == "mimetype") {
                    e.method = ZipEntry.STORED; e.size = bytes.size.toLong()
                    e.crc = CRC32().apply { update(bytes) }.value
                }
                z.putNextEntry(e); z.write(bytes); z.closeEntry()
            }
        }
        return out.toByteArray()
    }

    private fun xhtml(title: String, body: String) =
        "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<html xmlns=\"http://www.w3.org/1999/xhtml\" " +
            "xmlns:epub=\"http://www.idpf.org/2007/ops\"><head><meta charset=\"utf-8\"/><title>${xml(title)}</title></head>" +
            "<body>$body</body></html>"

    /** EPUB 3 with a nav document and an NCX; chapters are ch1.xhtml, ch2.xhtml, … */
    fun epub(title: String, chapters: List<String>): ByteArray {
        val ids = chapters.indices.map { "ch${it + 1}" }
        val opf = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<package xmlns=\"http://www.idpf.org/2007/opf\" version=\"3.0\" " +
            "unique-identifier=\"uid\"><metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:identifier id=\"uid\">" +
            "urn:stub:${ascii(title).hashCode()}</dc:identifier><dc:title>${xml(title)}</dc:title><dc:language>lt</dc:language>" +
            "<meta property=\"dcterms:modified\">2024-01-01T00:00:00Z</meta></metadata><manifest>" +
            "<item id=\"nav\" href=\"nav.xhtml\" media-type=\"application/xhtml+xml\" properties=\"nav\"/>" +
            "<item id=\"ncx\" href=\"toc.ncx\" media-type=\"application/x-dtbncx+xml\"/>" +
            ids.joinToString("") { "<item id=\"$it\" href=\"$it.xhtml\" media-type=\"application/xhtml+xml\"/>" } +
            "</manifest><spine toc=\"ncx\">" + ids.joinToString("") { "<itemref idref=\"$it\"/>" } + "</spine></package>"
        val nav = xhtml(title, "<nav epub:type=\"toc\"><ol>" +
            ids.joinToString("") { "<li><a href=\"$it.xhtml\">${it.drop(2)} skyrius</a></li>" } + "</ol></nav>")
        val ncx = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<ncx xmlns=\"http://www.daisy.org/z3986/2005/ncx/\" version=\"2005-1\">" +
            "<head/><docTitle><text>${xml(title)}</text></docTitle><navMap>" + ids.mapIndexed { i, id ->
                "<navPoint id=\"n$id\" playOrder=\"${i + 1}\"><navLabel><text>${i + 1} skyrius</text></navLabel><content src=\"$id.xhtml\"/></navPoint>"
            }.joinToString("") + "</navMap></ncx>"
        return zip(listOf(
            "mimetype" to "application/epub+zip".toByteArray(),
            "META-INF/container.xml" to ("<?xml version=\"1.0\"?><container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">" +
                "<rootfiles><rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>").toByteArray(),
            "OEBPS/content.opf" to opf.toByteArray(),
            "OEBPS/nav.xhtml" to nav.toByteArray(),
            "OEBPS/toc.ncx" to ncx.toByteArray(),
        ) + chapters.mapIndexed { i, text ->
            "OEBPS/${ids[i]}.xhtml" to xhtml(title, "<h1 id=\"h\">${i + 1} skyrius</h1><p id=\"p\">${xml(text)}</p>").toByteArray()
        })
    }

    /** DAISY 2.02 book, audio with full text: ncc.html, one SMIL and one WAV per section, content.html. */
    fun daisyAudio(title: String, text: String): ByteArray {
        val sections = listOf(title, text)
        val ncc = xhtml(title, sections.indices.joinToString("") {
            "<h1${if (it == 0) " class=\"title\"" else ""} id=\"h${it + 1}\"><a href=\"s${it + 1}.smil#t${it + 1}\">${xml(sections[it])}</a></h1>"
        }).replace("</title>", "</title><meta name=\"dc:title\" content=\"${xml(title)}\"/><meta name=\"dc:format\" content=\"Daisy 2.02\"/>" +
            "<meta name=\"ncc:multimediaType\" content=\"audioFullText\"/><meta name=\"ncc:totalTime\" content=\"00:00:0${sections.size}\"/>")
        val content = xhtml(title, sections.indices.joinToString("") { "<p id=\"c${it + 1}\">${xml(sections[it])}</p>" })
        val smil = sections.indices.map {
            "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<smil><head><meta name=\"dc:format\" content=\"Daisy 2.02\"/><layout><region id=\"txtView\"/></layout></head>" +
                "<body><seq dur=\"1.000s\"><par endsync=\"last\" id=\"p${it + 1}\"><text src=\"content.html#c${it + 1}\" id=\"t${it + 1}\"/>" +
                "<seq><audio src=\"a${it + 1}.wav\" clip-begin=\"npt=0.000s\" clip-end=\"npt=1.000s\" id=\"a${it + 1}\"/></seq></par></seq></body></smil>"
        }
        return zip(listOf("ncc.html" to ncc.toByteArray(), "content.html" to content.toByteArray()) +
            sections.indices.flatMap { listOf("s${it + 1}.smil" to smil[it].toByteArray(), "a${it + 1}.wav" to wav(1.0, 440 + 110 * it)) })
    }

    /** DAISY text book: nav.ncx (navMap and pageList) and one HTML file per page. */
    fun daisyText(title: String, text: String): ByteArray {
        val pages = listOf(title, text, "3 / 3")
        val ncx = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<ncx xmlns=\"http://www.daisy.org/z3986/2005/ncx/\" version=\"2005-1\"><head/>" +
            "<docTitle><text>${xml(title)}</text></docTitle><navMap>" +
            "<navPoint id=\"n1\" playOrder=\"1\"><navLabel><text>${xml(title)}</text></navLabel><content src=\"page-1.html\"/>" +
            "<navPoint id=\"n2\" playOrder=\"2\"><navLabel><text>Tekstas</text></navLabel><content src=\"page-2.html\"/></navPoint></navPoint>" +
            "<navPoint id=\"n3\" playOrder=\"3\"><navLabel><text>Pabaiga</text></navLabel><content src=\"page-3.html\"/></navPoint></navMap><pageList>" +
            pages.indices.joinToString("") {
                "<pageTarget id=\"p${it + 1}\" type=\"normal\" value=\"${it + 1}\" playOrder=\"${it + 1}\"><navLabel><text>${it + 1}</text></navLabel>" +
                    "<content src=\"page-${it + 1}.html\"/></pageTarget>"
            } + "</pageList></ncx>"
        return zip(listOf("nav.ncx" to ncx.toByteArray()) + pages.mapIndexed { i, p ->
            "page-${i + 1}.html" to xhtml(title, "<h1 id=\"h\">${i + 1}</h1><p id=\"p\">${xml(p)}</p>").toByteArray()
        })
    }
}
